/*
 * Maps the JSON reply that returns message records, and holds the classes that carry a message's
 * data. Gson fills the outer class from the capitalised keys "Code", "Data" and "Message" through
 * @SerializedName, and each element of Data becomes a DataBean. PostMessage, messageBody and
 * returnMessage implement Serializable so they can go through Java serialization, but
 * PostMessage.msg_body and messageBody.extras are typed Any, so serializing them only works when
 * the object stored there is itself serializable.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 获取消息记录相关参数
 */
data class PostGetIMResponse(
    @SerializedName("Code") var code: Int,
    @SerializedName("Data") var data: List<DataBean>,
    @SerializedName("Message") var message: String
) {
    data class DataBean(
        var OwnerShow_rowNum: String,
        var msgid: String,
        var msg_type: String,
        var from_id: String,
        var target_id: String,
        var msg_ctime: String,
        var msg_text: String,
        var message: String,
        var messageapp: String
    )

    /**
     * 发消息携带参数
     */
    data class PostMessage(
        var msgid: String,
        var from_type: String,
        var set_from_name: String,
        var from_id: String,
        var status: String,
        var target_appkey: String,
        var create_time: String,
        var target_name: String,
        var from_appkey: String,
        var avatarFile: String,
        var msg_type: String,
        var target_type: String,
        var from_platform: String,
        var sui_mtime: String,
        var target_id: String,
        var from_name: String,
        var version: String,
        var msg_body: Any
    ) : Serializable

    /**
     * 消息内容
     */
    data class messageBody(
        var text: String,
        var media_crc32: String,
        var media_id: String,
        var hash: String,
        var height: String,
        var width: String,
        var fsize: String,
        var duration: String,
        var label: String,
        var latitude: String,
        var longitude: String,
        var scale: String,
        var name: String,
        var address: String,
        var extras: Any,
        var reason: String,
        var contentType: String,
        var time: String,
        var title: String,
        var imageUrl: String,
        var itemID: String,
        var filePath: String,
        var introduction: String
    ) : Serializable

    /**
     * A flat record in which every value is a String, including createTimeInMillis and haveRead,
     * so callers must parse numbers and flags themselves.
     */
    data class returnMessage(
        var messageId: String,
        var createTimeInMillis: String,
        var direct: String,
        var status: String,
        var content: String,
        var version: String,
        var fromName: String,
        var contentType: String,
        var contentTypesString: String,
        var targetType: String,
        var targetID: String,
        var targetName: String,
        var fromType: String,
        var atList: String,
        var fromID: String,
        var notification: String,
        var isSetFromName: String,
        var suiMTime: String,
        var haveRead: String
    ) : Serializable
}
