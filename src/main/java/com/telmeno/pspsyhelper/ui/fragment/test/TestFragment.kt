/*
 * Builds the test home screen: a vertical list of papers under a header that holds a two-row
 * horizontal grid of paper categories, record counts and three shortcut entries that open other
 * screens. lazyCreate wires both adapters, then the listeners, then asks loadData for the first
 * page. loadData sends mPaperIndex to TestApiManager and treats the reply in one of two ways: at
 * index 0 it replaces categories, papers and header counts, and past 0 it appends papers for
 * load-more. mPaperIndex is the shared page counter that every branch reads; pull-to-refresh
 * resets it to 0, and emptyLayout carries the full-screen states.
 */
package com.telmeno.pspsyhelper.ui.fragment.test

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.Hit
import com.telmeno.pspsyhelper.api.bean.test.Paper
import com.telmeno.pspsyhelper.api.bean.test.PaperCategory
import com.telmeno.pspsyhelper.api.bean.test.PostMainTestPaperForBCCounselorResp
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.LazyBaseFragment
import com.telmeno.pspsyhelper.ui.activity.test.MutablePushActivity
import com.telmeno.pspsyhelper.ui.activity.test.PaperInfoActivity
import com.telmeno.pspsyhelper.ui.activity.test.PaperListActivity
import com.telmeno.pspsyhelper.ui.activity.test.PushRecordActivity
import com.telmeno.pspsyhelper.ui.activity.test.TestRecordActivity
import com.telmeno.pspsyhelper.ui.activity.test.TestSearchActivity
import kotlinx.android.synthetic.main.fragment_test.*
import kotlinx.android.synthetic.main.header_test_home.view.*

/**
 * 测试首页
 */

class TestFragment : LazyBaseFragment() {
    companion object {
        /**
         * Returns a fragment with an empty arguments bundle; no values are passed in.
         */
        fun newInstance(): TestFragment {
            val args = Bundle()
            val fragment = TestFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_test

    // Both adapters and headerView are assigned in setAdapter, so that must run before setListener
    // or loadData touch them.
    private lateinit var adapterClass: CommonAdapter<PaperCategory>
    private lateinit var adapterScale: CommonAdapter<Paper>
    // These lists are handed to the adapters at construction and replaced by the response lists on
    // a first-page load, so the click listeners index into the lists last passed to setNewData.
    private var listDataClass: MutableList<PaperCategory> = mutableListOf()
    private var listDataScale: MutableList<Paper> = mutableListOf()
    private var listDataHit: MutableList<Hit> = mutableListOf()
    private lateinit var headerView: View
    // Zero means no page has loaded yet; it is increased only after a successful page and is sent
    // as the page argument of each request.
    var mPaperIndex = 0


    // The order matters: listeners reference the adapters and header built in setAdapter, and
    // loadData updates them.
    override fun lazyCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        loadData()
    }

    private fun setAdapter() {
        // Each paper row shows its name, its test and push counts with text labels in front, and
        // its category; the cover is drawn with rounded corners.
        adapterScale = object : CommonAdapter<Paper>(R.layout.item_test_fragment_scale, listDataScale) {
            override fun mConvert(holder: BaseViewHolder, data: Paper, position: Int) {
                holder.setText(R.id.ivCancleCollect, data.paperName)
                        .setText(R.id.tv_collect_num, "测试" + data.testCount)
                        .setText(R.id.tv_often_num, "推送" + data.publishCount)
                        .setText(R.id.tv_free, data.categoryName)
                GlideUtils.radius(activity!!,data.paperCoverURL,holder.getView(R.id.iv_cover))
            }

        }
        // The header is inflated without a parent and added above the paper rows, so it scrolls
        // with the list.
        headerView = LayoutInflater.from(context!!).inflate(R.layout.header_test_home, null)
        adapterScale.addHeaderView(headerView)
        recyclerView_scale.layoutManager = LinearLayoutManager(context!!)
        recyclerView_scale.setHasFixedSize(true)
        recyclerView_scale.adapter = adapterScale

        adapterClass = object : CommonAdapter<PaperCategory>(R.layout.item_test_fragment_class, listDataClass) {
            override fun mConvert(holder: BaseViewHolder, data: PaperCategory, position: Int) {
                holder.setText(R.id.tv_class_name, data.paperName)
                GlideUtils.headPhoto(activity!!,data.paperCoverURL,holder.getView(R.id.iv_class_icon))
            }

        }

        // A horizontal GridLayoutManager with span count 2 lays the categories out in two rows
        // that scroll sideways.
        headerView.recyclerView_class.layoutManager = GridLayoutManager(context!!, 2, RecyclerView.HORIZONTAL, false)
        headerView.recyclerView_class.setHasFixedSize(true)
        headerView.recyclerView_class.adapter = adapterClass

    }

    private fun setListener() {
        // The category at the clicked position opens its paper list; a paper opens its info screen
        // by paperID with the fixed second argument "0".
        adapterClass.setOnItemClickListener { adapter, view, i -> PaperListActivity.APIs.actionStart(context!!, listDataClass[i]) }
        adapterScale.setOnItemClickListener { adapter, view, i -> PaperInfoActivity.APIs.actionStart(context!!, listDataScale[i].paperID,"0") }
        // Load-more calls loadData with the current mPaperIndex, which is past 0 once the first
        // page has loaded.
        adapterScale.setOnLoadMoreListener({
            loadData()
        }, recyclerView_scale)
        headerView.ll_push_record.setOnClickListener {
            PushRecordActivity.APIs.actionStart(activity!!)
        }
        headerView.ll_test_record.setOnClickListener {
            TestRecordActivity.APIs.actionStart(activity!!)
        }
        headerView.ll_mutable_push.setOnClickListener {
            MutablePushActivity.APIs.actionStart(activity!!)
        }

        iv_search.setOnClickListener {
            TestSearchActivity.APIs.actionStart(activity!!)
        }
        // After a one-second delay the counter goes back to 0 and the first page is requested
        // again; the spinner is cleared at once, without waiting for the response.
        refreshLayout.setOnRefreshListener {
            refreshLayout.postDelayed({
                mPaperIndex = 0
                loadData()
                refreshLayout.isRefreshing = false
            }, 1000)
        }
    }

    fun loadData() {
        // When offline, a first load shows the network-error state, while a later page marks
        // load-more as failed and shows a toast.
        if (!NetUtil.isNetworkConnected()) {
            if (mPaperIndex == 0) {
                emptyLayout.showNetError()
            } else {
                adapterScale.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        TestApiManager.instance
                .postMainForBCCounselor(object : CommonDisposableObserver<PostMainTestPaperForBCCounselorResp>() {

                    override fun onNext(t: PostMainTestPaperForBCCounselorResp) {
                        // Index 0 means this reply is the first page.
                        if (mPaperIndex == 0) {
                            if (t.Code == 0) {
                                // With empty data, mPaperIndex stays 0, so the next call is again
                                // treated as a first load.
                                if (t.data.isEmpty()) {
                                    emptyLayout.showEmpty()
                                } else {
                                    emptyLayout.showContent()
                                    // Only the first element of data supplies categories, papers
                                    // and hits.
                                    listDataClass = t.data.first().paperCategory
                                    adapterClass.setNewData(listDataClass)
                                    listDataScale = t.data.first().paper
                                    adapterScale.setNewData(listDataScale)
                                    // If the first page does not fill the screen, load-more is
                                    // turned off so it cannot trigger on its own.
                                    adapterScale.disableLoadMoreIfNotFullPage(recyclerView_scale)

                                    listDataHit = t.data.first().hits
                                    // The header counts come from the first hit only; with no hits
                                    // both labels are blank.
                                    headerView.tv_test_recored_num?.text = if (listDataHit.isNotEmpty()) listDataHit.first().testCount + "条测试记录" else ""
                                    headerView.tv_push_recored_num?.text = if (listDataHit.isNotEmpty()) listDataHit.first().publishCount + "条推送记录" else ""
                                    headerView.tv_mutable_push_num?.text = "添加推送量表"

                                    mPaperIndex++
                                }
                            } else {
                                // A nonzero Code shows the server Message in the error state.
                                emptyLayout.showError(t.Message)
                            }
                        } else {
                            if (t.Code == 0) {
                                adapterScale.loadMoreComplete()
                                // A page with fewer than 20 papers ends paging; for example, 12
                                // returned papers are still appended, but no further load is
                                // offered.
                                if (t.data.first().paper.size < 20) {
                                    adapterScale.loadMoreEnd()
                                }
                                adapterScale.addData(t.data.first().paper)
                                mPaperIndex++
                            } else {
                                adapterScale.loadMoreFail()
                                showToast(t.Message)
                            }
                        }
                    }

                    // Request failures split the same way as offline: an error state at index 0,
                    // otherwise a failed load-more and a toast.
                    override fun onError(e: Throwable) {
                        if (mPaperIndex == 0) {
                            emptyLayout.showError()
                        } else {
                            adapterScale.loadMoreFail()
                            showToast(getString(R.string.post_error))
                        }
                    }
                }, this@TestFragment, mPaperIndex)
    }

    override fun onPause() {
        // emptyLayout goes back to its original state each time the fragment pauses.
        emptyLayout.showOrigin()
        super.onPause()
    }

}
