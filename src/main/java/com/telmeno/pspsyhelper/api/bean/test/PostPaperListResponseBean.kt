package com.telmeno.pspsyhelper.api.bean.test

import java.io.Serializable

/**
 * Response wrapper for a paper list; property names keep their capitalised form, so JSON keys must
 * match them exactly for mapping by name.
 */
data class PostPaperListResponseBean(
    var Code: Int,
    var Data: List<DataBean>,
    var Message: String
) {
    /**
     * Every field defaults to an empty string, so absent keys leave "" rather than null;
     * Serializable lets an item travel in a Bundle or Intent.
     */
    data class DataBean(
        var CategoryName: String = "",
        var FavoriteStatus: String = "",
        var Introduction: String = "",
        var LineNumber: String = "",
        var Money: String = "",
        var OwnerShow_rowNum: String = "",
        var PPaperID: String = "",
        var PaperCode: String = "",
        var PaperContentURL: String = "",
        var PaperCoverURL: String = "",
        var PaperID: String = "",
        var PaperName: String = "",
        var PaperRecommend: String = "",
        var PublishCount: String = "",
        var QuestionCount: String = "",
        var Remark: String = "",
        var TestCount: String = "",
        var TestState: String = ""
    ) : Serializable
}
