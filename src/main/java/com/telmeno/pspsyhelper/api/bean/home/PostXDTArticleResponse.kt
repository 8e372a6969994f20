package com.telmeno.pspsyhelper.api.bean.home

import com.telmeno.pspsyhelper.api.bean.BaseBean

/**
 * Response body whose Data list wraps the tip items and articles; every field is declared
 * non-null, so the mapper must supply each one or deserialization fails.
 */
data class PostXDTArticleResponse(
    val Data: List<DataBean>
) : BaseBean() {
    data class DataBean(
            val Item: List<Item>,
            val Info: List<Info>
    )

    data class Item(
            val DailyTipID: String,
            val DailyScene: String,
            val DailyContent: String,
            val DailyContentType: String,
            val MorningPicture: String,
            val MorningAnalysis: String
    )
    /**
     * Counts such as FavoriteCount, ThumbCount and HitsCount are kept as strings, so callers must
     * parse them before doing arithmetic.
     */
    data class Info(
            val OwnerShow_rowNum: String,
            val InfoID: String,
            val InfoTitle: String,
            val InfokeyWord: String,
            val InfoAuthor: String,
            val InfoBody: String,
            val Http: String,
            val InfoFilePath: String,
            val InfoOrigin: String,
            val InfoType: String,
            val CreatedDate: String,
            val Remark: String,
            val InfoCover: String,
            val LineNumber: String,
            val FavoriteCount: String,
            val ThumbCount: String,
            val CommentCount: String,
            val HitsCount: String
    )
}
