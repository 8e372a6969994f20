/*
 * Four non-null mutable strings, each empty unless given; being a data class, it provides copy and
 * value equality.
 */
package com.telmeno.pspsyhelper.api.bean

data class SelfQueryRequest(var Key: String = "", var UserID: String = "", var Type: String = "", var Version: String = "")
