/*
 * Login screen that fills the account and password fields from stored values, then signs in with
 * the password encrypted by AESCrypt. The login button is gated on the rb_private check box, and
 * blank fields are rejected before any network call. On a success code, the encrypted password is
 * stored, the decrypted response is parsed into DataBean records, the first record goes to
 * LoginUtil, and MainActivity opens. The agreement links fetch HTML and show it in
 * ArticleDetailsActivity, and a touch outside the focused EditText hides the keyboard.
 */
package com.telmeno.pspsyhelper.ui.activity.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.api.manager.UserApiManager
import com.telmeno.pspsyhelper.core.AESCrypt
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.MainActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import com.telmeno.pspsyhelper.util.LoginUtil
import com.telmeno.pspsyhelper.util.RegexUtils
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity:BaseActivity() {

    // Intent helpers for this screen; the extra keys are private, so callers build and read the
    // intent only through these functions.
    object APIs{
        private var LOGIN_ACCOUNT: String = "LoginAccount"
        private var LOGIN_PWD: String = "LoginPwd"
        private var LOGIN_TYPE: String = "LoginType"
        const val TYPE_LOGIN_PWD = 0
        const val TYPE_LOGIN_PHONE = 1
        const val TYPE_LOGIN_OTHER = 2
        /**
         * @param loginType 0（默认）：密码登录， 1：手机号登录，2：其他登录
         */
        fun actionStart(context: Context,account:String="",pwd:String="",loginType:Int=0){
            val intent = Intent(context, LoginActivity::class.java)
            // Empty account or password values are not put at all, so getLoginAccount and
            // getLoginPwd return null for them rather than an empty string.
            if(account.isNotEmpty())intent.putExtra(LOGIN_ACCOUNT, account)
            if(pwd.isNotEmpty())intent.putExtra(LOGIN_PWD, pwd)
            intent.putExtra(LOGIN_TYPE, loginType)
            context.startActivity(intent)
        }
        fun getLoginType(intent: Intent): Int {
            // A missing extra reads as 0, which is TYPE_LOGIN_PWD.
            return intent.getIntExtra(LOGIN_TYPE, 0)
        }
        fun getLoginAccount(intent: Intent): String? {
            return intent.getStringExtra(LOGIN_ACCOUNT)
        }
        fun getLoginPwd(intent: Intent): String? {
            return intent.getStringExtra(LOGIN_PWD)
        }
    }

    override fun getLayoutId() :Int {
        return R.layout.activity_login
    }

    override fun setContentView(layoutResID: Int) {
        // Window.statusBarColor exists only from API 21, so older devices keep the default bar
        // colour; the colour is set before the layout is inflated.
        if (Build.VERSION.SDK_INT >= 21) {
            val windows = window
            windows.statusBarColor = resources.getColor(R.color.black_thirty)
        }
        super.setContentView(layoutResID)
    }
    override fun afterCreate(savedInstanceState: Bundle?) {
        setListener()
        initView()
    }

    private fun initView() {
        // The account is read under the key "Account", defaulting to empty when nothing has been
        // stored.
        et_user_account.setText(SharedPreferUtil.getSharedValue("Account",""))
        et_user_pwd.setText(LoginUtil.savedPwd())
    }


    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_register.setOnClickListener { RegisterActivity.APIs.actionStart(this) }
        btn_login.setOnClickListener {
            // Login runs only while the agreement box is checked; otherwise a toast asks the user
            // to accept the user agreement and privacy policy.
            if(rb_private.isChecked){
                login()
            }else{
                showToast(this, "请先阅读并同意《用户协议》与《隐私政策》")
            }
        }
        tv_forget_pwd.setOnClickListener {
            // A trimmed account that passes the mobile check is handed on so the reset screen can
            // use it; otherwise the screen opens without a number.
            if(RegexUtils.checkMobile(et_user_account.text.toString().trim())){
                PhoneNumberActivity.APIs.actionStart(this,et_user_account.text.toString().trim(),PhoneNumberActivity.APIs.TYPE_FORGET_PWD)
            }else{
                PhoneNumberActivity.APIs.actionStart(this,type = PhoneNumberActivity.APIs.TYPE_FORGET_PWD)
            }
        }

        tv_my_private.setOnClickListener {
            loadAgreement("MyPrivate")
        }
        tv_my_cr.setOnClickListener {
            loadAgreement("MyCR")
        }

    }

    // Both fields are trimmed, so whitespace-only input counts as empty; the account is checked
    // first, and the first failure shows a toast and stops.
    private fun login() {
        val account = et_user_account.text.toString().trim()
        val pwd = et_user_pwd.text.toString().trim()
        if(account.isEmpty()){
            showToast(this, "请输入登录账号")
            return
        }
        if(pwd.isEmpty()){
            showToast(this, "请输入登录密码")
            return
        }
        postLogin(account,pwd)
    }

    fun permissionDialog() {
        val view = layoutInflater.inflate(R.layout.apply_for_permission, null)
        AlertDialog.Builder(this)
            .setTitle("权限申请")
            .setView(view)
            .setNegativeButton("确定", null)
            .setPositiveButton("取消",null)
            .show()

    }

    /**
     * agreeType	string	协议名称
    MyPrivate 《隐私政策》
    MyCR 《用户协议》
     */
    private fun loadAgreement(agreeType: String) {
        // The network check comes before showLoadingDialog, so no loading dialog is shown when the
        // request is never sent.
        if(! NetUtil.isNetworkConnected()){
            val string = getString(R.string.network_error)
            showToast(this, string)
            return
        }

        showLoadingDialog()
        UserApiManager.instance.postAgreementManagement(agreeType,object  :CommonDisposableObserver<PostAgreementManagementResponse>(){
            override fun onNext(response: PostAgreementManagementResponse) {
                dismissLoadingDialog()
                // Code 0 means success, and the first agreement entry's HTML and name are opened
                // with the tag "agreement".
                if(response.Code == 0){
                    ArticleDetailsActivity.APIs.actionStarts(this@LoginActivity,response.data[0].agreeHtml,response.data[0].agreeName,"agreement")
                }else{
                    showToast(this, response.Message)
                }

            }

            // A failed request only closes the loading dialog and shows no message.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }
        },this)
    }

    private fun postLogin(account: String, pwd: String) {
        if(! NetUtil.isNetworkConnected()){
            showToast(this, R.string.network_error)
            return
        }
        showLoadingDialog("登录中。。。")

        //密码加密
        val encryptPWD = AESCrypt.encrypt(pwd)
        // The same encrypted value is sent to the server and, on success, saved under "PWD".
        val instance = UserApiManager.instance
        instance.postLoginForBCDoctor(account,encryptPWD,LoginUtil.TYPE_LOGIN_PWD, object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>(){
            override fun onNext(t: PostLoginForBCDoctorResponseBean) {
                dismissLoadingDialog()
                if(t.Code == 0){
                    showToast(this, "登陆成功")
                    SharedPreferUtil.saveSharedValue("PWD",encryptPWD)
                    // The response data field holds an encrypted string; it is decrypted and then
                    // parsed as a JSON list of DataBean, of which only the first element is
                    // stored.
                    var encryptStr = AESCrypt.decrypt(t.data.toString())
                    var data : List<PostLoginForBCDoctorResponseBean.DataBean> = Gson().fromJson(encryptStr,object :TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>(){}.type)

                    LoginUtil.saveData(data.first())
                    MainActivity.APIs.actionStart(this@LoginActivity)
                    // Finishing removes this screen, so pressing back from MainActivity does not
                    // return to login.
                    finish()
                }else{
                    showToast(this, t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(this, "登录失败，请稍后重试~")
            }
        },this)

    }

    //触碰输入框以外的区域时隐藏键盘
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN with a focused, attached view is checked; the event is always passed to
        // super, so the touch still reaches its target.
        val view = currentFocus
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (view != null && view.windowToken != null) {
                if (isShouldHideKeyboard(view, event)) {
                    hideKeyboard(view.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    // The focused view's screen bounds are compared with the touch's raw coordinates, using strict
    // inequalities so that the edges count as outside. For example, with left 40, top 300, width
    // 600 and height 100, a touch at (200, 350) lies inside and returns false, while (200, 450) is
    // past the bottom at 400 and returns true. A focused view that is not an EditText always
    // returns false.
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            val im = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
