/*
 * Holds one item to be sent into a chat. The outer class and DataBean carry the same JSON keys,
 * but only DataBean implements Serializable.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and keys
 * absent from the JSON keep those defaults.
 */
data class SendToChatBean(
    var Name: String = "",
    var ID: String = "",
    var CoverURL: String? = null,
    var PaperRecommend: String = "",
    var ContentType: String = "",
    var MaterialPath: String = "",
    var SendType: Int = 0
){
    data class DataBean(
        @SerializedName("Name") var name: String = "",
        var ID: String = "",
        @SerializedName("CoverURL") var coverURL: String? = null,
        @SerializedName("PaperRecommend") var paperRecommend: String = "",
        @SerializedName("ContentType") var contentType: String = "",
        @SerializedName("MaterialPath") var materialPath: String = "",
        @SerializedName("SendType") var sendType: Int = 0
    ): Serializable
}
