/*
 * Shows a paged, searchable list of visitors in a RecyclerView, with data fetched through
 * HomeApiManager.postVisitorList. afterCreate builds the adapter, wires the listeners and loads
 * the first page. The search action, clearing the search field and load-more all go through
 * loadData, which shares pageIndex, listData, mKeyWord and mRequestSeq. pageIndex decides whether
 * a reply replaces the list (0) or is appended to it, and each successful reply advances it.
 * Tapping a row opens the detail screen for that entry.
 */
package com.telmeno.pspsyhelper.ui.fragment.homt

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostVisitorListResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseFragment
import com.telmeno.pspsyhelper.ui.activity.home.VisitorDetailsActivity
import com.telmeno.pspsyhelper.widget.VisitorLabelView
import kotlinx.android.synthetic.main.fragment_visitor_lsit.*

class VisitorListFragment : BaseFragment() {

    private lateinit var adapter: CommonAdapter<PostVisitorListResponse.DataBean>
    // Next page to request. When it is 0, the next successful reply replaces the list instead of
    // appending to it. Searching and clearing the field both reset it to 0.
    private var pageIndex: Int = 0
    private var listData: MutableList<PostVisitorListResponse.DataBean> = mutableListOf()
    // Keyword of the last successful first-page load, so load-more asks for pages that match the
    // list on screen. It is set only when page 0 succeeds.
    private var mKeyWord: String = ""
    // Incremented on every loadData call, including calls that return early for lack of network.
    // Each reply compares it with the value it captured.
    private var mRequestSeq: Int = 0
    companion object {
        fun newInstance(): VisitorListFragment {
            val args = Bundle()
            val fragment = VisitorListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Turns a status code into a fixed label. A null status or any code not listed falls
         * through to the else label.
         */
        fun getStatus(status: String?): String {
            return when(status) {
                // 0预约成功 1已接受 2来访者取消 3咨询师取消 4咨询中 5咨询结束 -1已下单未支付 -2来访者申请取消
                "0" -> "预约成功"
                "1" -> "已接受"
                "2" -> "来访者取消"
                "3" -> "咨询师取消"
                "4" -> "咨询中"
                "5" -> "咨询结束"
                "-1" -> "已下单未支付"
                "-2" -> "来访者申请取消"
                else -> "未知状态"
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_visitor_lsit
    }

    // setAdapter must run before setListener, because setListener registers callbacks on the
    // lateinit adapter and would throw if it were still unassigned.
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        loadData()
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostVisitorListResponse.DataBean>(R.layout.item_home_total_visitor, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostVisitorListResponse.DataBean, position: Int) {
                holder .setText(R.id.tv_name, data.realName)
                        .setText(R.id.tv_time, data.createdDate)
                        .setText(R.id.tv_sex, data.sex)
                        .setText(R.id.tv_age, data.age)
                        .setText(R.id.tv_status, getStatus(data.status))
                holder.getView<ImageView>(R.id.iv_head_photo).glide_headPhoto(context!!, data.headPhotoURL)
                // The tags are split on commas. An empty visitingTag yields a list holding one
                // empty string.
                holder.getView<VisitorLabelView>(R.id.labelView).setData(data.visitingTag.split(","))
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        //当知道Adapter内Item的改变不会影响RecyclerView宽高的时候，可以设置为true让RecyclerView避免重新计算大小。
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setListener() {

        et_select.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                // Only the search action starts a load, but returning true consumes every editor
                // action.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 0
                    loadData(et_select.text.toString().trim())
                }
                return true
            }
        })

        et_select.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Emptying the field reloads page 0 with no keyword. mKeyWord changes only if that
            // load succeeds.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    pageIndex = 0
                    loadData()
                }
            }

        })

        // The position indexes listData, the list last passed to setNewData.
        adapter.setOnItemClickListener { _, _, i ->
            VisitorDetailsActivity.APIs.actionStart(context!!, listData[i])
        }

        // Reuses mKeyWord rather than the field's current text, so later pages continue the last
        // successful search.
        adapter.setOnLoadMoreListener({
            loadData(mKeyWord)
        }, recyclerView)

    }

    private fun loadData(keyWord: String = "") {
        // The sequence number is taken before the network check, so even an offline attempt makes
        // replies to earlier in-flight requests stale.
        val requestSeq = ++mRequestSeq
        // When offline on the first page, the user only sees a toast. On later pages the load-more
        // attempt is also marked failed.
        if (!NetUtil.isNetworkConnected()) {
            if (pageIndex == 0) showToast(getString(R.string.network_error))
            else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        HomeApiManager
                .builder()
                .postVisitorList(pageIndex,keyWord,object : CommonDisposableObserver<PostVisitorListResponse>(){
                    override fun onNext(t: PostVisitorListResponse) {
                        // Only the latest request's reply is applied; older ones are dropped.
                        if (requestSeq != mRequestSeq) return
                        // On page 0 a Code of 0 replaces both listData and the adapter's data, and
                        // turns off load-more if the page does not fill the screen. Any other Code
                        // leaves the list, pageIndex and mKeyWord unchanged.
                        if (pageIndex == 0) {
                            if (t.Code == 0) {
                                listData = t.data
                                adapter.setNewData(listData)
                                adapter.disableLoadMoreIfNotFullPage(recyclerView)
                                pageIndex++
                                mKeyWord = keyWord
                            } else {
                                showToast(t.Message)
                            }
                        } else {
                            if (t.Code == 0) {
                                adapter.loadMoreComplete()
                                // A page with fewer than 20 items is treated as the last one. For
                                // example, 12 items still get appended and pageIndex still
                                // advances, but loadMoreEnd stops further requests.
                                if (t.data.size < 20) {
                                    adapter.loadMoreEnd()
                                }
                                adapter.addData(t.data)
                                pageIndex++
                            } else {
                                adapter.loadMoreFail()
                                showToast(t.Message)
                            }
                        }
                    }

                    // On a failed request the user sees a toast. After the first page, the
                    // load-more attempt is also marked failed, and pageIndex stays the same so a
                    // retry asks for the same page.
                    override fun onError(e: Throwable) {
                        if (pageIndex == 0) showToast(getString(R.string.post_error))
                        else {
                            adapter.loadMoreFail()
                            showToast(getString(R.string.post_error))
                        }
                    }
                },this)

    }


}
