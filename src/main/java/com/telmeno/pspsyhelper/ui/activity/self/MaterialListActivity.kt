/*
 * Shows the materials of one category picked on an earlier screen, one page at a time, and opens a
 * viewer for a tapped material based on its type. The category bean and a type string reach it
 * through the intent extras written by APIs.actionStart. It shows the category's header and then
 * requests the first page. Each later page is requested when the adapter asks for more. pageIndex
 * is shared by the request and its callbacks, and it decides whether a result replaces the list or
 * is appended to it. Music items are copied into ACache before MusicActivity opens, so the player
 * can read them from there.
 */
package com.telmeno.pspsyhelper.ui.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.self.PostItemAndMaterialResponse.DataBean.ItemBean
import com.telmeno.pspsyhelper.api.bean.self.PostMaterialResponse
import com.telmeno.pspsyhelper.api.bean.self.PostMaterialResponse.DataBean
import com.telmeno.pspsyhelper.api.manager.SelfApiManager
import com.telmeno.pspsyhelper.core.ACache
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.entity.VideoBean
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.music.activity.MusicActivity
import com.telmeno.pspsyhelper.music.bean.MusicAcacheBean
import com.telmeno.pspsyhelper.music.bean.MusicBean
import com.telmeno.pspsyhelper.ui.BaseActivity

/**
 * Description:选择大分类展示材料列表
 */
class MaterialListActivity : BaseActivity() {
    /**
     * Backs the adapter. After the first successful page it holds the response list handed to
     * setNewData, and click positions index into it.
     */
    private var listData: MutableList<DataBean> = ArrayList()
    private lateinit var aCache: ACache
    private lateinit var adapter: CommonAdapter<DataBean>
    private lateinit var dataBean: ItemBean
    /**
     * Stays 0 until a non-empty first page arrives, so every zero-page branch treats the call as
     * an initial load. It goes up by one after each successful page.
     */
    private var pageIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_self_list
    }

    /**
     * The order matters. initView sets dataBean before loadData reads its itemID, and setAdapter
     * must create the adapter before setListener attaches click and load-more listeners to it.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        aCache = ACache.get(App.sAppContext)
        titleStyle()
        initView()
        setAdapter()
        setListener()
        loadData()
    }

    private fun initView() {
        // The cast needs the DATA extra to hold an ItemBean, as actionStart puts it there.
        dataBean = APIs.getData(intent)
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        collapsingToolbarLayout.title = dataBean.itemName

        val ivImg = findViewById<ImageView>(R.id.iv_photo)
        ivImg.glide_normal(this, dataBean.itemPicture)

        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = dataBean.itemRemark
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<DataBean>(R.layout.item_self_article, listData) {
            override fun mConvert(holder: BaseViewHolder, item: DataBean, position: Int) {
                val ivPhoto = holder.getView<ImageView>(R.id.iv_cover)
                ivPhoto.glide_normal(this@MaterialListActivity, item.materialCoverURL)
                holder.setText(R.id.tv_title, item.materialName)
                        .setText(R.id.tv_view_num, item.hitsCount)
                        .setText(R.id.tv_collect_num, item.favoriteCount)
                        .setText(R.id.tv_time, item.createdDate)
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        //Item加载项大小固定，增加性能
        recyclerView.setHasFixedSize(true)
        //设置Adapter
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        findViewById<ImageView>(R.id.iv_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the type extra and this category's itemID on to the search screen.
                SelfGlobalSearchActivity.actionStart(this@MaterialListActivity, null, APIs.getType(intent), dataBean.itemID)
            }
        })

        //item的点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            val dataBean: DataBean = listData[position]
            // Any materialType not matched here makes the tap do nothing.
            when (dataBean.materialType) {
                //跳转文章
                "0001" -> {
                    ArticleDetailsActivity.APIs.actionStart(this, dataBean.materialPath, dataBean.materialName, dataBean.materialCoverURL)
                }
                "02" -> {
                    // A music item with an empty path only shows a toast and returns before
                    // anything is cached. Otherwise the tapped item's index inside the filtered
                    // music list is cached, matched by materialID, together with that list. For
                    // example, with [article, music A, music B], tapping B is listData position 2
                    // but music index 1.
                    if (dataBean.materialPath.isEmpty()) {
                        showToast("\u97f3\u4e50\u6587\u4ef6\u4e0d\u5b58\u5728\uff01")
                        return@setOnItemClickListener
                    }
                    //设置点击的是第几个，用于播放
                    aCache.put("music_target_position", getAchacheList().indexOfFirst { it.id == dataBean.materialID }.toString(), 2592000)
                    //获取数据
                    val musicAcacheBean = MusicAcacheBean(getAchacheList())
                    //保存数据
                    aCache.put("music_list", musicAcacheBean, 2592000)
                    //跳转音乐播放页
                    MusicActivity.actionStart(this)
                }
                "03" -> {
                    // The favorite status is left empty. The other fields are copied from the
                    // tapped material.
                    val bean = VideoBean.Builder()
                            .materialID(dataBean.materialID)
                            .materialName(dataBean.materialName)
                            .materialPath(dataBean.materialPath)
                            .materialCoverURL(dataBean.materialCoverURL)
                            .favoriteStatus("")
                            .remark(dataBean.remark)
                            .build()
                    VideoPlayerActivity.APIs.actionStart(this@MaterialListActivity, bean)
                }
            }
        }

        // Load-more just calls loadData again, which fetches whatever page pageIndex currently
        // points at.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadData()
            }
        }, findViewById<RecyclerView>(R.id.recyclerView))
    }

    private fun loadData() {
        // When offline, a first load only shows a toast. A later page also calls loadMoreFail, so
        // the footer can retry the same pageIndex.
        if (!NetUtil.isNetworkConnected()) {
            if (pageIndex == 0) {
                showToast(getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        SelfApiManager.instance.postMaterial(dataBean.itemID, pageIndex, object : CommonDisposableObserver<PostMaterialResponse>() {
            override fun onNext(value: PostMaterialResponse) {
                // On a first load, a Code 0 reply with data replaces the list and turns off
                // load-more if the rows don't fill the screen. An empty reply leaves pageIndex at
                // 0, so the list stays empty.
                if (pageIndex == 0) {
                    if (value.Code == 0) {
                        if (!value.data.isEmpty()) {
                            listData = value.data
                            adapter.setNewData(listData)
                            adapter.disableLoadMoreIfNotFullPage(findViewById<RecyclerView>(R.id.recyclerView))
                            pageIndex++
                        }
                    } else {
                        showToast(value.Message)
                    }
                } else {
                    if (value.Code == 0) {
                        adapter.loadMoreComplete()
                        // A page shorter than 20 items ends paging, and the items are still
                        // appended. For example, 13 items are added and no further request is
                        // made, while 20 items leave load-more active for the next page.
                        if (value.data.size < 20) {
                            adapter.loadMoreEnd()
                        }
                        adapter.addData(value.data)
                        pageIndex++
                    } else {
                        adapter.loadMoreFail()
                        showToast(value.Message)
                    }
                }
            }

            // Failures are split the same way as the offline case. Only a later page marks
            // load-more as failed.
            override fun onError(e: Throwable) {
                if (pageIndex == 0) {
                    showToast(getString(R.string.post_error))
                } else {
                    adapter.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }
            }
        }, this)
    }

    /**
     * Description:获取音乐列表数据
     */
    private fun getAchacheList(): ArrayList<MusicBean> {
        // Builds the music list in listData order, keeping only type "02" entries with a non-empty
        // path. The index cached on click therefore counts music items only, not rows.
        val achacheList = ArrayList<MusicBean>()
        for (bean in listData) {
            if (bean.materialPath.isNotEmpty() && bean.materialType == "02") {
                val musicBean = MusicBean(bean.materialID, bean.materialName, bean.materialCoverURL, bean.materialPath, "", bean.remark)
                achacheList.add(musicBean)
            }
        }
        return achacheList
    }

    /**
     * Keeps the intent keys in one place, so the writer and the readers of the extras agree.
     */
    object APIs {
        //点击列表的bean
        private const val DATA: String = "data"
        private const val TYPE: String = "type"

        fun actionStart(context: Context, dataBean: ItemBean, type: String) {
            val intent = Intent(context, MaterialListActivity::class.java)
            intent.putExtra(DATA, dataBean)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }

        fun getData(intent: Intent): ItemBean {
            return intent.getSerializableExtra(DATA) as ItemBean
        }

        fun getType(intent: Intent): String {
            // A missing TYPE extra gives null, and Kotlin's toString turns that into the text
            // "null".
            return intent.getStringExtra(TYPE).toString()
        }
    }
}
