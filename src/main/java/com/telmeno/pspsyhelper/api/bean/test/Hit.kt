/*
 * Holds publish and test counts as Strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.telmeno.pspsyhelper.api.bean.test

import com.google.gson.annotations.SerializedName

data class Hit(
    @SerializedName("PublishCount") val publishCount: String,
    @SerializedName("TestCount") val testCount: String
)
