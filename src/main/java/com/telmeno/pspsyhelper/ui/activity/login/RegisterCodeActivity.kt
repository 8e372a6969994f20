/*
 * Collects a six-digit SMS code for the mobile number passed in the launching intent, then acts on
 * it once every box is filled. On start it reads the intent extras, builds a three-column keypad
 * and requests a code. The server's returned code is stored in verificationCode, and a 60-second
 * resend countdown starts. Key taps fill, erase or clear six CodeBean slots; refreshPwd redraws
 * them and, when none is empty, passes the joined digits to onInputCompleteListener. A match
 * either submits registration (saving account and login data, then opening MainActivity) or opens
 * ResetPwdActivity, depending on the launch type.
 */
package com.telmeno.pspsyhelper.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.api.bean.user.PostSendSMSResponse
import com.telmeno.pspsyhelper.api.manager.UserApiManager
import com.telmeno.pspsyhelper.core.AESCrypt
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.CodeBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.MainActivity
import com.telmeno.pspsyhelper.util.LoginUtil
import kotlinx.android.synthetic.main.activity_register_code.*

class RegisterCodeActivity : BaseActivity() {
    // Key labels in grid order; an adapter position indexes straight into this list in the click
    // listener.
    private val listData: MutableList<String> = ArrayList()
    private lateinit var adapter: CommonAdapter<String>
    // Six slots, each pairing a digit with its box; an empty string marks an unfilled slot, which
    // getAddIndex and getDeleteIndex rely on.
    private val listCode: MutableList<CodeBean> = ArrayList()

    // Only TYPE_REGISTER and TYPE_FORGET_PWD lead anywhere after a correct code.
    private var Type = -1
    private var Mobile = ""
    // Sent only with registration, and stored encrypted after it succeeds.
    private var PWD = ""

    // Order matters: initList fills listData before setAdapter wraps it, and setAdapter creates
    // adapter before setListener uses it; the first SMS request goes out at once.
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        initList()
        setAdapter()
        setListener()
        postSendSMS()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_code
    }

    private fun handleIntent() {
        Mobile = intent.getStringExtra(APIs.MOBILE)
        Type = intent.getIntExtra(APIs.TYPE, -1)
        PWD = intent.getStringExtra(APIs.PWD)
    }

    private fun initView() {
        tv_phone_number.text = Mobile
    }

    // Twelve labels make four rows of three: digits 1 to 9, then "C", "0", "D" on the bottom row.
    private fun initList() {
        listData.add("1")
        listData.add("2")
        listData.add("3")
        listData.add("4")
        listData.add("5")
        listData.add("6")
        listData.add("7")
        listData.add("8")
        listData.add("9")
        listData.add("C")
        listData.add("0")
        listData.add("D")


        // The order here is the entry order: slot 0 is filled first and cleared last.
        listCode.add(CodeBean("", tv_pwd_one))
        listCode.add(CodeBean("", tv_pwd_two))
        listCode.add(CodeBean("", tv_pwd_three))
        listCode.add(CodeBean("", tv_pwd_four))
        listCode.add(CodeBean("", tv_pwd_five))
        listCode.add(CodeBean("", tv_pwd_six))
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<String>(R.layout.item_number_keyboard, listData) {
            override fun mConvert(holder: BaseViewHolder, data: String, position: Int) {
                val constraintLayout = holder.getView<ConstraintLayout>(R.id.constraintLayout)
                // "D" shows an image instead of text; it and "C" get the pressed background,
                // digits the plain one.
                if ("D" == data) {
                    val img = holder.getView<ImageView>(R.id.iv)
                    GlideUtils.normal(this@RegisterCodeActivity, R.mipmap.icon_number_delete, img)
                    constraintLayout.setBackgroundResource(R.drawable.pressed_background_whitepressed)
                } else {
                    holder.setText(R.id.textView, data)
                    if ("C" == data) {
                        constraintLayout.setBackgroundResource(R.drawable.pressed_background_whitepressed)
                    } else {
                        constraintLayout.setBackgroundResource(R.drawable.pressed_white)
                    }
                }
            }
        }

        recyclerView.addItemDecoration(DividerItemDecoration(this, 2, 2, resources.getColor(R.color.white_pressed)))
        // Three columns match the twelve labels, giving a 4-row keypad.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
    }

    // With a 1 s tick and the 60 s total below, the button text counts down once per second.
    private val COUNTDOWN_INTERCAL: Long = 1000
    // Code returned by the SMS request; empty means none is held, so completed input is ignored.
    // Every failed request resets it to empty.
    private var verificationCode = ""
    /**
     * 开启倒计时
     */
    private fun startCountDowd() {
        // Stays disabled until onFinish re-enables it, so the button cannot resend during the
        // countdown.
        btn_getVerificationCode.isEnabled = false
        countDownTimer.start()
    }

    private val MILLIS_IN_FUTURE: Long = 60000
    private val countDownTimer = object : CountDownTimer(MILLIS_IN_FUTURE, COUNTDOWN_INTERCAL) {
        override fun onFinish() {
            btn_getVerificationCode.isEnabled = true
            btn_getVerificationCode.text = "重新发送"
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates; for example, 45300 ms left shows "45", a tab, then the
            // resend text.
            btn_getVerificationCode.text = (millisUntilFinished / 1000).toString() + "\t" + "后重新发送"
        }
    }

    override fun onDestroy() {
        // Cancelled here so ticks stop updating the button after the activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    private fun setListener() {
        //返回
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The label at the tapped position decides the action: "C" clears, "D" erases,
                // anything else is a digit.
                val data = listData[position]
                when (data) {
                    "C" -> {
                        clean()
                    }
                    "D" -> {
                        delete()
                    }
                    else -> {
                        add(listData[position])
                    }
                }
            }
        })

        btn_getVerificationCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                postSendSMS()
            }
        })


    }

    // Writes into the first empty slot; does nothing when all six are filled. For example, with
    // "1","2" entered, the index is 2.
    private fun add(num: String) {
        if (-1 != getAddIndex()) {
            listCode[getAddIndex()].num = num
            refreshPwd()
        }
    }

    // Erases the slot before the first empty one, or slot 5 when all are full; with all empty the
    // index is -1 and nothing happens.
    private fun delete() {
        if (-1 != getDeleteIndex()) {
            listCode[getDeleteIndex()].num = ""
            refreshPwd()
        }
    }

    private fun clean() {
        // Skips only when slot 0 is empty (nothing entered); a full set (index -1) is cleared,
        // which is what the wrong-code path relies on.
        if (0 != getAddIndex()) {
            for (b in listCode) {
                b.num = ""
            }
            refreshPwd()
        }
    }

    //更新密码格
    private fun refreshPwd() {
        var pwd = ""
        // Computed once before the loop; -1 means every slot is filled.
        val addIndex = getAddIndex()
        for (i in 0 until listCode.size) {
            val textView = listCode[i].textView
            val text = listCode[i].num
            textView.text = text
            if (-1 == addIndex) {
                //已填完密码，结束输入
                textView.isEnabled = true
                // Digits are joined in slot order, so pwd has all six only when every slot is
                // filled.
                pwd += text
            } else {
                //继续输入，禁用后面的密码框
                textView.isEnabled = i <= addIndex
            }
        }
        if (-1 == addIndex) {
            //密码输入完成，回调校验
            onInputCompleteListener.onInputComplete(pwd)
        }
    }

    // Returns the index of the first empty slot, or -1 when all are filled.
    private fun getAddIndex(): Int {
        var addIndex = -1

        for (i in 0 until listCode.size) {
            if ("" == listCode[i].num) {
                addIndex = i
                break
            }
        }
        return addIndex
    }

    // Example: slots 0 and 1 filled gives first empty at 2 and returns 1; all empty returns -1;
    // all full keeps size-1 = 5.
    private fun getDeleteIndex(): Int {
        var deleteIndex = listCode.size - 1
        for (i in 0 until listCode.size) {
            if ("" == listCode[i].num) {
                deleteIndex = i - 1
                break
            }
        }
        return deleteIndex
    }

    //输入完毕，密码格式监听
    private val onInputCompleteListener: OnInputCompleteListener = object : OnInputCompleteListener {
        override fun onInputComplete(pwd: String) {
            // With no code held, full input is left as is; "C" or "D" can still change it.
            if (verificationCode.isEmpty()) {//没有获取验证码
            } else {
                if (pwd == verificationCode) {
                    when (Type) {
                        APIs.TYPE_REGISTER -> {

                            postRegister()
                        }
                        APIs.TYPE_FORGET_PWD -> {
                            // Passes the mobile from this activity's own intent, the same value
                            // held in Mobile.
                            ResetPwdActivity.APIs.actionStart(this@RegisterCodeActivity, APIs.getMobile(intent))
                        }
                        else -> {
                        }
                    }
                } else {
                    showToast("验证码错误")
                    // Clears all six boxes, since the index is -1 and not 0.
                    clean()
                }
            }
        }
    }

    private interface OnInputCompleteListener {
        fun onInputComplete(pwd: String)
    }

    // Intent keys and launch types shared with callers; TYPE_LOGIN and TYPE_BING_PHONE reach only
    // the empty else branch in onInputComplete.
    object APIs {
        const val MOBILE = "MOBILE"
        const val PWD = "PWD"
        const val TYPE = "TYPE"
        const val TYPE_REGISTER = 0
        const val TYPE_FORGET_PWD = 2
        const val TYPE_LOGIN = 1
        const val TYPE_BING_PHONE = 3
        /**
         * PWD defaults to empty for flows that are not registration.
         */
        fun actionStart(context: Context, Mobile: String, Type: Int, PWD: String = "") {
            val intent = Intent(context, RegisterCodeActivity::class.java)
            intent.putExtra(MOBILE, Mobile)
            intent.putExtra(TYPE, Type)
            intent.putExtra(APIs.PWD, PWD)
            context.startActivity(intent)
        }

        fun getMobile(intent: Intent) = intent.getStringExtra(APIs.MOBILE)


    }

    /**
     * 获取验证码
     */
    private fun postSendSMS() {
        // Without a network, no request is made and verificationCode keeps its previous value.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("短信验证码发送中...")
        UserApiManager.instance.postSendSMSForPrint(Mobile, object : CommonDisposableObserver<PostSendSMSResponse>() {
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                verificationCode = ""
                showToast("发送失败，请重新发送验证码")
            }

            override fun onNext(response: PostSendSMSResponse) {
                dismissLoadingDialog()
                if (response.Code == 0) {
                    // Keeps the code from the first element of data; the countdown starts only
                    // when Code is 0.
                    verificationCode = response.data[0].code
                    startCountDowd()
                } else {
                    verificationCode = ""
                    showToast(response.Message)
                }
            }

        }, this)
    }

    /**
     * 注册
     */
    private fun postRegister() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("注册中...")
        UserApiManager.instance.postRegisterForBCDoctor(Mobile,
                PWD,
                object : CommonDisposableObserver<PostLoginForBCDoctorResponseBean>() {
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("22222222")
                    }

                    override fun onNext(response: PostLoginForBCDoctorResponseBean) {
                        dismissLoadingDialog()
                        if (response.Code == 0) {
                            try {
                                showToast("注册成功")

                                // The account is saved as entered; the password is saved only
                                // after AESCrypt encryption.
                                SharedPreferUtil.saveSharedValue("Account",Mobile)
                                SharedPreferUtil.saveSharedValue("PWD",AESCrypt.encrypt(PWD))

                                // data is turned into a string, decrypted, then parsed as a JSON
                                // list of DataBean using PostRegisterDataType's type.
                                val responseString = AESCrypt.decrypt(response.data.toString())
                                val gson = Gson()
                                val postLoginForBCDoctorResponse =
                                        gson.fromJson<List<PostLoginForBCDoctorResponseBean.DataBean>>(responseString, PostRegisterDataType().type)
                                Log.e("登录返回信息：", postLoginForBCDoctorResponse.size.toString())
                                // Stores only the first entry; an empty list throws, which lands
                                // in the catch below before navigation.
                                LoginUtil.saveData(postLoginForBCDoctorResponse.first())
                                MainActivity.APIs.actionStart(this@RegisterCodeActivity)
                                finish()
                            } catch (e: Exception) {
                                // Any failure in this block is only logged; the success toast has
                                // already shown and the activity stays open.
                                Log.e("解析错误", e.message)
                            }


                        } else {
                            // A non-zero Code shows the server message and leaves the filled boxes
                            // unchanged.
                            showToast(response.Message)
                        }
                    }
                }, this)
    }
}
