/*
 * Carries basic user details; each field defaults to an empty string.
 */
package com.telmeno.pspsyhelper.api.bean

data class UserBaseRequest(
    var RealName:String = "",
    var Sex:String = "",
    var Mobile:String = "",
    var UserID:String = ""
)
