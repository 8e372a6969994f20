/*
 * Serializable selectable option with an icon id, a label and a parameter id string.
 */
package com.telmeno.pspsyhelper.entity

import java.io.Serializable

class OrderWayBean(var iconId: Int, var item: String, var selected: Boolean, var paramID: String) : Serializable
