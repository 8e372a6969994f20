/*
 * Shows a paged list of the complaints sent by the user whose ID is stored in shared preferences.
 * afterCreate runs the setup in a fixed order: read the user ID, build the adapter over listdata,
 * register the back and load-more listeners, then request the first page. pageIndex holds the next
 * page to request and only advances after a successful response. Page 0 shows a loading dialog and
 * fills the list. Later pages append items through the adapter and report the load-more state back
 * to it.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.PostComplaintListResponseBean
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_complaint_list.*

class ComplaintList : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_complaint_list
    }

    // Callers open the list through actionStart. No extras are passed, so the user ID always comes
    // from shared preferences in initView.
    object APIs {
        fun actionStart(context: Context) {
            val intent = Intent(context, ComplaintList::class.java)
            context.startActivity(intent)
        }
    }

    // The order matters: setListener uses adapter, which only setAdapter initialises, and getData
    // sends SenterID, which initView sets.
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
        getData()
    }

    lateinit var adapter: CommonAdapter<PostComplaintListResponseBean.DataBean>
    fun initView() {
        SenterID = SharedPreferUtil.getSharedValue("UserID", "")
    }

    fun setListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Each load-more request reuses the current pageIndex, which already points at the next
        // page after the last success.
        adapter.setOnLoadMoreListener({
            getData()
        }, complaint_list)
    }

    fun setAdapter() {
        // The adapter is built over the same listdata instance that the first-page handler fills
        // before calling setNewData.
        adapter = object : CommonAdapter<PostComplaintListResponseBean.DataBean>(
            R.layout.item_complaint_list, listdata
        ) {
            override fun mConvert(holder: BaseViewHolder, data: PostComplaintListResponseBean.DataBean, position: Int) {
                holder.setText(R.id.complaint_receiver, "投诉对象：${data.receiverName}")
                holder.setText(R.id.complaint_remark, data.remark)
                holder.setText(R.id.complaint_time, data.createdDate)
            }
        }

        complaint_list.layoutManager = LinearLayoutManager(this)
        complaint_list.adapter = adapter
    }

    var pageIndex = 0
    var SenterID = ""
    var listdata = mutableListOf<PostComplaintListResponseBean.DataBean>()
    fun getData() {
        if (!NetUtil.isNetworkConnected()) {
            showToast(this, R.string.network_error)
            if (pageIndex != 0) {
                adapter.loadMoreFail()
            }
            return
        }
        // Only the first page blocks with a dialog; later pages rely on the adapter's load-more
        // footer instead.
        if (pageIndex == 0) {
            showLoadingDialog()
        }
        HomeApiManager.builder().postComplaintList(pageIndex.toString().trim(), SenterID, object :
            CommonDisposableObserver<PostComplaintListResponseBean>() {
            override fun onNext(t: PostComplaintListResponseBean) {
                dismissLoadingDialog()
                // On an empty or failed first page pageIndex stays 0, so the next getData call
                // asks for page 0 again.
                if (pageIndex == 0) {
                    if (t.code == 0) {
                        if (t.data.isNotEmpty()) {
                            listdata.addAll(t.data)
                            adapter.setNewData(listdata)
                            // If the first page does not fill the RecyclerView, load-more is
                            // switched off so the footer never triggers a second request.
                            adapter.disableLoadMoreIfNotFullPage(complaint_list)
                            pageIndex++
                        } else
                            showToast(this, "暂无数据")
                    } else
                        showToast(this, t.message)
                } else {
                    if (t.code == 0) {
                        adapter.loadMoreComplete()
                        // A page with fewer than 10 items counts as the last one. For example, 7
                        // items call loadMoreComplete and then loadMoreEnd, and are still
                        // appended.
                        if (t.data.size < 10) {
                            adapter.loadMoreEnd()
                        }
                        adapter.addData(t.data)
                        pageIndex++
                    } else {
                        adapter.loadMoreFail()
                        showToast(this, t.message)
                    }
                }
            }

            // Errors on later pages call loadMoreFail, so the load-more footer leaves its loading
            // state.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                if (pageIndex != 0) {
                    adapter.loadMoreFail()
                }
                showToast(this, "获取数据失败")
            }
        }, this)
    }
}
