/*
 * Shows a screen that takes a publish request from the launching intent, lets the user type a
 * subject and pick an end date, then submits the request. The request travels in as a Serializable
 * extra through APIs, and afterCreate reads it back, builds the date picker and wires the
 * listeners. The publish button calls postPublish, which fills the request from the inputs and
 * shared preferences and sends it through TestApiManager. A success reply sets isPublish and
 * disables the button, and the subject watcher checks that flag before enabling the button again.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.listener.CustomListener
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.test.PostSubmitPublishRequest
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.AcachePaperPushUtils
import com.telmeno.pspsyhelper.util.DateUtils
import kotlinx.android.synthetic.main.activity_publish_theme.*
import java.util.Calendar

class PublishThemeActivity : BaseActivity() {
    /**
     * actionStart and getData share the DATA key, and getData casts the extra straight to
     * PostSubmitPublishRequest, so the activity must be started with such an extra under that key
     * or the cast throws.
     */
    object APIs {
        private const val DATA = "data"
        fun actionStart(context: Context, request: PostSubmitPublishRequest) {
            context.startActivity(Intent(context,PublishThemeActivity::class.java).apply {
                putExtra(DATA,request)
            })
        }

        fun getData(intent: Intent): PostSubmitPublishRequest {
            return intent.getSerializableExtra(DATA) as PostSubmitPublishRequest
        }
    }

    private lateinit var timePickerView: TimePickerView
    private lateinit var request:PostSubmitPublishRequest

    /**
     * Becomes true only after a reply with Code 0, so later edits to the subject do not re-enable
     * the publish button.
     */
    private var isPublish = false


    override fun getLayoutId() = R.layout.activity_publish_theme

    /**
     * handleIntent runs first so the lateinit request is set before any publish, and initTimeView
     * assigns the lateinit timePickerView before the tv_choose listener can show it.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initTimeView()
        setListener()
    }

    private fun handleIntent() {
        request = APIs.getData(intent)
    }

    /**
     * The picker offers year, month and day only, from today through 1 January 2100 (Calendar
     * months start at 0). A confirmed choice is formatted into tv_date, and postPublish later
     * sends it as validEndDate.
     */
    private fun initTimeView() {
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.set(2100, 0, 1)
        val pickerView: TimePickerView = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, v ->
            //选中事件回调
            tv_date.text  = DateUtils.Date2String(date)
        }).setLayoutRes(R.layout.pickerview_custom_time, CustomListener { v ->
            v.findViewById<TextView>(R.id.tv_pop_title).setText(R.string.jzrq)
            val tvSubmit = v.findViewById<TextView>(R.id.tv_sure)
            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
            // The lambda reads timePickerView, which is assigned only after build returns, but
            // these clicks happen only once the picker has been shown.
            tvCancel.setOnClickListener {
                timePickerView.dismiss()
            }
            // returnData fires the OnTimeSelectListener above, so tv_date is updated before the
            // dialog closes.
            tvSubmit.setOnClickListener {
                timePickerView.returnData()
                timePickerView.dismiss()
            }
        }).setType(booleanArrayOf(true, true, true, false, false, false)) // 以年 月 日为单位
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTextColorCenter(Color.BLACK) //设置选中项的字体颜色
                .setDividerColor(resources.getColor(R.color.black_twenty))
                .setLineSpacingMultiplier(2.6f) //设置间距
                .setContentSize(20)
                .setDate(selectedDate) // 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate) // 起始终止年月日设定
                .isDialog(true)
                .build()

        timePickerView = pickerView
    }


    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_choose.setOnClickListener { timePickerView.show() }
        btn_publish.setOnClickListener { postPublish() }
        //输入框长度监听
        et_theme.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                if (!isPublish) {
                    btn_publish.isEnabled = true
                }
                val isEmpty = s.toString().isEmpty()
                if (isEmpty) {
                    tv_limit.text = "限制30个字"
                } else {
                    tv_limit.text = "（${s.toString().length}/30）"
                }
            }
        })
    }

    /**
     * With no network, only a toast is shown and the request is left untouched. Otherwise the same
     * request object is overwritten on each tap, so a retry sends the current inputs. Missing
     * preferences fall back to "-1" for the user ID and a default name.
     */
    private fun postPublish() {
        //判断是否有网络
        if (NetUtil.isNetworkConnected()){
            val themeText = et_theme.text.toString().trim()
            val endText = tv_date.text.toString().trim()
            Log.e("wan","主题:$themeText\n开始时间:\n结束时间:$endText")
            request.userID = SharedPreferUtil.getSharedValue("UserID", "-1")
            request.realName = SharedPreferUtil.getSharedValue("RealName", "咨询师")
            request.publishSubject=themeText
            request.validStartDate = ""
            request.validEndDate = endText
            showLoadingDialog("发布中。。。")
            TestApiManager.instance.postSubmitPublish(request,object : CommonDisposableObserver<BaseBean>(){
                override fun onNext(t: BaseBean) {
                    dismissLoadingDialog()
                    // Code 0 counts as success. Any other code shows the server Message and leaves
                    // the button enabled so the user can retry.
                    if (t.Code == 0){
                        showToast("发布成功")
                        isPublish = true
                        btn_publish.isEnabled = false
                        AcachePaperPushUtils.removeAll()
                    }else {
                        showToast(t.Message)
                    }
                }
                // On failure the loading dialog closes, a toast is shown and isPublish stays
                // false, so the user can tap publish again.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast(R.string.post_error)
                }
            },this)
        }else showToast(R.string.network_error)
    }
}
