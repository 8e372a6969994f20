/*
 * Holds four nullable, mutable strings, each empty unless given at construction.
 */
package com.telmeno.pspsyhelper.api.bean

data class ComplaintBeanRequest(var ComplaintID: String? = "",var SenderID: String? = "",var ReceiverID: String? = "",var Remark: String? = "")
