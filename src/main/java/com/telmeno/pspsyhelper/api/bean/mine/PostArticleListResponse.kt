/*
 * Holds a Gson-parsed article list reply, which adds a Data array of articles to whatever BaseBean
 * declares; every article field is a string that defaults to empty when its key is absent.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName
import com.telmeno.pspsyhelper.api.bean.BaseBean

import java.io.Serializable

data class PostArticleListResponse(
    @SerializedName("Data") var data:List<DataBean>
):BaseBean() {


    /**
     * InfoAuthor and InfoBody lack annotations, so Gson matches those JSON keys by their property
     * names; Serializable permits Java serialization.
     */
    data class DataBean(
        @SerializedName("InfoID") var infoID:String = "",
        @SerializedName("InfoTitle") var infoTitle:String = "",
        var InfoAuthor:String = "",
        var InfoBody:String = "",
        @SerializedName("InfoOrigin") var infoOrigin:String = "",
        @SerializedName("CreatedDate") var createdDate:String = "",
        @SerializedName("InfoCover") var infoCover:String = "",
        @SerializedName("HitsCount") var hitsCount:String = "",
        @SerializedName("IsActive") var isActive:String = ""
    ):Serializable
}
