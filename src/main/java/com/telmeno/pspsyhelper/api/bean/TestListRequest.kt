/*
 * Holds paged test-list query parameters; every field is a string.
 */
package com.telmeno.pspsyhelper.api.bean

/**
 * Nullable fields still default to an empty string, not null.
 */
data class TestListRequest(
    var UserID:String = "",
    var PageCount:String = "",
    var PageIndex:String = "",
    var KeyWord:String? = "",
    var PatientID:String? = "",
    var PaperResultId:String? = "",//答卷结果Id
    var PaperID:String? = "",

    var PublishID:String? = "",
    var Key:String? = "",
    var Type:String? = "",//科室筛选ID 选填
    var ChargingType:String? = ""// 收费代码0免费  1收费
)
