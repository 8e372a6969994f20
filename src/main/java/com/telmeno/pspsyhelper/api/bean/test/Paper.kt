package com.telmeno.pspsyhelper.api.bean.test

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, including counts, money and status values, so numeric or flag
 * comparisons need explicit parsing.
 */
data class Paper(
    // 分类名称
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("FavoriteStatus") val favoriteStatus: String,
    // 介绍
    @SerializedName("Introduction") val introduction: String,
    // 量表排序号
    @SerializedName("LineNumber") val lineNumber: String,
    @SerializedName("Money") val money: String,
    @SerializedName("OwnerShow_rowNum") val ownerShow_rowNum: String,
    // 编码
    @SerializedName("PaperCode") val paperCode: String,
    // 量表内容地址
    @SerializedName("PaperContentURL") val paperContentURL: String,
    // 封面
    @SerializedName("PaperCoverURL") val paperCoverURL: String,
    @SerializedName("PaperID") val paperID: String,
    // 量表名称
    @SerializedName("PaperName") val paperName: String,
    // 推荐标识
    @SerializedName("PaperRecommend") val paperRecommend: String,
    // 发布次数
    @SerializedName("PublishCount") val publishCount: String,
    // 题目数量
    @SerializedName("QuestionCount") val questionCount: String,
    // 备注
    @SerializedName("Remark") val remark: String,
    // 被测总次数
    @SerializedName("TestCount") val testCount: String,
    // 测试状态
    @SerializedName("TestState") val testState: String
)
