/*
 * Shows a paged list of morning pictures and opens a detail dialog for the tapped entry.
 * afterCreate builds the adapter before setListener attaches click and load-more listeners to it,
 * then loads the first page. mPageIndex holds the next page to request. It also tells loadData
 * whether it is filling the first page, behind a loading dialog, or appending through the
 * adapter's load-more footer. The dialog can ask for write-storage permission through
 * RxPermissions, and only a refusal is reported.
 */
package com.telmeno.pspsyhelper.ui.activity.home

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.permissions.RxPermissions
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.home.PostMorningListResponse
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.Utils
import com.telmeno.pspsyhelper.widget.dialog.MorningDialog
import kotlinx.android.synthetic.main.activity_morning_list.*

class MorningListActivity : BaseActivity() {
    // Created in initDialog and used only from the dialog's permission callback.
    var rxPermissions: RxPermissions? = null
    object APIs {

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MorningListActivity::class.java))
        }
    }

    private lateinit var adapter: CommonAdapter<PostMorningListResponse.DataBean>
    private var listData = mutableListOf<PostMorningListResponse.DataBean>()
    // Zero-based index of the next page to fetch. It advances only after a response with Code 0,
    // and for the first page only if that page is non-empty, so a failed request retries the same
    // page.
    private var mPageIndex = 0

    private lateinit var morningDialog: MorningDialog

    override fun getLayoutId() = R.layout.activity_morning_list

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        initDialog()
        setListener()
        loadData()
    }

    private fun initView() {
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostMorningListResponse.DataBean>(R.layout.item_morning_list, listData) {
            override fun mConvert(helper: BaseViewHolder, data: PostMorningListResponse.DataBean, position: Int) {

                // Each image is made Utils.getWidthPixels() wide and two thirds of that high,
                // truncated to whole pixels. For example, 1080 gives a height of 720.
                var iv_content = helper.getView<ImageView>(R.id.iv_content)
                var layoutParams = iv_content.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = Utils.getWidthPixels().toInt()
                layoutParams.height = (Utils.getWidthPixels() * 2 / 3).toInt()
                Log.e("devlog", "layoutParams.height=" + layoutParams.height)
                iv_content.layoutParams = layoutParams
                GlideUtils.normal(mContext, data.morningPicture, helper.getView<View>(R.id.iv_content) as ImageView)

            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        adapter.setOnItemClickListener { _, _, position ->
            showMorningDialog(listData[position])
        }
        // The adapter's load-more callback simply requests page mPageIndex through loadData.
        adapter.setOnLoadMoreListener({
            loadData()
        }, recyclerView)
    }

    private fun initDialog() {
        morningDialog = MorningDialog(this)
        rxPermissions = RxPermissions(this)
        morningDialog.setOnPermissionListener(object : MorningDialog.PermissionListener {
            @SuppressLint("CheckResult")
            override fun getPermission() {
                // The result is only used to show a toast on denial; a grant triggers nothing
                // further here.
                rxPermissions!!.request(WRITE_EXTERNAL_STORAGE)
                        .subscribe({ granted ->
                            if (!granted) {
                                showToast("暂无权限~")
                            }
                        })
            }
        })

    }

    // The single dialog instance is reused, so all three fields are overwritten before each
    // show().
    private fun showMorningDialog(data: PostMorningListResponse.DataBean) {
        morningDialog.setPicture(data.morningPicture)
        morningDialog.setAnalysis(data.morningAnalysis)
        morningDialog.setDailyID(data.dailyTipID)
        morningDialog.show()
    }

    private fun loadData() {
        if (!NetUtil.isNetworkConnected()) {
            // Without a network, a first-page load only shows a toast. A later page also marks the
            // load-more footer as failed so it can be retried.
            if (mPageIndex == 0) {
                showToast(getString(R.string.network_error))
            } else {
                adapter!!.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }

        // Only the first page uses the loading dialog; later pages rely on the load-more footer
        // instead.
        if (mPageIndex == 0) {
            showLoadingDialog()
        }
        HomeApiManager.builder()
                .postMorningList(mPageIndex, object : CommonDisposableObserver<PostMorningListResponse>() {
                    override fun onNext(t: PostMorningListResponse) {
                        dismissLoadingDialog()
                        if (mPageIndex == 0) {
                            if (t.Code == 0) {
                                // An empty first page returns before mPageIndex is incremented, so
                                // the next load still asks for page 0.
                                if (t.data.isEmpty()) return
                                listData.addAll(t.data)
                                // setNewData rebinds the adapter to listData.
                                // disableLoadMoreIfNotFullPage turns off load-more when this first
                                // page does not fill the RecyclerView.
                                adapter?.setNewData(listData)
                                adapter.disableLoadMoreIfNotFullPage(recyclerView)
                                mPageIndex++
                            } else {
                                showToast(t.Message)
                            }
                        } else {
                            if (t.Code == 0) {
                                adapter.loadMoreComplete()
                                // A page with fewer than 10 items is taken as the last one. For
                                // example, 7 items ends loading, while exactly 10 leaves load-more
                                // on, and the next request may then return an empty page.
                                if (t.data.size < 10) adapter.loadMoreEnd()
                                adapter.addData(t.data)
                                mPageIndex++
                            } else {
                                adapter.loadMoreFail()
                                showToast(t.Message)
                            }
                        }
                    }

                    // On a first-page error only the dialog is closed. On later pages the footer
                    // is marked failed, and because mPageIndex did not advance, a retry asks for
                    // the same page.
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        if (mPageIndex != 0) adapter.loadMoreFail()
                    }

                }, this@MorningListActivity)
    }
}
