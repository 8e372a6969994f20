/*
 * Serializable menu entry that pairs an integer icon id with a label.
 */
package com.telmeno.pspsyhelper.entity

import java.io.Serializable

class HomeMenuBean(var iconId: Int, var item: String) : Serializable
