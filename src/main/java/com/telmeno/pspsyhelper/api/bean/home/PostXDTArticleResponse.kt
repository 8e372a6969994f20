/*
 * Describes the JSON reply that Gson turns into objects: a Data list of DataBean entries, each
 * pairing a list of Item records (daily tip scene, content and morning picture fields) with a list
 * of Info records (article title, body, author, links and counters).
 */
package com.telmeno.pspsyhelper.api.bean.home

import com.google.gson.annotations.SerializedName
import com.telmeno.pspsyhelper.api.bean.BaseBean

data class PostXDTArticleResponse(
    @SerializedName("Data") val data: List<DataBean>
) : BaseBean() {
    /**
     * The two lists are independent, and nothing here links an Item to an Info by index or ID.
     */
    data class DataBean(
            @SerializedName("Item") val item: List<Item>,
            @SerializedName("Info") val info: List<Info>
    )

    data class Item(
            @SerializedName("DailyTipID") val dailyTipID: String,
            @SerializedName("DailyScene") val dailyScene: String,
            @SerializedName("DailyContent") val dailyContent: String,
            @SerializedName("DailyContentType") val dailyContentType: String,
            @SerializedName("MorningPicture") val morningPicture: String,
            @SerializedName("MorningAnalysis") val morningAnalysis: String
    )
    /**
     * Counters such as FavoriteCount and HitsCount are typed as String, so callers must parse them
     * before arithmetic or numeric sorting.
     */
    data class Info(
            @SerializedName("OwnerShow_rowNum") val ownerShow_rowNum: String,
            @SerializedName("InfoID") val infoID: String,
            @SerializedName("InfoTitle") val infoTitle: String,
            @SerializedName("InfokeyWord") val infokeyWord: String,
            @SerializedName("InfoAuthor") val infoAuthor: String,
            @SerializedName("InfoBody") val infoBody: String,
            @SerializedName("Http") val http: String,
            @SerializedName("InfoFilePath") val infoFilePath: String,
            @SerializedName("InfoOrigin") val infoOrigin: String,
            @SerializedName("InfoType") val infoType: String,
            @SerializedName("CreatedDate") val createdDate: String,
            @SerializedName("Remark") val remark: String,
            @SerializedName("InfoCover") val infoCover: String,
            @SerializedName("LineNumber") val lineNumber: String,
            @SerializedName("FavoriteCount") val favoriteCount: String,
            @SerializedName("ThumbCount") val thumbCount: String,
            @SerializedName("CommentCount") val commentCount: String,
            @SerializedName("HitsCount") val hitsCount: String
    )
}
