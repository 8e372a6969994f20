package com.telmeno.pspsyhelper.core

/**
 * 描述  App通道
 * @param type 事件类型
 * @param message 携带的信息
 */
class MessageEvent(val type: Int, val message: Any? = null) {
    companion object {
        /**
         * Event type value 1, compared against MessageEvent.type by whoever receives the event.
         */
        const val TYPE_PERCENTER = 1
    }
}
