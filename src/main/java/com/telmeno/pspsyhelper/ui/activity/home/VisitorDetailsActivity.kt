/*
 * Shows one visitor's profile, passed in through the launching Intent, along with a list of that
 * visitor's test reports fetched from the server. afterCreate reads the bean, fills the header
 * views, builds the report adapter, wires the buttons and then requests the reports, and each
 * later step relies on the ones before it. The visitor bean is shared by every handler and is
 * updated in place when new tags come back in onActivityResult. Tapping a report fetches its
 * details and opens the report screen. The other buttons open record, label, chat, push or dial
 * screens for the same visitor.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostVisitorListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostMyUserListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportResponse
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.entity.VisitorSelectedBean
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.insteadOf
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.consult.MessageDetailActivity
import com.telmeno.pspsyhelper.ui.activity.test.MutablePushActivity
import com.telmeno.pspsyhelper.ui.activity.test.TestRecordActivity
import com.telmeno.pspsyhelper.ui.activity.test.TestReportActivity
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog
import kotlinx.android.synthetic.main.activity_visitor_details.*

class VisitorDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_details
    }

    // Assigned only in setAdapter. setListener and loadData dereference it, so they must run after
    // setAdapter.
    private lateinit var adapter: CommonAdapter<PostPaperReportListResponse.DataBean>

    // The order matters: dataBean must exist before initView, setListener and loadData read it,
    // and the adapter must exist before setListener attaches the item click.
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    private lateinit var dataBean: PostVisitorListResponse.DataBean

    // Fails at startup if the Intent lacks the "data" extra, because getData casts the null result
    // to a non-null type.
    private fun handleIntent() {
        dataBean = APIs.getData(intent)
    }

    private fun initView() {

        iv_head_photo.glide_headPhoto(this, dataBean.headPhotoURL)

        tv_name.text = dataBean.realName
        tv_sex.text = dataBean.sex
        tv_age.text = dataBean.age
        tv_marriage.text = dataBean.marriageStateValue
        tv_consult_history.text = dataBean.conHistory
        // Tags are stored as one comma-separated string. For example, "a,b" becomes ["a","b"],
        // while an empty string becomes a single empty element [""].
        visitorLabelView.setData(dataBean.visitingTag.split(","))
    }

    private fun setAdapter() {
        // listData is a property initialised during construction, so here it is still the empty
        // list and is replaced later by loadData.
        adapter = object : CommonAdapter<PostPaperReportListResponse.DataBean>(R.layout.item_test_record, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostPaperReportListResponse.DataBean, position: Int) {
                (holder.getView(R.id.iv_head_photo) as ImageView).glide_headPhoto(this@VisitorDetailsActivity, data.headPhotoURL)
                holder.setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_time, data.createdDate)
                        .setText(R.id.tv_sex, data.sex)
                        .setText(R.id.tv_age, data.age)
                        .setText(R.id.tv_result, data.result)
                        .setText(R.id.tv_paper_name, data.paperName)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        btn_test_record.setOnClickListener {
            TestRecordActivity.APIs.actionStart(this, dataBean.userID)
        }
        btn_add_label.setOnClickListener {
            AddLabelActivity.APIs.actionStart(this, dataBean.medicalRecordID, dataBean.visitingTag)
        }
        btn_consult_record.setOnClickListener {
            ConsultRecordListActivity.APIs.actionStart(this, dataBean.medicalRecordID)
        }
        btn_chat.setOnClickListener {
            // Chat is offered only when the stored login flag equals "1". Otherwise a toast asks
            // the user to log in again.
            if (SharedPreferUtil.getSharedValue("IsJiGuangLogin", "") == "1") {
                MessageDetailActivity.APIs.actionStart(this,
                        MessageListBean(dataBean.userID.insteadOf(), dataBean.realName))
            } else {
                showToast("会话创建失败，请重新登录重试~")
            }
        }
        btn_push.setOnClickListener {
            getPostMyUserListResponse(dataBean)
            // The visitor is wrapped as a one-element list with selected = true. The cast to
            // ArrayList holds because getPostMyUserListResponse builds an ArrayList.
            MutablePushActivity.APIs.actionStart(this, VisitorSelectedBean(getPostMyUserListResponse(dataBean) as ArrayList<PostMyUserListResponse.DataBean>) )

        }
        btn_call.setOnClickListener {
            if (dataBean.mobile.isEmpty()) {
                showToast("暂无联系电话")
            } else {
                showPhoneDialog()
            }
        }
        // The position indexes listData, the full server list. The adapter shows only its first
        // five entries, so rows 0–4 line up with listData[0..4].
        adapter.setOnItemClickListener { _, _, i -> loadPaperReport(listData[i].paperResultID) }
    }

    private var phoneDialog: ReminderDialog? = null
    // The dialog is built on the first tap and then reused, so its title and number are those of
    // dataBean at that moment. The title is left blank when realName is empty.
    private fun showPhoneDialog() {
        if (phoneDialog == null) {
            phoneDialog = ReminderDialog.Builder().bottomNum(2)
                    .title(if (dataBean.realName.isNotEmpty()) "联系人： ${dataBean.realName}" else "")
                    .reminder("联系电话： ${dataBean.mobile}")
                    .right("联系")
                    .build(this)
            phoneDialog!!.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {}

                override fun onRightClick() {
                    callPhone(dataBean.mobile)
                }

                override fun onCenterClick() {}
            })
        }
        phoneDialog?.show()
    }

    /**
     * 拨打电话
     */
    fun callPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    // Copies only the fields that the push screen's user bean carries, and marks the entry as
    // already selected.
    private fun getPostMyUserListResponse(data: PostVisitorListResponse.DataBean): List<PostMyUserListResponse.DataBean> {
        val list = ArrayList<PostMyUserListResponse.DataBean>()
        list.add(PostMyUserListResponse.DataBean().apply {
            this.account = data.account
            this.headPhotoURL = data.headPhotoURL
            this.realName = data.realName
            this.sex = data.sex
            this.userID = data.userID
            this.selected = true
        })
        return list

    }

    // Zero means the first page. Each failure branch in loadData uses it to choose between the
    // full-screen emptyLayout state and a load-more failure on the adapter.
    private var pageIndex = 0
    private var listData: List<PostPaperReportListResponse.DataBean> = ArrayList()
    private fun loadData(keyword: String = "") {
        // Without a network, no request is made. The first page shows the network-error layout,
        // and later pages mark load-more as failed.
        if (!NetUtil.isNetworkConnected()) {
            if (pageIndex == 0) {
                emptyLayout.showNetError()
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        TestApiManager.instance.postPaperReportListForBCCounselor(pageIndex, keyword, dataBean.userID,object : CommonDisposableObserver<PostPaperReportListResponse>() {
            override fun onNext(t: PostPaperReportListResponse) {
                // Responses arriving while pageIndex is not 0 are ignored by this branch.
                if (pageIndex == 0) {
                    if (t.Code == 0) {
                        if (t.data.isEmpty()) {
                            emptyLayout.showEmpty()
                        } else {
                            // The whole response is kept for item clicks, but only the first five
                            // are displayed. For example, with 8 records, 5 rows appear and
                            // listData still holds 8.
                            listData = t.data
                            adapter.setNewData(listData.take(5))
                            // Turns off load-more when the rows shown do not fill the
                            // RecyclerView.
                            adapter.disableLoadMoreIfNotFullPage(recyclerView)
                        }
                    } else {
                        emptyLayout.showError(t.Message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (pageIndex == 0) {
                    emptyLayout.showError()
                } else {
                    adapter.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }
            }
        }, this)
    }

    private fun loadPaperReport(paperResultID: String) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        // The loading dialog is dismissed in both onNext and onError, so it closes whatever the
        // outcome.
        showLoadingDialog("正在加载测试报告...", true)
        TestApiManager.instance.postPaperReportInfo(paperResultID, object : CommonDisposableObserver<PostPaperReportResponse>() {
            override fun onNext(t: PostPaperReportResponse) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    if (t.data.isEmpty()) {
                        showToast("报告为空~")
                    } else {
                        // Only the first report in the response is opened, even if the server
                        // returns several.
                        TestReportActivity.APIs.actionStart(this@VisitorDetailsActivity, t.data.first())
                    }
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }
        }, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted as long as the result is OK and carries data. The "data"
        // extra is read as the new comma-separated tag string.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // Written back into the shared bean so that a later add-label tap passes the updated
            // tags.
            dataBean.visitingTag = data.getStringExtra("data")
            visitorLabelView.setData(dataBean.visitingTag.split(","))
        }
    }

    /**
     * start 方法封装
     */
    object APIs {
        /**
         * The same key is used to write the extra in actionStart and to read it in getData.
         */
        private const val DATA = "data"
        fun actionStart(context: Context, dataBean: PostVisitorListResponse.DataBean) {
            val intent = Intent(context, VisitorDetailsActivity::class.java)
            // The bean goes through the Serializable extra overload, which matches the
            // getSerializableExtra read below.
            intent.putExtra(DATA, dataBean)
            context.startActivity(intent)
        }

        fun getData(intent: Intent) = intent.getSerializableExtra(DATA) as PostVisitorListResponse.DataBean
    }

}
