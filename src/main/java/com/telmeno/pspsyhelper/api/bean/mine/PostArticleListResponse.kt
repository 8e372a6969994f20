package com.telmeno.pspsyhelper.api.bean.mine

import com.telmeno.pspsyhelper.api.bean.BaseBean

import java.io.Serializable

/**
 * Article list response; Code and Message come from BaseBean, and Data holds one entry per
 * article.
 */
data class PostArticleListResponse(
    var Data:List<DataBean>
):BaseBean() {


    /**
     * Every field defaults to an empty string, and Serializable allows one article to be passed
     * whole.
     */
    data class DataBean(
        var InfoID:String = "",
        var InfoTitle:String = "",
        var InfoAuthor:String = "",
        var InfoBody:String = "",
        var InfoOrigin:String = "",
        var CreatedDate:String = "",
        var InfoCover:String = "",
        var HitsCount:String = "",
        var IsActive:String = ""
    ):Serializable
}
