/*
 * Runs the launch screen, which decides where the app goes on start. It shows the welcome image,
 * fires a background request for the blackAndWhite setting, then reads the privateKey preference.
 * A value of 1 or 2 opens a finger or gesture check activity, whose result comes back through
 * onActivityResult. Any other value shows the agreement dialog on first run, or goes straight to
 * the zoom animation once is_welcome_agreement is 1. Two seconds after the animation starts, the
 * screen opens GuideActivity until IsGuide is 1; after that it tries an automatic login from saved
 * credentials and finishes itself whichever of Guide, Main or Login it opens.
 */
package com.telmeno.pspsyhelper.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.bean.user.PostInitSystemResponseBean
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.api.manager.UserApiManager
import com.telmeno.pspsyhelper.core.AESCrypt
import com.telmeno.pspsyhelper.core.ActivityManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.activity.GuideActivity
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity
import com.telmeno.pspsyhelper.ui.activity.mine.CheckFingerEncryptionActivity
import com.telmeno.pspsyhelper.ui.activity.mine.CheckGesturesEncryptionActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import com.telmeno.pspsyhelper.util.LoginUtil
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_welcom.*

/**
 * 启屏页
 */
class WelcomeActivity : BaseActivity() {

    private lateinit var spannable: SpannableStringBuilder
    private var rxPermissions: RxPermissions? = null
    // Request codes passed to the gesture check (1001) and the finger check (1002);
    // onActivityResult does not compare them, so the two values only tag the launches.
    private val SHOUSHI_REQUEST_CODE = 1001
    private var ZHIWEN_REQUEST_CODE = 1002

    override fun getLayoutId(): Int {
        return R.layout.activity_welcom
    }

    override fun setContentView(layoutResID: Int) {
        // Clears the translucent bar flags and, on API 21 and above, lays content out behind the
        // status and navigation bars with stable insets so the image can fill the screen; this is
        // done before super.setContentView inflates the layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        super.setContentView(layoutResID)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {

        imageView.glide_normal(this, R.mipmap.icon_welcome_202211)
        // getBlackAndWhite only starts a request and returns at once, so the privateKey check
        // below runs without waiting for its result.
        getBlackAndWhite()
        initCheckPrivateKey()
    }

    private fun initCheckPrivateKey() {
        // A missing preference reads as 0, which falls to the else branch.
        when (SharedPreferUtil.getSharedValue("privateKey", 0)) {
            1 -> {
                CheckFingerEncryptionActivity.actionStart(this, CheckFingerEncryptionActivity.START_CODE, ZHIWEN_REQUEST_CODE)
            }
            2 -> {
                CheckGesturesEncryptionActivity.actionStartForResult(this, CheckGesturesEncryptionActivity.START_CODE, SHOUSHI_REQUEST_CODE)
            }
            else -> {
                //已同意协议则直接播放动画，否则先弹出协议对话框
                if (SharedPreferUtil.getSharedValue("is_welcome_agreement", 0) == 1) {
                    initAnim()
                } else {
                    initDialog()
                }
            }
        }
    }

    object APIs {
        /**
         * Starts the launch screen with a plain intent and no extra flags.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, WelcomeActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 协议说明dialog的文字及可点击区域
     */
    private fun initSpannableStringBuilder() {
        // The offsets 44–50, 64–70 and 71–77 are fixed character positions in
        // agreement_dialog_content, so editing that text moves the colored, clickable ranges, and
        // an end past the string length makes setSpan throw IndexOutOfBoundsException.
        spannable = SpannableStringBuilder(getString(R.string.agreement_dialog_content))
        val span1 = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected ))
        val span2 = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected ))
        val span3 = ForegroundColorSpan(resources.getColor(R.color.tab_tv_selected ))
        spannable.setSpan(span1, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(span2, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(span3, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickableSpa1 = object : ClickableSpan() {
            override fun onClick(widget: View?) {
                loadAgreement("MyPrivate")
            }

            // Overriding updateDrawState without calling super skips ClickableSpan's default link
            // color and underline, so the color comes only from the ForegroundColorSpan set above.
            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = false
            }
        }
        val clickableSpa2 = object : ClickableSpan() {
            override fun onClick(widget: View?) {
                loadAgreement("MyCR")
            }

            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = false
            }
        }
        val clickableSpa3 = object : ClickableSpan() {
            override fun onClick(widget: View?) {
                loadAgreement("MyPrivate")
            }

            override fun updateDrawState(ds: TextPaint?) {
                ds?.isUnderlineText = false
            }
        }
        // Each clickable range sits exactly on a colored range; the first and third request the
        // MyPrivate agreement and the second requests MyCR.
        spannable.setSpan(clickableSpa1, 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickableSpa2, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickableSpa3, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun initDialog() {
        initSpannableStringBuilder()
        val reminderDialog = ReminderDialog.Builder()
                .title(getString(R.string.agreement_dialog_title))
                .reminder(spannable)
                .isContentClick(true)
                .left(getString(R.string.jujue))
                .right(getString(R.string.tongyi))
                .bottomNum(2)
                .build(this)
        // Tapping outside cannot dismiss the dialog, so the user must pick refuse or agree.
        reminderDialog.setCanceledOnTouchOutside(false)
        reminderDialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onLeftClick() {
                // Refusing closes every activity tracked by ActivityManager without saving
                // consent, so the dialog appears again on the next start.
                ActivityManager.instance.clearAllActivitys()
            }

            override fun onRightClick() {
                // Consent is stored first so later launches skip the dialog, and the push and
                // messaging clients are only initialized on this path after the user agrees.
                SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1)
                JPushInterface.setDebugMode(false)
                JPushInterface.init(this@WelcomeActivity)
                JMessageClient.setDebugMode(false)
                JMessageClient.init(this@WelcomeActivity, true)
                initAnim()
            }

            override fun onCenterClick() {
            }
        })
        reminderDialog.show()
    }

    private fun initAnim(){
        // 第一个参数为目标修改对象, 第二个参数为需要修改的属性, 后两个参数分别为开始和结束时修改属性对应的值
        //x方向缩放动画
        val animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0F, 1.2f)
        //y方向缩放动画
        val animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0F, 1.2f)
        val set = AnimatorSet()
        //将两个动画设置为同步运行
        set.playTogether(animatorX, animatorY)
        //设置动画运行时间
        set.duration = 1800
        //先加速后减速
        set.interpolator = AccelerateDecelerateInterpolator()
        //开始处理动画
        set.start()
        // The 2000 ms delay is 200 ms longer than the 1800 ms zoom, so navigation happens after
        // the image stops growing; posting on imageView runs the callback on the main thread.
        imageView.postDelayed(object : Runnable{
            override fun run() {
                // IsGuide defaults to 0, so a fresh install sees GuideActivity instead of the
                // login attempt.
                if (SharedPreferUtil.getSharedValue("IsGuide", 0) == 1) {
                    login()
                } else {
                    GuideActivity.APIs.actionStart(this@WelcomeActivity)
                    finish()
                }
            }
        },2000)
    }
    /**
     * 登陆
     */
    private fun login() {
        //先判断是否有网
        if (!NetUtil.isNetworkConnected()) {
            // With no connection the automatic login is skipped and the user goes straight to the
            // login screen.
            showToast(R.string.network_error)
                LoginActivity.APIs.actionStart(this@WelcomeActivity)
                finish()
            return
        }
        // An empty default means a user who never logged in has no UserID and is sent to manual
        // login.
        val userId = SharedPreferUtil.getSharedValue("UserID","")
        if(userId.isEmpty()){
            //用户信息为空 直接跳转登录界面
            LoginActivity.APIs.actionStart(this@WelcomeActivity)
            finish()
        }else{
            val account = SharedPreferUtil.getSharedValue("Account","")
            // The server expects the password in the encrypted form that PWD keeps.
            val pwd = AESCrypt.encrypt(LoginUtil.savedPwd())
            //请求登陆接口
            UserApiManager.instance.postLoginForBCDoctor(account, pwd, LoginUtil.TYPE_LOGIN_PWD,
                //消息返回处理
                object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
                    // Code 0 means success: data holds an AES-encrypted JSON array that is
                    // decrypted, parsed as a list of DataBean, and only its first entry is saved
                    // through LoginUtil, so first() needs at least one element.
                    override fun onNext(t: PostLoginForBCDoctorResponseBean) {
                        if (t.Code == 0) {
                            val dataDecode = AESCrypt.decrypt(t.data.toString())
                            val data = Gson().fromJson<List<PostLoginForBCDoctorResponseBean.DataBean>>(dataDecode, object : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>() {}.type)
                            LoginUtil.saveData(data.first())
                            //跳转主界面
                            MainActivity.APIs.actionStart(this@WelcomeActivity)
                        } else {
                            LoginActivity.APIs.actionStart(this@WelcomeActivity)
                        }
                        // finish() runs for both outcomes so the launch screen leaves the back
                        // stack whichever screen was opened.
                        finish()
                    }

                    // A failed request falls back to the manual login screen.
                    override fun onError(e: Throwable) {
                        LoginActivity.APIs.actionStart(this@WelcomeActivity)
                        finish()
                    }

                },this)
        }
    }

    /**
     * 跳转相关协议
     */
    private fun loadAgreement(agreeType: String) {
        // Unlike the startup path this does not navigate; without a connection it only shows a
        // toast and the agreement dialog stays open.
        if (!NetUtil.isNetworkConnected()) {
            val error = getString(R.string.network_error)
            showToast(error)
            return
        }
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showLoadingDialog()
        UserApiManager.instance.postAgreementManagement(agreeType, object : CommonDisposableObserver<PostAgreementManagementResponse>() {
            override fun onNext(response: PostAgreementManagementResponse) {
                dismissLoadingDialog()
                if (response.Code == 0) {
                    // Only the first agreement in response.data is shown, with its HTML and name
                    // passed along with the agreement tag.
                    ArticleDetailsActivity.APIs.actionStarts(this@WelcomeActivity,response.data.get(0).agreeHtml,response.data.get(0).agreeName,"agreement")
                } else {
                    showToast(response.Message)
                }
            }

            // Errors only close the loading dialog; the user gets no message.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }
        },this)
    }

    /**
     * 获取系统初始化配置中的blackWhite值
     */
    private fun getBlackAndWhite() {
        // Offline, the request is skipped and any blackAndWhite value saved on an earlier launch
        // stays as it was.
        if (!NetUtil.isNetworkConnected()) {
            val error = getString(R.string.network_error)
            showToast(error)
            return
        }
        UserApiManager.instance.postInitSystem(object : CommonDisposableObserver<PostInitSystemResponseBean>() {
            override fun onNext(t: PostInitSystemResponseBean) {
                if (t.Code == 0) {
                    // Stores the first Data entry's BlackWhite as a trimmed string; a non-zero
                    // Code leaves the saved value unchanged.
                    SharedPreferUtil.saveSharedValue("blackAndWhite", t.Data.get(0).BlackWhite.toString().trim())
                }
            }
            // Errors are ignored, so this request never interrupts the launch flow.
            override fun onError(e: Throwable) {
            }
        },this)
    }

    //指纹/手势验证通过则继续启动流程，否则退出
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.e("wan", "onActivityResult: requestCode_" + requestCode + ",resultCode_" + resultCode)
        // requestCode is not checked, so a non-OK result from either check activity closes this
        // screen, and an OK result from either goes on to initAnim without passing through the
        // agreement dialog.
        if (resultCode != Activity.RESULT_OK) {
            finish()
        } else {
            initAnim()
        }
    }



}
