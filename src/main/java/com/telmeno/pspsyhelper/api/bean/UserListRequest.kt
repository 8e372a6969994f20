/*
 * Mutable string parameters, page count and index among them; each defaults to empty, and only
 * KeyWord and MedicalRecordID also accept null.
 */
package com.telmeno.pspsyhelper.api.bean

data class UserListRequest(
    var UserID: String = "",
    var PageCount: String = "",
    var PageIndex: String = "",
    var Query: String = "",
    var SchedulingID: String = "",
    var KeyWord: String? = "",
    var MedicalRecordID: String? = ""
)
