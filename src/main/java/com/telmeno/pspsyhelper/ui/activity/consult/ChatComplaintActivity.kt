/*
 * Collects a complaint about a chat with a doctor and posts it to the server. A caller opens the
 * screen through APIs.actionStart with the doctor ID. initView then reads the sender ID from
 * shared preferences and the receiver ID from the intent. Tapping a reason row checks exactly one
 * radio button and records that row's label text as the reason. The submit button ignores fast
 * repeat taps, validates input, shows a loading dialog and posts the complaint; the screen closes
 * only when the server returns code 0.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.MD5
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_chat_complaint.*
import java.util.Date

class ChatComplaintActivity : BaseActivity() {
    /**
     * Holds the time of the last accepted submit tap. Starting at 0 means the first tap always
     * passes.
     */
    var lastClickTime: Long = 0

    /**
     * Stays empty until chooseRadio records the label of the tapped row.
     */
    var complaintReason:String=""

    var complaintContent:String=""

    var SenderID:String=""

    var ReceiverID:String=""

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_complaint
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        SenderID = SharedPreferUtil.getSharedValue(SharedPreferUtil.Keys.USER_ID,"")
        // The extra is read as Serializable and turned into a string, and underscores become
        // hyphens: "ab_12" is sent as "ab-12".
        ReceiverID = APIs.getDoctorID(intent).toString().trim().replace("_","-")
    }

    private fun setListener() {

        toolbar!!.setNavigationOnClickListener { finish() }

        // The taps are handled on the row containers, not by a RadioGroup, so chooseRadio must
        // clear and set the radio buttons itself.
        radio_group1.setOnClickListener { chooseRadio(1) }

        radio_group2.setOnClickListener { chooseRadio(2) }

        radio_group3.setOnClickListener { chooseRadio(3) }

        radio_group4.setOnClickListener { chooseRadio(4) }

        radio_group5.setOnClickListener { chooseRadio(5) }

        btn_ts.setOnClickListener {

            // This check runs before validation, so a tap that fails validation still starts the
            // one-second window.
            if (isFastDoubleClick()){
                return@setOnClickListener
            }

            complaintContent = ts_content_edit.text.toString().trim()

            if (checkSubmit(complaintContent)){

                showLoadingDialog()

                // The sender, the receiver and the current milliseconds are joined with pipes, so
                // sender "u1", receiver "d-2" and time 12345 hash "u1|d-2|12345". Because of the
                // time, each submission gets a different ID.
                val id = MD5.MD5(SenderID +"|"+ ReceiverID +"|"+ Date().time)

                // Reason and content travel as one string, so reason "A" and content "B" are
                // posted as "A:B".
                HomeApiManager.builder().postComplaint(id,SenderID, ReceiverID, "$complaintReason:$complaintContent", object :CommonDisposableObserver<BaseBean>(){
                    override fun onNext(responseBean: BaseBean) {
                        dismissLoadingDialog()

                        if (responseBean.Code == 0){

                            showToast("投诉提交成功")

                            finish()

                        }else{
                            // On a nonzero code the screen stays open with the input intact, so
                            // the user can submit again.
                            showToast(responseBean.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("提交失败")
                    }
                },this@ChatComplaintActivity)

            }

        }

        more.setOnClickListener {
            ComplaintList.APIs.actionStart(this@ChatComplaintActivity)
        }


    }

    /**
     * All five buttons are unchecked first so that only one stays checked. A value outside 1 to 5
     * leaves every button unchecked but keeps the old reason.
     */
    private fun chooseRadio(unm:Int){
        radio1.isChecked = false
        radio2.isChecked = false
        radio3.isChecked = false
        radio4.isChecked = false
        radio5.isChecked = false
        when(unm){
            1->{
                radio1.isChecked = true
                complaintReason = text_reason1.text.toString().trim()
            }
            2->{
                radio2.isChecked = true
                complaintReason = text_reason2.text.toString().trim()
            }
            3->{
                radio3.isChecked = true
                complaintReason = text_reason3.text.toString().trim()
            }
            4->{
                radio4.isChecked = true
                complaintReason = text_reason4.text.toString().trim()
            }
            5->{
                radio5.isChecked = true
                complaintReason = text_reason5.text.toString().trim()
            }
        }
    }

    /**
     * The checks run in order (network, then reason, then content), and only the first failure is
     * shown.
     */
    fun checkSubmit(complaintContent: String): Boolean {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return false
        }
        if (!radio1.isChecked && !radio2.isChecked && !radio3.isChecked && !radio4.isChecked && !radio5.isChecked) {
            showToast("请选择投诉原因")
            return false
        }
        if (complaintContent.isEmpty()){
            showToast("请填写投诉内容")
            return false
        }
        return true
    }


    // Treats clicks less than one second apart as a double click
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < 1000) {
            return true
        }
        // Only accepted taps update the timestamp. With taps at T, T+600 and T+1200 ms, the second
        // tap is ignored and the third is accepted, since it is measured against T.
        lastClickTime = time
        return false
    }

    object APIs{
        fun actionStart(context:Context, doctorID:String){
            val intent = Intent(context, ChatComplaintActivity::class.java)
            intent.putExtra("DOCTORID",doctorID)
            context.startActivity(intent)
        }

        /**
         * A string put by actionStart comes back as Serializable, which initView converts with
         * toString.
         */
        fun getDoctorID(intent: Intent) = intent.getSerializableExtra("DOCTORID")

    }
}
