/*
 * Gathers app-wide constants: third-party app ids, default user values, page sizes, cache keys,
 * material and state codes, and server response codes, grouped into nested objects.
 */
package com.telmeno.pspsyhelper.core

object Constants {
    /**微信开发平台*/
    const val APP_ID_WX: String = ""

    /**腾讯Buglyapp id*/
    const val BUGLY_APP_ID: String = ""

    /**QQ APP ID*/
    const val QQ_APP_ID: String = ""



    const val INTENT_DATA = "data"

    const val ID_TOKEN_DEFAULT= ""

    /**
     * The default user id is the string "-1", not an Int.
     */
    const val USER_ID_DEFAULT = "-1"

    const val OPEN_ID_DEFAULT = ""

    const val REAL_NAME_DEFAULT = "咨询师"

    /**
     * Page sizes are Ints, while the service endpoints take paging as strings, so callers must
     * convert them.
     */
    const val PAGE_COUNT = 20

    const val PAGE_COUNT_10 = 10

    object Acache {
        const val MUSIC_CURRENT_URL = "music_current_url"
        const val MUSIC_LIST = "music_list"
        const val MUSIC_TARGET_POSITION = "music_target_position"
    }

    /**
     * These codes are strings compared as text, so "00" and "0" are different values.
     */
    object MaterialType{
        const val PICTURE = "01" //图片
        const val ARTICLE = "00" //文章
        const val MUSIC = "02" //声音
        const val VIDEO = "03" //视频
        const val NEWS = "0001" //新闻
    }

    /**
     * Unlike the other code groups, these are Ints.
     */
    object ResponseCode{
        const val SUCCESS_CODE = 0 // successCode
        const val NET_ERROR_CODE = 400
        const val INTERNAL_SERVER_ERROR = 500 //服务器内部错误
    }

    /**
     * The states run from "0" to "3" as strings.
     */
    object ConsultationState {
        const val DAI_JIE_SHOU = "0" //待接收
        const val DAI_ZI_XUN = "1" //待咨询
        const val YI_WAN_CHENG = "2" //已完成
        const val YI_GUAN_BI = "3" //已关闭
    }

    object Self{
        /**
         * These are strings, so they can go straight into an ItemID form field.
         */
        const val ITEM_ID_VIDEO = "462" //视频ID
        const val ITEM_ID_MUSIC = "463" //声音ID
        const val ITEM_ID_ARTICLE = "464" //文章ID
    }

    object privateKey {
        const val PRIVATE_KEY_PASSWORD = "privateKeyPassword"
    }

    /**
     * A float between 0 and 1, which fits a window dim or alpha value.
     */
    const val WINDOW_DARK_FLOAT = 0.6f
}
