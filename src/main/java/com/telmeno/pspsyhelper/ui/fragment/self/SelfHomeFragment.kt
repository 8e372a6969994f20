/*
 * Shows one section's content: a horizontal strip of sub-items inside a header, above a paged
 * vertical list of materials. Both lists come from one item-and-material request keyed by the
 * section ID in the arguments. lazyCreate reads that ID, builds both adapters, wires the clicks
 * and then loads page 0. Later pages come from the material list's load-more callback. pageIndex
 * is shared state: page 0 drives the full-screen empty layout, while later pages report through
 * the load-more footer and a toast. Tapping a material opens a video player, a music player or an
 * article page, chosen by its type code.
 */
package com.telmeno.pspsyhelper.ui.fragment.self

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.self.PostItemAndMaterialResponse
import com.telmeno.pspsyhelper.api.bean.self.PostItemAndMaterialResponse.DataBean.ItemBean
import com.telmeno.pspsyhelper.api.bean.self.PostItemAndMaterialResponse.DataBean.MaterialBean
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
import com.telmeno.pspsyhelper.ui.LazyBaseFragment
import com.telmeno.pspsyhelper.ui.activity.mine.MyArticleListActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import com.telmeno.pspsyhelper.ui.activity.self.MaterialListActivity
import com.telmeno.pspsyhelper.ui.activity.self.VideoPlayerActivity
import com.telmeno.pspsyhelper.widget.EmptyLayout
import java.util.ArrayList

class SelfHomeFragment : LazyBaseFragment() {

    private lateinit var aCache: ACache
    private lateinit var headerView: View
    private lateinit var adapterMaterial: CommonAdapter<MaterialBean>
    private lateinit var adapterItem: CommonAdapter<ItemBean>
    /**
     * Next page to request. 0 means the first load, which also selects the full-screen state
     * handling in loadData. It only advances after a successful response, so a retry asks for the
     * same page again.
     */
    private var pageIndex = 0
    private var listDataItem: MutableList<ItemBean> = ArrayList()
    private var listDataMaterial: MutableList<MaterialBean> = ArrayList()
    /**
     * A single placeholder entry, reused whenever the first page loads for section "464". Its
     * fields are blanked and only the name is set.
     */
    private var myArticle=ItemBean()
    /**
     * Section ID from the arguments. It picks the header text, decides whether the shortcut entry
     * is added, and sets the type code sent to MaterialListActivity.
     */
    private var itemID = ""

    companion object {
        /**
         * Stores the section ID under the "data" key that handleIntent reads back.
         */
        fun newInstance(
            itemID: String
        ): SelfHomeFragment {
            val bundle = Bundle()
            bundle.putString("data", itemID)
            val selfArticleFragment = SelfHomeFragment()
            selfArticleFragment.arguments = bundle
            return selfArticleFragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_self_article

    /**
     * Order matters: itemID must be read before setAdapter uses it for the header text. The
     * lateinit adapters must exist before setListener attaches to them, or the access throws.
     * loadData runs last, so every view it updates is already wired.
     */
    override fun lazyCreate(savedInstanceState: Bundle?) {
        aCache = ACache.get(App.sAppContext)
        handleIntent()
        setAdapter()
        setListener()
        loadData()
    }

    private fun handleIntent() {
        // Both assertions throw if the fragment was created without arguments or the "data" key
        // holds no string.
        itemID = arguments!!.getString("data")!!
    }

    private fun setAdapter() {
        adapterMaterial = object : CommonAdapter<MaterialBean>(R.layout.item_self_article, listDataMaterial) {
            override fun mConvert(helper: BaseViewHolder, item: MaterialBean, position: Int) {
                (helper.getView<View>(R.id.iv_cover) as ImageView).glide_normal(context!!, item.materialCoverURL)
                helper.setText(R.id.tv_title, item.materialName)
                    .setText(R.id.tv_view_num, item.hitsCount)
                    .setText(R.id.tv_collect_num, item.favoriteCount)
                    .setText(R.id.tv_time, item.createdDate)
            }
        }
        // The header hosts the horizontal item strip, so the strip scrolls with the material list
        // rather than staying fixed above it.
        headerView = LayoutInflater.from(context!!).inflate(R.layout.header_self_home, null)
        // Any ID other than the three listed keeps the layout's default title text.
        when (itemID) {
            "462" -> headerView.findViewById<TextView>(R.id.tv_material_type).text = getString(R.string.jxsp)
            "463" -> headerView.findViewById<TextView>(R.id.tv_material_type).text = getString(R.string.jxyy)
            "464" -> headerView.findViewById<TextView>(R.id.tv_material_type).text = getString(R.string.jxwz)
        }
        adapterMaterial.addHeaderView(headerView)
        view!!.findViewById<RecyclerView>(R.id.recyclerView_material).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recyclerView_material).layoutManager = LinearLayoutManager(context!!)
        view!!.findViewById<RecyclerView>(R.id.recyclerView_material).adapter = adapterMaterial

        adapterItem = object : CommonAdapter<ItemBean>(R.layout.item_self_article_class, listDataItem) {
            override fun mConvert(helper: BaseViewHolder, item: ItemBean, position: Int) {
                (helper.getView<View>(R.id.iv_cover) as ImageView).glide_normal(context!!, item.itemPicture)
                // For section "464", position 0 is the shortcut with a blank picture, so its cover
                // is replaced with the bundled image just below.
                helper.setText(R.id.tv_item_name, item.itemName)
                // The first entry of the articles section is the "my articles" shortcut
                if (position == 0&&itemID=="464") {
                    (helper.getView<View>(R.id.iv_cover) as ImageView).glide_normal(context!!, R.mipmap.img_myarticl)
                }
            }
        }
        headerView.findViewById<RecyclerView>(R.id.recyclerView_item).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
        headerView.findViewById<RecyclerView>(R.id.recyclerView_item).setHasFixedSize(true)
        headerView.findViewById<RecyclerView>(R.id.recyclerView_item).adapter = adapterItem
    }

    private fun loadData() {
        // Offline on the first load, the network-error page is shown, and its retry button calls
        // loadData again. On a later page, the load-more footer is marked failed so scrolling can
        // trigger it again.
        if (!NetUtil.isNetworkConnected()) {
            if (pageIndex == 0) {
                view!!.findViewById<EmptyLayout>(R.id.emptyLayout).showNetError()
            } else {
                adapterMaterial.loadMoreFail()
                showToast(getString(R.string.network_error))
            }
            return
        }
        if (pageIndex == 0) {
            view!!.findViewById<EmptyLayout>(R.id.emptyLayout).showLoading()
        }
        SelfApiManager.instance.postItemAndMaterial(itemID, pageIndex.toString(), object : CommonDisposableObserver<PostItemAndMaterialResponse>() {

            override fun onError(e: Throwable) {
                if (pageIndex == 0) {
                    view!!.findViewById<EmptyLayout>(R.id.emptyLayout).showError()
                } else {
                    adapterMaterial.loadMoreFail()
                    showToast(getString(R.string.post_error))
                }
            }

            override fun onNext(t: PostItemAndMaterialResponse) {
                if (pageIndex == 0) {
                    if (t.Code == 0) {
                        // An empty data array leaves pageIndex at 0, so the next retry repeats the
                        // first load.
                        if (t.data.isEmpty()) {
                            view!!.findViewById<EmptyLayout>(R.id.emptyLayout).showEmpty()
                        } else {
                            view!!.findViewById<EmptyLayout>(R.id.emptyLayout).showContent()
                            // Only the first data entry is used. Its item and material lists
                            // replace the fields outright, so the click handlers index the same
                            // lists the adapters were given.
                            listDataItem = t.data.first().item
                            // Articles section: prepend the "my articles" entry
                            if (itemID == "464") {
                                myArticle.itemPicture = ""
                                myArticle.itemCode = ""
                                myArticle.itemID = ""
                                myArticle.itemRemark = ""
                                myArticle.lineNumber = ""
                                myArticle.itemName = "我的文章"
                                // Inserting at index 0 shifts the server items down by one. This
                                // matches the position-0 checks in the item adapter and its click
                                // listener.
                                listDataItem.add(0, myArticle)
                            }
                            adapterItem.setNewData(listDataItem)
                            listDataMaterial = t.data.first().material
                            adapterMaterial.setNewData(listDataMaterial)
                            // If the first page doesn't fill the list, load-more is switched off
                            // so the footer never requests a second page.
                            adapterMaterial.disableLoadMoreIfNotFullPage(view!!.findViewById<RecyclerView>(R.id.recyclerView_material))
                            pageIndex++
                        }
                    } else {
                        view!!.findViewById<EmptyLayout>(R.id.emptyLayout).showError(t.Message)
                    }
                } else {
                    if (t.Code == 0) {
                        adapterMaterial.loadMoreComplete()
                        // Pages are taken as 20 entries. A page of 13, for example, marks the end
                        // so no further request is made; a full page of 20 leaves load-more on.
                        if (t.data.first().material.size < 20) {
                            adapterMaterial.loadMoreEnd()
                        }
                        // The new materials are appended after the completion calls, and the
                        // counter then moves to the next page.
                        adapterMaterial.addData(t.data.first().material)
                        pageIndex++
                    } else {
                        adapterMaterial.loadMoreFail()
                        showToast(t.Message)
                    }
                }
            }
        }, this)
    }

    private fun setListener() {
        adapterItem.setOnItemClickListener { adapter, view, position ->
            if (position == 0&&itemID=="464") {
                MyArticleListActivity.APIs.actionStart(context!!)
            } else {
                // Material type code for the selected section
                var ID = "0"
                // Unlisted sections send type code "0". For section "464" the shortcut is part of
                // listDataItem, so position indexes that list directly.
                when (itemID) {
                    "462" -> ID = "5"
                    "463" -> ID = "2"
                    "464" -> ID = "1"
                }
                MaterialListActivity.APIs.actionStart(context!!, listDataItem[position], ID)
            }
        }
        adapterMaterial.setOnItemClickListener { adapter, view, position ->
            val item = listDataMaterial[position]
            // Types other than "03", "02" and "0001" do nothing on tap.
            when (item.materialType) {
                "03" -> {
                    // Built from the tapped material's own fields, with favoriteStatus left blank.
                    val videoBean = VideoBean.Builder().materialID(item.materialID)
                        .materialName(item.materialName)
                        .materialPath(item.materialPath)
                        .materialCoverURL(item.materialCoverURL)
                        .favoriteStatus("")
                        .remark(item.remark).build()
                    VideoPlayerActivity.APIs.actionStart(context!!, videoBean)
                }
                "02" -> {
                    // A material with an empty path only shows a toast. Such items are also left
                    // out of the playlist that getAchacheList builds.
                    if (item.materialPath.isEmpty()) {
                        showToast("音乐文件不存在！")
                    } else {
                        // The cache lifetime is 60 * 60 * 24 * 30 = 2,592,000 seconds, which is 30
                        // days. The track's index in the playlist and the playlist are handed to
                        // MusicActivity through the cache rather than the intent.
                        aCache.put("music_target_position", getAchacheList().indexOfFirst { it.id == item.materialID }.toString(), 60 * 60 * 24 * 30)
                        // This is written after the position key, and MusicActivity starts only
                        // once both cache entries are stored.
                        aCache.put("music_list", MusicAcacheBean(getAchacheList()), 60 * 60 * 24 * 30)
                        MusicActivity.actionStart(context)
                    }
                }
                "0001" -> {
                    ArticleDetailsActivity.APIs.actionStart(context!!, item.materialPath, item.materialName, item.materialCoverURL)
                }
            }
        }
        // Each load-more event re-enters loadData with the current pageIndex. The empty layout's
        // retry button does the same.
        adapterMaterial.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadData() }, view!!.findViewById<RecyclerView>(R.id.recyclerView_material))
        view!!.findViewById<EmptyLayout>(R.id.emptyLayout).setOnRetryClickListener { loadData() }
    }

    /**
     * Builds the playlist from listDataMaterial in list order, keeping only type "02" entries that
     * have a path. For example, materials [video, music A, music B] give [A, B], and tapping B
     * stores index 1. The list is rebuilt for each of the two cache writes.
     */
    private fun getAchacheList(): ArrayList<MusicBean> {
        val listArrayList = ArrayList<MusicBean>()
        for (item in listDataMaterial) {
            if (item.materialPath.isNotEmpty() && item.materialType == "02") {
                val bean = MusicBean(
                    item.materialID,
                    item.materialName, item.materialCoverURL, item.materialPath, "", item.remark
                )
                listArrayList.add(bean)
            }
        }
        return listArrayList
    }
}
