/*
 * Shows the details of one published item whose ID comes in through the intent extra that APIs
 * writes and reads. afterCreate builds both adapters first, because loadData's success callback
 * reaches initView, which fills the lateinit adapters. The response's first data entry supplies
 * the subject and dates text, its user list fills a five-column grid and its paper list fills a
 * divided vertical list. The loading dialog is shown before the request and dismissed in both the
 * success and error callbacks.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.test.PostMyPublishDetailResponse
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_push_detail.*

class PushDetailActivity : BaseActivity() {

    // Both adapters are assigned in setAdapter, which afterCreate runs before loadData, so they
    // exist by the time initView uses them.
    private lateinit var adapterVisitor: CommonAdapter<PostMyPublishDetailResponse.DataBean.UserBean>
    private lateinit var adapterScale: CommonAdapter<PostMyPublishDetailResponse.DataBean.PaperBean>

    override fun getLayoutId(): Int {
        return R.layout.activity_push_detail
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        setListener()
        loadData()
    }

    private fun setAdapter() {
        // The adapter starts with no items (null data), and its rows come only from setNewData in
        // initView.
        adapterVisitor = object : CommonAdapter<PostMyPublishDetailResponse.DataBean.UserBean>(R.layout.item_visitor_selected, null) {
            override fun mConvert(holder: BaseViewHolder, data: PostMyPublishDetailResponse.DataBean.UserBean, position: Int) {
                holder.setText(R.id.tv_name, data.realName)
                val iv_head = holder.getView<ImageView>(R.id.iv_head_photo)
                iv_head.glide_headPhoto(this@PushDetailActivity, data.headPhotoURL)
            }
        }
        recyclerView_visitor.isNestedScrollingEnabled = false
        // The visitors show five to a row, so for example 12 visitors take three rows.
        recyclerView_visitor.layoutManager = GridLayoutManager(this@PushDetailActivity, 5)
        recyclerView_visitor.adapter = adapterVisitor

        adapterScale = object : CommonAdapter<PostMyPublishDetailResponse.DataBean.PaperBean>(R.layout.item_mp_scale_select_scale, null) {
            override fun mConvert(holder: BaseViewHolder, data: PostMyPublishDetailResponse.DataBean.PaperBean, position: Int) {
                holder.setText(R.id.tv_scale_name, data.paperName)
            }
        }
        // The divider is drawn in the black_ten colour between the paper rows.
        val itemDecoration = DividerItemDecoration(this@PushDetailActivity, 0, 1, resources.getColor(R.color.black_ten))
        recyclerView_scale.addItemDecoration(itemDecoration)
        recyclerView_scale.isNestedScrollingEnabled = false
        recyclerView_scale.layoutManager = LinearLayoutManager(this@PushDetailActivity)
        recyclerView_scale.adapter = adapterScale
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun loadData() {
        // When offline, it shows a toast and returns before the loading dialog, so there is no
        // dialog to dismiss, and nothing in this screen reloads the data.
        if (!NetUtil.isNetworkConnected()) {
            showToast(this@PushDetailActivity, R.string.network_error)
            return
        }
        showLoadingDialog()
        // The publish ID is read through APIs.getData, so the activity must have been started with
        // the extra that actionStart sets.
        TestApiManager.instance.postMyPublishDetail(APIs.getData(intent),
                object : CommonDisposableObserver<PostMyPublishDetailResponse>() {
                    override fun onNext(t: PostMyPublishDetailResponse) {
                        dismissLoadingDialog()
                        // A Code of 0 is success, and only the first data entry is used; first()
                        // throws if data is empty.
                        if (t.Code == 0) {
                            initView(t.data.first())
                        } else {
                            showToast(this, t.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast(this, R.string.post_error)
                    }
                }, this@PushDetailActivity)
    }

    private fun initView(dataBean: PostMyPublishDetailResponse.DataBean) {
        // Only the first publish entry fills the header text, and first() throws
        // NoSuchElementException when the list is empty.
        val bean = dataBean.publish.first()
        tv_subject.text = bean.publishSubject
        tv_valid_date.text = bean.validDate
        tv_date.text = bean.createdDate

        // setNewData replaces any rows already shown in both lists.
        adapterVisitor.setNewData(dataBean.user)
        adapterScale.setNewData(dataBean.paper)
    }

    object APIs {
        /**
         * The same key is used to write the extra in actionStart and to read it in getData.
         */
        private val DATA = "data"
        fun actionStart(context: Context, publishID: String) {
            val intent = Intent(context, PushDetailActivity::class.java)
            intent.putExtra(DATA, publishID)
            context.startActivity(intent)
        }

        /**
         * The !! throws if the extra is missing, for example when the activity is started without
         * actionStart.
         */
        fun getData(intent: Intent): String = intent.getStringExtra(DATA)!!
    }
}
