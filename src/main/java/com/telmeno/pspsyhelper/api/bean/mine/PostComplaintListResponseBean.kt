package com.telmeno.pspsyhelper.api.bean.mine

/**
 *@Description: 投诉信息记录
 */


data class PostComplaintListResponseBean(var Code:Int,var Data:List<DataBean>,var Message:String){
    /**
     * Each entry is one complaint record, and every field, including the row number and creation
     * date, is kept as a String.
     */
    data class DataBean(
        var OwnerShow_rowNum: String,
        var ComplaintID: String,
        var SenderID: String,
        var ReceiverID:String,
        var ReceiverName: String,
        var Remark: String,
        var CreatedDate: String
    )
}
