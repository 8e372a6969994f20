/*
 * A MultiTypeDelegate picks one of three layouts for each GetIMBean from its msg_type and
 * contentType. convert first fills the shared part of the row, which is the sender, time and
 * avatar, then the part for that type. A custom message whose contentType is a CARDS key becomes a
 * card, with the key's label in the corner. Call events (dial, audioEvent, videoEvent) stay text
 * rows and are worded by dialText from their reason code. The companion text() decodes Base64 text
 * bodies and falls back to the raw string.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.util.Base64
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.entity.GetIMBean
import jp.shts.android.library.TriangleLabelView
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of the chat records read from the server or from SQLite: who wrote, when, and the
 * message: voice rows show their length, cards (scale, report, article, music, video) their
 * cover and title, every other kind a line of text.
 */
class ChatRecordAdapter(data: MutableList<GetIMBean>) : BaseQuickAdapter<GetIMBean, BaseViewHolder>(data) {

    companion object {
        private const val TYPE_LINE = 1
        private const val TYPE_VOICE = 2
        private const val TYPE_CARD = 3
        /**
         * The keys are the contentTypes drawn as cards; the values are the labels shown on the
         * card's triangle.
         */
        private val CARDS = mapOf("scale" to "量表", "report" to "报告", "art" to "文章", "music" to "音乐", "video" to "视频")

        /** Text bodies are uploaded in Base64 (SystemSettingActivity's sync); older ones may be plain. */
        fun text(body: Map<*, *>): String {
            // A body with no text key shows an empty line.
            val raw = body["text"]?.toString() ?: return ""
            return try {
                // The strict decoder throws on bytes that are not valid UTF-8, where String(bytes)
                // would not, so plain text that happens to parse as Base64 into bad bytes falls
                // back to raw. Text that is not Base64 at all throws IllegalArgumentException and
                // also falls back.
                Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(Base64.decode(raw, Base64.NO_WRAP))).toString()
            } catch (e: IllegalArgumentException) {
                raw
            } catch (e: CharacterCodingException) {
                raw
            }
        }
    }

    init {
        setMultiTypeDelegate(object : MultiTypeDelegate<GetIMBean>() {
            override fun getItemType(item: GetIMBean): Int = when {
                item.dataBean.msg_type == "voice" -> TYPE_VOICE
                // A custom message whose contentType is not a card key, such as a call event, is
                // shown as a text line.
                item.dataBean.msg_type == "custom" && CARDS.containsKey(item.messageBody["contentType"]) -> TYPE_CARD
                else -> TYPE_LINE
            }
        })
        multiTypeDelegate
                .registerItemType(TYPE_LINE, R.layout.item_message_chatrecord_dial)
                .registerItemType(TYPE_VOICE, R.layout.item_message_chatrecord_audio)
                .registerItemType(TYPE_CARD, R.layout.item_message_chatrecord_form)
    }

    override fun convert(helper: BaseViewHolder, item: GetIMBean) {
        helper.addOnClickListener(R.id.content)
        helper.addOnLongClickListener(R.id.content)
        val message = item.message
        val body = item.messageBody
        helper.setText(R.id.username, if (message.from_name.isNullOrEmpty()) message.from_id else message.from_name)
        // A create_time shorter than 13 digits is padded with zeros, so seconds such as 1600000000
        // become 1600000000000 ms; a value that is not a number shows the epoch.
        val millis = message.create_time.padEnd(13, '0').toLongOrNull() ?: 0L
        helper.setText(R.id.time, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis)))
        GlideUtils.headChatAvatar(mContext, message.avatarFile, helper.getView(R.id.avatar))
        when (helper.itemViewType) {
            // The duration is read as a number and truncated, so "12.6" shows 12"; a missing or
            // non-numeric value shows 0".
            TYPE_VOICE -> helper.setText(R.id.durationTextc, "${body["duration"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0}\"")
            TYPE_CARD -> {
                val contentType = body["contentType"].toString()
                // Falls back to the paper-prefixed keys when the plain title key is missing; the
                // introduction and cover below follow the same order.
                val title = body["title"] ?: body["paperName"]
                helper.setText(R.id.tv_title, title?.toString() ?: "")
                helper.setText(R.id.recommondText, (body["introduction"] ?: body["paperIntroduction"] ?: body["createdDate"] ?: "").toString())
                val cover = body["imageUrl"] ?: body["paperImageUrl"]
                if (cover != null) GlideUtils.radius(mContext, cover, helper.getView(R.id.iv_cover))
                // contentType is a CARDS key here, because getItemType chose TYPE_CARD only for
                // those keys.
                helper.getView<TriangleLabelView>(R.id.triangleLabel).setPrimaryText(CARDS[contentType])
            }
            else -> {
                val custom = body["contentType"]?.toString()
                // The icon's visibility follows whether the row is a call event.
                val dial = custom == "dial" || custom == "audioEvent" || custom == "videoEvent"
                helper.setGone(R.id.iv_icon, dial)
                // A call event uses dialText: reason "0" adds the stored time after its label,
                // reasons 1 to 4 get fixed phrases, and any other reason shows the
                // connection-error text.
                helper.setText(R.id.content, when (item.dataBean.msg_type) {
                    "text" -> text(body)
                    "image" -> "[图片]"
                    "file" -> "[文件] ${body["fileName"] ?: ""}"
                    "location" -> "[位置] ${body["label"] ?: ""}"
                    "custom" -> if (dial) dialText(body) else "[未知]"
                    else -> "[新消息]"
                })
            }
        }
    }

    /** The call card's result, as the chat shows it. */
    private fun dialText(body: Map<*, *>): String = when (body["reason"]?.toString()) {
        "0" -> "聊天时长 " + body["time"]
        "1" -> "对方正忙"
        "2" -> "超时未响应"
        "3" -> "对方已拒接"
        "4" -> "对方已取消"
        else -> "连接错误"
    }
}
