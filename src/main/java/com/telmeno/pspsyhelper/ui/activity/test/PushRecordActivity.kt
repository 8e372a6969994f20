/*
 * Shows the user's published items as a paged list that loads more rows as it scrolls, and opens
 * PushDetailActivity for a tapped row. pageIndex drives everything: while it is 0, loadData
 * reports through emptyLayout (loading, empty, network error, error), and after that it reports
 * through the adapter's load-more footer. Each successful non-empty page increases pageIndex, so a
 * failed request is retried with the same page number. The retry button and the load-more listener
 * both call loadData again.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostMyPublishListResponse
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_push_record.*

class PushRecordActivity : BaseActivity() {

    private lateinit var adapter: CommonAdapter<PostMyPublishListResponse.DataBean>
    // This is the page number sent with the next request, and it grows by one only after a
    // successful non-empty page.
    private var pageIndex = 0
    // The first page replaces this list, and the item click reads publishIDs from it by position.
    private var listData: List<PostMyPublishListResponse.DataBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_push_record
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        loadData()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostMyPublishListResponse.DataBean>(R.layout.item_push_record, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostMyPublishListResponse.DataBean, position: Int) {
                holder.setText(R.id.tv_subject, data.publishSubject)
                        .setText(R.id.tv_valid_date, data.validDate)
                        .setText(R.id.tv_date, data.createdDate)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this@PushRecordActivity)
        recyclerView.addItemDecoration(DividerItemDecoration(this@PushRecordActivity, 0))
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        // The position is used as an index into listData to get the publishID passed to the detail
        // screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            PushDetailActivity.APIs.actionStart(this@PushRecordActivity,listData[position].publishID)
        }
        // Load-more calls loadData, which requests the page given by the current pageIndex.
        adapter.setOnLoadMoreListener({ loadData() }, recyclerView)
        // Retry reloads the first page, because pageIndex stays 0 until a first page succeeds with
        // items.
        emptyLayout.setOnRetryClickListener { loadData() }
    }

    private fun loadData() {
        if (!NetUtil.isNetworkConnected()) {
            // When offline, a first-page load shows the network-error layout, while a later page
            // marks load-more as failed so the footer can retry.
            if (pageIndex == 0) {
                emptyLayout.showNetError()
            } else {
                adapter.loadMoreFail()
                showToast(this@PushRecordActivity, getString(R.string.network_error))
            }
            return
        }
        if (pageIndex == 0) {
            // The full loading layout appears only for the first page, and later pages rely on the
            // adapter's footer.
            emptyLayout.showLoading()
        }
        TestApiManager.instance.postMyPublishList(pageIndex, object : CommonDisposableObserver<PostMyPublishListResponse>() {
            override fun onNext(t: PostMyPublishListResponse) {
                if (pageIndex == 0) {
                    if (t.Code == 0) {
                        if (t.data.isEmpty()) {
                            // An empty first page leaves pageIndex at 0, so a retry asks for page
                            // 0 again.
                            emptyLayout.showEmpty()
                        } else {
                            emptyLayout.showContent()
                            listData = t.data
                            adapter.setNewData(listData)
                            // This turns load-more off when the first page's rows do not fill the
                            // RecyclerView.
                            adapter.disableLoadMoreIfNotFullPage(recyclerView)
                            pageIndex++
                        }
                    } else {
                        emptyLayout.showError(t.Message)
                    }
                } else {
                    if (t.Code == 0) {
                        // With 20 rows, the load is only completed and more can load; with 12
                        // rows, loadMoreEnd also runs, so no further request is made.
                        adapter.loadMoreComplete()
                        // fewer than a full page means there is nothing more to load
                        if (t.data.size < 20) {
                            adapter.loadMoreEnd()
                        }
                        adapter.addData(t.data)
                        pageIndex++
                    } else {
                        // pageIndex is left unchanged, so the next load-more asks for the same
                        // page again.
                        adapter.loadMoreFail()
                        showToast(this, t.Message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                if (pageIndex == 0) {
                    // A failed first-page request shows the error layout, whose retry reruns page
                    // 0.
                    emptyLayout.showError()
                } else {
                    adapter.loadMoreFail()
                    showToast(this, getString(R.string.post_error))
                }
            }
        }, this@PushRecordActivity)
    }

    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PushRecordActivity::class.java))
        }
    }
}
