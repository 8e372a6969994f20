/*
 * Shows a paged list of articles loaded through HomeApiManager, with a header image taken from the
 * first response, and opens ArticleDetailsActivity for a tapped row. afterCreate builds the
 * adapter before setListener, because the listeners are attached to that adapter, and then calls
 * loadData for page 0. mPageIndex and listData are shared by every load. Page 0 fills listData and
 * hands it to the adapter, later pages are appended through adapter.addData, and the index moves
 * on only after a response the code accepts. Network loss and failed pages are reported by a toast
 * and, after the first page, through the adapter's load-more state.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostXDTArticleResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import kotlinx.android.synthetic.main.activity_xdt_article.*

class XDTArticleActivity : BaseActivity() {
    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, XDTArticleActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_xdt_article

    override fun afterCreate(savedInstanceState: Bundle?) {
        titleStyle()
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    private fun initView() {
        collapsingToolbarLayout.title = ""
    }

    // lateinit, so setAdapter must run before setListener or any load result touches it, which the
    // call order in afterCreate ensures.
    private lateinit var adapter: CommonAdapter<PostXDTArticleResponse.Info>

    private fun setAdapter() {
        adapter = object :
            CommonAdapter<PostXDTArticleResponse.Info>(R.layout.item_xdt_article, listData) {
            override fun mConvert(
                holder: BaseViewHolder,
                data: PostXDTArticleResponse.Info,
                position: Int
            ) {
                holder.getView<ImageView>(R.id.coverView).glide_normal(mContext, data.infoCover)

                holder.setText(R.id.titleText, data.infoTitle)
                // Keeps the text before the first space, so "a b" shows "a". A value without a
                // space is shown whole.
                holder.setText(R.id.timeText, data.createdDate.split(" ")[0])
                // keywords are comma-separated; up to two are shown as tags
                val key = data.infokeyWord.split(",")
                // Three or more keywords fall through to the last branch and hide both tags.
                if (key.size == 2) {
                    holder.setText(R.id.type1_text, key[0]).setVisible(R.id.type1_text, true)
                    holder.setText(R.id.type2_text, key[1]).setVisible(R.id.type2_text, true)
                } else if (key.size == 1 && key.first() != "") {
                    holder.setText(R.id.type1_text, key[0]).setVisible(R.id.type1_text, true)
                    holder.setVisible(R.id.type2_text, false)
                } else {
                    holder.setVisible(R.id.type1_text, false)
                    holder.setVisible(R.id.type2_text, false)
                }
            }
        }

        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }

        // Each load-more request calls loadData again, which asks for the page held in mPageIndex.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadData() }, recyclerView)

        // The clicked position i is used as an index into listData to pick the origin, title and
        // cover passed on.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, _, i ->
                ArticleDetailsActivity.APIs.actionStart(
                    this@XDTArticleActivity,
                    listData[i].infoOrigin,
                    listData[i].infoTitle,
                    listData[i].infoCover
                )
            }
    }

    // Zero means the first page has not loaded yet. It decides whether the loading dialog shows
    // and how failures are reported.
    private var mPageIndex = 0

    private var listData: MutableList<PostXDTArticleResponse.Info> = mutableListOf()

    private fun loadData() {
        // When offline, page 0 only toasts, while later pages also mark the load-more footer as
        // failed before returning.
        if (!NetUtil.isNetworkConnected()) {
            if (mPageIndex == 0) {
                showToast(getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }

        // Only the first page shows the dialog, because later pages are signalled by the adapter's
        // load-more footer.
        if (mPageIndex == 0) {
            showLoadingDialog()
        }

        HomeApiManager.builder().postXDTArticleList(
            mPageIndex, object : CommonDisposableObserver<PostXDTArticleResponse>() {
                override fun onNext(t: PostXDTArticleResponse) {
                    dismissLoadingDialog()
                    if (mPageIndex == 0) {
                        if (t.Code == 0) {
                            if (t.data.isNotEmpty()) {
                                // The header image comes from the first item of the first data
                                // entry.
                                iv_photo.glide_normal(
                                    this@XDTArticleActivity,
                                    t.data[0].item[0].morningPicture
                                )
                                listData.addAll(t.data[0].info)
                                adapter.setNewData(listData)
                                // Load-more is turned off when the first page does not fill the
                                // screen.
                                adapter.disableLoadMoreIfNotFullPage(recyclerView)
                                // The index advances only when data is non-empty, so an empty
                                // first response leaves it at 0 and the next load is again handled
                                // as the first page.
                                mPageIndex++
                            }
                        } else {
                            showToast(t.Message)
                        }
                    } else {
                        if (t.Code == 0) {
                            adapter.loadMoreComplete()
                            // This counts data entries, not info rows. A response with one entry
                            // has size 1, which is below 10, so loadMoreEnd follows
                            // loadMoreComplete.
                            if (t.data.size < 10) {
                                adapter.loadMoreEnd()
                            }
                            // Only the info list of the first data entry is appended.
                            adapter.addData(t.data[0].info)
                            mPageIndex++
                        } else {
                            // A non-zero Code leaves mPageIndex unchanged, so a retry asks for the
                            // same page.
                            adapter.loadMoreFail()
                            showToast(t.Message)
                        }
                    }
                }

                // Errors only close the dialog and leave mPageIndex as it was.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                }
            }, this
        )
    }
}
