/*
 * Holds uploaded file and thumbnail URLs, both defaulting to empty strings.
 */
package com.telmeno.pspsyhelper.api.bean.idc

data class Data(
    var fileUrl: String="",
    var thumbnailUrl: String=""
)
