/*
 * Walks the user through setting an unlock gesture in two rounds on the pattern view. The first
 * completed drawing of at least four cells is kept in mChosenPattern and shown on the indicator,
 * while shorter drawings only change the tip. Each later drawing is compared with the kept one. A
 * match hashes and caches the pattern, stores a flag in shared preferences, returns RESULT_OK and
 * closes; a mismatch shows the error mode and clears it after DELAYTIME. The reset text clears the
 * kept pattern, so the next drawing starts the first round again.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.ACache
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.widget.lock.LockPatternUtil
import com.telmeno.pspsyhelper.widget.lock.LockPatternView

import kotlinx.android.synthetic.main.activity_set_gestures_encryption.*

//设置手势
class SetGesturesEncryptionActivity : BaseActivity() {

    // Milliseconds a mismatched confirmation stays shown in error mode before the view clears it.
    private val DELAYTIME = 600L
    // Null during the first round; once set, every completed drawing is treated as a confirmation
    // until reset.
    private var mChosenPattern: List<LockPatternView.Cell>? = null
    private lateinit var aCache: ACache

    override fun getLayoutId(): Int {
        return R.layout.activity_set_gestures_encryption
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        aCache = ACache.get(App.sAppContext)
        setListener()
    }

    private fun setListener() {
        tool_bar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@SetGesturesEncryptionActivity.finish()
            }

        })

        lpv_finger.setOnPatternListener(patternListener)

        tv_reset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mChosenPattern = null
                lpi_finger.setDefaultIndicator()
                updateStatus(Status.DEFAULT, null)
                lpv_finger.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }

        })


    }

    private val patternListener = object : LockPatternView.OnPatternListener {
        override fun onPatternStart() {
            // Cancels any clear still pending from a failed confirmation, so it cannot wipe the
            // drawing that has just begun.
            lpv_finger.removePostClearPatternRunnable()
            lpv_finger.setPattern(LockPatternView.DisplayMode.DEFAULT)
        }

        override fun onPatternComplete(pattern: List<LockPatternView.Cell>) {
            // Four cells is the minimum: a 3-cell first drawing gives LESSERROR and leaves
            // mChosenPattern null, while a 5-cell one is stored as its own ArrayList copy.
            if (mChosenPattern == null && pattern.size >= 4) {
                mChosenPattern = ArrayList(pattern)
                updateStatus(Status.CORRECT, pattern)
            } else if (mChosenPattern == null && pattern.size < 4) {
                updateStatus(Status.LESSERROR, pattern)
            } else if (mChosenPattern != null) {
                // List equality compares element by element in order, so the same cells drawn in a
                // different order count as a mismatch.
                if (mChosenPattern == pattern) {
                    updateStatus(Status.CONFIRMCORRECT, pattern)
                } else {
                    updateStatus(Status.CONFIRMERROR, pattern)
                }
            }
        }

    }

    //记录设置的状态
    enum class Status(internal val strId: Int, internal val colorId: Int) {
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5),

    }

    // Sets the tip text and colour from the status, then applies the per-status action; pattern is
    // only dereferenced for CONFIRMCORRECT, where onPatternComplete always passes a non-null list.
    private fun updateStatus(status: Status, pattern: List<LockPatternView.Cell>?) {
        tv_tip.setTextColor(resources.getColor(status.colorId))
        tv_tip.setText(status.strId)
        when (status) {
            Status.CORRECT -> {
                updateLockPatternIndicator()
                lpv_finger.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }
            Status.CONFIRMERROR -> {
                lpv_finger.setPattern(LockPatternView.DisplayMode.ERROR)
                lpv_finger.postClearPatternRunnable(DELAYTIME)
            }
            Status.DEFAULT -> {
                lpv_finger.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }
            Status.LESSERROR -> {
                lpv_finger.setPattern(LockPatternView.DisplayMode.DEFAULT)
            }
            Status.CONFIRMCORRECT -> {
                saveChosenPattern(pattern!!)
                lpv_finger.setPattern(LockPatternView.DisplayMode.DEFAULT)
                SharedPreferUtil.saveSharedValue("privateKey", 2)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    // Draws the kept first-round pattern on the indicator and does nothing while none is kept.
    private fun updateLockPatternIndicator() {
        val pattern = mChosenPattern ?: return
        lpi_finger.setIndicator(pattern)
    }

    // Only the hash from LockPatternUtil is cached, under privateKeyPassword, not the cells
    // themselves.
    private fun saveChosenPattern(cells: List<LockPatternView.Cell>) {
        val bytes = LockPatternUtil.patternToHash(cells)
        // 保存一年
        aCache.put("privateKeyPassword", bytes, 31536000)
    }

}
