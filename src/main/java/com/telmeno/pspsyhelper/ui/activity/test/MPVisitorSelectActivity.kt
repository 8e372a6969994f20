/*
 * Lets the user pick visitors from a paged, searchable list and returns the chosen set to the
 * caller. The screen is started for a result with a VisitorSelectedBean holding earlier picks, and
 * tapping finish sends the updated selection back under the same "data" key. afterCreate reads
 * that selection, builds the adapter, wires the listeners and then requests page 0. Each loaded
 * page flags items whose userID is already in listSelected, and tapping a row toggles both its
 * flag and its entry in listSelected. pageIndex and mKeyWord are shared by first-page loads and
 * load-more: page 0 replaces the list, while later pages append to it.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostMyUserListResponse
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.entity.VisitorSelectedBean
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_mp_visitor_select.*

class MPVisitorSelectActivity : BaseActivity() {
    // actionStart puts the bean under DATA and getData casts it back. A missing extra, or one of
    // another type, makes the cast throw.
    object APIs{
        private const val DATA = "data"
        fun actionStart(activity: BaseActivity,bean: VisitorSelectedBean,requestCode:Int) {
            val i = Intent(activity, MPVisitorSelectActivity::class.java)
            i.putExtra(DATA, bean)
            activity.startActivityForResult(i,requestCode)
        }
        fun getData(intent: Intent): VisitorSelectedBean {
            return intent.getSerializableExtra(DATA) as VisitorSelectedBean
        }
    }


    private lateinit var adapter: CommonAdapter<PostMyUserListResponse.DataBean>

    // Next page to request. Zero means the next response replaces the list instead of being
    // appended to it.
    private var pageIndex = 0
    private var listData: List<PostMyUserListResponse.DataBean> = ArrayList()
    // The selection that is carried in and out. Entries are matched to loaded items by userID, not
    // by object identity.
    private var listSelected: ArrayList<PostMyUserListResponse.DataBean> = ArrayList()
    // Keyword of the last successful first-page load. Load-more reuses it so that later pages
    // match the same search.
    private var mKeyWord: String = ""

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        setListener()
        loadData()
    }

    private fun handleIntent() {
        // This must run before loadData so the first page can mark the caller's existing picks.
        listSelected = APIs.getData(intent).list
    }

    private fun setAdapter() {
        // Each row's iv_select visibility follows the bean's selected flag, so changing that flag
        // and rebinding the row is enough to update the check mark.
        adapter = object : CommonAdapter<PostMyUserListResponse.DataBean>(R.layout.item_visitor, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostMyUserListResponse.DataBean, position: Int) {
                holder.getView<ImageView>(R.id.iv_visitor_header).glide_headPhoto(this@MPVisitorSelectActivity, data.headPhotoURL)
                holder.setText(R.id.tv_visitor_name, data.realName)
                holder.setVisible(R.id.iv_select, data.selected)
            }
        }
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0, 1, resources.getColor(R.color.black_ten)))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_common, recyclerView)
    }


    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        tv_finish.setOnClickListener{
            val i = Intent()
            // The "data" key matches APIs.DATA, so the caller can read the result with
            // APIs.getData.
            i.putExtra("data", VisitorSelectedBean(listSelected))
            setResult(Activity.RESULT_OK, i)
            finish()
        }
        // A search resets paging to 0 so the response replaces the list. The listener returns true
        // for every editor action, so it consumes them all.
        et_select.setOnEditorActionListener{ _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                pageIndex = 0
                loadData(et_select.text.toString().trim())
            }
            true
        }

        et_select.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the field reloads the unfiltered first page through the default empty
            // keyword.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    pageIndex = 0
                    loadData()
                }
            }
        })

        // Deselecting removes the first listSelected entry with the same userID and then stops
        // looking. For example, with userID 7 the flag is cleared and that entry goes, which also
        // covers entries that came from the intent as separate objects.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = listData[position]
            if (bean.selected) {
                bean.selected = false
                for ((index, mBean) in listSelected.withIndex()) {
                    if (mBean.userID == bean.userID) {
                        listSelected.removeAt(index)
                        break
                    }
                }
            } else {
                bean.selected = true
                // Nothing checks for duplicates here. The selected flag on the bean is what stops
                // a second add.
                listSelected.add(bean)
            }

            adapter.notifyItemChanged(position)
        }

        // Load-more uses mKeyWord rather than the current text, so an edited but unsubmitted query
        // does not change the pages that follow.
        adapter.setOnLoadMoreListener({ loadData(mKeyWord) }, recyclerView)
    }

    private fun loadData(keyWord: String = "") {
        // When offline, page 0 only shows a toast. Later pages also mark load-more as failed so
        // the footer can retry.
        if (!NetUtil.isNetworkConnected()) {
            if (pageIndex == 0) {
                showToast(getString(R.string.network_error))
            }
            else{
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }

        TestApiManager.instance.postMyUserList(
                pageIndex,keyWord, object : CommonDisposableObserver<PostMyUserListResponse>() {
            override fun onNext(t: PostMyUserListResponse) {
                if (pageIndex==0) {
                    if (t.Code == 0) {
                        listData = t.data
                        // For each selected entry, only the first item with a matching userID is
                        // flagged, because the loop breaks.
                        if (listData.isNotEmpty()&&listSelected.isNotEmpty()){
                            for (mSelectedBean in listSelected) {
                                for (index in listData) {
                                    if (mSelectedBean.userID ==index.userID) {
                                        index.selected=true
                                        break
                                    }
                                }
                            }
                        }
                        adapter.setNewData(listData)
                        // Stops paging when the first page does not fill the screen.
                        adapter.disableLoadMoreIfNotFullPage(recyclerView)
                        // The page counter and keyword are stored only on success, so a failed
                        // search keeps the previous paging state.
                        pageIndex += 1
                        mKeyWord = keyWord
                    }
                    else {
                        showToast(t.Message)
                    }
                }
                else {
                    if (t.Code == 0) {
                        adapter.loadMoreComplete()
                        // The code treats 20 as the page size: a page with, say, 13 items ends
                        // load-more.
                        if (t.data.size < 20) {
                            adapter.loadMoreEnd()
                        }
                        // Unlike the first page, this loop has no break, so every matching item in
                        // the page is flagged.
                        if (t.data.isNotEmpty()&&listSelected.isNotEmpty()){
                            for (mSelectedBean in listSelected) {
                                for (index in t.data) {
                                    if (mSelectedBean.userID ==index.userID) {
                                        index.selected=true
                                    }
                                }
                            }
                        }
                        adapter.addData(t.data)
                        pageIndex += 1
                    }
                    else {
                        adapter.loadMoreFail()
                        showToast(t.Message)
                    }
                }
            }

            // Failures are handled like the offline case: just a toast on page 0, plus
            // loadMoreFail on later pages.
            override fun onError(e: Throwable) {
                if (pageIndex == 0) {
                    showToast(getString(R.string.post_error))
                }
                else{
                    adapter.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }
            }
        }, this)
    }


    // On each ACTION_DOWN, the keyboard is hidden if the focused view is an EditText and the touch
    // lands outside it. The event is always passed on to super afterwards.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus != null && currentFocus!!.windowToken != null) {
                if (isShouldHideKeyboard(currentFocus, ev)) {
                    hideKeyboard(currentFocus!!.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /*
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 因为当用户点击EditText时则不能隐藏
     * */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Compares the raw touch point with the EditText's screen bounds. With left 100 and width
        // 200, a touch at rawX 350 is outside, so the method returns true. The comparisons are
        // strict, so a touch exactly on an edge also counts as outside.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)// 点击的是输入框区域，保留点击EditText的事件
        }
        // Focus on anything other than an EditText never hides the keyboard.
        return false
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun getLayoutId() = R.layout.activity_mp_visitor_select
}
