/*
 * Runs a fingerprint check in a centered popup and reports the outcome to the calling activity.
 * The caller starts it with a state code; afterCreate builds the RxFingerPrinter, then
 * onAttachedToWindow subscribes to it. The subscriber's onStart creates the popup, whose text view
 * the later onNext and onError callbacks update. From the popup the user can cancel or fall back
 * to password login.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.core.ToastUtil
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity
import com.telmeno.pspsyhelper.widget.fingerprinter.FPerException
import com.telmeno.pspsyhelper.widget.fingerprinter.RxFingerPrinter
import com.telmeno.pspsyhelper.widget.pop.CommonPopupWindow

import rx.Subscriber

class CheckFingerEncryptionActivity : BaseActivity() {

    /**
     * Counts failed matches; the fourth failure stops the retry prompt and shows the mismatch
     * message instead.
     */
    private var fingerErrorNum = 0

    private lateinit var rxfingerPrinter: RxFingerPrinter
    private var mCommonPopupWindow: CommonPopupWindow? = null

    /**
     * Assigned only when the popup view is inflated, so it is used only after showPop has run.
     */
    private lateinit var tv_check_state: TextView

    companion object {
        private var STATE_CODE: String = "zhiWenState"

        var CLEAR_CODE = 1
            private set
        var START_CODE = 2
            private set

        /**
         * The state code travels as an int extra; only START_CODE makes success or cancel finish
         * this activity with a result.
         */
        fun actionStart(activity: Activity, stateCode: Int, requestCode: Int) {
            val intent = Intent(activity, CheckFingerEncryptionActivity::class.java)
            intent.putExtra(STATE_CODE, stateCode)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns 0 when the extra is absent, which matches neither CLEAR_CODE nor START_CODE.
         */
        fun getStateCode(intent: Intent): Int {
            return intent.getIntExtra(STATE_CODE, 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_finger_encryption
    }

    override fun afterCreate(savedInstanceState: Bundle?) {

        rxfingerPrinter = RxFingerPrinter(this)
    }

    /**
     * The check starts here rather than in afterCreate, so the popup is shown once the window
     * exists to anchor it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the fingerprint subscription so no callback reaches the finished activity.
        rxfingerPrinter.unSubscribe(this)
    }

    private fun initCheck() {
        // Drops any earlier subscription first, so calling this again never leaves two listeners
        // on the sensor.
        rxfingerPrinter.unSubscribe(this)
        rxfingerPrinter.addSubscription(this, rxfingerPrinter.begin()
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onStart() {
                        super.onStart()

                        // Guards against building a second popup, for example when onNext
                        // re-invokes onStart.
                        if (mCommonPopupWindow == null) {
                            showPop()
                        }
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (e is FPerException) {
                            ToastUtil.showToast("${e.getDisplayMessage()}，请验证登录密码")
                            tv_check_state.text = "请验证登录密码"
                        }
                    }

                    // A false value counts as a failed match: failures one to three ask for
                    // another try, and the fourth stops at the mismatch message.
                    override fun onNext(aBoolean: Boolean) {
                        if (aBoolean) {
                            ToastUtil.showToast("验证成功")
                            if (getStateCode(intent) == START_CODE) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        } else {
                            fingerErrorNum++
                            if (fingerErrorNum < 4) {
                                tv_check_state.text = "再试一次"
                                ToastUtil.showToast("验证失败")
                                onStart()
                            } else {
                                tv_check_state.text = "指纹不匹配"
                            }
                        }
                    }
                }))
    }

    private fun showPop() {
        // The popup dims the background to 0.7, and outside touches do not dismiss it, so it
        // closes only through its buttons or a finished check.
        mCommonPopupWindow = CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_check_zhiwen)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.7f)
                .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                    override fun getChildView(view: View, layoutResId: Int) {

                        tv_check_state = view.findViewById(R.id.tv_check_state)

                        view.findViewById<TextView>(R.id.tv_check_quxiao).setOnClickListener {
                            if (getStateCode(intent) == START_CODE) {
                                mCommonPopupWindow!!.dismiss()
                                // Returns result code -2 to the caller, which differs from
                                // RESULT_OK and from the platform's RESULT_CANCELED.
                                setResult(-2)
                                finish()
                            }
                        }

                        view.findViewById<TextView>(R.id.tv_check_pwd).setOnClickListener {
                            // Clears the saved account and password before opening the login
                            // screen, so login does not reuse them.
                            SharedPreferUtil.saveSharedValue("Account", "")
                            SharedPreferUtil.saveSharedValue("PWD", "")
                            LoginActivity.APIs.actionStart(this@CheckFingerEncryptionActivity)
                            mCommonPopupWindow!!.dismiss()
                            finish()
                        }
                    }

                })
                .setOutsideTouchable(false)
                .create()
        mCommonPopupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }


}
