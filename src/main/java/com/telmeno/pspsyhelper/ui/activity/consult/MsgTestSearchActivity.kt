/*
 * Searches test papers by keyword and shows the results in a paged list, where tapping a row opens
 * that paper's detail screen. Pressing the search key resets mPaperIndex to 0 and calls loadData.
 * Scrolling to the end calls loadData for the next page. The page index is advanced only when a
 * response returns code 0 with data. On a first page, the fetched list replaces listData. Every
 * failure shows a toast, and after a failed next page the load-more footer is marked failed.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostPaperListResponseBean
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.test.PaperInfoActivity
import kotlinx.android.synthetic.main.activity_test_search.*

/**
 *
 * 描述：测试搜索
 */

class MsgTestSearchActivity : BaseActivity() {

    private lateinit var adapter: CommonAdapter<PostPaperListResponseBean.DataBean>
    // 0 means the next request starts a new search; once page 0 succeeds with data it becomes 1,
    // and each successful extra page adds one.
    private var mPaperIndex = 0//当前页码
    private var listData: MutableList<PostPaperListResponseBean.DataBean> = mutableListOf()

    object APIs {
        fun actionStart(context: Context) {
            val intent = Intent(context, MsgTestSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_search
    }

    override fun afterCreate(savedInstanceState: Bundle?) {

        // setAdapter must run before setListener, because setListener registers listeners on the
        // lateinit adapter, which would throw if it were not yet assigned.
        setAdapter()
        setListener()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostPaperListResponseBean.DataBean>(
            R.layout.item_test_fragment_scale,
            listData
        ) {
            override fun mConvert(
                holder: BaseViewHolder,
                data: PostPaperListResponseBean.DataBean,
                position: Int
            ) {
                // The count label is the prefix followed by testCount, so testCount 12 shows as
                // "测试12".
                holder.setText(R.id.tv_item_title, data.paperName).setText(
                    R.id.tv_collect_num,
                    "测试${data.testCount}"
                )
                // The item layout is shared, so the VIP icon, usage count and free tag are hidden
                // on every row here.
                holder.setVisible(R.id.iv_item_vip_icon, false).setVisible(R.id.tv_often_num, false)
                    .setVisible(R.id.tv_free, false)
                GlideUtils.radius(
                    this@MsgTestSearchActivity,
                    data.paperCoverURL,
                    holder.getView(R.id.iv_cover)
                )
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
        cancelText.setOnClickListener {

            // Clears the results and the query but leaves mPaperIndex unchanged; only the search
            // key resets it.
            listData.clear()
            searchEdit.setText("")
            adapter.setNewData(listData)
        }

        // The keyword is read from the box when loading more, so it is whatever text is there at
        // that moment, not necessarily the last searched text.
        adapter.setOnLoadMoreListener({
            loadData(searchEdit.text.toString().trim())
        }, rv_paper_list)
        adapter.setOnItemClickListener { adapter, view, position ->
            PaperInfoActivity.APIs.actionStart(
                this@MsgTestSearchActivity,
                listData[position].paperID, "0", listData[position]
            )
        }
        // Only the search action starts a query, yet the listener returns true for every action,
        // so each editor action is consumed.
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                mPaperIndex = 0
                loadData(searchEdit.text.toString().trim())
            }
            true
        }
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // The cancel text shows only while the box holds text.
                cancelText.visibility = if (s.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            }

        })


    }

    private fun loadData(key: String) {
        // Captures the requested page so the callbacks choose first-page or load-more handling by
        // the page actually requested.
        val page = mPaperIndex
        if (NetUtil.isNetworkConnected()) {
            TestApiManager.instance.postPaperList(
                mPaperIndex,
                key,
                object : CommonDisposableObserver<PostPaperListResponseBean>() {
                    override fun onNext(t: PostPaperListResponseBean) {

                        if (page == 0) {

                            if (t.code == 0) {
                                // An empty first page empties the list and leaves the page index
                                // as it is, so searching again still starts at page 0.
                                if (t.data.isNotEmpty()) {
                                    listData = t.data.toMutableList()
                                    adapter.setNewData(listData)
                                    // Turns load-more off when the first page does not fill the
                                    // list, so no next-page request fires on a short result.
                                    adapter.disableLoadMoreIfNotFullPage(rv_paper_list)
                                    mPaperIndex = page + 1
                                } else {
                                    listData.clear()
                                    adapter.setNewData(listData)
                                }
                            } else {
                                // A nonzero code on the first page only shows the message; the
                                // current list stays as it was.
                                showToast(this, t.message)
                            }

                        } else {

                            if (t.code == 0) {
                                adapter.loadMoreComplete()
                                // A page with fewer than 20 items is taken as the last: 13 items
                                // ends load-more, while exactly 20 keeps it on.
                                if (t.data.size < 20)
                                    adapter.loadMoreEnd()
                                adapter.addData(t.data)
                                mPaperIndex += 1
                            } else {
                                // The index is not advanced on failure, so a retry asks for the
                                // same page again.
                                adapter.loadMoreFail()
                                showToast(this, t.message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                        // A failed first page only shows a toast; a failed later page also marks
                        // the load-more footer as failed.
                        if (page == 0) {
                            showToast(this, getString(R.string.post_error))
                        } else {
                            adapter.loadMoreFail()
                            showToast(this, getString(R.string.post_error))
                        }
                    }

                },
                this)
        } else {
            //无网络状态下
            if (mPaperIndex == 0) {
                // Offline, no request is sent; the branch is chosen by mPaperIndex instead of a
                // captured page.
                showToast(this, getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                showToast(this, getString(R.string.network_error))
            }
        }
    }
}
