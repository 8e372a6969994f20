/*
 * Gson target that groups Hit, Paper and PaperCategory lists read from capitalized JSON keys; the
 * lists are mutable, so callers can edit them in place.
 */
package com.telmeno.pspsyhelper.api.bean.test

import com.google.gson.annotations.SerializedName

data class DataBean(
    @SerializedName("Hits") val hits: MutableList<Hit>,
    @SerializedName("Paper") val paper: MutableList<Paper>,
    @SerializedName("PaperCategory") val paperCategory: MutableList<PaperCategory>
)
