/*
 * Result callback for retracting the message at listPosition in the popup's activity list. On
 * status 0 it marks that list item as TYPE_RETRACTED_ME and refreshes only that row. On any other
 * code it only logs.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import cn.jpush.im.api.BasicCallback

import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.entity.MessageDetailBean

internal class RetractMessageCallback(private val popup: PopupItemClickListener, private val listPosition: Int) : BasicCallback() {
    override fun gotResult(p0: Int, p1: String?) {
        LogUtil.d("JKunggka", "retractMessage p0= $p0  p1= $p1 mPopupList.getMsgPosition= $listPosition")
        if (p0 == 0) {
            (popup.activity.listData[listPosition] as MessageDetailBean).type = MessageDetailBean.TYPE_RETRACTED_ME
            popup.activity.adapter.notifyItemChanged(listPosition)
        }
    }
}
