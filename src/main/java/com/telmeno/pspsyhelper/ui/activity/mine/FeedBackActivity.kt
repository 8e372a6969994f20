/*
 * Lets the user type feedback and send it. Tapping the toolbar's right text checks the trimmed
 * length. postFeedBack then checks the network, shows a loading dialog and posts the text through
 * MineApiManager. A zero result code closes the screen; anything else shows a toast.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_feed_back.*

class FeedBackActivity : BaseActivity() {

    // Callers open the screen with FeedBackActivity.APIs.actionStart(context), which passes no
    // extras.
    object APIs {

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setListener()
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_tool_right.setOnClickListener {
            val etInput = etInput.text
            // Trims every char up to ' ' (spaces and control characters) from both ends, so
            // padding doesn't count toward the limit.
            val feed = etInput.toString().trim { it <= ' ' }
            // Bounds are inclusive: 19 chars after trimming shows the hint, while 20 to 500 are
            // sent.
            if (feed.length in 20..500) {
                postFeedBack(feed)
            } else {
                showToast("输入内容(20至500字)")
            }
        }
    }

    /**
     * 提交意见反馈
     */
    private fun postFeedBack(feed: String) {
        // Runs before the dialog is shown, so an offline tap leaves no dialog to dismiss.
        if (!NetUtil.isNetworkConnected()) {
            val networkError = getString(R.string.network_error)
            showToast(networkError)
            return
        }
        showLoadingDialog("提交中", false)
        MineApiManager.instance.postFeedback(feed, object : CommonDisposableObserver<PostAgreementManagementResponse>() {
            override fun onNext(data: PostAgreementManagementResponse) {
                dismissLoadingDialog()
                // Only Code 0 is success; any other code shows the server's Message and keeps the
                // screen open.
                if (data.Code == 0) {
                    showToast("提交成功")
                    finish()
                } else {
                    val message = data.Message
                    showToast(message)
                }
            }

            override fun onError(exception: Throwable) {
                dismissLoadingDialog()
                showToast("提交失败，请稍后重试")
            }
        }, this)
    }

}
