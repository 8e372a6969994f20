/*
 * Lets the user manage their own schedulings with a calendar and a list of the selected day's time
 * slots. Dates that have schedulings in the shown month get a point drawn by the calendar's
 * InnerPainter. Picking a date loads that day's slots, and picking a new month reloads the points.
 * Each row has swipe actions to edit or delete an unbooked slot. currentPostDate, listData and
 * pointList are shared by the network callbacks, and onResume reloads both the points and the
 * current day.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.necer.listener.OnClickDisableDateListener
import com.necer.painter.InnerPainter
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.home.PostSchedulingByDateResponse
import com.telmeno.pspsyhelper.api.bean.home.PostSchedulingStateResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_scheduling_setting.*

import org.joda.time.LocalDate

class SchedulingSettingActivity : BaseActivity() {
    private lateinit var innerPainter: InnerPainter
    private lateinit var adapter: CommonAdapter<PostSchedulingByDateResponse.DataBean>
    private var listData = mutableListOf<PostSchedulingByDateResponse.DataBean>()
    /**
     * The date whose slots the list shows, as LocalDate.toString() text; empty until the first day
     * loads, and only set when that load succeeds.
     */
    private var currentPostDate = ""
    /**
     * Dates that get a point on the calendar, from the last month-state response, minus any date
     * whose last slot was deleted here.
     */
    private var pointList = mutableListOf<String>()
    /**
     * The month (1 to 12) the calendar shows, whose dates postSchedulingsState asks for.
     */
    private var shownMonth = LocalDate.now().monthOfYear

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SchedulingSettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_scheduling_setting
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        initCalendar()
        setListener()
    }

    /**
     * Reloads the point dates, and the list of the day shown, on every resume, so changes made in
     * AddSchedulingActivity show up on return.
     */
    override fun onResume() {
        postSchedulingsState()
        // Skipped until a day has loaded once, since there is no date to ask for yet.
        if (currentPostDate != "") postSchedulingsBydate(currentPostDate)
        super.onResume()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostSchedulingByDateResponse.DataBean>(R.layout.item_sch_setting, listData) {
            override fun mConvert(helper: BaseViewHolder, item: PostSchedulingByDateResponse.DataBean, position: Int) {
                helper.setText(R.id.tv_time, item.schedulingTime)
                        .setText(R.id.tv_state, if ("0" == item.status) "待预约" else "已预约")
                val easySwipe = helper.getView<EasySwipeMenuLayout>(R.id.easySwipe)
                easySwipe.setCanLeftSwipe("0" == item.status)
                //设置背景
                helper.getView<TextView>(R.id.tv_right_edit).background =
                        if ("0" == item.status) resources.getDrawable(R.drawable.tv_edit) else resources.getDrawable(R.drawable.tv_unchanged)
                helper.addOnClickListener(R.id.tv_right_edit)
                    helper.addOnClickListener(R.id.tv_right_delete)
            }

        }
       // The header is added before the adapter is set on the RecyclerView.
       val headView = LayoutInflater.from(this).inflate(R.layout.header_scheduling_setting, null)
        adapter.addHeaderView(headView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun initCalendar() {
        innerPainter = calendar.calendarPainter as InnerPainter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemChildClickListener { _, view, position ->
          if (view.id == R.id.tv_right_delete){
              postDeleteScheduling(position)
          }
            if (view.id == R.id.tv_right_edit) {
                if(listData[position].status=="0"){
                    // Edit opens AddSchedulingActivity with 1 and the slot itself, while adding
                    // passes 0 and a date; booked slots only show a toast.
                    AddSchedulingActivity.APIs.actionStart(this, 1, "", listData[position])}else
                    {
                        showToast(this,"已预约，不可修改")
                    }
            }
        }
        tv_return_today.setOnClickListener { calendar.toToday() }
        btn_add_scheduling.setOnClickListener {
            if (currentPostDate == "") {
                showToast(this, "请先选择日期")
                return@setOnClickListener
            }
            AddSchedulingActivity.APIs.actionStart(this, 0, currentPostDate)
        }
        calendar.setOnCalendarChangedListener { _, year, month, localDate ->
            toolbar.title = titleSpannable(month.toString() + "月" + year + "年")
            // Points are only refetched when the month changes, so moving between days of the same
            // month loads just the day list.
            if (month != shownMonth) {
                shownMonth = month
                postSchedulingsState()
            }
            //针对切换日期的情况
            if (localDate != null) {
                // Avoids reloading the list when the calendar reports the date already shown, such
                // as after notifyCalendar.
                if (currentPostDate != localDate.toString()) {
                    postSchedulingsBydate(localDate.toString())
                }
            }

        }
        //点击无效日期
        calendar.setOnClickDisableDateListener(object : OnClickDisableDateListener {
            override fun onClickDisableDate(date: LocalDate) {
                showToast(this@SchedulingSettingActivity, "无效日期")
            }
        })
    }

    /**
     * The last five characters, a four-digit year plus "年", get the small size, and the month part
     * before them the big size; this assumes the year has four digits.
     */
    private fun titleSpannable(title: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(title)
        val bigSize = AbsoluteSizeSpan(resources.getDimension(R.dimen.PX_50).toInt())
        val smallSize = AbsoluteSizeSpan(resources.getDimension(R.dimen.PX_24).toInt())
        spannableString.setSpan(bigSize, 0, spannableString.length - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(smallSize, spannableString.length - 5, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun postSchedulingsState() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(this, R.string.network_error)
            return
        }

        HomeApiManager.builder().postSchedulingsState(shownMonth, object : CommonDisposableObserver<PostSchedulingStateResponse>() {
            override fun onNext(t: PostSchedulingStateResponse) {
                // Selects today when no day has loaded yet, so the list fills on first open;
                // otherwise just redraws with the current selection.
                if (currentPostDate == "") calendar.toToday() else calendar.notifyCalendar()
                if (t.Code == 0) {
                    // An empty response returns here, before pointList and the painter are
                    // changed.
                    if (t.data.isEmpty()) return
                    // pointList is cleared and refilled so it holds only the dates of this
                    // response.
                    pointList.clear()
                    t.data.forEach {
                        pointList.add(it.schedulingDate)
                    }
                    innerPainter.addPointList(pointList)
                    if (currentPostDate == "") calendar.toToday() else calendar.notifyCalendar()
                } else showToast(this, t.Message)
            }

            override fun onError(e: Throwable) {
                showToast(this, "获取排班记录失败")
            }
        }, this)
    }

    private fun postSchedulingsBydate(date: String) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(this, R.string.network_error)
            return
        }
        showLoadingDialog()
        HomeApiManager.builder().postSchedulingsBydate(date, object : CommonDisposableObserver<PostSchedulingByDateResponse>() {
            override fun onNext(t: PostSchedulingByDateResponse) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    // currentPostDate and listData change only on success, so a failed load keeps
                    // showing the previous day.
                    currentPostDate = date
                    // listData now points at the response list, which the adapter also holds, so
                    // removeAt in postDeleteScheduling edits the list on screen.
                    listData = t.data
                    adapter.setNewData(listData)
                } else showToast(this, t.Message)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(this, "获取当天排班失败")
            }
        }, this)
    }

    /**
     * Deletes the slot at position by its schedulingID, and on success removes it from the list
     * and, if it was the day's last slot, removes that day's point.
     */
    private fun postDeleteScheduling(position: Int) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(this, R.string.network_error)
            return
        }
        showLoadingDialog()
        HomeApiManager.builder().postDeleteScheduling(listData[position].schedulingID, object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    //当前数据只有一个，删除最后一个之后需要删除该排班日期
                    if (listData.size==1) {
                        pointList.remove(listData[position].schedulingDate)
                        // setPointList swaps in the reduced list so the removed date's point stops
                        // being drawn.
                        innerPainter.setPointList(pointList)
                        calendar.notifyCalendar()
                    }
                    listData.removeAt(position)
                    adapter.setNewData(listData)
                } else showToast(this, t.Message)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(this, "删除排班失败")
            }
        }, this)
    }

}
