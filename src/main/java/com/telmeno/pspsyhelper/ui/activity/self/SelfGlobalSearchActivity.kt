/*
 * Searches self-help content (articles, music and video) by a typed keyword and lists the results,
 * opening the matching player or detail screen when one is tapped. The search text reaches
 * loadData through a 500 ms delayed post from the text watcher or the search icon, and loadData
 * sends it to SelfApiManager. The reply fills listData, which the adapter shares, so click
 * handlers index listData by the adapter's position. mSearchSeq discards replies that are no
 * longer the newest, and mPaperIndex tells a first load, shown in emptyLayout, apart from a later
 * page added to the adapter.
 */
package com.telmeno.pspsyhelper.ui.activity.self

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.self.PostSelfGlobalSearchResponse
import com.telmeno.pspsyhelper.api.manager.SelfApiManager
import com.telmeno.pspsyhelper.core.ACache
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.ToastUtil
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.entity.VideoBean
import com.telmeno.pspsyhelper.music.activity.MusicActivity
import com.telmeno.pspsyhelper.music.bean.MusicAcacheBean
import com.telmeno.pspsyhelper.music.bean.MusicBean
import com.telmeno.pspsyhelper.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_self_global_search.*

class SelfGlobalSearchActivity : BaseActivity() {

    // 0 means the next reply is a first load; it rises by one after each page that loads.
    private var mPaperIndex = 0

    // Raised by each loadData call; a reply is applied only if it still carries the newest number.
    private var mSearchSeq = 0

    // Replaced outright by a first-page reply, so other code must read it through this field and
    // not hold an old reference.
    private var listData: MutableList<PostSelfGlobalSearchResponse.DataBean.ziZhuBean> = ArrayList()
    private lateinit var adapter: CommonAdapter<PostSelfGlobalSearchResponse.DataBean.ziZhuBean>
    // Set in afterCreate and used only when a music result is tapped.
    private lateinit var aCache:ACache

    /**
     * The chat to send a result into, or null; it travels in the Intent and is passed on to
     * whichever screen a result opens.
     */
    private val msgListBean by lazy { intent.getSerializableExtra(MSG_LIST_BEAN) as MessageListBean? }

    companion object {
        private const val MSG_LIST_BEAN = "msgListBean"
        /**
         * The type and itemId extras are sent with every search request of the started screen.
         */
        fun actionStart(context: Context, msgListBean: MessageListBean? = null, type : String, itemId : String) {
            val intent = Intent(context, SelfGlobalSearchActivity::class.java)
            intent.putExtra(MSG_LIST_BEAN, msgListBean)
            intent.putExtra("type", type)
            intent.putExtra("itemID", itemId)
            context.startActivity(intent)
        }

        /**
         * Must equal the literal key that actionStart writes.
         */
        private val ITEM_ID = "itemID"

        private  val TYPE = "type"

        /**
         * A missing extra gives the text "null", because toString on a null String? returns that
         * word.
         */
        fun getType(intent: Intent): String {
            return intent.getStringExtra(TYPE).toString()
        }

        fun getItemID(intent: Intent): String {
            return intent.getStringExtra(ITEM_ID).toString()
        }


    }

    // setAdapter must run before setListener, which attaches the item click listener to the
    // lateinit adapter and would throw if it were still unset.
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        aCache = ACache.get(App.sAppContext)
        setListener()
        Log.e("http","simple name:"+SelfGlobalSearchActivity::class.java.simpleName)
    }

    private fun setAdapter() {
        adapter = object : CommonAdapter<PostSelfGlobalSearchResponse.DataBean.ziZhuBean>(R.layout.item_self_article, listData) {
            override fun mConvert(holder: BaseViewHolder, data: PostSelfGlobalSearchResponse.DataBean.ziZhuBean, position: Int) {
                // The label is chosen from the trimmed infoType, so "02" becomes "音乐-" plus
                // itemName, and any unknown type shows only itemName.
                val  showType:String = when(data.infoType.toString().trim()){
                    "02"-> {
                        "音乐-" + data.itemName

                    }
                    "03"->{
                        "视频-" + data.itemName
                    }
                    "0001"->{
                        "文章-" + data.itemName
                    }
                    else -> {
                        data.itemName.toString()
                    }
                }
                Log.e("http","data.infoType:"+data.infoType+"; showType:"+showType+";title:"+data.infoTitle)
                holder.setText(R.id.tv_title, data.infoTitle)
                        .setText(R.id.tv_view_num, data.hitsCount)
                        .setText(R.id.tv_read_count, showType)
                // INVISIBLE hides the icon but keeps its space in the row layout.
                holder.getView<ImageView>(R.id.iv_2).visibility = View.INVISIBLE
                val infoCover: String = data.infoCover
                GlideUtils.normal(this@SelfGlobalSearchActivity, infoCover, holder.getView(R.id.iv_cover))
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setListener() {
        //点击返回
        toolbar.setNavigationOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                // Hides the keyboard before finishing; with no focused view the token is null.
                val imm: InputMethodManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                val focusView = currentFocus

                imm.hideSoftInputFromWindow(focusView?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                finish()
            }
        })

        iv_delete.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(view: View?) {
                        // Setting the text to empty fires onTextChanged, but the isNotEmpty check
                        // there keeps it from starting a new search.
                        listData.clear()
                        et_search.setText("")
                        adapter.setNewData(listData)
                    }
                })

        adapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // The music and video branches compare the untrimmed infoType, and types that
                // match no branch do nothing.
                when(listData[i].infoType){
                    "0001"->{
                        val infoOrigin = listData[i].infoOrigin
                        val infoTitle = listData[i].infoTitle
                        ArticleDetailsActivity.APIs.actionStart(this@SelfGlobalSearchActivity, infoOrigin, infoTitle,listData[i].infoCover,null, msgListBean)
                    }
                    "02"->{
                        // cached for 30 days
                        aCache!!.put("music_target_position", getMusicIndex(listData[i].infoID), 2592000)
                        // The position stored above counts only music items, so it is valid only
                        // against this music-only list, which keeps the same order.
                        aCache!!.put("music_list", MusicAcacheBean(getAchacheList()), 2592000)
                        MusicActivity.APIs.actionStart(this@SelfGlobalSearchActivity, msgListBean)
                    }
                    "03"->{
                        val bean = listData[i]
                        // The video's path comes from infoOrigin, and favoriteStatus is sent
                        // empty.
                        val videoBean = VideoBean.Builder().materialID(bean.infoID).
                                materialName(bean.infoTitle).
                                materialPath(bean.infoOrigin).
                                materialCoverURL(bean.infoCover).
                                favoriteStatus("").
                                remark(bean.remark)
                                .build()
                        VideoPlayerActivity.APIs.actionStart(this@SelfGlobalSearchActivity, videoBean, null, msgListBean)
                    }
                }


            }

        })

        emptyLayout.setOnRetryClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                // Resets to a first load so the result appears in emptyLayout rather than as a
                // load-more page.
                mPaperIndex = 0
                loadData(et_search.text.toString().trim())
            }

        })

        et_search.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each non-empty change posts its own delayed run, and each run reads the text as it
            // is then. Typing "abc" quickly starts three searches for "abc" with seq 1, 2 and 3,
            // and only the reply to 3 is applied.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!!.isNotEmpty())
                et_search.postDelayed(object:Runnable{
                    override fun run() {
                        mPaperIndex = 0
                        loadData(et_search.text.toString().trim())
                    }
                },500L)
            }

        })

        // Starts the same delayed search as typing, only when the box holds text.
        iv_1.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                if(et_search.text.isNotEmpty())
                    et_search.postDelayed(object:Runnable{
                        override fun run() {
                            mPaperIndex = 0
                            loadData(et_search.text.toString().trim())
                        }
                    },500L)
            }

        })

    }

    // While offline, a first load shows the network error page and a later page only marks
    // load-more as failed; either way no request is sent.
    fun loadData(key:String) {
        if (!NetUtil.isNetworkConnected()) {
            if (mPaperIndex == 0) {
                emptyLayout.showNetError()
                ToastUtil.showToast(getString(R.string.network_error))
            } else {
                adapter.loadMoreFail()
                ToastUtil.showToast(getString(R.string.network_error))
            }
            return
        }
        if(mPaperIndex==0){
            emptyLayout.showLoading()
        }
        val seq = ++mSearchSeq
        // The third argument is always "0", whatever mPaperIndex holds.
        SelfApiManager.instance.postQueryAll(key.toString(),getType(intent), "0", getItemID(intent),object : CommonDisposableObserver<PostSelfGlobalSearchResponse>() {
            override fun onNext(t: PostSelfGlobalSearchResponse) {
                // Drops a reply if a newer search was started after this one.
                if (seq != mSearchSeq) return
                if (mPaperIndex == 0) {
                    if (t.Code == 0) {

                        // Only the first element of data is read. An empty data list is
                        // treated as an empty result.
                        if (t.data.isEmpty() || t.data.toMutableList()[0].zizhu==null) {
                            listData.clear()
                            adapter.setNewData(listData)
                            emptyLayout.showEmpty("搜索的结果为空")
                        } else {
                            emptyLayout.showContent()
                            // setNewData takes this list itself, so listData and the adapter stay
                            // the same list.
                            listData = t.data.toMutableList()[0].zizhu
                            adapter.setNewData(listData)
                            mPaperIndex += 1
                            LogUtil.e("http", "listData size:" + listData.size)
                        }
                    } else {
                        emptyLayout.showError(t.Message)
                    }
                } else {
                    if (t.Code == 0) {
                        adapter.loadMoreComplete()
                        // A data list with fewer than 10 elements ends load-more, but only its
                        // first element's zizhu items are added.
                        if (t.data.size < 10) {
                            adapter.loadMoreEnd()
                        }
                        adapter.addData(t.data[0].zizhu)
                        mPaperIndex += 1
                    } else {
                        adapter.loadMoreFail()
                        ToastUtil.showToast(t.Message)
                    }
                }
            }

            // Unlike onNext, this handler does not compare seq.
            override fun onError(e: Throwable) {
                if (mPaperIndex == 0) {
                    emptyLayout.showError()
                    ToastUtil.showToast(getString(R.string.post_error))
                } else {
                    adapter.loadMoreFail()
                    ToastUtil.showToast(getString(R.string.post_error))
                }
            }
        }, this)
    }

    // Gathers only the music items ("02") of listData, in list order, as the playlist for
    // MusicActivity.
    private fun getAchacheList(): ArrayList<MusicBean> {
        val list = ArrayList<MusicBean>()
        for (bean in listData) {
            if(bean.infoType=="02"){
                list.add(MusicBean(bean.infoID, bean.infoTitle, bean.infoCover, bean.infoOrigin, bean.favoriteStatus, bean.remark))
            }
        }
        return list
    }

    // Gives the tapped item's position among music items only. For types [0001, 02, 03, 02],
    // tapping the second 02 returns "1". If no music item has that infoID, it returns the number
    // of music items.
    private fun getMusicIndex(infoID: String): String {
        var i = 0
        listData.forEachIndexed { index, ziZhuBean ->
            if (ziZhuBean.infoType == "02") {
                if (ziZhuBean.infoID == infoID) {
                    return i.toString()
                }
                i++
            }

        }

        return i.toString()
    }
    // Adds nothing beyond the superclass call.
    @SuppressLint("ServiceCast")
    override fun onDestroy() {
        super.onDestroy()
    }

    // BaseActivity uses this to inflate the screen, whose views the synthetic imports reach.
    override fun getLayoutId(): Int {
        return R.layout.activity_self_global_search
    }

}
