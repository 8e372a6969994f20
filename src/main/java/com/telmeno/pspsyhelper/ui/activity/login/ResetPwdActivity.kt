/*
 * Lets the user set a new password, either after forgetting it or by changing it with the old one,
 * depending on an int type extra that actionStart writes and getType reads back, defaulting to the
 * forget mode. afterCreate shows the old-password field only in change mode and wires the reset
 * button, which validates the input before calling resetPwd. resetPwd sends the passwords and the
 * account extra to MineApiManager. On a zero Code it stores the encrypted new password, updates
 * the JMessage password and opens the login screen.
 */
package com.telmeno.pspsyhelper.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.AESCrypt
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.insteadOf
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_reset_pwd.*

class ResetPwdActivity : BaseActivity() {
    // The extra keys are private, so callers build and read the intent only through these helpers.
    object APIs {
        const val TYPE_FORGET_PWD = 2
        const val TYPE_CHANGE_PWD = 3
        private const val TYPE = "type"
        private const val ACCOUNT = "account"

        fun actionStart(context: Context, account: String, type: Int = TYPE_FORGET_PWD) {
            val intent = Intent(context, ResetPwdActivity::class.java)
            intent.putExtra(ACCOUNT, account)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }

        /**
         * Yields null when the activity was started without an account extra.
         */
        fun getAccount(intent: Intent) = intent.getStringExtra(ACCOUNT)

        fun getType(intent: Intent): Int {
            return intent.getIntExtra(TYPE, TYPE_FORGET_PWD)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_pwd
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        if (APIs.getType(intent) == APIs.TYPE_CHANGE_PWD) {
            et_old_pwd.visibility = View.VISIBLE
        }
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }

        btn_reset.setOnClickListener {
            // Change mode needs a non-empty old password and then a valid new one; forget mode
            // skips straight to the new-password check, which runs only if the first part passes.
            if ((APIs.getType(intent) != APIs.TYPE_CHANGE_PWD || checkChangeEt()) && checkForgetEt()) {
                resetPwd()
            }
        }
    }

    private fun resetPwd() {
        showLoadingDialog()
        val oldPwd = et_old_pwd.text.toString().trim()
        val newPwd = et_pwd.text.toString().trim()
        // The flag is "1" when the old password is blank after trimming, as in forget mode where
        // its field stays hidden, and "0" otherwise.
        MineApiManager.instance.postUpdatePWDForBC(oldPwd, newPwd, APIs.getAccount(intent), if (oldPwd.isEmpty()) "1" else "0",
                object : CommonDisposableObserver<BaseBean>() {
                    override fun onNext(t: BaseBean) {
                        dismissLoadingDialog()
                        // A non-zero Code only shows the server Message, and the loading dialog is
                        // already dismissed either way.
                        if (t.Code == 0) {
                            SharedPreferUtil.saveSharedValue("PWD", AESCrypt.encrypt(newPwd))
                            val user = SharedPreferUtil.getSharedValue("UserID", "").insteadOf()
                            JMessageClient.updateUserPassword(user, user, object : BasicCallback() {
                                override fun gotResult(p0: Int, p1: String?) {

                                }
                            })
                            // Change mode finishes this screen before showing the server message;
                            // forget mode opens login without finishing.
                            if (APIs.getType(intent) == APIs.TYPE_CHANGE_PWD) {
                                LoginActivity.APIs.actionStart(this@ResetPwdActivity)
                                this@ResetPwdActivity.finish()
                                showToast(this, t.Message)
                            } else {
                                LoginActivity.APIs.actionStart(this@ResetPwdActivity)
                            }
                        } else {
                            showToast(this, t.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast(this, "网络错误，请求失败")
                    }
                }, this)
    }


    private fun checkForgetEt(): Boolean {
        if (et_pwd.text.toString().trim().isEmpty()) {
            showToast(this, "请设置登录密码")
            return false
        }
        // Length is counted after trimming, so "  abc  " counts as 3 and is rejected, while 16
        // characters pass and 17 fail.
        if (et_pwd.text.toString().trim().length < 6 || et_pwd.text.toString().trim().length > 16) {
            showToast(this, "登录密码必须由6-16位字母或数字组成")
            return false
        }
        return true
    }

    private fun checkChangeEt(): Boolean {
        if (et_old_pwd.text.toString().trim().isEmpty()) {
            showToast(this, "请输入旧密码")
            return false
        }
        return true
    }
}
