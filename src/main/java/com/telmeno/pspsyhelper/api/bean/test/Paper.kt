package com.telmeno.pspsyhelper.api.bean.test

/**
 * Every field is a String, including counts, money and status values, so numeric or flag
 * comparisons need explicit parsing. Property names keep the exact casing of the response keys
 * they map to.
 */
data class Paper(
    // 分类名称
    val CategoryName: String,
    val FavoriteStatus: String,
    // 介绍
    val Introduction: String,
    // 量表排序号
    val LineNumber: String,
    val Money: String,
    val OwnerShow_rowNum: String,
    // 编码
    val PaperCode: String,
    // 量表内容地址
    val PaperContentURL: String,
    // 封面
    val PaperCoverURL: String,
    val PaperID: String,
    // 量表名称
    val PaperName: String,
    // 推荐标识
    val PaperRecommend: String,
    // 发布次数
    val PublishCount: String,
    // 题目数量
    val QuestionCount: String,
    // 备注
    val Remark: String,
    // 被测总次数
    val TestCount: String,
    // 测试状态
    val TestState: String
)
