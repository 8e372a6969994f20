/*
 * Edits which screen lock is active, stored as one integer under "privateKey": 0 none, 1
 * fingerprint, 2 gesture. initView copies the stored value onto the two switches, and setListener
 * then attaches listeners that write the value. Turning the gesture switch on stores nothing yet;
 * SetGesturesEncryptionActivity must return RESULT_OK to onActivityResult before 2 is saved.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_lock_setting.*

class LockSettingActivity : BaseActivity() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, LockSettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lock_setting
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // initView runs before setListener so that setting the switches from the stored value
        // fires no listener and writes nothing back.
        initView()
        setListener()
    }

    private fun initView() {
        // A stored value other than 0, 1 or 2 matches no branch and leaves both switches as the
        // layout sets them.
        when (SharedPreferUtil.getSharedValue("privateKey", 0)) {
            0 -> {
                /**
                 * 从未设置，或者已关闭
                 */
                sw_finger.isChecked = false
                sw_gestures.isChecked = false
            }
            1 -> {
                /**
                 * 只有指纹验证
                 */
                sw_finger.isChecked = true
                sw_gestures.isChecked = false
            }
            2 -> {
                /**
                 * 只有手势验证
                 */
                sw_finger.isChecked = false
                sw_gestures.isChecked = true
            }
        }
    }

    private fun setListener() {
        tool_bar.setNavigationOnClickListener {
            finish()
        }
        sw_finger.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true -> {
                    /**
                     * 选择后，清除掉之前设置的手势锁
                     */
                    sw_gestures.isChecked = false
                    SharedPreferUtil.saveSharedValue("privateKey", 1)
                }
                false -> {
                    /**
                     * 清空所有
                     */
                    SharedPreferUtil.saveSharedValue("privateKey", 0)
                }
            }
        }
        sw_gestures.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true ->{
                    val intent = Intent(this, SetGesturesEncryptionActivity::class.java)
                    startActivityForResult(intent, setGesturesRequestCode)
                }
                false -> {
                    SharedPreferUtil.saveSharedValue("privateKey", 0)
                }
            }
        }
    }

    private var setGesturesRequestCode = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == setGesturesRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                sw_finger.isChecked = false
                sw_gestures.isChecked = true
                // Saved after the switches change, so any 0 written by their listeners is replaced
                // with 2.
                SharedPreferUtil.saveSharedValue("privateKey", 2)
            } else {
                sw_finger.isChecked = false
                sw_gestures.isChecked = false
                // A cancelled or failed gesture setup clears both switches and stores 0, so no
                // lock stays active.
                SharedPreferUtil.saveSharedValue("privateKey", 0)
            }
        }
    }

}
