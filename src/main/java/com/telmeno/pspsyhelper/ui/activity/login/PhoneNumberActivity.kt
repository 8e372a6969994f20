/*
 * Collects a phone number, prefilled from the launching intent when one was passed, and validates
 * it before opening RegisterCodeActivity. The APIs object holds the intent keys, so callers start
 * the screen through actionStart and it reads the values back through getPhoneNumber and getType.
 * The mode type is passed on unchanged to the next screen.
 */
package com.telmeno.pspsyhelper.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.RegexUtils
import kotlinx.android.synthetic.main.activity_phone_number.*

class PhoneNumberActivity : BaseActivity() {

    // The extra keys are private, so only these helpers write and read them.
    object APIs {
        private const val PHONE_NUMBER = "PhoneNumber"
        private const val TYPE = "type"
        const val TYPE_LOGIN = 1
        const val TYPE_FORGET_PWD = 2
        const val TYPE_BIND_PHONE = 3

        /**
         * @param phoneNumber "" is not have
         */
        fun actionStart(context: Context, phoneNumber: String = "", type: Int = TYPE_LOGIN) {
            val intent = Intent(context, PhoneNumberActivity::class.java)
            // An empty number is not stored, so getPhoneNumber returns null for it.
            if (phoneNumber.isNotEmpty()) intent.putExtra(PHONE_NUMBER, phoneNumber)
            // A type of 0 is not stored, so getType falls back to TYPE_LOGIN, which is 1.
            if (type !=0 ) intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }

        /**
         * 返回手机号码或null
         */
        fun getPhoneNumber(intent: Intent): String? {
            return intent.getStringExtra(PHONE_NUMBER)
        }

        fun getType(intent: Intent): Int {
            return intent.getIntExtra(TYPE,TYPE_LOGIN)
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val phoneNumber = APIs.getPhoneNumber(intent)
        et_phone.setText(phoneNumber)
        setListener()
    }



    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        btn_next.setOnClickListener {
            // This checks the raw text before trimming, so input of only spaces passes here and is
            // then checked by the regex as an empty string.
            if(et_phone.text.isEmpty()){
                showToast(this,"手机号不能为空")
            }else{
                val phoneNumber = et_phone.text.toString().trim()
                if (!RegexUtils.checkMobile(phoneNumber)){
                    showToast(this,"请输入正确的手机号")
                }else{
                    // Passes on the type from this screen's own intent, so the next screen keeps
                    // the same mode.
                    RegisterCodeActivity.APIs.actionStart(this,phoneNumber, APIs.getType(intent))
                }
            }
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.activity_phone_number
    }
}
