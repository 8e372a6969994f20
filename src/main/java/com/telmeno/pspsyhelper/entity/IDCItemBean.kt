package com.telmeno.pspsyhelper.entity

/**
 * One section of the counselor certification list: its name, whether it has been filled in
 * (isState), and whether it must be filled in before the application can be sent (isMust).
 */
class IDCItemBean(var name: String, var isState: Boolean, var isMust: Boolean)
