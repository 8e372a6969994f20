package com.telmeno.pspsyhelper.api.bean.test

import java.io.Serializable

/**
 * Serializable so it can be passed whole between components. PPaperID refers to another category's
 * PaperID, forming the category hierarchy.
 */
data class PaperCategory(
    // 介绍
    val Introduction: String,
    val LineNumber: String,
    // 上级分类ID
    val PPaperID: String,
    // 编号
    val PaperCode: String,
    // 标准量表分类说明的URL
    val PaperContentURL: String,
    val PaperCoverURL: String,
    val PaperID: String,
    // 层级分类名称
    val PaperName: String,
    // 是否设置为推荐分类
    val PaperRecommend: String,
    // 备注
    val Remark: String
): Serializable
