/*
 * Holds one scale category as Gson reads it from the JSON keys named in each @SerializedName, with
 * every value kept as a String. Implementing Serializable lets an instance be written with Java
 * serialization. Per its comment, pPaperID holds the parent category's ID.
 */
package com.telmeno.pspsyhelper.api.bean.test

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The fields are non-null Kotlin types, yet Gson can leave one null when its JSON key is absent.
 */
data class PaperCategory(
    // 介绍
    @SerializedName("Introduction") val introduction: String,
    @SerializedName("LineNumber") val lineNumber: String,
    // 上级分类ID
    @SerializedName("PPaperID") val pPaperID: String,
    // 编号
    @SerializedName("PaperCode") val paperCode: String,
    // 标准量表分类说明的URL
    @SerializedName("PaperContentURL") val paperContentURL: String,
    @SerializedName("PaperCoverURL") val paperCoverURL: String,
    @SerializedName("PaperID") val paperID: String,
    // 层级分类名称
    @SerializedName("PaperName") val paperName: String,
    // 是否设置为推荐分类
    @SerializedName("PaperRecommend") val paperRecommend: String,
    // 备注
    @SerializedName("Remark") val remark: String
): Serializable
