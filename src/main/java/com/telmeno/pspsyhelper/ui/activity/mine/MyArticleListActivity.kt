/*
 * Lists the articles returned by MineApiManager.postArticleList page by page, showing each one's
 * title, review status, date, read count and cover. loadData serves both the first and later
 * pages: pageIndex decides whether a result goes to emptyLayout and replaces the list, or is
 * appended through the adapter's load-more calls. Tapping a row's more view opens confirmDialog,
 * whose confirm callback deletes that article on the server and then removes its row from listData
 * by position. An OK result from any activity started from here resets pageIndex to 0 and reloads.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.GlideApp
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.mine.PostArticleListResponse
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import com.telmeno.pspsyhelper.widget.dialog.ConfirmDialog
import com.telmeno.pspsyhelper.widget.dialog.MessageDialog
import kotlinx.android.synthetic.main.activity_my_article_list.*

/**
 * 我的文章
 */
class MyArticleListActivity : BaseActivity() {
    private lateinit var adapter: CommonAdapter<PostArticleListResponse.DataBean>
    private lateinit var confirmDialog:ConfirmDialog
    private lateinit var messageDialog:MessageDialog

    // Next page number sent to the server; 0 means the first page, whose outcome is shown through
    // emptyLayout instead of the load-more footer.
    private var pageIndex=0
    //列表数据
    private var listData = mutableListOf<PostArticleListResponse.DataBean>()

    // setListener must come after setAdapter and initView, because it attaches listeners to the
    // lateinit adapter and dialogs they create.
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    private fun initView() {
        confirmDialog=ConfirmDialog(this)
        messageDialog=MessageDialog(this)
    }

    private fun setAdapter() {
        adapter=object :CommonAdapter<PostArticleListResponse.DataBean>(R.layout.item_article_list,listData){
            override fun mConvert(helper: BaseViewHolder, item: PostArticleListResponse.DataBean, position: Int) {
                helper.setText(R.id.titleText,item.infoTitle)
                    .setText(R.id.articleStatus,item.isActive.run {
                         // Any isActive value other than "0" (pending) or "1" (approved) is shown
                         // as rejected.
                         when(item.isActive){
                             "0"->"待审核"
                             "1"->"审核通过"
                            else->"审核拒绝"
                        }
                    })
                    .setText(R.id.timeText,item.createdDate)
                    .setText(R.id.readNumText,"${item.hitsCount}已读")

                // If infoCover fails to load, the no-picture placeholder is shown instead.
                GlideApp.with(mContext)
                        .load(item.infoCover)
                        .error(R.mipmap.pic_article_no_picture)
                        .into(helper.getView<ImageView>(R.id.coverView))

                // Registering moreView sends its taps to the item-child listener in setListener
                // rather than to the row's item click.
                helper.addOnClickListener(R.id.moreView)
            }
        }

        recyclerView.layoutManager=LinearLayoutManager(this)
        recyclerView.adapter=adapter
    }

    private fun setListener() {
        addView.setOnClickListener { MyArticleEditActivity.APIs.actionStart(this) }
        toolbar.setNavigationOnClickListener { finish() }

        adapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.moreView) {
                // The row index travels through the dialog and comes back in onConfirm, where it
                // alone picks the article to delete.
                confirmDialog.show("delete",i,getString(R.string.will_delete_article), getString(R.string.delete_definitely))
            }
        }

        adapter.setOnItemClickListener { adapter, view, i ->
            ArticleDetailsActivity.APIs.actionStart(this,listData[i].infoOrigin,getString(R.string.wzxq))
        }
        // Reaching the end of the list calls loadData with the current pageIndex, so the next page
        // is requested.
        adapter.setOnLoadMoreListener({ loadData() }, recyclerView)
        confirmDialog.setOnConfirmOrderClickListener(object :ConfirmDialog.OnConfirmOrderClickListener{
            override fun onConfirm(action: String, position: Int) {
                postDeleteArticle(position)
            }
        })

        // Retry restarts from page 0 so the result goes back through the emptyLayout branch.
        emptyLayout.setOnRetryClickListener {
            pageIndex=0
            loadData()
        }
    }

    private fun loadData() {
        // When offline, the first page shows the network-error layout, while a later page marks
        // the load-more footer as failed and shows a toast.
        if (!NetUtil.isNetworkConnected()) {
            if (pageIndex == 0) {
                emptyLayout.showNetError()
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }

        MineApiManager.instance
                .postArticleList(pageIndex.toString(), object :CommonDisposableObserver<PostArticleListResponse>(){
                    override fun onNext(t: PostArticleListResponse) {
                        // On the first page, a Code of 0 with no data shows the empty message and
                        // leaves pageIndex at 0. With data, listData is replaced and handed to the
                        // adapter.
                        if(pageIndex==0){
                            if(t.Code==0){
                                if(t.data.isEmpty()){
                                    emptyLayout.showEmpty("暂无发布文章~")
                                }else{
                                    emptyLayout.showContent()
                                    listData=t.data.toMutableList()
                                    LogUtil.d("tavrin","listData= "+listData.toString())
                                    adapter.setNewData(listData)
                                    pageIndex++
                                }
                            }else{
                                emptyLayout.showError(t.Message)
                            }
                        }else{
                            if(t.Code==0){
                                adapter.loadMoreComplete()
                                // A page with fewer than 10 items is taken as the last. For
                                // example, 7 items end loading, while 10 leave the footer ready
                                // for another request.
                                if(t.data.size<10){
                                    adapter.loadMoreEnd()
                                }
                                adapter.addData(t.data)
                                // pageIndex advances only after a successful page, so a failed
                                // page is requested again with the same number.
                                pageIndex++
                            }else{
                                adapter.loadMoreFail()
                                showToast(t.Message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Request errors follow the same split as the offline case: the error
                        // layout on the first page, and a failed footer on later pages.
                        if(pageIndex==0){
                            emptyLayout.showError()
                        }else{
                            adapter.loadMoreFail()
                            showToast(getString(R.string.post_error))
                        }
                    }

                },this)
    }

    private fun postDeleteArticle(position: Int) {
        if(!NetUtil.isNetworkConnected()){
            showToast(R.string.network_error)
            return
        }

        MineApiManager.instance
                .postDeleteArticle(listData[position].infoID, object:CommonDisposableObserver<BaseBean>(){
                    override fun onNext(t: BaseBean) {
                        if(t.Code==0){
                            messageDialog.show(getString(R.string.delete_success))
                            //把item删除
                            listData.removeAt(position)
                            // Rows below the removed one shift up, and the range change rebinds
                            // them. For example, deleting index 2 of 6 rebinds the 3 rows now at
                            // indices 2 to 4.
                            adapter.notifyItemRemoved(position)
                            adapter.notifyItemRangeChanged(position,listData.size-position)
                        }else{
                            showToast(t.Message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        showToast(R.string.upload_error)
                    }

                },this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code that returns RESULT_OK is treated as a successful upload and triggers a
        // reload from the first page.
        if(resultCode!=RESULT_OK){
            return
        }

        messageDialog.show(getString(R.string.upload_success))
        pageIndex=0
        loadData()
    }

    override fun getLayoutId(): Int =R.layout.activity_my_article_list

    // Entry point for opening this screen from any Context.
    object APIs{
        fun actionStart(context: Context){
            context.startActivity(Intent(context,MyArticleListActivity::class.java))
        }
    }
}
