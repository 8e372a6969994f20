/*
 * Syncs one conversation's chat history from the server into a local SQLite table, then shows it
 * as an expandable list of months, each holding its days. On create, the activity opens the
 * database and wires up the list and buttons. It then calls initGetTime, which picks a start date
 * and starts getChatRecord. getChatRecord fetches pages one after another and inserts messages not
 * yet stored. When paging ends, onComplete calls initData, which rebuilds groups and childs from
 * the table for the adapter. Tapping a day or the view-all label opens ChatRecoedAllActivity for
 * target_id.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.PostGetIMResponse
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.ACache
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.MySQLiteDatabase
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.GetIMBean
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import kotlinx.android.synthetic.main.activity_chat_record_detail.*
import java.text.SimpleDateFormat

@Suppress("UNCHECKED_CAST")
class ChatRecordDetailActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_chat_record_detail

    lateinit var msgListBean: MessageListBean
    lateinit var from_id : String
    lateinit var target_id : String
    /**
     * Month strings in "yyyy-MM" form, newest first, one per expandable group.
     */
    private lateinit var groups : MutableList<String>
    /**
     * Day lists that line up by index with groups: childs[i] holds the "yyyy-MM-dd" days of
     * groups[i].
     */
    private lateinit var childs : MutableList<MutableList<String>>
    private lateinit var mySQLiteDatabase: SQLiteDatabase
    lateinit var cursor: Cursor
    private lateinit var adapter: DateChooseAdapter
    private lateinit var aCache: ACache
    /**
     * Zero-based page number sent to the server; reset to 0 once paging stops.
     */
    private var pageIndex=0
    /**
     * Lets a full page trigger a request for the next page; set by initGetTime and cleared when
     * paging stops.
     */
    private var ifContinue=false
    private var listDataChatResponse : MutableList<GetIMBean> = mutableListOf()
    /**
     * Set only when paging stops, so onComplete rebuilds the list once, after the last page.
     */
    private var isFinish =false
    /**
     * Page size; a reply with fewer than 100 items ends paging.
     */
    private val pageCount=100
    object APIs{
        /**
         * initView reads the bean back as a Serializable under the same "bean" key.
         */
        fun actionStart(context: Context,bean: MessageListBean){
            val intent=Intent(context,ChatRecordDetailActivity::class.java)
            intent.putExtra("bean",bean)
            context.startActivity(intent)
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun afterCreate(savedInstanceState: Bundle?) {
        aCache = ACache.get(App.sAppContext)
        // The database must be open before initGetTime queries it, and setAdapter must run before
        // initData calls adapter.setNewData.
        val dbHelper= MySQLiteDatabase(this)
        mySQLiteDatabase=dbHelper.writableDatabase
        initView()
        setListener()
        setAdapter()
        initGetTime()
    }

    private fun initView(){
        msgListBean = intent.getSerializableExtra("bean") as MessageListBean
        target_id=msgListBean.userName
        val userID=SharedPreferUtil.getSharedValue("UserID", "")
        // Dashes become underscores, so "a-b" is sent as "a_b".
        from_id=userID.replace("-","_")
        groups = mutableListOf()
        childs = mutableListOf()
        // Gives childs one empty entry before any data arrives; initData clears it when it
        // rebuilds.
        childs.add(mutableListOf())
        titleText.text="聊天记录"
        all_chat_record.text="查看全部"
    }

    private fun setListener(){
        toolbar.setNavigationOnClickListener {
            finish()
        }
        all_chat_record.setOnClickListener{
            ChatRecoedAllActivity.APIs.actionStart(this,target_id,"ALL")
        }

        // Opens the single-day view with the text of the tapped row's tv_day; returning false
        // reports the click as not handled.
        date_list.setOnChildClickListener{_,v,_,_,_ ->
            ChatRecoedAllActivity.APIs.actionStart(this,target_id,"DATE",v.findViewById<TextView>(R.id.tv_day).text.toString().trim())
            false
        }
    }

    private fun setAdapter(){
        adapter= DateChooseAdapter(groups,childs)
        date_list.setAdapter(adapter)
        date_list.expandGroup(0)
    }
    
    fun getChatRecord(startDate:String=""){
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        MineApiManager.instance.postGetIM(from_id,target_id,startDate,pageIndex.toString(),pageCount.toString(),
            object : CommonDisposableObserver<PostGetIMResponse>() {
                override fun onNext(t: PostGetIMResponse) {
                    if (t.code==0){
                        t.data.forEach {
                            // Each item's message field is a JSON string; it is parsed into
                            // PostMessage, and its msg_body is cast to a map for GetIMBean.
                            val postMessage=Gson().fromJson<PostGetIMResponse.PostMessage>(it.message, object : TypeToken<PostGetIMResponse.PostMessage>() {}.type)
                            val mapData=(postMessage.msg_body as MutableMap<Any,Any>)
                            val imBean=GetIMBean(it,postMessage,mapData)
                            // Items from the first page are each added at index 0, so that list
                            // holds them in reverse of the order received.
                            if (pageIndex==0){
                                listDataChatResponse.add(0,imBean)
                            }
                            // Looks up messageId so a message already stored is not inserted
                            // again.
                            cursor=mySQLiteDatabase.rawQuery("SELECT * FROM ChatRecord WHERE messageId=?", arrayOf(postMessage.msgid))
                            val exists=cursor.moveToFirst()
                            cursor.close()
                            if (!exists){
                                // Right-pads the timestamp to 13 digits, so "1546300800" becomes
                                // "1546300800000" and is read as milliseconds by the formatters
                                // below.
                                while (postMessage.create_time.length<13){
                                    postMessage.create_time+="0"
                                }
                                // Stores the minute, month and day strings that initData groups
                                // and sorts by.
                                mySQLiteDatabase.execSQL("INSERT INTO ChatRecord(messageId,targetId,targetName,fromId,fromName,createTime,createTimeMonth,createTimeDay,msgType,msgText,message) " +
                                        "VALUES(?,?,?,?,?,?,?,?,?,?,?)", arrayOf(postMessage.msgid, postMessage.target_id,postMessage.target_name,postMessage.from_id,postMessage.from_name,SimpleDateFormat("yyyy-MM-dd HH:mm").format(postMessage.create_time.toLong()),SimpleDateFormat("yyyy-MM").format(postMessage.create_time.toLong()),SimpleDateFormat("yyyy-MM-dd").format(postMessage.create_time.toLong()),it.msg_type,it.msg_text,it.message))
                            }
                        }
                        // A full page asks for the next page with the same startDate; each page is
                        // a new request made from inside this callback.
                        if (ifContinue && t.data.isNotEmpty() && t.data.size>= pageCount){
                            pageIndex+=1
                            getChatRecord(startDate)
                        }else{
                            // Paging is over: the counters are reset and isFinish lets onComplete
                            // rebuild the list.
                            pageIndex=0
                            ifContinue=false
                            dismissLoadingDialog()
                            isFinish=true
                        }
                    }else{
                        showToast(t.message)
                        dismissLoadingDialog()
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissLoadingDialog()
                    showToast(throwable.message.toString())
                    Log.e("wan","error:${throwable.message}")
                }

                // initData runs only after the final page; an error reply leaves isFinish unset,
                // so no rebuild happens.
                override fun onComplete() {
                    if (isFinish){
                        initData()
                    }
                    super.onComplete()
                }

            },this@ChatRecordDetailActivity)
    }

    @SuppressLint("SimpleDateFormat")
    private fun initGetTime(){
        showLoadingDialog()
        // createTime is stored as "yyyy-MM-dd HH:mm", so sorting the text in descending order puts
        // the newest message first; its day becomes the start date for the sync.
        cursor=mySQLiteDatabase.rawQuery("SELECT * FROM ChatRecord WHERE targetId=? or fromId=?  ORDER BY createTime DESC ", arrayOf(target_id,target_id))
        if (cursor.moveToFirst()){
            ifContinue=true
            val createTimeDay=cursor.getString(cursor.getColumnIndex("createTimeDay"))
            cursor.close()
            getChatRecord(createTimeDay)
        }else{
            // With nothing stored for this contact, the sync starts from a fixed early date.
            ifContinue=true
            getChatRecord("2019-01-01")
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun initData(){
        val childData= mutableListOf<String>()
            showLoadingDialog("数据处理中...")
            // Groups by createTimeMonth, giving one row per distinct month, newest first.
            cursor=mySQLiteDatabase.query("ChatRecord", arrayOf(), "targetId=? or fromId=?", arrayOf(target_id,target_id),"createTimeMonth","","createTimeMonth DESC")
            groups.clear()
            while (cursor.moveToNext()){
                val groupData = cursor.getString(cursor.getColumnIndex("createTimeMonth"))
                groups.add(groupData)
            }
            cursor.close()
            //对应标题的数据
            childs.clear()
            for (j in groups.indices){
               // For each month, reads the distinct days and keeps those whose text contains the
               // month, so "2019-03-05" goes under "2019-03".
               cursor=mySQLiteDatabase.query("ChatRecord", arrayOf(), "targetId=? or fromId=?", arrayOf(target_id,target_id),"createTimeDay","","createTimeDay DESC")
               while (cursor.moveToNext()){
                    val childsData = cursor.getString(cursor.getColumnIndex("createTimeDay"))
                    if (childsData.contains(groups[j])) {
                        childData.add(cursor.getString(cursor.getColumnIndex("createTimeDay")))
                    }
                }
                cursor.close()
                // A copy is added because childData is cleared and reused for the next month.
                childs.add(childData.toMutableList())
                childData.clear()
            }
            dismissLoadingDialog()
        groups.toMutableList()
        adapter.setNewData(groups,childs)
        adapter.notifyDataSetChanged()
        // The tips view is shown only when no month has any stored message.
        if (groups.size==0){
            tips.visibility=View.VISIBLE
        }else{
            tips.visibility=View.GONE
        }
    }
}
