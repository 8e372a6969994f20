/*
 * Holds the complaint-record list response parsed by Gson: the JSON keys Code, Data and Message
 * fill code, data and message, and each element of Data becomes a DataBean.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName

/**
 *@Description: 投诉信息记录
 */


data class PostComplaintListResponseBean(@SerializedName("Code") var code:Int, @SerializedName("Data") var data:List<DataBean>, @SerializedName("Message") var message:String){
    data class DataBean(
        var OwnerShow_rowNum: String,
        var ComplaintID: String,
        var SenderID: String,
        var ReceiverID:String,
        @SerializedName("ReceiverName") var receiverName: String,
        @SerializedName("Remark") var remark: String,
        @SerializedName("CreatedDate") var createdDate: String
    )
}
