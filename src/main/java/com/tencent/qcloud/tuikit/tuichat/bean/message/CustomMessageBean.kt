/*
 * Turns a chat message's custom element into a bean that can be displayed. onProcessMessage parses
 * the element's bytes as JSON into MyCustomContent, and the getters read their fields from that
 * parsed content. onGetDisplayString returns the parsed title. extra gets the same title, or a
 * not-supported string when nothing was parsed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import java.io.Serializable

class CustomMessageBean : TUIMessageBean(), Serializable {
    private var customHelloMessage: MyCustomContent? = null

    override fun onGetDisplayString(): String {
        return title
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        val data = v2TIMMessage.customElem.data
        // Decodes the bytes as UTF-8. An empty payload skips parsing and leaves the content as it
        // was.
        val cData = String(data)
        if (!TextUtils.isEmpty(cData)) {
            try {
                // Malformed JSON is only logged, and customHelloMessage keeps its earlier value.
                customHelloMessage = Gson().fromJson(cData, MyCustomContent::class.java)
            } catch (e: Exception) {
                TUIChatLog.e(
                    "CustomLinkMessageBean",
                    "exception e = $e"
                )
            }
        }
        if (customHelloMessage != null) {
            extra = customHelloMessage!!.title
        } else {
            extra = TUIChatService.getAppContext().getString(R.string.no_support_msg)
        }
    }

    /**
     * These getters return an empty string when nothing was parsed, but throw if the parsed field
     * itself is null.
     */
    val title: String
        get() = if (customHelloMessage == null) "" else customHelloMessage!!.title!!

    val introduction: String
        get() = if (customHelloMessage == null) "" else customHelloMessage!!.introduction!!

    val imageUrl: String
        get() = if (customHelloMessage == null) "" else customHelloMessage!!.imageUrl!!

    val filePath: String
        get() = if (customHelloMessage == null) "" else customHelloMessage!!.filePath!!

    val contentType: String
        get() {
            var contentType: String? = ""
            // Known content types become fixed labels, and an unknown or absent type gives an
            // empty string.
            when (customHelloMessage?.contentType) {
                "report" -> {
                    contentType = "报告"
                }

                "music" -> {
                    contentType = "音乐"
                }

                "video" -> {
                    contentType = "视频"
                }

                "art" -> {
                    contentType = "文章"
                }

                "scale" -> {
                    contentType = "测评"
                }
            }
            return contentType!!
        }

    val itemID: String
        get() = if (customHelloMessage == null) "" else customHelloMessage!!.itemID!!

    val subId: String
        get() = if (customHelloMessage == null) "" else customHelloMessage!!.subId!!

    val theme: String
        get() = if (customHelloMessage == null) "" else customHelloMessage!!.theme.toString()
}
