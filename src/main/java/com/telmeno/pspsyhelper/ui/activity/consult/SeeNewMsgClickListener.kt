package com.telmeno.pspsyhelper.ui.activity.consult

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import com.telmeno.pspsyhelper.R

/**
 * Jumps to the first unread message and hides the "see new messages" button.
 */
internal class SeeNewMsgClickListener(private val activity: MessageDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabled at once so repeated taps do nothing during the 100 ms before it is hidden.
        activity.findViewById<Button>(R.id.btn_seeNewMsg).isEnabled = false

        // Skips the scroll when fewer items are loaded than unread messages, as the target index
        // would be negative.
        if (activity.adapter.itemCount >= activity.mUnreadMsgCount) {
            // Example: 30 items, 5 unread gives position 24.
            activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(activity.adapter.itemCount - activity.mUnreadMsgCount - 1)//跳到最新的未读消息位置，之上缓存了历史消息。

        }
        activity.findViewById<View>(R.id.btn_seeNewMsg).postDelayed({
            activity.findViewById<View>(R.id.btn_seeNewMsg).visibility = View.GONE
        }, 100)
    }
}
