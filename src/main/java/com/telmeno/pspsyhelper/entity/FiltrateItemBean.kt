/*
 * Selectable label item; because it is Serializable, every field must stay serializable.
 */
package com.telmeno.pspsyhelper.entity

import java.io.Serializable

class FiltrateItemBean(var selected: Boolean, var item: String) : Serializable
