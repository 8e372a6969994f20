/*
 * Serializable conversation summary row with names, last content, avatar, a time string and an
 * unread count.
 */
package com.telmeno.pspsyhelper.entity

import java.io.Serializable

class MessageListBean(var userName: String = "", var name: String = "", var content: String = "[图片]", var avatarFile: Any? = null, var time: String = "", var unRead: Int = 0) : Serializable
