/*
 * Shows a paged, searchable list of psychological test reports for the ID passed in the launching
 * intent, and opens one report when its row is tapped. afterCreate builds the adapter, wires the
 * listeners and then loads the first page. loadData fetches the page given by pageIndex for a
 * keyword; page 0 replaces the list and drives the empty-layout states, while later pages append
 * and drive the adapter's load-more states. Searching and clearing the field reset pageIndex to 0
 * before loading, whereas load-more and retry keep the current page. A tap fetches that report
 * through loadPaperReport and passes the first result to TestReportActivity.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportResponse
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_test_record.*

/**
 * @description: 心理测试报告列表
 */
class TestRecordActivity : BaseActivity() {

    // Page to request next; 0 selects the first-load path in loadData. It advances only after a
    // successful non-empty first page or any successful later page.
    private var pageIndex = 0
    private var mKeyWord = ""
    // Rows handed to the adapter, replaced on each first-page response; item clicks read
    // paperResultID from it by position.
    private var listData: List<PostPaperReportListResponse.DataBean> = ArrayList()
    private lateinit var adapter: CommonAdapter<PostPaperReportListResponse.DataBean>

    override fun getLayoutId() = R.layout.activity_test_record

    override fun afterCreate(savedInstanceState: Bundle?) {
        this.setAdapter()
        this.setListener()
        this.loadData()
    }

    private fun setAdapter() {
        // Binds each DataBean into an item_test_record row: a head photo loaded through
        // glide_headPhoto plus text fields.
        this.adapter = object : CommonAdapter<PostPaperReportListResponse.DataBean>(R.layout.item_test_record, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostPaperReportListResponse.DataBean, position: Int) {
                holder.getView<ImageView>(R.id.iv_head_photo).glide_headPhoto(this@TestRecordActivity, data.headPhotoURL)
                holder.setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_time, data.createdDate)
                        .setText(R.id.tv_gender, data.sex)
                        .setText(R.id.tv_age, data.age)
                        .setText(R.id.tv_result, data.result)
                        .setText(R.id.tv_paper_name, data.paperName)
            }
        }
        this.recyclerView.layoutManager = LinearLayoutManager(this)
        this.recyclerView.setHasFixedSize(true)
        this.recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        this.recyclerView.adapter = adapter
    }

    private fun setListener() {
        this.toolbar.setNavigationOnClickListener { finish() }
        // A search action restarts at page 0 with the trimmed text. The listener returns true for
        // every action id, so it consumes all editor actions, not only search.
        this.et_select.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 0
                loadData(et_select.text.toString().trim())
            }
            true
        }
        this.et_select.addTextChangedListener(object : TextWatcher {
            // Only a change that leaves the field empty triggers a reload, which restores the
            // first page with no keyword.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    pageIndex = 0
                    loadData()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        this.adapter.setOnItemClickListener { _, _, position ->
            this.loadPaperReport(listData[position].paperResultID)
        }
        // By the time more is requested, pageIndex already points past the last loaded page, so
        // this asks for the next one with the same keyword.
        this.adapter.setOnLoadMoreListener({
            this.loadData(mKeyWord)
        }, this.recyclerView)
        // Retry reuses the last keyword and whatever pageIndex failed.
        this.emptyLayout.setOnRetryClickListener {
            this.loadData(mKeyWord)
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(keyword: String = "") {
        // The keyword is recorded before the network check, so a retry after an offline failure
        // repeats the same search.
        mKeyWord = keyword
        if (!NetUtil.isNetworkConnected()) {
            // Offline on the first page shows the empty layout's network error; on later pages it
            // marks load-more as failed so the user can scroll to try again.
            if (pageIndex == 0) emptyLayout.showNetError() else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        // Paging and retry pass mKeyWord, the keyword of the last search, so later pages keep it.
        TestApiManager.instance.postPaperReportListForBCCounselor(pageIndex, keyword, APIs.getData(intent), object : CommonDisposableObserver<PostPaperReportListResponse>() {
            override fun onNext(t: PostPaperReportListResponse) {
                if (pageIndex == 0) {
                    // Code 0 is treated as success; any other code shows the server's Message.
                    if (t.Code == 0) {
                        // An empty first page shows the empty state and leaves pageIndex at 0.
                        if (t.data.isEmpty()) {
                            listData = t.data
                            adapter.setNewData(listData)
                            emptyLayout.showEmpty()
                        } else {
                            emptyLayout.showContent()
                            listData = t.data
                            adapter.setNewData(listData)
                            // Turns off load-more when the first page does not fill the screen, so
                            // a short list never requests page 1.
                            adapter.disableLoadMoreIfNotFullPage(recyclerView)
                            pageIndex++
                        }
                    } else emptyLayout.showError(t.Message)
                } else {
                    if (t.Code == 0) {
                        adapter.loadMoreComplete()
                        // Fewer than 20 rows marks the last page; for example, 12 rows end
                        // loading, while exactly 20 keep load-more on for another request.
                        if (t.data.size < 20)
                            adapter.loadMoreEnd()
                        adapter.addData(t.data)
                        pageIndex++
                    } else {
                        adapter.loadMoreFail()
                        showToast(t.Message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // Errors follow the same split: a full error view for the first page, a load-more
                // failure plus toast afterwards.
                if (pageIndex == 0) {
                    emptyLayout.showError()
                } else {
                    adapter.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }
            }
        }, this)
    }


    /**
     * 加载测试报告
     */
    private fun loadPaperReport(paperResultID: String) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        // The loading dialog is dismissed in both onNext and onError.
        showLoadingDialog("正在加载测试报告...", true)
        TestApiManager.instance
                .postPaperReportInfo(paperResultID, object : CommonDisposableObserver<PostPaperReportResponse>() {
                    override fun onNext(t: PostPaperReportResponse) {
                        dismissLoadingDialog()
                        if (t.Code == 0) {
                            if (t.data.isEmpty()) {
                                showToast("报告为空~")
                            } else {
                                // Only the first DataBean of the response is opened.
                                TestReportActivity.APIs.actionStart(this@TestRecordActivity, t.data.first())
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


    // Intent helpers: actionStart stores the ID string under DATA and starts the list; getData
    // reads it back in loadData for each request.
    object APIs {
        private const val DATA = "data"

        fun actionStart(context: Context, patientID: String = "") {
            val intent = Intent(context, TestRecordActivity::class.java)
            intent.putExtra(DATA, patientID)
            context.startActivity(intent)
        }

        fun getData(intent: Intent): String = intent.getStringExtra(DATA)
    }
}
