/*
 * Holds one selectable consult record item with an integer limit and content text that defaults to
 * empty.
 */
package com.telmeno.pspsyhelper.entity

class ConsultRecordBean(var selected: Boolean, var item: String, var limitNun: Int, var content: String = "")
