/*
 * Carries user identifiers plus a month and date for one request.
 */
package com.telmeno.pspsyhelper.api.bean

/**
 * Month is the only Int field and defaults to 0.
 */
data class UserBeanRequest(
    var UserID:String = "",
    var AppointInfoID:String = "",
    var Month:Int = 0,
    var Date:String = "",
    var SchedulingID:String = ""
)
