/*
 * Receives read-receipt details and only logs the status code and message. The details list is not
 * used.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.util.Log

import cn.jpush.im.android.api.callback.GetReceiptDetailsCallback

class MessageDetailReceiptCallback : GetReceiptDetailsCallback() {
    override fun gotResult(p0: Int, p1: String?, p2: MutableList<ReceiptDetails>?) {
        Log.e("wan","已读回执：p0:"+p0+";p1:"+p1)
    }
}
