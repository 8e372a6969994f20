/*
 * Shows the consultation records for a medical record ID passed in the intent, in a paged list.
 * Loading restarts from the first page on every onStart, so the list is refreshed after returning
 * from the fill-in or preview screens. pageIndex 0 means first-page mode, whose loading, empty and
 * error states are shown through EmptyLayout. Later pages report through the adapter's load-more
 * states and toasts instead. Tapping a record opens the fill-in screen when its content is empty,
 * and the preview screen otherwise.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostPsyConsultationList
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.widget.EmptyLayout

/**
 * Description: 咨询记录列表
 *
 */
class ConsultRecordListActivity : BaseActivity() {
    /**
     * Incremented only after a successful non-empty page, so an empty or failed first load leaves
     * it at 0.
     */
    private var pageIndex = 0
    /**
     * The adapter starts on this list; a successful first page replaces it with the server's list.
     */
    private var listData: MutableList<PostPsyConsultationList.DataBean> = mutableListOf()
    private lateinit var adapter: CommonAdapter<PostPsyConsultationList.DataBean>

    override fun getLayoutId(): Int = R.layout.activity_consult_record_list

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
    }

    /**
     * Resetting to 0 before loading makes each return to the screen replace the list rather than
     * append to it.
     */
    override fun onStart() {
        super.onStart()
        pageIndex = 0
        loadData()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostPsyConsultationList.DataBean>(
            R.layout.item_consult_record, listData
        ) {
            override fun mConvert(
                holder: BaseViewHolder,
                data: PostPsyConsultationList.DataBean,
                position: Int
            ) {
                holder.setText(R.id.tv_item, data.consultingTitle)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // Puts a divider between rows.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(this, 0))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    private fun setListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val bean = listData[position]
            val consultingContent = bean.consultingContent
            // An empty consultingContent means the record has not been filled in yet.
            if (consultingContent.isEmpty()) {
                FillInConsultRecordActivity.APIs.actionStart(this, bean)
            } else {
                ConsultRecordPreviewActivity.APIs.actionStart(this, bean)
            }
        }
        // Retry reloads at the current pageIndex, which is 0 whenever the EmptyLayout error is
        // showing.
        findViewById<EmptyLayout>(R.id.emptyLayout).setOnRetryClickListener {
            loadData()
        }
    }

    private fun loadData() {
        if (!NetUtil.isNetworkConnected()) {
            // With no network, the first page shows the full-screen network error, while later
            // pages mark load-more as failed so it can be retried.
            if (pageIndex == 0) findViewById<EmptyLayout>(R.id.emptyLayout).showNetError() else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        // The full-screen spinner appears only for the first page; later pages rely on the
        // adapter's load-more footer.
        if (pageIndex == 0) findViewById<EmptyLayout>(R.id.emptyLayout).showLoading()
        HomeApiManager.builder()
            .postPsyConsultationList(APIs.getData(intent),
                object : CommonDisposableObserver<PostPsyConsultationList>() {
                    override fun onNext(t: PostPsyConsultationList) {
                        if (pageIndex == 0) {
                            if (t.Code == 0) {
                                if (t.data.isEmpty()) {
                                    findViewById<EmptyLayout>(R.id.emptyLayout).showEmpty()
                                } else {
                                    findViewById<EmptyLayout>(R.id.emptyLayout).showContent()
                                    listData = t.data
                                    adapter.setNewData(listData)
                                    // Turns off load-more when the first page does not fill the
                                    // screen.
                                    adapter.disableLoadMoreIfNotFullPage(findViewById<RecyclerView>(R.id.recyclerView))
                                    pageIndex++
                                }
                            } else {
                                findViewById<EmptyLayout>(R.id.emptyLayout).showError(t.Message)
                            }
                        } else {
                            if (t.Code == 0) {
                                adapter.loadMoreComplete()
                                // A page with fewer than 20 items is taken as the last one: 12
                                // items ends load-more, while exactly 20 leaves it enabled.
                                if (t.data.size < 20) adapter.loadMoreEnd()
                                adapter.addData(t.data)
                                pageIndex++
                            } else {
                                adapter.loadMoreFail()
                                showToast(t.Message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Failures follow the same split as the network check: a full-screen error
                        // on the first page, a load-more failure plus a toast afterwards.
                        if (pageIndex == 0) findViewById<EmptyLayout>(R.id.emptyLayout).showError() else {
                            adapter.loadMoreFail()
                            showToast(getString(R.string.post_error))
                        }
                    }

                }, this)
    }

    /**
     * Intent key and launcher for this screen. The medical record ID is stored under "data" and
     * read back by getData.
     */
    object APIs {
        private const val DATA = "data"

        fun actionStart(context: Context, medicalRecordID: String) {
            context.startActivity(
                Intent(context, ConsultRecordListActivity::class.java)
                    .putExtra(DATA, medicalRecordID)
            )
        }

        fun getData(intent: Intent): String = intent.getStringExtra(DATA)
    }
}
