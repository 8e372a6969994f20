/*
 * Mutable non-null string parameters, including two ids, a start date and paging values; each
 * defaults to an empty string.
 */
package com.telmeno.pspsyhelper.api.bean

data class UserMessageRequest(
    var from_id: String = "",
    var target_id: String = "",
    var messageapp: String = "",
    var startdate: String = "",
    var PageIndex: String = "",
    var PageCount: String = ""
)
