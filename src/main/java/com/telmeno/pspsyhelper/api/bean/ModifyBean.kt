package com.telmeno.pspsyhelper.api.bean

/**
 * 取消订单
 */
data class ModifyBean(var AppointInfoID: String? = "",var CancelOp: String? = "",var StatusReason: String? = "",var IsNeedPrice: String?="",var Out_trade_no: String?="")
