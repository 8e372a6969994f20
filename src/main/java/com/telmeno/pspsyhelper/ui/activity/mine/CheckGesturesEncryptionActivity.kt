/*
 * Verifies a drawn lock pattern against gesture bytes stored in ACache under "privateKeyPassword".
 * Each finished pattern is checked with LockPatternUtil.checkPattern, and the result goes to
 * updateStatus, which sets the message, its colour and how the pattern is shown. On a match the
 * screen returns RESULT_OK and finishes. If it was opened with CLEAR_CODE, it also clears the
 * "privateKey" preference first. Callers start it through actionStartForResult, which stores the
 * state code in the intent that getStateCode reads back later.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.ACache
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity
import com.telmeno.pspsyhelper.widget.lock.LockPatternUtil
import com.telmeno.pspsyhelper.widget.lock.LockPatternView
import kotlinx.android.synthetic.main.activity_check_gestures_encryption.*

class CheckGesturesEncryptionActivity : BaseActivity() {


    // Delay in milliseconds that a wrong pattern stays drawn in red before the view clears it.
    private val DELAYTIME = 600L
    // Stays null when nothing is stored under the key, and is passed to checkPattern unchanged.
    private var gesturePassword: ByteArray? = null
    private lateinit var aCache: ACache

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Must be assigned before init(), because init() reads the stored pattern through it.
        aCache = ACache.get(App.sAppContext)
        init()
    }

    private fun init() {
        // Read only once when the screen opens, so a pattern saved elsewhere while it is open is
        // not seen.
        gesturePassword = aCache.getAsBinary("privateKeyPassword")
        Log.e("PRIVATE_KEY_PASSWORD:", gesturePassword.toString())

        lockPatternView.setOnPatternListener(patternListener)

        // Blanks the saved account and password, opens login and finishes without calling
        // setResult, so the caller receives the default RESULT_CANCELED.
        forgetGestureBtn.setOnClickListener {
            SharedPreferUtil.saveSharedValue("Account", "")
            SharedPreferUtil.saveSharedValue("PWD", "")
            LoginActivity.APIs.actionStart(this)
            finish()
        }
        updateStatus(Status.DEFAULT)
    }

    // Each state pairs a message string resource with a text colour resource.
    enum class Status(internal val strId: Int, internal val colorId: Int) {
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5)
    }

    private fun updateStatus(status: Status) {
        messageTv.setText(status.strId)
        messageTv.setTextColor(resources.getColor(status.colorId))
        when (status) {
            Status.DEFAULT -> lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
            Status.ERROR -> {
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR)
                // Schedules the red pattern to clear after DELAYTIME; onPatternStart cancels this
                // if the user starts drawing again first.
                lockPatternView.postClearPatternRunnable(DELAYTIME)
            }
            Status.CORRECT -> {
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT)
                // When opened for clearing, the stored private key is removed on success
                if(getStateCode(intent) == CLEAR_CODE)
                    SharedPreferUtil.clearProperties("privateKey")
                // The result must be set before finish() so the caller's onActivityResult gets
                // RESULT_OK.
                setResult(Activity.RESULT_OK)
                Log.e("wan","setResult(Activity.RESULT_OK)")
                finish()
            }
        }
    }

    private val patternListener = object : LockPatternView.OnPatternListener {
        override fun onPatternStart() {
            lockPatternView.removePostClearPatternRunnable()
        }

        override fun onPatternComplete(pattern: List<LockPatternView.Cell>?) {
            // A null pattern is ignored and the status stays as it was.
            pattern?.let {
                if (LockPatternUtil.checkPattern(it, gesturePassword))
                    updateStatus(Status.CORRECT)
                else
                    updateStatus(Status.ERROR)
            }
        }
    }

    companion object {
        /**
         * Any state code other than CLEAR_CODE, including a missing extra, only verifies the
         * pattern and leaves "privateKey" in place.
         */
        val CLEAR_CODE = 1
        val START_CODE = 2
        private val STATE_CODE = "shouShiState"
        fun actionStartForResult(activity: Activity, stateCode: Int, requestCode: Int) {
            val intent = Intent(activity, CheckGesturesEncryptionActivity::class.java)
            intent.putExtra(STATE_CODE, stateCode)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns 0 when the intent carries no state code.
         */
        fun getStateCode(intent: Intent): Int {
            return intent.getIntExtra(STATE_CODE, 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_gestures_encryption
    }
}
