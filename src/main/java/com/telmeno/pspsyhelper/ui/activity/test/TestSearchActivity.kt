/*
 * Drives a paper search screen. Pressing the keyboard's search key stores the trimmed keyword,
 * resets the page index and calls loadData. The adapter's load-more listener calls loadData again
 * with that stored keyword. loadData checks connectivity, requests the page in mPaperIndex, and
 * its observer either replaces the list (page 0) or appends to it. mPaperIndex, mSearchKey and
 * listData are shared between the listeners and the observer, and setAdapter must run before
 * setListener because setListener uses the lateinit adapter.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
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
import kotlinx.android.synthetic.main.activity_test_search.*

class TestSearchActivity :BaseActivity(){
    object APIs{
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun actionStart(context: Context){
            context.startActivity(Intent(context,TestSearchActivity::class.java))
        }
    }
    override fun getLayoutId(): Int = R.layout.activity_test_search

    // Rows shown by the adapter; item clicks look up the tapped paper here by position.
    private var listData : MutableList<PostPaperListResponseBean.DataBean> = mutableListOf()
    private lateinit var adapter : CommonAdapter<PostPaperListResponseBean.DataBean>

    // Next page to request; 0 means the next load replaces the list. It only advances after a
    // successful response: a first page that succeeds makes it 1, and a load-more that succeeds
    // makes it 2.
    private var mPaperIndex = 0

    // Last submitted keyword, so load-more pages continue the same query even if the box text has
    // since changed.
    private var mSearchKey = ""

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Runs first so the adapter exists before setListener attaches its item click listener.
        setAdapter()
        setListener()
    }

    private fun setAdapter() {
        adapter = object :CommonAdapter<PostPaperListResponseBean.DataBean>(
                R.layout.item_test_fragment_scale,listData){
            override fun mConvert(helper: BaseViewHolder, item: PostPaperListResponseBean.DataBean, position: Int) {
                helper.setText(R.id.tv_test_scale_name,item.paperName)
                        .setText(R.id.tv_collect_num,"测试${item.testCount}")
                        .setText(R.id.tv_often_num,"推送${item.publishCount}")
                        .setText(R.id.tv_free,item.categoryName)
                GlideUtils.radius(this@TestSearchActivity, item.paperCoverURL, helper.getView(R.id.iv_cover))
            }

        }
        rv_paper_list.layoutManager = LinearLayoutManager(this)
        rv_paper_list.setHasFixedSize(true)
        rv_paper_list.adapter = adapter
        // Fires when the list is scrolled to its end, using the stored key rather than the current
        // box text.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadData(mSearchKey)
        }, rv_paper_list)
    }


    private fun setListener() {

        toolbar.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })

        cancelText.setOnClickListener(View.OnClickListener {
            //点击取消响应事件
            listData.clear()
            searchEdit.setText("")
            adapter.setNewData(listData)
        })


        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            PaperInfoActivity.APIs.actionStart(this@TestSearchActivity, listData[position].paperID,"0")
        }
        // Returning true consumes every editor action, not only search.
        searchEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            //按下键盘搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索方法
                mPaperIndex=0
                mSearchKey = searchEdit.text.toString().trim()
                loadData(mSearchKey)
            }
            true
        })

        searchEdit.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The cancel control is hidden while the box is empty and shown once it has any
                // text.
                cancelText.visibility = if (s.toString().length==0) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }


    private fun loadData(key: String) {
        // Captures the index at request time so the observer picks replace or append by the page
        // actually sent, even if mPaperIndex changes before the reply.
        val page = mPaperIndex
        // When offline, a first-page load only shows a toast, while a later page also marks
        // load-more as failed.
        if (!NetUtil.isNetworkConnected()){
            if(mPaperIndex==0){
                showToast(getString(R.string.network_error))
            }else{
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        TestApiManager.instance.postPaperByCategory("", mPaperIndex, key, object : CommonDisposableObserver<PostPaperListResponseBean>() {
            override fun onNext(value: PostPaperListResponseBean) {
                // The request's page selects the mode: 0 replaces the list, any other value appends a
                // page and drives the adapter's load-more state (complete, end or fail).
                if(page == 0){
                    if(value.code == 0){
                        // An empty first page empties the list and leaves mPaperIndex at 0, so
                        // the next search is still treated as a first page.
                        if(!value.data.isEmpty()){
                            listData = value.data.toMutableList()
                            adapter.setNewData(listData)
                            // Stops load-more when the first page does not fill the visible list.
                            adapter.disableLoadMoreIfNotFullPage(rv_paper_list)
                            mPaperIndex = page + 1
                        }else{
                            listData.clear()
                            adapter.setNewData(listData)
                        }
                    }else{
                        showToast(value.message)
                    }
                }else{
                    if(value.code == 0){
                        adapter.loadMoreComplete()
                        // Any page with fewer than 20 items is treated as the last one. For
                        // example, 12 items end load-more, are still appended, and the index still
                        // advances.
                        if(value.data.size<20){
                            adapter.loadMoreEnd()
                        }
                        adapter.addData(value.data)
                        mPaperIndex++
                    }else{
                        adapter.loadMoreFail()
                        showToast(value.message)
                    }
                }
            }

            // Request errors follow the same split as the offline case, but show the post error
            // message instead.
            override fun onError(e: Throwable) {
                if(page == 0){
                    showToast(getString(R.string.post_error))
                }else{
                    adapter.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }
            }

        },this)
    }

}
