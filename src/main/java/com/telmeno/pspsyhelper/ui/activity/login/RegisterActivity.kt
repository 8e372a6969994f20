/*
 * Registration screen that collects a phone number and password, checks them locally, then hands
 * them to RegisterCodeActivity and closes itself. afterCreate tints the status bar, then initView
 * builds the agreement text with two clickable ranges, and setListener wires the input and button
 * behaviour. Tapping either range calls loadAgreement, which fetches the agreement through
 * UserApiManager and opens ArticleDetailsActivity with the first returned entry. A loading dialog
 * is shown before the request and dismissed in both onNext and onError.
 */
package com.telmeno.pspsyhelper.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.manager.UserApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.Validator
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : BaseActivity() {

    override fun getLayoutId(): Int
        {
            return R.layout.activity_register
        }

    object APIs {
        /**
         * Entry point for other screens; no extras are passed.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // statusBarColor exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.statusBarColor = resources.getColor(R.color.black_thirty)
        }
        initView()
        setListener()
    }

    private fun initView() {
        val text = getString(R.string.wyydbty)
        val ssb = SpannableStringBuilder(text)
        val foreSizeYHXY = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected))
        val foreSizeYSZC = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected))
        //协议颜色变化
        ssb.setSpan(foreSizeYHXY, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both ranges are fixed character offsets into the string resource, so changing that text
        // means updating 7, 11 and 12 here and below; setSpan throws if an end passes the string
        // length.
        ssb.setSpan(foreSizeYSZC, 12, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //点击事件
        val clickYHXY = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint?) {
                // Overriding without calling super skips the default link colour and underline, so
                // the ForegroundColorSpan colour set above shows.
                ds?.isUnderlineText = false
            }

            override fun onClick(widget: View?) {
                // The type key passed here decides which agreement is requested.
                loadAgreement("MyCR")
            }
        }
        val clickYSZC = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = false
            }

            override fun onClick(widget: View?) {
                loadAgreement("MyPrivate")
            }
        }
        ssb.setSpan(clickYHXY, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(clickYSZC, 12, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan onClick handlers never fire.
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        tv_agreement.text = ssb
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // The clear icon is shown only while the phone field has focus.
        et_phone.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                iv_delete.visibility = View.VISIBLE
            } else {
                iv_delete.visibility = View.INVISIBLE
            }
        }

        et_pwd.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                iv_eye.visibility = View.VISIBLE
            } else {
                iv_eye.visibility = View.INVISIBLE
            }
        }

        iv_delete.setOnClickListener {
            et_phone.setText("")
        }

        iv_eye.setOnClickListener {
            // Toggles between hidden and visible password. Setting inputType moves the cursor, so
            // setSelection puts it back at the end.
            if (et_pwd.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                et_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                et_pwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            et_pwd.setSelection(et_pwd.text.toString().trim().length)
        }

        btn_register.setOnClickListener {
            if (checkContent()) {
                // Trimmed phone and password go on to the code screen. finish() removes this
                // screen, so Back does not return to it.
                RegisterCodeActivity.APIs.actionStart(this, et_phone.text.toString().trim(), RegisterCodeActivity.APIs.TYPE_REGISTER, et_pwd.text.toString().trim())
                finish()
            }
        }
    }

    // Runs the checks in order. The first failure shows its toast and returns false: empty phone,
    // invalid phone, empty password, trimmed password length outside 6–16, then the unchecked
    // agreement box.
    private fun checkContent(): Boolean {
        if (et_phone.text.toString().trim().isEmpty()) {
            showToast("请输入手机号")
            return false
        }

        if (!Validator.isMobile(et_phone.text.toString().trim())) {
            showToast("请输入正确的手机号")
            return false
        }

        if (et_pwd.text.toString().trim().isEmpty()) {
            showToast("请设置登录密码")
            return false
        } else {
            // Length is the only password rule checked here: "abc12" (5) fails, and a 16-character
            // password passes.
            if (et_pwd.text.toString().trim().length < 6 || et_pwd.text.toString().trim().length > 16) {
                showToast("登录密码由6-16位字母或数字组成")
                return false
            }
        }

        if (!agreement_radiobutton.isChecked) {
            showToast("您尚未阅读并同意《用户协议》及《隐私政策》")
            return false
        }

        return true
    }

    private fun loadAgreement(agreeType: String) {
        // With no network, a toast is shown and the dialog is never opened.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()

        UserApiManager.instance.postAgreementManagement(agreeType, object : CommonDisposableObserver<PostAgreementManagementResponse>() {
            override fun onNext(response: PostAgreementManagementResponse) {
                dismissLoadingDialog()
                // Code 0 means success, and only data[0] is used for the HTML and title.
                if (response.Code == 0) {
                    ArticleDetailsActivity.APIs.actionStarts(this@RegisterActivity, response.data[0].agreeHtml, response.data[0].agreeName, "agreement")
                } else {
                    showToast(response.Message)
                }
            }

            // On error the dialog is dismissed without showing a toast.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }
        }, this@RegisterActivity)
    }
}
