/*
 * Describes one row of a chat detail list: text, avatar, image, file and voice payloads, a
 * timestamp, the JPush IM Message and an optional quote, with type choosing the row kind. A bean
 * built with no arguments is a time row, and any field its type does not use keeps its default.
 * The companion holds two code sets. The message kinds run from 0x100 to 0x108. The row kinds all
 * stay below 0x100, so the two sets never collide.
 */
package com.telmeno.pspsyhelper.entity

import cn.jpush.im.android.api.model.Message

class MessageDetailBean(
    var textContent: String = "[图片]",
    var avatarFile: Any? = null,
    var imageContent: Any = "",
    var fileName: String = "",
    var fileContent: Any = "",
    var voiceFile: Any? = null,
    var voiceDuration: Int = 0,
    var time: Long? = null,
    var type: Int = TYPE_TIME,
    var message: Message? = null,
    var quote: Any? = null
) {

    companion object {
        //消息类型
        const val TYPE_MESSAGE = 0x100
        /**
         * Each message kind is TYPE_MESSAGE plus an offset. For example, TYPE_MESSAGE_FILE is
         * 0x100 + 8.
         */
        const val TYPE_MESSAGE_TEXT = 0x101
        const val TYPE_MESSAGE_IMAGE = 0x102
        const val TYPE_MESSAGE_AUDIO = 0x103
        const val TYPE_MESSAGE_LOCATION = 0x104
        const val TYPE_MESSAGE_FORM = 0x105
        const val TYPE_MESSAGE_REPORT = 0x106
        const val TYPE_MESSAGE_DIAL = 0x107
        const val TYPE_MESSAGE_FILE = 0x108

        //消息类型
        const val TYPE_RETRACTED_ME = 0x06  //撤回消息
        const val TYPE_RETRACTED_YOU = 0x07  //撤回消息
        const val TYPE_CUSTOM_UNKNOWN = 0x90 //未知

        //以下为真实消息类型
        const val TYPE_TIME = 0x01     //时间

        /**
         * Row codes mostly come in a _ME and _YOU pair for sent and received. Every row code must
         * stay unique among these constants, because type alone picks the row kind.
         */
        const val TYPE_TEXT_ME = 0x02
        const val TYPE_TEXT_YOU = 0x03

        const val TYPE_IMAGE_ME = 0x04
        const val TYPE_IMAGE_YOU = 0x05

        const val TYPE_AUDIO_ME = 0x08
        const val TYPE_AUDIO_YOU = 0x09

        const val TYPE_VIDEO_ME = 0x1C
        const val TYPE_VIDEO_YOU = 0x1D

        const val TYPE_AUDIOEVENT_ME = 0x20
        const val TYPE_AUDIOEVENT_YOU = 0x21

        const val TYPE_VIDEOEVENT_ME = 0x1e
        const val TYPE_VIDEOEVENT_YOU = 0x1f

        const val TYPE_FILE_ME = 0x22
        const val TYPE_FILE_YOU = 0x23

        const val TYPE_LOCATION_ME = 0x10
        const val TYPE_LOCATION_YOU = 0x11

        const val TYPE_FORM_ME = 0x12
        const val TYPE_FORM_YOU = 0x13

        const val TYPE_REPORT_ME = 0x14
        const val TYPE_REPORT_YOU = 0x15

        const val TYPE_DIAL_ME = 0x17
        const val TYPE_DIAL_YOU = 0x16


        const val TYPE_ART_ME = 0x18
        const val TYPE_ART_YOU = 0x19


        const val TYPE_MUSIC_ME = 0x1A
        const val TYPE_MUSIC_YOU = 0x1B
    }
}
