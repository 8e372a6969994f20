package com.telmeno.pspsyhelper.ui.activity.consult

import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telmeno.pspsyhelper.R
import pl.droidsonroids.gif.GifImageView

/**
 * Loads older history when the list is pulled to its top.
 */
internal class ListUpFetchListener(val activity: MessageDetailActivity) : BaseQuickAdapter.UpFetchListener {

    override fun onUpFetch() {
        // Once all history is loaded, up-fetch is turned off so later pulls do nothing.
        if (activity.mFetchUpComplete) {
            activity.adapter.setUpFetchEnable(false)
            return
        }
        // Marked as fetching before the delay so the adapter does not start a second up-fetch
        // meanwhile.
        activity.adapter.isUpFetching = true
        activity.findViewById<GifImageView>(R.id.progressGif).visibility = View.VISIBLE
        // The 500 ms delay keeps the loading gif visible; the flag and gif are reset even when
        // messageList is null.
        activity.findViewById<RecyclerView>(R.id.recyclerView).postDelayed({
            if (activity.messageList != null) {
                val newMsgList = activity.historyMessage
                activity.handleMessage(newMsgList, true)
            }
            activity.adapter.isUpFetching = false
            activity.findViewById<GifImageView>(R.id.progressGif).visibility = View.GONE
        }, 500L)
    }
}
