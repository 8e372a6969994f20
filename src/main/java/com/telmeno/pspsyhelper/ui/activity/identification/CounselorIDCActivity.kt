/*
 * Shows a counselor's identification progress: a header with avatar, completeness rating and state
 * label, above a list of eight sections that open their own editing screens. afterCreate builds
 * the adapter, header and listeners. onStart loads the preview data, which fills the list and then
 * chains the completeness request. onResume redraws the state label and submit button from the
 * stored "AppCheckStateModify" value. dataBean_preview, filled by the preview load, is shared by
 * the preview button and the submit check. A successful submit writes "1" back to the same
 * preference.
 */
package com.telmeno.pspsyhelper.ui.activity.identification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.idc.PostCounselorInfoPreviewResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostInfoIntrgritiesResponse
import com.telmeno.pspsyhelper.api.manager.IDCApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.IDCItemBean
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.widget.SimpleRatingBar

import kotlinx.android.synthetic.main.activity_counselor_idc.*

class CounselorIDCActivity : BaseActivity() {
    private val listData = mutableListOf<IDCItemBean>()//数据列表
    private lateinit var adapter: CommonAdapter<IDCItemBean>//Adapter
    private lateinit var headerView: View//HeaderView
    // Stays null until a preview response with Code 0 arrives. While null, the preview button does
    // nothing and checkPostContent fails with the "incomplete" toast.
    private var dataBean_preview: PostCounselorInfoPreviewResponse.DataBean? = null

    override fun getLayoutId(): Int = R.layout.activity_counselor_idc

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
    }

    // Runs on every return from a section screen, so the label and button follow the stored state,
    // including the "1" written by postInfoCheckState. initView reads adapter.headerLayout, so
    // setAdapter must already have run.
    override fun onResume() {
        initView()
        super.onResume()
    }

    // The submit button is visible only for "0" and "-1". A missing value reads as "" and falls
    // into the else branches: hidden button and unknown-state text.
    private fun initView() {
        //认证状态判断
        findViewById<TextView>(R.id.tv_approve).visibility = when (SharedPreferUtil.getSharedValue("AppCheckStateModify", "")) {
            "0" -> View.VISIBLE//待认证
            "1" -> View.INVISIBLE//待审核
            "2" -> View.INVISIBLE//审核中
            "3" -> View.INVISIBLE//已认证
            "-1" -> View.VISIBLE//审核失败
            else -> View.INVISIBLE//未知
        }

        //刷新状态
        adapter.headerLayout.findViewById<TextView>(R.id.tv_identification_state).text = when (SharedPreferUtil.getSharedValue("AppCheckStateModify", "")) {
            "0" -> "需认证"//待认证
            "1" -> "待审核"//待审核
            "2" -> "审核中"//审核中
            "3" -> "已认证"//已认证
            "-1" -> "审核失败"//审核失败
            else -> "未知状态"//未知
        }
    }

    // Reloads on each time the screen becomes visible, so sections filled in on other screens show
    // their new filled state here.
    override fun onStart() {
        super.onStart()
        //刷新预览数据
        loadDataPreview()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<IDCItemBean>(R.layout.item_counselor_idc, listData) {
            // tv_xtx is hidden for required items and shown for optional ones. The state view's
            // text and activated flag both come from isState.
            override fun mConvert(holder: BaseViewHolder, item: IDCItemBean, position: Int) {
                //item设置
                holder.setText(R.id.tv_title, item.name)//标题
                holder.getView<View>(R.id.tv_xtx).visibility = if (item.isMust) View.GONE else View.VISIBLE//是否为必须项
                holder.getView<TextView>(R.id.tv_state).apply {//状态
                    text = if (item.isState) getString(R.string.yitianxie) else getString(R.string.tianxie)
                    isActivated = item.isState//设置状态
                }
            }
        }.apply {
            //headerView
            headerView = LayoutInflater.from(this@CounselorIDCActivity).inflate(R.layout.header_counselor_idc, null)
            // initHeaderView reads the lateinit headerView, so it must come after the inflate line
            // above.
            initHeaderView()//headerView设置
            addHeaderView(headerView)
        }
        //recyclerView设置
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this@CounselorIDCActivity)
        recyclerView.adapter = adapter
    }

    private fun initHeaderView() {
        //头像
        headerView.findViewById<ImageView>(R.id.iv_head_photo).glide_headPhoto(this@CounselorIDCActivity, SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
    }

    // Touches headerView and adapter, both lateinit, so it must run after setAdapter, as
    // afterCreate orders it.
    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        //认证提交
        findViewById<TextView>(R.id.tv_approve).setOnClickListener {
            if (checkPostContent()) postInfoCheckState()
        }

        //预览
        headerView.findViewById<TextView>(R.id.tv_preview).setOnClickListener {
            dataBean_preview?.let { it1 -> IDCPreviewActivity.APIs.actionStart(this@CounselorIDCActivity, it1) }
        }

        //项目
        adapter.setOnItemClickListener { _, _, position ->
            if (SharedPreferUtil.getSharedValue("AppCheckStateModify", "0") == "1" || SharedPreferUtil.getSharedValue("AppCheckStateModify", "0") == "2") {
                showToastDisableIDC()
            } else {
                // Positions 0 to 7 follow the order in which setPreviewData adds items; any other
                // position does nothing.
                when (position) {
                    0 -> IDCBasicInfoActivity.actionStart(this@CounselorIDCActivity)//基本信息
                    1 -> IDCEducationActivity.actionStart(this@CounselorIDCActivity)//教育经历
                    2 -> IDCPracticeActivity.actionStart(this@CounselorIDCActivity)//咨询实践经历
                    3 -> IDCPQActivity.actionStart(this@CounselorIDCActivity)//专业资质证明
                    4 -> IDCTrainingActivity.actionStart(this@CounselorIDCActivity)//培训经历
                    5 -> IDCCouncilorActivity.actionStart(this@CounselorIDCActivity)//督导经历
                    6 -> IDCCaseReportActivity.actionStart(this@CounselorIDCActivity)//个案报告
                    7 -> IDCReferrerActivity.actionStart(this@CounselorIDCActivity)//推荐人
                }
            }
        }

        // Retry reruns the whole chain: preview first, then completeness.
        emptyLayout.setOnRetryClickListener {
            loadDataPreview()
        }
    }

    //禁用认证信息修改
    private fun showToastDisableIDC() {
        showToast("请等审核结束后，再修改~")
    }

    // Without a network it shows the network error and makes no request. loadDataIntegrities runs
    // after both a success and a non-zero Code, but not after onError, so a failed request leaves
    // the old rating in place.
    private fun loadDataPreview() {
        //先判断网络是否可用
        if (!NetUtil.isNetworkConnected()) {
            emptyLayout.showNetError()
            return
        }
        //获取预览数据
        emptyLayout.showLoading()
        IDCApiManager.instance.postCounselorInfoPreview(object : CommonDisposableObserver<PostCounselorInfoPreviewResponse>() {
            override fun onNext(response: PostCounselorInfoPreviewResponse) {
                if (response.Code == 0) {
                    emptyLayout.showContent()//成功时显示内容
                    dataBean_preview = response.data
                    setPreviewData(dataBean_preview)//设置数据
                } else {
                    emptyLayout.showError(response.Message)
                }
                //再次获取完整度
                loadDataIntegrities()
            }

            override fun onError(e: Throwable) {
                emptyLayout.showError()
            }

        }, this@CounselorIDCActivity)
    }

    //设置数据
    private fun setPreviewData(dataBean: PostCounselorInfoPreviewResponse.DataBean?) {
        //先清理数据
        if (listData.size > 0) listData.clear()
        // The list is always cleared first. A null dataBean therefore leaves it empty, and
        // setNewData shows no items. Each item's filled flag is whether its section list is
        // non-empty. The third argument is true for the first four sections, the same four that
        // checkPostContent requires.
        dataBean?.let {
            //基本信息
            val jbxx = IDCItemBean(getString(R.string.jbxx), it.basicInfo.isNotEmpty(), true)
            listData.add(jbxx)
            //教育经历
            val jyjl = IDCItemBean(getString(R.string.jyjl), it.studyInfo.isNotEmpty(), true)
            listData.add(jyjl)
            //咨询实践经历
            val zxsjjl = IDCItemBean(getString(R.string.zxsjjl), it.consultingInfo.isNotEmpty(), true)
            listData.add(zxsjjl)
            //专业资质证明
            val zyzzzm = IDCItemBean(getString(R.string.zyzzzm), it.qualificationInfo.isNotEmpty(), true)
            listData.add(zyzzzm)
            //培训经历
            val pxjl = IDCItemBean(getString(R.string.pxjl), it.trainingInfo.isNotEmpty(), false)
            listData.add(pxjl)
            //督导经历
            val ddjl = IDCItemBean(getString(R.string.ddjl), it.supervisionInfo.isNotEmpty(), false)
            listData.add(ddjl)
            //个案报告
            val gabg = IDCItemBean(getString(R.string.gabg), it.reportInfo.isNotEmpty(), false)
            listData.add(gabg)
            //推荐人
            val tjr = IDCItemBean(getString(R.string.tuijianren), it.recommandInfo.isNotEmpty(), false)
            listData.add(tjr)
        }
        adapter.setNewData(listData)
    }

    //获取完整度

    private fun loadDataIntegrities() {
        IDCApiManager.instance.postInfoIntegrities(object : CommonDisposableObserver<PostInfoIntrgritiesResponse>() {
            override fun onNext(response: PostInfoIntrgritiesResponse) {
                if (response.Code == 0) {
                    try {
                        val data = response.data
                        // Rating is sumCount divided by 20; for example, a sumCount of 60 gives
                        // 3.0 and 100 gives 5.0. Any exception here is only logged, and the bar
                        // keeps its previous value.
                        val rating = data.sumCount.toFloat() / 20
                        headerView.findViewById<SimpleRatingBar>(R.id.simpleRatingBar).rating = rating
                    } catch (e: Exception) {
                        LogUtil.e("后台给的SumCount类型错误")
                    }
                }
            }

            // Errors are ignored, so the rating bar keeps whatever value it last had.
            override fun onError(e: Throwable) {}
        }, this@CounselorIDCActivity)
    }

    //检查提交内容
    private fun checkPostContent(): Boolean = dataBean_preview?.let {
        // Checks run in order and stop at the first empty required section, showing that section's
        // toast. The result is true only when all four are non-empty. The optional sections are
        // never checked.
        when {
            it.basicInfo.isEmpty() -> {
                showToast("请填写基本信息")
                return@let false
            }
            it.studyInfo.isEmpty() -> {
                showToast("请添加教育经历")
                return@let false
            }
            it.consultingInfo.isEmpty() -> {
                showToast("请添加咨询实践经历")
                return@let false
            }
            it.qualificationInfo.isEmpty() -> {
                showToast("请添加专业资质证明")
                return@let false
            }
            else -> return@let true
        }
    } ?: run {
        // Reached only when no preview data has loaded yet.
        showToast("提交信息不完整")
        false
    }

    //提交申请
    private fun postInfoCheckState() {
        // The loading dialog is dismissed in both onNext and onError, so it never stays open after
        // a reply.
        showLoadingDialog("提交认证中", false)
        IDCApiManager.instance.postInfoCheckState(object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(response: BaseBean) {
                dismissLoadingDialog()
                // On success the button, label and stored state are all updated locally to "1"
                // without reloading. The next onResume and item click then treat the submission as
                // pending. A non-zero Code shows the server message and changes nothing.
                if (response.Code == 0) {
                    showToast("提交成功，请耐心等待认证审核")
                    findViewById<TextView>(R.id.tv_approve).visibility = View.INVISIBLE
                    adapter.headerLayout.findViewById<TextView>(R.id.tv_identification_state).text = "待审核"
                    SharedPreferUtil.saveSharedValue("AppCheckStateModify", "1")
                } else {
                    showToast(response.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast("提交失败，请稍后重试")
            }

        }, this@CounselorIDCActivity)
    }

    object APIs {
        /**
         * Starts the screen with no extras, because the activity loads all its data itself.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, CounselorIDCActivity::class.java)
            context.startActivity(intent)
        }
    }
}
