/*
 * Shows the signed-in counselor's profile (head photo, name, qualification, self-introduction)
 * read from SharedPreferUtil, and opens other screens when its rows, head photo or approve button
 * are tapped. The views are filled and listeners attached in lazyCreate, which LazyBaseFragment
 * calls. A MessageEventBus message of type TYPE_PERCENTER re-reads the same four keys to refresh
 * the header. The approve button's label is recomputed from the stored "AppCheckState" on resume
 * and on every visibility-hint change.
 */
package com.telmeno.pspsyhelper.ui.fragment.mine

import android.os.Bundle

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.ui.LazyBaseFragment
import com.telmeno.pspsyhelper.ui.activity.identification.CounselorIDCActivity
import com.telmeno.pspsyhelper.ui.activity.mine.MyArticleListActivity
import com.telmeno.pspsyhelper.ui.activity.mine.MyOrganizationActivity
import com.telmeno.pspsyhelper.ui.activity.mine.PerCenterActivity
import com.telmeno.pspsyhelper.ui.activity.mine.ServiceSettingActivity
import com.telmeno.pspsyhelper.ui.activity.mine.SystemSettingActivity
import kotlinx.android.synthetic.main.fragment_mine.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : LazyBaseFragment() {
    companion object {
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Views are touched only here, after the base class has the layout inflated, so initView must
     * run before any listener is set.
     */
    override fun lazyCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        // context!! throws if the fragment is not attached when this runs, and a missing key falls
        // back to an empty string.
        iv_head_photo.glide_headPhoto(context!!, SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
        tv_name.text = SharedPreferUtil.getSharedValue("RealName", "")
        tv_level.text = SharedPreferUtil.getSharedValue("PsyVocaQualification", "")
        tv_remark.text = SharedPreferUtil.getSharedValue("SelfIntroduction", "")
    }

    private fun setListener() {
        //我的文章
        ll_my_article.setOnClickListener { MyArticleListActivity.APIs.actionStart(context!!) }
        //系统设置
        ll_systemSetting.setOnClickListener { SystemSettingActivity.APIs.actionStart(context!!) }
        //服务设置
        ll_service_setting.setOnClickListener { ServiceSettingActivity.APIs.actionStart(context!!) }
        //认证
        btn_approve.setOnClickListener { CounselorIDCActivity.APIs.actionStart(context!!) }
        //进个人中心
        iv_head_photo.setOnClickListener { PerCenterActivity.APIs.actionStart(context!!) }
        //所属机构
        ll_my_origanization.setOnClickListener { MyOrganizationActivity.APIs.actionStart(context!!) }
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(eventBus: MessageEventBus) {
        // The base handler sees every message first, and only TYPE_PERCENTER refreshes the header
        // here.
        super.onMessageEvent(eventBus)
        if (eventBus.type == MessageEventBus.TYPE_PERCENTER) {
            iv_head_photo.glide_headPhoto(context!!, SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
            tv_name.text = SharedPreferUtil.getSharedValue("RealName", "")
            tv_level.text = SharedPreferUtil.getSharedValue("PsyVocaQualification", "")
            tv_remark.text = SharedPreferUtil.getSharedValue("SelfIntroduction", "")
        }
    }

    /**
     * This can be called before the view exists, which is why setBtnApproveValue checks
     * btn_approve for null.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setBtnApproveValue()
    }

    override fun onResume() {
        // The label is set before super.onResume, so it is current when the fragment becomes
        // active.
        setBtnApproveValue()
        super.onResume()
    }

    private fun setBtnApproveValue() {
        if (btn_approve != null) {
            // The state is stored as a string, so a stored "2" selects "审核中", and an absent key
            // reads as "", which falls to the else branch.
            val string = when (SharedPreferUtil.getSharedValue("AppCheckState", "")) {
                "-1" -> "审核失败"
                "0" -> "立即认证"
                "1" -> "待审核"
                "2" -> "审核中"
                "3" -> "已认证"
                else -> "未知状态"
            }
            btn_approve.text = string
        }
    }
}
