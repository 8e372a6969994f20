/*
 * Lets the user edit a free-text self introduction and submit it to the server. The text box is
 * prefilled from the locally stored "SelfIntroduction" value. Tapping the right toolbar action
 * trims and length-checks the text, then wraps it in a request tagged with the stored user id.
 * postSubmit sends that request. Only when the server replies with Code 0 is the text written back
 * to local storage and the screen closed; any other reply or a failure leaves the user on the page
 * with a toast.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.mine.SetUserInfoForBCDoctorRequestBean
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity

class SelfIntroductionActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_self_introduction

    override fun afterCreate(savedInstanceState: Bundle?) {

        initView()
        setListener()
    }

    private fun initView() {

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // An empty string is shown when nothing has been saved yet, so a first visit starts with a
        // blank box.
        findViewById<EditText>(R.id.etInput).setText(SharedPreferUtil.getSharedValue("SelfIntroduction",""))
    }

    private fun setListener() {

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_tool_right).setOnClickListener {

            // Strips leading and trailing characters up to and including space (for example tabs
            // and newlines), so "  hi\n" is sent as "hi".
            val content = findViewById<EditText>(R.id.etInput).text.toString().trim { it <= ' ' }

            // A 1001-character entry stops here with a toast and never reaches the network;
            // exactly 1000 is allowed.
            if (content.length > 1000){
                showToast("请输入1000字以内")
                return@setOnClickListener
            }

            // Falls back to "-1" when no user id has been stored, and the request is still sent
            // with that value.
            val userId = SharedPreferUtil.getSharedValue("UserID","-1")

            val requestBean = SetUserInfoForBCDoctorRequestBean(userId)
            requestBean.selfIntroduction = content

            postSubmit(requestBean)
        }
    }

    private fun postSubmit(requestBean : SetUserInfoForBCDoctorRequestBean){

        // Checked before the loading dialog is shown, so an offline tap returns without leaving a
        // dialog open.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }

        showLoadingDialog("正在提交中。。。")

        MineApiManager.instance.setUserInfoForBCDoctor(requestBean,object : CommonDisposableObserver<BaseBean>() {

            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                // Saving locally only after Code 0 keeps the prefilled text in step with what the
                // server accepted.
                if (t.Code == 0) {
                    SharedPreferUtil.saveSharedValue("SelfIntroduction",requestBean.selfIntroduction)
                    showToast("提交成功")
                    finish()
                }else{
                    showToast(t.Message)
                }
            }

            override fun onError(t: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }

        }, this)
    }

    object APIs{

        fun actionStart(context: Context){

            context.startActivity(Intent(context,SelfIntroductionActivity::class.java))
        }
    }
}
