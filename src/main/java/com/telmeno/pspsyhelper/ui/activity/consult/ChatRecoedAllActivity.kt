/*
 * Shows the chat history with one target: either one day read from the local ChatRecord SQLite
 * table, or the full history fetched from the server page by page. afterCreate runs handleIntent,
 * initView, initListDate, setAdapter and setListener in that order. The ids and the mode come from
 * the intent, and rows load into listData, which the adapter displays directly. In day mode the
 * left and right buttons step through the distinct days in listDate and reload listData from the
 * table; in 'ALL' mode, reaching the up-fetch position requests older pages and puts them in
 * front. Tapping a message bubble opens the matching detail screen, and long-pressing a text
 * message offers copying through a popup.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.TextView

import cn.jpush.im.android.api.JMessageClient

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.PostGetIMResponse
import com.telmeno.pspsyhelper.api.bean.self.PostItemAndMaterialResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperListResponseBean
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportResponse
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.ACache
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.MySQLiteDatabase
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.GetIMBean
import com.telmeno.pspsyhelper.entity.VideoBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.music.activity.MusicActivity
import com.telmeno.pspsyhelper.music.bean.MusicBean
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import com.telmeno.pspsyhelper.ui.activity.self.VideoPlayerActivity
import com.telmeno.pspsyhelper.ui.activity.test.PaperInfoActivity
import com.telmeno.pspsyhelper.ui.activity.test.TestReportActivity
import com.telmeno.pspsyhelper.widget.pop.ChatMsgPopupList

import kotlinx.android.synthetic.main.activity_chat_recoed_all.*

import pl.droidsonroids.gif.GifImageView

/**
 * Each row in listData is a GetIMBean holding three things: the raw DataBean, its message JSON
 * parsed into a PostMessage, and that message's msg_body as a map. The click handlers read message
 * fields from that map by key.
 */
class ChatRecoedAllActivity : BaseActivity() {
    private lateinit var aCache: ACache
    /**
     * Backing list passed to ChatRecordAdapter. Both loaders change this same instance in place,
     * and callers then refresh the adapter with setNewData or addData.
     */
    private var listData: MutableList<GetIMBean> = mutableListOf()
    /**
     * Current user's id with every '-' replaced by '_', so 'a-b' becomes 'a_b'. It is sent to the
     * server as the sender id.
     */
    private lateinit var from_id: String
    private lateinit var target_id: String
    internal lateinit var adapter: BaseQuickAdapter<GetIMBean, BaseViewHolder>
    /**
     * Server page to request next. It rises only after a page returns code 0, so a failed page is
     * requested again with the same index.
     */
    private var pageIndex = 0
    private lateinit var clipboardManager: ClipboardManager
    private lateinit var mPopupList: ChatMsgPopupList
    private var popupListData: MutableList<String> = mutableListOf()
    /**
     * Set once a later page returns fewer than 20 messages. The up-fetch listener then switches
     * up-fetch off instead of loading.
     */
    internal var mFetchUpComplete: Boolean = false
    /**
     * Holds the cursor of whichever query ran last; each query replaces it.
     */
    lateinit var cursor: Cursor
    private lateinit var mySQLiteDatabase: SQLiteDatabase
    /**
     * Index in listDate of the day on screen. listDate is sorted descending, so a higher index
     * means a smaller createTimeDay.
     */
    var i = 0
    /**
     * 'DATE' shows one day from the local table. Any other value loads from the server, and only
     * 'ALL' enables fetching older pages.
     */
    internal var type = ""
    private var date = ""
    /**
     * Distinct createTimeDay values for this target, greatest first.
     */
    private lateinit var listDate: MutableList<String>

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_recoed_all
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        aCache = ACache.get(App.sAppContext)
        // One writable handle is kept and used for every query on this screen.
        mySQLiteDatabase = MySQLiteDatabase(this).writableDatabase
        // Order matters: handleIntent sets the ids the queries use, and initView sets type and
        // date and creates the popup. initListDate needs date to place i, and setAdapter wraps
        // listData after day mode has already filled it.
        handleIntent()
        initView()
        initListDate()
        setAdapter()
        setListener()
    }

    private fun handleIntent() {
        // The stored user id is required; the !! throws if the preference lookup yields null.
        from_id = SharedPreferUtil.getSharedValue("UserID", "")!!
        from_id = from_id.replace("-", "_")
        target_id = intent.getStringExtra("targetId")
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private fun initView() {
        // type is a non-null property, so the intent must carry this extra.
        type = intent.getStringExtra(APIs.TYPE)
        listDate = mutableListOf()
        when (type) {
            "DATE" -> {
                // Day mode swaps the plain title for the date bar with its left and right buttons.
                // It fills listData from the table before the adapter is created.
                findViewById<TextView>(R.id.titleText).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.date_change).visibility = View.VISIBLE
                date = intent.getStringExtra(APIs.DATE)
                findViewById<TextView>(R.id.title_date).text = date
                getData(date)
            }
            else -> {
                // Every other mode keeps the plain title and requests the current page, 0 at
                // start, from the server.
                findViewById<TextView>(R.id.titleText).text = "全部聊天记录"
                loadData()
            }
        }
        // Creating the popup here ensures it exists before setListener attaches the long-press
        // handler that uses it.
        initPopup()
    }

    private fun setAdapter() {
        adapter = ChatRecordAdapter(listData)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Up-fetch is enabled in every mode, but the listener set in setListener only loads more
        // in 'ALL' mode.
        adapter.setUpFetchEnable(true)
        if (type == "ALL") {
            // Position 18 is used both for this initial scroll and, below, as the position where
            // up-fetch starts. A blank footer view is added after the last message.
            recyclerView.smoothScrollToPosition(18)
            val footer: View = View.inflate(this, R.layout.item_foot_blank_view, null)
            adapter.addFooterView(footer)
            //上拉距离底部view
            adapter.setStartUpFetchPosition(18)
        }
    }

    private fun initListDate() {
        val columns = arrayOf<String>()
        val selection = "targetId=? or fromId=?"
        val selectionArgs = arrayOf(target_id, target_id)
        // Grouping by createTimeDay and ordering descending gives one row per day, greatest value
        // first. The empty column array selects all columns, and the empty having clause applies
        // no filter. A message belongs to this chat when either targetId or fromId equals the
        // target.
        cursor = mySQLiteDatabase.query("ChatRecord", columns, selection, selectionArgs, "createTimeDay", "", "createTimeDay DESC")
        while (cursor.moveToNext()) {
            val createTimeDay = cursor.getString(cursor.getColumnIndex("createTimeDay"))
            listDate.add(createTimeDay)
        }
        // Finds the position of the requested date: listDate ['d3','d2','d1'] with date 'd2' gives
        // i = 1. If the date is absent, i stays 0.
        var index = 0
        for (s in listDate) {
            if (s == date) {
                i = index
            }
            index++
        }
    }

    fun getData(date: String) {
        val columns = arrayOf<String>()
        val selection = "(targetId=? or fromId=?) and createTimeDay=?"
        val selectionArgs = arrayOf(target_id, target_id, date)
        // Rows are appended to listData without clearing it, so callers must clear the list first.
        // Every matched row has the same createTimeDay, so the order clause adds no sorting within
        // the day.
        cursor = mySQLiteDatabase.query("ChatRecord", columns, selection, selectionArgs, "", "", "createTimeDay DESC")
        while (cursor.moveToNext()) {
            val msgType = cursor.getString(cursor.getColumnIndex("msgType"))
            val msgText = cursor.getString(cursor.getColumnIndex("msgText"))
            val message = cursor.getString(cursor.getColumnIndex("message"))
            val targetId = cursor.getString(cursor.getColumnIndex("targetId"))
            val fromId = cursor.getString(cursor.getColumnIndex("fromId"))
            val messageId = cursor.getString(cursor.getColumnIndex("messageId"))
            val createTime = cursor.getString(cursor.getColumnIndex("createTime"))
            Log.e("wan", "createTime:" + createTime + ";fromId:" + fromId)
            // The DataBean is rebuilt from the stored columns, with its first and last fields set
            // to empty strings.
            val dataBean = PostGetIMResponse.DataBean("", messageId, msgType, fromId, targetId, createTime, msgText, message, "")
            // The stored message column holds JSON that Gson parses into a PostMessage. Its
            // msg_body is then cast to a map so the handlers can read fields by key; a body that
            // is not a map fails the cast.
            val postMessage = Gson().fromJson<PostGetIMResponse.PostMessage>(message, object : com.google.gson.reflect.TypeToken<PostGetIMResponse.PostMessage>() {

            }.type)
            val map = postMessage.msg_body as MutableMap<*, *>
            listData.add(GetIMBean(dataBean, postMessage, map as Map<Any, Any>))
            Log.e("wan", "create_time:" + listData.last().message.create_time + ";from_id:" + listData.last().message.from_id)
        }
    }

    fun loadData() {
        // Without a connection nothing is requested, and pageIndex stays unchanged.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog()
        // Requests page pageIndex with 20 messages per page. The same 20 is the threshold used
        // below to detect the last page.
        MineApiManager.instance.postGetIM(from_id, target_id, "", pageIndex.toString(), "20"
                , object : CommonDisposableObserver<PostGetIMResponse>() {
            override fun onNext(postGetIMResponse: PostGetIMResponse) {
                val listIm = mutableListOf<GetIMBean>()
                dismissLoadingDialog()
                // Page 0 fills listData directly, inserting each message at index 0, which
                // reverses the response order: a response [a, b, c] becomes [c, b, a].
                if (pageIndex == 0) {
                    if (postGetIMResponse.code == 0) {
                        for (bean in postGetIMResponse.data) {
                            val message = bean.message
                            val postMessage = Gson().fromJson<PostGetIMResponse.PostMessage>(message, object : com.google.gson.reflect.TypeToken<PostGetIMResponse.PostMessage>() {

                            }.type)
                            val map = postMessage.msg_body as MutableMap<*, *>
                            listData.add(0, GetIMBean(bean, postMessage, map as Map<Any, Any>))
                        }
                        adapter.setNewData(listData)
                        pageIndex++
                    } else {
                        showToast(postGetIMResponse.message)
                    }
                } else {
                    if (postGetIMResponse.code == 0) {
                        adapter.loadMoreComplete()
                        for (bean in postGetIMResponse.data) {
                            val message = bean.message
                            val postMessage = Gson().fromJson<PostGetIMResponse.PostMessage>(message, object : com.google.gson.reflect.TypeToken<PostGetIMResponse.PostMessage>() {

                            }.type)
                            val map = postMessage.msg_body as MutableMap<*, *>
                            // Later pages are reversed the same way into listIm, and the whole
                            // block is then placed in front of the existing rows. Example:
                            // existing [c, b, a] plus a response [d, e, f] gives listIm [f, e, d]
                            // and a final list of [f, e, d, c, b, a].
                            listIm.add(0, GetIMBean(bean, postMessage, map as Map<Any, Any>))
                        }
                        // A page shorter than the requested 20 is treated as the last one. Setting
                        // mFetchUpComplete stops the up-fetch listener from calling loadData
                        // again.
                        if (listIm.size < 20) {
                            mFetchUpComplete = true
                            adapter.loadMoreEnd()
                        }
                        adapter.addData(0, listIm)
                        pageIndex++
                    } else {
                        adapter.loadMoreFail()
                        showToast(postGetIMResponse.message)
                    }
                }

            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                // loadMoreFail is only signalled after page 0, matching the code-not-0 path in
                // onNext.
                if (pageIndex != 0) {
                    adapter.loadMoreFail()
                }
                showToast(getString(R.string.post_error))
            }
        }, this)
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // left moves to the next entry in listDate, which has a smaller createTimeDay. listData is
        // cleared before getData refills it, and setNewData redraws the list.
        left.setOnClickListener({
            if (i < listDate.size-1) {
                i++
                    title_date.text = listDate[i]
                    listData.clear()
                    getData(listDate[i])
                    adapter.setNewData(listData)
            } else {
                showToast("没有更多")
            }
        })
        // right moves back toward the greatest createTimeDay. At index 0 there is no further day,
        // so only a toast is shown.
        right.setOnClickListener({
            if (i > 0) {
                i--
                title_date.text = listDate[i]
                listData.clear()
                getData(listDate[i])
                adapter.setNewData(listData)
            } else {
                showToast("没有更多")
            }
        })
        // Only taps on the content view act. The DataBean's msg_type picks the action, and types
        // with empty branches do nothing.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.content) {
                when (listData[position].dataBean.msg_type) {
                    "image" -> {
                    }
                    "text" -> {
                    }
                    "file" -> {
                        // A missing map key turns into the string 'null' through toString, which
                        // is why the check compares against 'null' as well as the empty string.
                        // Both localPath and serverMessageId must be present for the file to open.
                        val localPath = listData[position].messageBody.get("localPath").toString()
                        val fileName = listData[position].messageBody.get("fileName").toString()
                        val messageId = listData[position].messageBody.get("serverMessageId").toString()
                        if (localPath != null && localPath != "" && localPath != "null" &&
                                messageId != "" && messageId != "null") {
                            OpenFileActivity.actionStart(this, localPath, fileName, messageId)
                        } else {
                            showToast("文件已过期")
                        }

                    }
                    "voice" -> {
                    }
                    "location" -> {
                    }
                    "custom" -> when (listData[position].messageBody.get("contentType")) {
                        "art" -> {
                            // Custom messages branch on the body's contentType. An article opens
                            // from its filePath, title and imageUrl.
                            val material = PostItemAndMaterialResponse.DataBean.MaterialBean()
                            material.materialPath = listData[position].messageBody.get("filePath").toString()
                            material.materialName = listData[position].messageBody.get("title").toString()
                            material.materialCoverURL = listData[position].messageBody.get("imageUrl").toString()
                            ArticleDetailsActivity.APIs.actionStart(this, material.materialPath, material.materialName, material.materialCoverURL)
                        }
                        "music" -> {
                            // The music screen gets itemID, title, imageUrl, filePath and
                            // introduction from the body, with an empty string in the fifth slot.
                            val musicBean = MusicBean(
                                    listData[position].messageBody.get("itemID").toString(),
                                    listData[position].messageBody.get("title").toString(),
                                    listData[position].messageBody.get("imageUrl").toString(),
                                    listData[position].messageBody.get("filePath").toString(),
                                    "", listData[position].messageBody.get("introduction").toString())
                            MusicActivity.APIs.actionStart(this, musicBean)
                        }
                        "video" -> {
                            // The video bean is built from the same body keys as music, with an
                            // empty favoriteStatus.
                            val videoBean = VideoBean.Builder()
                                    .materialName(listData[position].messageBody.get("title").toString())
                                    .materialCoverURL(listData[position].messageBody.get("imageUrl").toString())
                                    .favoriteStatus("")
                                    .materialID(listData[position].messageBody.get("itemID").toString())
                                    .materialPath(listData[position].messageBody.get("filePath").toString())
                                    .remark(listData[position].messageBody.get("introduction").toString())
                                    .build()
                            VideoPlayerActivity.APIs.actionStart(this, videoBean)
                        }
                        "scale" -> {
                            // Scale bodies come in two key layouts. Without imageUrl, the body
                            // uses paperName and paperId, and the paper opens with '0' as its
                            // second argument. Otherwise it uses title and itemID and passes
                            // subId. Both paths unregister the JMessage event receiver before
                            // opening PaperInfoActivity.
                            val paper = PostPaperListResponseBean.DataBean()
                            if (listData[position].messageBody.get("imageUrl") == null) {
                                paper.paperName = listData[position].messageBody.get("paperName").toString()
                                paper.paperID = listData[position].messageBody.get("paperId").toString()
                                paper.paperCoverURL = listData[position].messageBody.get("paperImageUrl").toString()
                                paper.paperRecommend = listData[position].messageBody.get("paperIntroduction").toString()
                                JMessageClient.unRegisterEventReceiver(this)
                                PaperInfoActivity.APIs.actionStart(this, listData[position].messageBody.get("paperId").toString(), "0")
                            } else {
                                paper.paperName = listData[position].messageBody.get("title").toString()
                                paper.paperID = listData[position].messageBody.get("itemID").toString()
                                paper.paperCoverURL = listData[position].messageBody.get("imageUrl").toString()
                                paper.paperRecommend = listData[position].messageBody.get("introduction").toString()
                                JMessageClient.unRegisterEventReceiver(this)
                                PaperInfoActivity.APIs.actionStart(this, listData[position].messageBody.get("itemID").toString(), listData[position].messageBody.get("subId").toString())
                            }

                        }
                        "report" -> {
                            val report = PostPaperReportResponse.DataBean()
                            // The report URL comes from paperReportURL, falling back to filePath
                            // when that key is absent.
                            if (listData[position].messageBody.get("paperReportURL") == null) {
                                report.setPaperReportURL(listData[position].messageBody.get("filePath").toString())
                            } else {
                                report.setPaperReportURL(listData[position].messageBody.get("paperReportURL").toString())
                            }
                            TestReportActivity.APIs.actionStart(this, report)
                        }
                        "dial" -> {
                        }
                        "audioEvent" -> {
                        }
                        "videoEvent" -> {
                        }
                    }
                }
            }
        }
        adapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (view.id == R.id.content) {
                // The menu is rebuilt on every long press, and only text messages get the copy
                // entry.
                popupListData.clear()
                when (listData[position].dataBean.msg_type) {
                    "text" -> {
                        popupListData.add("复制")
                    }
                }
                // The bubble is dimmed only when the menu has an entry, the same condition
                // restoreState checks before undimming it.
                if (popupListData.isNotEmpty()) {
                    view.alpha = 0.5f
                }
                // The popup records the pressed row's position so its click handler and
                // restoreState act on that message. Returning true consumes the long press; a
                // press outside the content view returns false.
                mPopupList.setItemData(popupListData)
                mPopupList.setMsgPosition(position)
                mPopupList.anchorView = view
                mPopupList.show()
                return@setOnItemChildLongClickListener true
            }
            false
        }
        // Only 'ALL' mode fetches older messages here. Once mFetchUpComplete is set, up-fetch is
        // switched off instead.
        adapter.setUpFetchListener {
            when (type) {
                "ALL" -> {
                    if (mFetchUpComplete) {
                        adapter.setUpFetchEnable(false)
                    } else {
                        adapter.setUpFetching(true)
                        findViewById<GifImageView>(R.id.progressGif).visibility = View.VISIBLE
                        // loadData runs after a 500 ms delay while the progress GIF shows.
                        // setUpFetching(false) and hiding the GIF follow as soon as loadData
                        // returns.
                        findViewById<RecyclerView>(R.id.recyclerView).postDelayed({
                            loadData()
                            adapter.setUpFetching(false)
                            findViewById<GifImageView>(R.id.progressGif).visibility = View.GONE
                        }, 500)
                    }
                }
            }
        }

    }

    private fun initPopup() {
        // restoreState undoes the long-press dimming: when the popup had entries, it resets the
        // alpha of the content view at msgPosition and redraws that row.
        mPopupList = object : ChatMsgPopupList(this) {
            override fun restoreState() {
                if (itemData!!.size > 0) {
                    val childView = adapter.getViewByPosition(recyclerView, msgPosition, R.id.content)
                    childView?.alpha = 1f
                    adapter.notifyItemChanged(msgPosition)
                }
            }
        }
        mPopupList.setOnItemClickListener { parent, view, position, id ->
            val msgPosition = mPopupList.msgPosition
            val itemData = mPopupList.itemData
            val sentence = itemData!![position]
            when (sentence) {
                "复制" -> {
                    // The copied text is the decoded "text" key of the message body at the
                    // position saved when the popup opened.
                    clipboardManager.primaryClip = ClipData.newPlainText(null
                            , ChatRecordAdapter.text(listData[msgPosition].messageBody))
                    showToast("已复制")
                }
            }
            mPopupList.hide()
        }
    }

    /**
     * Screen options travel in the intent, so a screen the system recreates gets them again.
     */
    object APIs {
        const val TYPE = "type"
        const val DATE = "date"
        /**
         * date defaults to the empty string, and a null date is stored as the string 'null'
         * because of toString. Day mode reads this extra as the day to show.
         */
        fun actionStart(context: Context, targetId: String, type: String, date: String? = "") {
            val intent = Intent(context, ChatRecoedAllActivity::class.java)
            intent.putExtra(TYPE, type)
            intent.putExtra(DATE, date.toString())
            intent.putExtra("targetId", targetId)
            context.startActivity(intent)
        }
    }
}
