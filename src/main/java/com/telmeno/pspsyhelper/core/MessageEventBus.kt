/*
 * Carries one event as an integer type code from the companion constants plus two untyped
 * payloads, message and other. The meaning of the payloads depends on the code, so a receiver must
 * know for each code what to cast them to. The codes fall into groups: audio 1 to 7, send actions
 * 16 to 18, and list or notification actions 32 to 36.
 */
package com.telmeno.pspsyhelper.core

/**
 * 事件处理类
 */
class MessageEventBus(val type: Int, var message: Any? = null, var other: Any? = null){





    /**
     * EventBus类型
     */
    companion object {
        /**
         * 更换头像动作
         */
        const val TYPE_PERCENTER = 1

        /**
         * 停止播放动作
         */
        const val TYPE_AUDIO_SEND = 2

        /**
         * 发送--停止播放动作
         */
        const val TYPE_AUDIO_SHORT = 3

        /**
         * 录音报错
         */
        const val TYPE_AUDIO_ERROR = 4
        const val TYPE_AUDIO_RECORD_START = 5
        const val TYPE_AUDIO_RECORD_END = 6
        const val TYPE_AUDIO_VOLUME = 7

        const val TYPE_LOCATION_SEND = 16
        const val TYPE_FORM_SEND = 17
        const val TYPE_DIAL_SEND = 18


        /*消息列表刷新*/
        const val TYPE_MSG_NUM = 32
        /**
         * This code sits out of numeric order between 32 and 34. Every code must stay distinct,
         * because type alone identifies the event.
         */
        const val TYPE_LAUNCHER_BADGE_NUM = 35

        /*关闭登录弹框*/
        const val TYPE_NOTIFY_EXIT = 34

        /*来自Fragment的详情点击*/
        const val TYPE_MSG_DETAIL_ACTIVITY = 36





    }

}
