/*
 * Builds the counselor home screen: a profile header and approval badge read from shared
 * preferences, a four-item order menu grid, and a reminder list whose header holds the daily tip,
 * visitor counts and an article image. lazyCreate calls initView, initDialog, setAdapter,
 * setListener and loadData in that order. setListener needs the menu adapter and headerView that
 * setAdapter creates, and loadData writes into headerView and morningDialog. Some state is shared
 * between methods: dailyTipBean is filled by loadData and read by the tip click handler, showPoint
 * is set by getShowPoint and read when menu rows are bound, and isFirst decides whether a failure
 * shows as a full-page error or as a toast.
 */
package com.telmeno.pspsyhelper.ui.fragment.homt

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostAppointDetailResponse
import com.telmeno.pspsyhelper.api.bean.home.PostMainResponse
import com.telmeno.pspsyhelper.api.bean.home.PostMyConsultOrderResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.HomeMenuBean
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.LazyBaseFragment
import com.telmeno.pspsyhelper.ui.activity.home.MorningListActivity
import com.telmeno.pspsyhelper.ui.activity.home.OrderFormActivity
import com.telmeno.pspsyhelper.ui.activity.home.SchedulingSettingActivity
import com.telmeno.pspsyhelper.ui.activity.home.TotalVisitorActivity
import com.telmeno.pspsyhelper.ui.activity.home.XDTArticleActivity
import com.telmeno.pspsyhelper.util.TimeUtil
import com.telmeno.pspsyhelper.widget.GotoPermission
import com.telmeno.pspsyhelper.widget.dialog.HomeItemDetailDialog
import com.telmeno.pspsyhelper.widget.dialog.MorningDialog
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog
import com.telmeno.pspsyhelper.widget.pop.ChatMsgPopupList
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.header_home.view.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Setup runs from the lazyCreate override. Server replies reach the views through
 * CommonDisposableObserver callbacks that are given this fragment.
 */
class HomeFragment : LazyBaseFragment() {

    companion object {
        /**
         * The Bundle is empty, and nothing in this class reads fragment arguments.
         */
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created once in initDialog and reused for every appointment the user taps in the reminder
     * list.
     */
    private lateinit var homeItemDetailDialog: HomeItemDetailDialog

    /**
     * Inflated in setAdapter and added as the reminder adapter's header. The tip text, counts,
     * article image and their click handlers live on it, so it must exist before setListener and
     * loadData run.
     */
    private lateinit var headerView: View

    private var mPopupList: ChatMsgPopupList? = null
    private val listDataMenu = mutableListOf<HomeMenuBean>()
    /**
     * Replaced as a whole on each successful load. The item click handler indexes into it by the
     * position the adapter reports.
     */
    private var listDataReminder: List<PostMainResponse.DataBean.MyDailyBean> = ArrayList()
    private val popupListData = ArrayList<String>()

    /**
     * Controls the red dot on the first menu item. It stays false until getShowPoint gets a
     * successful reply with at least one record.
     */
    private var showPoint = false


    private lateinit var adapterMenu: CommonAdapter<HomeMenuBean>
    private lateinit var adapterReminder: CommonAdapter<PostMainResponse.DataBean.MyDailyBean>

    private lateinit var dailyDialog: ReminderDialog
    private lateinit var morningDialog: MorningDialog
    var rxPermissions: RxPermissions? = null

    /**
     * The first daily tip from the last successful load. While it is null, tapping the tip text
     * does nothing.
     */
    private var dailyTipBean: PostMainResponse.DataBean.DailyTipBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * The order matters: views, dialogs and adapters must exist before listeners are attached and
     * before loadData fills them.
     */
    override fun lazyCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
        setAdapter()
        setListener()
        loadData(true)
    }

    /**
     * Refreshes the badge on every visibility change so that a new approval state saved in
     * preferences appears. The null check in updateCounselorApprove covers calls made before the
     * view exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateCounselorApprove()
    }

    /**
     * Maps the stored "AppCheckState" code to a label and a background. Codes "0", "1" and "2"
     * share one background. Any other value, including the empty default, falls into the else
     * branch.
     */
    private fun updateCounselorApprove() {
        if (tv_counselor_approve != null){
            val approve = SharedPreferUtil.getSharedValue("AppCheckState", "")
            when (approve) {
                "0" -> {
                    tv_counselor_approve.text = "需认证"
                    tv_counselor_approve.setBackgroundResource(R.drawable.home_tv_approve_0)
                }
                "1" -> {
                    tv_counselor_approve.text = "待审核"
                    tv_counselor_approve.setBackgroundResource(R.drawable.home_tv_approve_0)
                }
                "2" -> {
                    tv_counselor_approve.text = "审核中"
                    tv_counselor_approve.setBackgroundResource(R.drawable.home_tv_approve_0)
                }
                "3" -> {
                    tv_counselor_approve.text = "已认证"
                    tv_counselor_approve.setBackgroundResource(R.drawable.home_tv_approve_3)
                }
                "-1" -> {
                    tv_counselor_approve.text = "审核失败"
                    tv_counselor_approve.setBackgroundResource(R.drawable.home_tv_approve_4)
                }
                else -> {
                    tv_counselor_approve.text = "未知状态"
                    tv_counselor_approve.setBackgroundResource(R.drawable.home_tv_approve_4)
                }
            }
        }

    }


    /**
     * Stops the refresh spinner when the fragment pauses so it is not left spinning.
     */
    override fun onPause() {
        super.onPause()
        refreshLayout.isRefreshing = false
    }

    /**
     * Asks the server again for pending orders on every resume, so the menu dot follows changes
     * made on other screens.
     */
    override fun onResume() {
        super.onResume()
        getShowPoint()
    }

    private fun initView() {
        getShowPoint()
        // context!! throws if the fragment is not attached when this runs.
        iv_head_photo.glide_headPhoto(context!!, SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
        tv_counselor_name.text = SharedPreferUtil.getSharedValue("RealName", "")
        tv_counselor_remark.text = SharedPreferUtil.getSharedValue("PsyVocaQualification", "")
        updateCounselorApprove()
    }

    private fun setAdapter() {
        // The order of these four entries fixes positions 0 to 3. The click handler and the
        // red-dot check both depend on those positions.
        listDataMenu.add(HomeMenuBean(R.mipmap.icon_waitdo_deflaut, getString(R.string.daijieshou)))
        listDataMenu.add(HomeMenuBean(R.mipmap.icon_consult_deflaut, getString(R.string.daizixun)))
        listDataMenu.add(HomeMenuBean(R.mipmap.icon_achive_deflaut, getString(R.string.yiwancheng)))
        listDataMenu.add(HomeMenuBean(R.mipmap.icon_close_deflaut, getString(R.string.yiguanbi)))
        adapterMenu = object : CommonAdapter<HomeMenuBean>(R.layout.item_home_mune, listDataMenu) {
            override fun mConvert(holder: BaseViewHolder, data: HomeMenuBean, position: Int) {
                holder.setText(R.id.tv_item, data.item)
                holder.getView<ImageView>(R.id.iv_icon).glide_normal(context!!, data.iconId)
                // Only the row at position 0 ever has its dot visibility set from showPoint.
                if (position == 0) holder.setVisible(R.id.red_point, showPoint)
            }
        }
        // A span count of 4 puts all four menu entries on one row.
        recyclerView_mune.layoutManager = GridLayoutManager(context, 4)
        recyclerView_mune.adapter = adapterMenu
        recyclerView_mune.setHasFixedSize(true)
        recyclerView_mune.isNestedScrollingEnabled = false

        // The adapter starts with the empty initial list and is filled later by setNewData in
        // loadData.
        adapterReminder = object : CommonAdapter<PostMainResponse.DataBean.MyDailyBean>(R.layout.item_home_reminder, listDataReminder) {
            override fun mConvert(holder: BaseViewHolder, data: PostMainResponse.DataBean.MyDailyBean, position: Int) {
                holder.setText(R.id.tv_item_name, data.realName)
                        .setText(R.id.tv_item_date, data.schedulingDate)
                        .setText(R.id.tv_item_remark, data.issue)
                        .setText(R.id.tv_item_time, data.schedulingTime)
                        .setText(R.id.tv_order_history, data.conHistory)
                        .setText(R.id.tv_gender, data.sex)

            }
        }
        recyclerView_reminder.isNestedScrollingEnabled = false
        // Inflated without a parent and handed to the adapter as a header, so it scrolls with the
        // reminder rows.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_home, null)

        adapterReminder.addHeaderView(headerView)
        recyclerView_reminder.layoutManager = LinearLayoutManager(context)
        recyclerView_reminder.adapter = adapterReminder

    }

    private fun initDialog() {

        morningDialog = MorningDialog(context!!)
        rxPermissions = RxPermissions(this)
        morningDialog.setOnPermissionListener(object :MorningDialog.PermissionListener{
            @SuppressLint("CheckResult")
            override fun getPermission() {
                // checkPermission returns true when storage is denied, so the explanation dialog
                // appears only if the permission is missing. If it is already granted, this
                // listener does nothing.
                if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val dialog = MyPermissionDialog.Builder()
                            .setDialogContent("\t\t\t\t分享需要获取以下权限：")
                            .setDialogItemNumber(1)
                            .setDialogItemOne(R.mipmap.icon_permissions_cunchu, "存储权限",
                                    "允许应用读取，写入本地数据，保存聊天记录，聊天发送图片等。")
                            .builder(context!!)
                    dialog.setMyalertDialogClickListener(object : MyPermissionDialog.MyAlertDailogClickListener {
                        override fun onLeftOnclicck() {
                            dialog.dismiss()
                            showToast("暂无权限~")
                        }

                        override fun onRightOnclick() {
                            dialog.dismiss()
                            // requestEachCombined emits a single combined result. A granted result
                            // needs no action here.
                            rxPermissions!!
                                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe { permission ->
                                        if (!permission.granted) {
                                            // A rationale flag of true means a plain denial, so
                                            // only a toast is shown. False after a denial means
                                            // the system will not ask again, so the user is
                                            // offered the settings screen.
                                            if (permission.shouldShowRequestPermissionRationale) {
                                                showToast("您已拒绝授予权限~") // Denied permission without ask never again
                                            } else {
                                                showGotoSettingDialog("分享功能需要设备开启存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")            // Denied permission with ask never again, need to go to the settings
                                            }
                                        }
                                    }
                        }

                    })
                    dialog.show()
                }
            }

        })
        // Built with an empty reminder. The tip click handler sets the actual text just before
        // each show.
        dailyDialog = ReminderDialog.Builder().title("心理头条")
                .bottomNum(1).reminder("")
                .build(context)
        homeItemDetailDialog = HomeItemDetailDialog(context!!)
    }

    // Returns true when the permission has not been granted yet
    fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context!!, permission) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Builds a new two-button dialog on each call. Only the right button does anything, opening
     * the system permission settings through GotoPermission.
     */
    fun showGotoSettingDialog(reminber: String) {
        val dailog = ReminderDialog.Builder().bottomNum(2)
                .title("提示")
                .reminder(reminber)
                .left("下次再说").right("去设置")
                .build(context)
        dailog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onCenterClick() = Unit
            override fun onLeftClick() {}
            override fun onRightClick() {
                GotoPermission(context)
            }
        })
        dailog.show()
    }

    private fun setListener() {
        // A pull-to-refresh waits 1000 ms, then loads without the full-page loading state. After
        // the first success, its errors appear as toasts.
        refreshLayout.setOnRefreshListener {
            refreshLayout.postDelayed({ loadData() }, 1000)
        }

        // Retry from the empty layout repeats the full loading state used at startup.
        emptyLayout.setOnRetryClickListener { loadData(true) }

        adapterMenu.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> OrderFormActivity.APIs.actionStart(context!!, 0)
                1 -> OrderFormActivity.APIs.actionStart(context!!, 1)
                2 -> OrderFormActivity.APIs.actionStart(context!!, 2)
                3 -> OrderFormActivity.APIs.actionStart(context!!, 3)
            }
        }
        headerView.tv_morning_remark.setOnClickListener {
            if (dailyTipBean != null){
                // Type "1" shows the text in the reminder dialog. Type "2" opens the morning
                // dialog that loadData prepared. Any other type shows a toast with the raw value.
                if (dailyTipBean!!.dailyContentType == "1"){
                    dailyDialog.setReminder(dailyTipBean!!.dailyContent)
                    dailyDialog.show()
                } else if (dailyTipBean!!.dailyContentType == "2") {
                    morningDialog.show()
                } else {
                    showToast("未知类型："+dailyTipBean!!.dailyContentType)
                }
            }
        }

        headerView.iv_morning_tip.setOnClickListener {
            MorningListActivity.APIs.actionStart(context!!)
        }

        headerView.cv_visitor.setOnClickListener {
            TotalVisitorActivity.APIs.actionStart(context!!)
        }
        headerView.cv_manager.setOnClickListener {
            // Defaults to "1" here, while updateCounselorApprove defaults to "". Only state "3"
            // opens scheduling settings.
            val valueState = SharedPreferUtil.getSharedValue("AppCheckState", "1")
            if (valueState == "3"){
                SchedulingSettingActivity.APIs.actionStart(context!!)
            }else{
                showToast("对不起，请先完成咨询师认证")
            }
        }
        // Opens the appointment detail for the tapped reminder, using its appointInfoID.
        adapterReminder.setOnItemClickListener { adapter, view, position ->
            loadAppointDetail(listDataReminder[position].appointInfoID)
        }

        headerView.xdtView.setOnClickListener {
            XDTArticleActivity.APIs.actionStart(activity!!)
        }

    }

    /**
     * Stays true until the first reply with Code 0. While it is true, offline and error states
     * take over the whole page through emptyLayout. After that, they only show toasts.
     */
    private var isFirst = true
    private fun loadData(showLoading: Boolean = false) {
        if (!NetUtil.isNetworkConnected()) {
            if (isFirst) {
                emptyLayout.showNetError()
            } else {
                refreshLayout.isRefreshing = false
                showToast(R.string.network_error)
            }
            return
        }
        // Disables pull-to-refresh while the loading state shows, so a swipe cannot start a second
        // request. Both onNext and onError enable it again.
        if (showLoading) {
            emptyLayout.showLoading()
            refreshLayout.isEnabled = false
        }
        HomeApiManager.builder().postMainForBCCounselor(object : CommonDisposableObserver<PostMainResponse>() {
            override fun onNext(t: PostMainResponse) {
                refreshLayout.isEnabled = true
                refreshLayout.isRefreshing = false
                if (t.Code == 0) {
                    isFirst = false
                    // Only the first element of data is read.
                    val dataBean = t.data[0]
                    val dailyTip = dataBean.dailyTip
                    // An empty dailyTip list leaves the previous dailyTipBean and header text
                    // unchanged.
                    if (dailyTip.isNotEmpty()){
                        dailyTipBean = dataBean.dailyTip[0]
                        headerView.tv_morning_remark.text = dailyTipBean!!.dailyContent
                        morningDialog.setPicture(dailyTipBean!!.morningPicture)
                        morningDialog.setAnalysis(dailyTipBean!!.morningAnalysis)
                        morningDialog.setDailyID(dailyTipBean!!.dailyTipID)

                    }
                    val hits = dataBean.hits
                    if (hits.isNotEmpty()) {
                        // For example, consultNum 12 is shown as "12人次" and todayAppointCount 3 as
                        // "3人". An empty hits list leaves the old counts in place.
                        headerView.tv_visitor_num.text = "${dataBean.hits[0].consultNum}人次"
                        headerView.tv_order_num.text = "${dataBean.hits[0].todayAppointCount}人"
                    }

                    // The article view is hidden when xdt is empty. Otherwise it shows the
                    // morningPicture of the first entry.
                    headerView.xdtView.visibility = if (dataBean.xdt.isEmpty()) View.GONE else View.VISIBLE
                    if (dataBean.xdt.isNotEmpty()) headerView.xdtView.glide_normal(activity!!, dataBean.xdt[0].morningPicture)

                    emptyLayout.showContent()
                    listDataReminder = dataBean.myDaily
                    adapterReminder.setNewData(listDataReminder)
                    // The morning dialog pops up automatically only on the first successful load of a day
                    val query = SharedPreferUtil.getSharedValue("day_first_internet_success", "2010-01-01")
                    // The values are compared as plain strings, so the stored value and
                    // TimeUtil.getFormatTimeCurr() must use the same format for "less than" to
                    // mean an earlier day. The old default makes the very first load qualify. Once
                    // today's value is saved, later loads on the same day skip the dialog.
                    if (dailyTipBean?.dailyContentType == "2") {
                        if (query < TimeUtil.getFormatTimeCurr()) {
                            Log.d("HomeMorning","getFormatTimeCurr= "+TimeUtil.getFormatTimeCurr())
                            morningDialog.show()
                            SharedPreferUtil.saveSharedValue("day_first_internet_success", TimeUtil.getFormatTimeCurr())
                        }
                    }
                } else {
                    // A reply with a non-zero Code shows the server's Message, either as a page
                    // error or as a toast, depending on isFirst.
                    if (isFirst)
                        emptyLayout.showError(t.Message)
                    else
                        showToast(t.Message)
                }
            }

            // Network or parse failures clear the refresh state just as a reply does, then report
            // with the generic error strings.
            override fun onError(e: Throwable) {
                refreshLayout.isEnabled = true
                refreshLayout.isRefreshing = false
                if (isFirst)
                    emptyLayout.showError(getString(R.string.post_error))
                else
                    showToast(R.string.refresh_error)
            }
        }, this)
    }


    /**
     * Shows a blocking loading dialog. Both onNext and onError dismiss it before any toast or
     * dialog appears.
     */
    private fun loadAppointDetail(appointInfoID: String) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog(null, true)
        HomeApiManager.builder().postAppointDetail(appointInfoID,
                object : CommonDisposableObserver<PostAppointDetailResponse>() {
            override fun onNext(t: PostAppointDetailResponse) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    if (t.data.isEmpty()) {
                        showToast("信息为空~")
                    } else {
                        // Only the first detail record is shown, even if the server returns
                        // several.
                        homeItemDetailDialog.show(t.data.first())
                    }
                } else
                    showToast(t.Message)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }
        }, this)
    }


    /**
     * Asks for pending orders with the arguments 0 and "0". Any returned record turns the dot on.
     * The offline path sets showPoint to false but does not rebind the menu, so the dot drawn last
     * stays until the next bind.
     */
    private fun getShowPoint() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            Log.e("HomePoint", getString(R.string.network_error))
            showPoint = false
            return
        }
        HomeApiManager.builder().postMyConsultOrderForCounselor(0, "0", object : CommonDisposableObserver<PostMyConsultOrderResponse>() {
            override fun onNext(t: PostMyConsultOrderResponse) {
                Log.e("HomePoint", "Code:" + t.Code + "\ndata.size:" + t.data.size)
                showPoint = if (t.Code == 0) {
                    t.data.size > 0
                } else false
                Log.e("HomePoint", "onNext:" + showPoint)
                // Setting the same list again makes the adapter rebind its rows, so position 0
                // picks up the new showPoint.
                adapterMenu.setNewData(listDataMenu)
            }

            // Clears the flag without rebinding, so the visible dot changes only on the next bind.
            override fun onError(e: Throwable) {
                showPoint = false
                Log.e("HomePoint", "onError:" + showPoint)
            }
        }, this)
    }

    /**
     * Runs on the main thread. For TYPE_PERCENTER events it reloads the header photo, name and
     * qualification from the same preference keys that initView uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(eventBus: MessageEventBus) {
        super.onMessageEvent(eventBus)
        if (eventBus.type == MessageEventBus.TYPE_PERCENTER) {
            iv_head_photo.glide_headPhoto(context!!, SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
            tv_counselor_name.text = SharedPreferUtil.getSharedValue("RealName", "")
            tv_counselor_remark.text = SharedPreferUtil.getSharedValue("PsyVocaQualification", "")
        }
    }


}
