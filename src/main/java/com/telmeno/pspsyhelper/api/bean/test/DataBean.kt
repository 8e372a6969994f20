package com.telmeno.pspsyhelper.api.bean.test

/**
 * All three lists are non-nullable, so a missing section should be an empty list.
 */
data class DataBean(
    val Hits: List<Hit>,
    val Paper: List<Paper>,
    val PaperCategory: List<PaperCategory>
)
