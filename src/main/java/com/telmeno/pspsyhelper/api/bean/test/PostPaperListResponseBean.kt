/*
 * Models a JSON response listing test papers, with a code, a message and a list of DataBean
 * entries. Gson maps annotated properties through their capitalized keys, while unannotated ones
 * such as LineNumber or TestState must match the key exactly.
 */
package com.telmeno.pspsyhelper.api.bean.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only DataBean is Serializable, so single entries can be serialized but the wrapper cannot.
 */
data class PostPaperListResponseBean(
    @SerializedName("Code") var code: Int,
    @SerializedName("Data") var data: List<DataBean>,
    @SerializedName("Message") var message: String
) {
    /**
     * Every field is a String defaulting to empty, numeric-looking values included.
     */
    data class DataBean(
        @SerializedName("CategoryName") var categoryName: String = "",
        @SerializedName("FavoriteStatus") var favoriteStatus: String = "",
        @SerializedName("Introduction") var introduction: String = "",
        var LineNumber: String = "",
        var Money: String = "",
        var OwnerShow_rowNum: String = "",
        var PPaperID: String = "",
        var PaperCode: String = "",
        @SerializedName("PaperContentURL") var paperContentURL: String = "",
        @SerializedName("PaperCoverURL") var paperCoverURL: String = "",
        @SerializedName("PaperID") var paperID: String = "",
        @SerializedName("PaperName") var paperName: String = "",
        @SerializedName("PaperRecommend") var paperRecommend: String = "",
        @SerializedName("PublishCount") var publishCount: String = "",
        @SerializedName("QuestionCount") var questionCount: String = "",
        @SerializedName("Remark") var remark: String = "",
        @SerializedName("TestCount") var testCount: String = "",
        var TestState: String = ""
    ) : Serializable
}
