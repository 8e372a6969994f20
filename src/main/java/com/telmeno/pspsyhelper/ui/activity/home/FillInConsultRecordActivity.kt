/*
 * Collects a written record for one consultation and posts it to the server. Callers start it
 * through APIs.actionStart, which puts a PostPsyConsultationList.DataBean into the intent, and
 * afterCreate reads that back before building six fixed rows and attaching listeners. setListener
 * must run after setAdapter because it registers on the adapter. Tapping a row opens
 * FillInActivity with the row's label, limit, current text and position. The text that comes back
 * through onActivityResult is stored in that row, and submitting copies the six rows by index into
 * a PostPsyConsultationRequest.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.home.PostPsyConsultationList
import com.telmeno.pspsyhelper.api.bean.home.PostPsyConsultationRequest
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.ConsultRecordBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_fill_in_consult_record.*

class FillInConsultRecordActivity : BaseActivity() {
    // actionStart and getData share the DATA key, so the extra written on launch is the same one
    // read back.
    object APIs {
        private const val DATA = "data"
        fun actionStart(context: Context, dataBean: PostPsyConsultationList.DataBean) {
            val intent = Intent(context, FillInConsultRecordActivity::class.java)
            intent.putExtra(DATA, dataBean)
            context.startActivity(intent)
        }

        /**
         * The unchecked cast fails in handleIntent if the activity was started without this extra,
         * so it must be launched through actionStart.
         */
        fun getData(intent: Intent): PostPsyConsultationList.DataBean {
            return intent.getSerializableExtra(DATA) as PostPsyConsultationList.DataBean
        }
    }

    private lateinit var dataBean: PostPsyConsultationList.DataBean
    private lateinit var adapter: CommonAdapter<ConsultRecordBean>
    // Row order is fixed because postSubmit and onActivityResult address rows by index 0 to 5.
    // Reordering the rows changes which request field each text ends up in.
    private val listData = ArrayList<ConsultRecordBean>()

    override fun getLayoutId() = R.layout.activity_fill_in_consult_record

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        setListener()
    }

    private fun handleIntent() {
        dataBean = APIs.getData(intent)
    }

    private fun setAdapter() {
        // Only this first row is flagged true. That shows its tv_necessity marker, and it is also
        // the only row that postSubmit requires to be filled.
        listData.add(ConsultRecordBean(true, "咨询过程", 1000000))
        listData.add(ConsultRecordBean(false, "原有诊断", 1000000))
        listData.add(ConsultRecordBean(false, "已解决的问题", 1000000))
        listData.add(ConsultRecordBean(false, "要解决的问题", 1000000))
        listData.add(ConsultRecordBean(false, "反思", 1000000))
        listData.add(ConsultRecordBean(false, "备注", 1000000))

        adapter = object : CommonAdapter<ConsultRecordBean>(R.layout.item_fill_in_consult_record, listData) {
            override fun mConvert(helper: BaseViewHolder, data: ConsultRecordBean, position: Int) {
                helper
                        .setText(R.id.tv_item, data.item)
                        .setText(R.id.tv_content, data.content)
                        .setVisible(R.id.tv_necessity, data.selected)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_submit.setOnClickListener { postSubmit() }
        // The position is passed on as the last argument. onActivityResult treats requestCode as a
        // row index, so it needs this position back as the request code.
        adapter.setOnItemClickListener { _, _, position ->
            with(listData[position]) {
                FillInActivity.APIs.actionStart(this@FillInConsultRecordActivity, item, limitNun, listData[position].content, position)
            }
        }
    }

    private fun postSubmit() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }

        // Only the first row is mandatory; the other five may be submitted empty.
        if (listData[0].content.isEmpty()) {
            showToast("请填写咨询过程！")
            return
        }

        val request = PostPsyConsultationRequest()
        // Falls back to the string "-1" when no UserID has been stored.
        request.userID = SharedPreferUtil.getSharedValue("UserID", "-1")
        request.medicalRecordID = dataBean.medicalRecordID
        request.psyConsultationID = dataBean.psyConsultationID
        // Rows map to fields strictly by index. For example, the row at index 4 fills
        // consultingProcess and the row at index 5 fills remark.
        request.consultingContent = listData[0].content
        request.originalDiagnosis = listData[1].content
        request.problemHasBeenSolve = listData[2].content
        request.problemIsNotSolved = listData[3].content
        request.consultingProcess = listData[4].content
        request.remark = listData[5].content

        showLoadingDialog("正在提交咨询记录。。。")

        HomeApiManager.builder().postPsyConsultation(request, object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                // A Code of 0 counts as success, and any other code shows the server's Message.
                // The screen stays open in both cases.
                if (t.Code == 0) {
                    showToast("提交成功")
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }
        }, this@FillInConsultRecordActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results or results without data leave the row's text unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return
        // requestCode must be a valid row index from 0 to 5, or this lookup throws. Only the
        // changed row is redrawn.
        with(listData[requestCode]) {
            this.content = data.getStringExtra("data")
            adapter.notifyItemChanged(requestCode)
        }
    }
}
