/*
 * Mutable non-null string fields, among them OldPWD and NewPWD; each defaults to empty, so any
 * subset can be set by name.
 */
package com.telmeno.pspsyhelper.api.bean

data class UserMineRequest(
    var Account: String = "",
    var Feed: String = "",
    var CurrentVersion: String = "",
    var OldPWD: String = "",
    var NewPWD: String = "",
    var Type: String = "",
    var DeptID: String = "",
    var InfoID: String = ""
)
