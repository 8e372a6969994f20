package com.telmeno.pspsyhelper.api.bean.test

/**
 * Both counts are held as strings and must be parsed before any arithmetic or numeric comparison.
 */
data class Hit(
    val PublishCount: String,
    val TestCount: String
)
