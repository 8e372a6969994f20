/*
 * Shows one paper category's cover, name and remark in a collapsing header and pages that
 * category's papers into a list from the test API. The category arrives serialized in the
 * launching Intent through APIs, and must be read before the views, adapter and first request use
 * it. loadData and its callbacks share mPaperIndex: while it is 0 a result replaces the list, and
 * after that each page is appended through the adapter's load-more hooks. Tapping a row opens that
 * paper's detail screen.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PaperCategory
import com.telmeno.pspsyhelper.api.bean.test.PostPaperListResponseBean
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_paper_list.*

class PaperListActivity : BaseActivity() {

    object APIs {
        private const val DATABEAN = "databean"
        fun actionStart(context: Context, dataBean: PaperCategory) {
            val intent = Intent(context, PaperListActivity::class.java)
            intent.putExtra(DATABEAN, dataBean)
            context.startActivity(intent)
        }

        /**
         * The non-null cast throws if the extra is absent or is not a PaperCategory, so the screen
         * relies on being started through actionStart.
         */
        fun getDataBena(intent: Intent): PaperCategory {
            return intent.getSerializableExtra(DATABEAN) as PaperCategory
        }

    }

    // Page number sent with each request. It rises only after a non-empty first page or any
    // successful later page, so a failed request leaves it unchanged and the next load asks for
    // the same page again.
    private var mPaperIndex = 0

    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>

    private lateinit var dataBean: PaperCategory

    // Item clicks look up rows by position in this list, so it has to stay the list the adapter
    // shows; the first page hands the adapter this same reference.
    private var listData = mutableListOf<PostPaperListResponseBean.DataBean>()

    override fun getLayoutId(): Int = R.layout.activity_paper_list

    // handleIntent must run before initView and loadData, which read dataBean, and setAdapter
    // before setListener, which registers on the adapter.
    override fun afterCreate(savedInstanceState: Bundle?) {
        titleStyle()
        handleIntent()
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    private fun handleIntent() {

        dataBean = APIs.getDataBena(intent)
    }

    private fun initView() {
        collapsingToolbarLayout.title = dataBean.paperName
        tv_content.text = dataBean.remark
        iv_photo.glide_normal(this, dataBean.paperCoverURL)
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostPaperListResponseBean.DataBean>(R.layout.item_test_fragment_scale, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostPaperListResponseBean.DataBean, position: Int) {
                holder.setText(R.id.tv_test_name, data.paperName)
                        .setText(R.id.tv_collect_num, "测试${data.testCount}")
                        .setText(R.id.tv_often_num, "推送${data.publishCount}")
                        .setText(R.id.tv_free, data.categoryName)
                val paperCoverURL = data.paperCoverURL
                GlideUtils.radius(this@PaperListActivity, paperCoverURL, holder.getView(R.id.iv_cover))
            }
        }

        rv_paper_list.layoutManager = LinearLayoutManager(this)
        rv_paper_list.setHasFixedSize(true)
        rv_paper_list.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // The clicked position indexes listData directly, which holds only while the adapter shows
        // that same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            PaperInfoActivity.APIs.actionStart(this, listData[position].paperID, "0")
        }

        // Fires when the list is scrolled to its end and requests the page mPaperIndex currently
        // points to.
        adapter.setOnLoadMoreListener({
            loadData()
        }, rv_paper_list)
    }

    private fun loadData() {
        if (NetUtil.isNetworkConnected()) {
            val testApiManager = TestApiManager.instance
            testApiManager.postPaperByCategory(dataBean.paperID, mPaperIndex, "",
                    object : CommonDisposableObserver<PostPaperListResponseBean>() {
                        override fun onNext(t: PostPaperListResponseBean) {
                            // First page: an empty successful result leaves mPaperIndex at 0 and
                            // the list empty, so a later call asks for page 0 again.
                            if (mPaperIndex == 0) {
                                if (t.code == 0) {
                                    if (t.data.isNotEmpty()) {
                                        listData = t.data.toMutableList()
                                        adapter.setNewData(listData)
                                        // Turns load-more off when the first page does not fill
                                        // the visible list, so no further page is requested.
                                        adapter.disableLoadMoreIfNotFullPage(rv_paper_list)
                                        mPaperIndex++
                                    }
                                } else {
                                    showToast(t.message)
                                }
                            } else {
                                if (t.code == 0) {
                                    // Clears the loading footer before deciding whether more pages
                                    // exist. With 7 items loadMoreEnd stops further loads; with
                                    // exactly 20, load-more stays on and one more request is made.
                                    adapter.loadMoreComplete()
                                    // a page shorter than 20 items is the last one
                                    if (t.data.size < 20) {
                                        adapter.loadMoreEnd()
                                    }
                                    adapter.addData(t.data)
                                    mPaperIndex++
                                } else {
                                    adapter.loadMoreFail()
                                    showToast(t.message)
                                }
                            }
                        }

                        // Errors do not touch mPaperIndex. On later pages loadMoreFail puts the
                        // footer in its failed state so the same page can be requested again.
                        override fun onError(e: Throwable) {
                            if (mPaperIndex == 0) {
                                showToast(getString(R.string.post_error))
                            } else {
                                adapter.loadMoreFail()
                                showToast(getString(R.string.post_error))
                            }
                        }
                    }, this)
        } else {
            // Without a network no request is sent; the same split between first and later pages
            // applies as in onError.
            if (mPaperIndex == 0) {
                showToast(getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
        }
    }
}
