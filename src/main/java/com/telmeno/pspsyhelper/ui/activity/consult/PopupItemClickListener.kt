package com.telmeno.pspsyhelper.ui.activity.consult

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.AdapterView
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.extension.showToast
import java.util.Date
import org.json.JSONObject

/**
 * 声 明：使用回调，进行消息的撤回等事件
 */
internal class PopupItemClickListener
/**
 * Popup menu handler for a long-pressed chat message; each item's text picks the action and the
 * popup is hidden whatever was chosen.
 */
internal constructor(val activity: MessageDetailActivity) : AdapterView.OnItemClickListener {

    @SuppressLint("SetTextI18n")
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // msgPosition is the index into listData of the message the popup was opened for, while
        // position indexes the menu items.
        val msgPosition = activity.mPopupList.msgPosition
        // The match is on the shown label text, so renaming a menu item means changing the
        // matching case here too.
        val data = activity.mPopupList.itemData!![position]
        when (data) {
            "复制" -> {
                activity.clipboardManager.primaryClip = ClipData.newPlainText(null, (activity.listData[msgPosition].textContent))
                activity.showToast("已复制")
            }
            "引用" -> {
                activity.mTvQuoteView.text = "引用：" + activity.listData[msgPosition].textContent
                LogUtil.e("kunggka", activity.mTvQuoteView.text.toString())
                activity.findViewById<ConstraintLayout>(R.id.cl_quote).visibility = View.VISIBLE
                // Stored so the next send can attach this message as the quote.
                activity.mPendingQuoteMessage = activity.listData[msgPosition]
                activity.findViewById<View>(R.id.keyboardView).performClick()
            }
            "撤回" -> {
                val messageBean = activity.listData[msgPosition]
                val message = messageBean.message
                // Retracted text and its server id are saved locally with a millisecond timestamp
                // before the retract call.
                val content = JSONObject().put("messageId", "${message?.serverMessageId}").put("textContent", messageBean.textContent).put("time", Date().time).toString()
                // MODE_PRIVATE overwrites the file, so only the latest retraction is kept.
                activity.outputStream = activity.openFileOutput("retracedText.txt", Context.MODE_PRIVATE)
                activity.outputStream!!.write(content.toByteArray())
                activity.outputStream!!.flush()
                activity.outputStream!!.close()
                activity.mConversation!!.retractMessage(messageBean.message, RetractMessageCallback(this, msgPosition))
                activity.adapter.notifyDataSetChanged()
                // 151000 ms is 151 seconds.
                activity.startCount(151000L)
            }
            "转发" -> MsgForwardActivity.APIs.actionStart(activity, activity.listData[msgPosition])
            else -> {
            }

        }
        // Runs for every item, including unmatched labels.
        activity.mPopupList.hide()
    }
}
