/*
 * Screen for publishing a new consultation schedule or editing an existing one, with the mode
 * taken from the TYPE Intent extra (0 publish, 1 edit). afterCreate must run its steps in this
 * order: initDialog builds the pickers and dialogs that setListener wires up, and setAdapter
 * creates the adapter that initDatePlaceholder notifies in edit mode. Pickers, dialogs and mode
 * tiles write into shared state: the text views, mStartDate, mRepeatParam and each OrderWayBean's
 * selected flag. tv_save reads that state back, checks it and sends it through HomeApiManager as
 * either a full submit request or an edit keyed by schedulingID.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.pickerview.TimePickerView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.home.PostSchedulingByDateResponse
import com.telmeno.pspsyhelper.api.bean.home.PostSubmitSchedulingRequest
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.FiltrateItemBean
import com.telmeno.pspsyhelper.entity.OrderWayBean
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.DateUtils
import com.telmeno.pspsyhelper.widget.dialog.InputDialog
import com.telmeno.pspsyhelper.widget.dialog.MessageDialog
import com.telmeno.pspsyhelper.widget.dialog.SchedulingRepeatDialog
import kotlinx.android.synthetic.main.activity_add_scheduling.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * @Name  AddSchedulingActivity
 * @Description 添加排班
 */
class AddSchedulingActivity : BaseActivity() {

    /**
     * Weekday digits joined by commas, such as "1,3", built by getRepeatParam; an empty string
     * stands for repeating every day.
     */
    private var mRepeatParam = ""
    /**
     * This and the other lateinit dialogs and pickers are created in initDialog, which afterCreate
     * calls first, so listeners never touch them uninitialised.
     */
    private lateinit var dialogSchedulingRepeat: SchedulingRepeatDialog
    private lateinit var dialogInput: InputDialog
    private lateinit var timePickerStartDate: TimePickerView
    /**
     * Rebuilt by each initEndDate call so its selectable range always starts at the current
     * mStartDate.
     */
    private lateinit var timePickerEndDate: TimePickerView
    private lateinit var timePickerStartTime: TimePickerView
    private lateinit var adapter: CommonAdapter<OrderWayBean>
    /**
     * Four consultation modes in a fixed order; the selected flags are the single source for
     * getOrderWayParam.
     */
    private val listData = ArrayList<OrderWayBean>()
    /**
     * Chosen start date; it bounds the end-date picker and decides whether tapping the end date
     * opens the start picker first.
     */
    private var mStartDate: Date? = null
    /**
     * Only set in edit mode, where edit() needs its schedulingID.
     */
    private var mSchedulingData: PostSchedulingByDateResponse.DataBean? = null
    /**
     * 0：发布排班，1：编辑排班
     */
    private var type: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_add_scheduling
    }

    /**
     * Order matters: setListener calls methods on the dialogs and adapter, so both must exist
     * before it runs.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initDialog()
        setAdapter()
        setListener()
        initDatePlaceholder()
    }

    /**
     * The last constructor argument is the code sent to the server; only the first mode starts out
     * selected.
     */
    private fun setAdapter() {
        listData.add(OrderWayBean(R.mipmap.icon_schuduling_facetoface, getString(R.string.dmzx), true, "C01"))
        listData.add(OrderWayBean(R.mipmap.icon_schuduling_phone, getString(R.string.dhzx), false, "C02"))
        listData.add(OrderWayBean(R.mipmap.icon_schuduling_news, getString(R.string.zxzx), false, "C03"))
        listData.add(OrderWayBean(R.mipmap.icon_schuduling_video, getString(R.string.spzx), false, "C04"))
        adapter = object : CommonAdapter<OrderWayBean>(R.layout.item_order_style, listData) {
            override fun mConvert(holder: BaseViewHolder, data: OrderWayBean, position: Int) {
                // A tile's background colour shows its selected flag, so a toggle only needs
                // notifyItemChanged to redraw.
                holder
                        .setText(R.id.tv_item, data.item)
                        .setBackgroundColor(R.id.ll_bg, (if (data.selected) resources.getColor(R.color.order_way_selected) else (resources.getColor(R.color.order_way_unselected))))
                holder.getView<ImageView>(R.id.iv_icon).glide_normal(this@AddSchedulingActivity, data.iconId)
            }
        }

        // Four columns, so the four modes sit in a single row.
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_save.setOnClickListener {
            // Any type other than 0 or 1 makes the save button do nothing.
            when (type) {
                0 -> post()
                1 -> edit()
            }
        }
        // Selection is a multi-select toggle; clearing every tile later makes save stop with a
        // toast.
        adapter.setOnItemClickListener { adapter, _, position ->
            listData[position].selected = !listData[position].selected
            adapter.notifyItemChanged(position)
        }
        ll_address.setOnClickListener { dialogInput.show() }
        // In edit mode the start date, end date and repeat are locked and only show a toast.
        ll_start_date.setOnClickListener {
            when (type) {
                0 -> timePickerStartDate.show()
                1 -> showToast("不可修改")
            }
        }
        ll_end_date.setOnClickListener {
            when (type) {
                0 -> {
                    // With no start date yet, the start picker opens first; picking a date there
                    // opens the end picker by itself.
                    if (mStartDate == null) {
                        timePickerStartDate.show()
                    } else {
                        // The end picker is rebuilt before showing so its range matches the
                        // current start date.
                        initEndDate(mStartDate!!)
                        timePickerEndDate.show()
                    }
                }
                1 -> showToast("不可修改")
            }
        }
        ll_start_time.setOnClickListener { timePickerStartTime.show() }
        // Both time rows open the same picker, because the end time is always derived from the
        // start time.
        ll_end_time.setOnClickListener { timePickerStartTime.show() }
        ll_repeat.setOnClickListener {
            when (type) {
                0 -> dialogSchedulingRepeat.show()
                1 -> showToast("不可修改")
            }
        }
        dialogSchedulingRepeat.setOnSelectedRepeatListener(object : SchedulingRepeatDialog.OnSelectedRepeatListener {
            override fun onSelected(list: MutableList<FiltrateItemBean>) {
                val size = list.size
                // Picking no days or all seven both count as every day, and that is sent as an
                // empty repeat value.
                if (size == 0 || size == 7) {
                    tv_repeat.text = "每天"
                    mRepeatParam = ""
                } else {
                    var text = ""
                    list.forEach { text += it.item + "," }
                    // Drops the trailing comma: Monday and Wednesday give "周一,周三", which
                    // getRepeatParam turns into "1,3".
                    text = text.substring(0, text.length - 1)
                    mRepeatParam = getRepeatParam(text)
                    // The label changes only after the parameter is built, so a workday selection
                    // still sends "1,2,3,4,5"; the match requires exactly these five days in this
                    // order.
                    if (text == "周一,周二,周三,周四,周五") text = "工作日"
                    tv_repeat.text = text
                }
            }
        })
        dialogInput.setOnInputListener(object : InputDialog.OnInputListener {
            override fun onInput(text: String, requestCode: Int) {
                tv_address.text = text
            }
        })
    }

    /**
     * Checks run in screen order and stop at the first gap. The end time is not checked because it
     * is filled together with the start time.
     */
    private fun post() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }

        val orderWayParam = getOrderWayParam()
        val address = tv_address.text.toString()
        val startDate = tv_start_date.text.toString()
        val endDate = tv_end_date.text.toString()
        val startTime = tv_start_time.text.toString()
        val endTime = tv_end_time.text.toString()
        if (orderWayParam.isEmpty()) {
            showToast("请选择咨询方式")
            return
        }
        if (address.isEmpty()) {
            showToast("请填写咨询地点")
            return
        }
        if (startDate.isEmpty()) {
            showToast("请选择开始日期")
            return
        }
        if (endDate.isEmpty()) {
            showToast("请选择结束日期")
            return
        }
        if (startTime.isEmpty()) {
            showToast("请选择开始时间")
            return
        }

        showLoadingDialog("正在发布排班。。。")
        val request = PostSubmitSchedulingRequest()
        // Falls back to "-1" when no user ID is stored.
        request.userID = SharedPreferUtil.getSharedValue("UserID", "-1")
        request.schedulingDate = startDate
        request.endDate = endDate
        request.orderAddress = address
        request.orderStyle = orderWayParam
        request.repeat = mRepeatParam
        val list = ArrayList<PostSubmitSchedulingRequest.SchedulingDateAndTimeBean>()
        // A single time range is sent, joined as start and end with a hyphen, for example
        // "09:00-10:00".
        list.add(PostSubmitSchedulingRequest.SchedulingDateAndTimeBean(startTime + "-" + endTime))
        request.schedulingDateAndTime = list
        HomeApiManager.builder().postSubmitScheduling(request, object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                // Code 0 means success; any other code shows the server's own message.
                if (t.Code == 0)
                    MessageDialog(this@AddSchedulingActivity).show("发布排班成功")
                else
                    showToast(t.Message)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }

        }, this)
    }

    /**
     * Edit sends only time, address and modes with the schedulingID, because dates and repeat are
     * locked in this mode. It requires mSchedulingData, which exists only when the screen was
     * started with a bean.
     */
    private fun edit() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }

        val orderWayParam = getOrderWayParam()
        val address = tv_address.text.toString()
        val startTime = tv_start_time.text.toString()
        val endTime = tv_end_time.text.toString()
        if (orderWayParam.isEmpty()) {
            showToast("请选择咨询方式")
            return
        }
        if (address.isEmpty()) {
            showToast("请填写咨询地点")
            return
        }
        if (startTime.isEmpty()) {
            showToast("请选择开始时间")
            return
        }

        showLoadingDialog("正在修改排班。。。")
        HomeApiManager.builder().postEditScheduling(mSchedulingData!!.schedulingID, startTime, endTime, address, orderWayParam, object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                if (t.Code == 0)
                    MessageDialog(this@AddSchedulingActivity).show("修改排班成功")
                else
                    showToast(t.Message)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }

        }, this)
    }

    private fun initDialog() {
        // The earliest date that can be picked is tomorrow; the latest is the fixed endDate set
        // just below (Calendar months count from 0).
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.DATE, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2100, 0, 1)
        // Choosing a start date clears any old end date and opens a rebuilt end picker right away,
        // so the end date can never fall before the start.
        timePickerStartDate = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
            mStartDate = date
            tv_start_date.text = DateUtils.Date2String(mStartDate!!)
            tv_end_date.text = ""
            initEndDate(mStartDate!!)
            timePickerEndDate.show()
        }).setLayoutRes(R.layout.pickerview_custom_time) { v ->
            v.findViewById<TextView>(R.id.tv_pop_title).setText(R.string.ksrq)
            val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
            val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
            // The custom layout replaces the library's buttons: returnData fires the select
            // listener above, then the picker closes.
            tvSubmit.setOnClickListener {
                timePickerStartDate.returnData()
                timePickerStartDate.dismiss()
            }
            ivCancel.setOnClickListener { timePickerStartDate.dismiss() }
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK).setDividerColor(resources.getColor(R.color.black_twenty))
                .setLineSpacingMultiplier(2.6f).setContentSize(20)
                .setDate(startDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build()

        val calendar = Calendar.getInstance()
        // Only the hour and minute of this preset are shown, so the time wheel opens at 9:00.
        calendar.set(2019, 1, 1, 9, 0, 0)
        timePickerStartTime = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
            tv_start_time.text = DateUtils.date2HHmm(date)
            val endCalendar = Calendar.getInstance()
            endCalendar.time = date
            // End time is always start plus one hour, for example 09:30 gives 10:30; a start of
            // 23:30 rolls over to 00:30.
            endCalendar.add(Calendar.HOUR_OF_DAY, 1)
            tv_end_time.text = DateUtils.date2HHmm(endCalendar.time)
        }).setLayoutRes(R.layout.pickerview_custom_time) { v ->
            v.findViewById<TextView>(R.id.tv_pop_title).setText(R.string.kssj)
            val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
            val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
            tvSubmit.setOnClickListener {
                timePickerStartTime.returnData()
                timePickerStartTime.dismiss()
            }
            ivCancel.setOnClickListener { timePickerStartTime.dismiss() }
        }.setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("", "", "", "时", "分", "")
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK).setDividerColor(resources.getColor(R.color.black_twenty))
                .setLineSpacingMultiplier(2.6f).setContentSize(20)
                .setDate(calendar)
                .isDialog(true)
                .build()

        dialogSchedulingRepeat = SchedulingRepeatDialog(this)
        dialogInput = InputDialog(this, "输入详细地址")
        // Address input starts with the stored residence address, or empty if none is saved.
        dialogInput.setContent(SharedPreferUtil.getSharedValue("ResidenceAddress", ""))
    }

    private fun initEndDate(startDate: Date) {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        val endCalendar = Calendar.getInstance()
        endCalendar.time = startDate
        // Ends can be chosen up to one calendar month after the start; adding a month to a date
        // that falls on the 31st clamps to the last day of the shorter month.
        endCalendar.add(Calendar.MONTH, 1)
        timePickerEndDate = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ -> tv_end_date.text = DateUtils.Date2String(date) })
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                    v.findViewById<TextView>(R.id.tv_pop_title).setText(R.string.jsrq)
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_finish)
                    val ivCancel = v.findViewById<TextView>(R.id.iv_cancel)
                    tvSubmit.setOnClickListener {
                        timePickerEndDate.returnData()
                        timePickerEndDate.dismiss()
                    }
                    ivCancel.setOnClickListener { timePickerEndDate.dismiss() }
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK).setDividerColor(resources.getColor(R.color.black_twenty))
                .setLineSpacingMultiplier(2.6f).setContentSize(20)
                .setDate(startCalendar)
                .setRangDate(startCalendar, endCalendar)
                .isDialog(true)
                .build()
    }

    /**
     * Reads the mode and fills the form. Both modes show the end date equal to the start date,
     * i.e. a one-day schedule, until the user changes it.
     */
    private fun initDatePlaceholder() {
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.DATE, 1)
        val simpleDateFormat = SimpleDateFormat("yy-MM-dd")
        // Mode and prefilled data come from the Intent, so a screen the system recreates gets them
        // again.
        type = intent.getIntExtra(APIs.TYPE, 0)
        // May be null in publish mode, where actionStart passes no bean by default.
        mSchedulingData = intent.getSerializableExtra(APIs.BEAN) as PostSchedulingByDateResponse.DataBean?
        when (type) {
            0 -> {
                // The DATE extra must use the yy-MM-dd pattern, for example "19-03-05".
                mStartDate = simpleDateFormat.parse(intent.getStringExtra(APIs.DATE))
                // A passed date earlier than tomorrow at the current time is replaced by tomorrow,
                // to match the start picker's lower bound.
                if (startDate.time > mStartDate)
                    mStartDate = startDate.time
                tv_start_date.text = DateUtils.Date2String(mStartDate!!)
                tv_end_date.text = DateUtils.Date2String(mStartDate!!)
                initEndDate(mStartDate!!)
            }
            1 -> {
                // Edit mode requires the bean to carry schedulingDate in the yy-MM-dd pattern and
                // a non-null counselingModeList.
                mStartDate = simpleDateFormat.parse(mSchedulingData?.schedulingDate)
                tv_start_date.text = DateUtils.Date2String(mStartDate!!)
                tv_end_date.text = DateUtils.Date2String(mStartDate!!)
                tv_start_time.text = mSchedulingData?.startTime
                tv_end_time.text = mSchedulingData?.finishTime
                tv_address.text = mSchedulingData?.consultAddress
                initEndDate(mStartDate!!)
                val counselingModeList = mSchedulingData?.counselingModeList?.split(",")
                listData.indices.forEach {
                    // counselingModeList is a comma-joined list of the same codes that
                    // getOrderWayParam sends, such as "C01,C03". Matching entries are preselected.
                    listData[it].selected = counselingModeList!!.contains(listData[it].paramID)
                    adapter.notifyItemChanged(it)
                }
            }
        }
    }

    /**
     * Joins the codes of the selected modes in list order: C01 and C03 selected give "C01,C03",
     * and no selection gives "".
     */
    private fun getOrderWayParam():String {
        var param = ""
        val selectedList = ArrayList<OrderWayBean>()
        listData.forEach { if (it.selected) selectedList.add(it) }
        selectedList.forEach { param += it.paramID + "," }
        if (param.isNotEmpty())
            param = param.substring(0, param.length - 1)
        return param
    }

    /**
     * Maps weekday names to digits with Sunday as 0 and Saturday as 6, keeping the commas, so
     * "周二,周六" becomes "2,6".
     */
    private fun getRepeatParam(constellation: String): String {
        var result = constellation
        if (result.isNotEmpty()) {
            result = result.replace("周日", "0", false)
                    .replace("周一", "1", false)
                    .replace("周二", "2", false)
                    .replace("周三", "3", false)
                    .replace("周四", "4", false)
                    .replace("周五", "5", false)
                    .replace("周六", "6", false)
        }
        Log.e("12312312",result)
        return result
    }

    /**
     * Entry point and Intent keys shared by actionStart and initDatePlaceholder.
     */
    object APIs {
        const val DATE = "DATE"
        const val TYPE = "TYPE"
        const val BEAN = "BEAN"
        /**
         * Callers pass type 0 with a yy-MM-dd date to publish, or type 1 with a bean to edit; the
         * bean travels as a Serializable extra.
         */
        fun actionStart(context: Context, type: Int, schedulingDate: String = "", bean: PostSchedulingByDateResponse.DataBean? = null) {
            val intent = Intent(context, AddSchedulingActivity::class.java)
            intent.putExtra(DATE, schedulingDate)
            intent.putExtra(TYPE, type)
            intent.putExtra(BEAN, bean)
            context.startActivity(intent)
        }
    }

}
