/*
 * Shows the details of one scale, loaded from the server by paper ID and publish ID, and lets the
 * user either add it to a push list or send it into a chat. The APIs object starts the activity.
 * It puts the IDs and an optional DataBean into the intent and keeps an optional MessageDetailBean
 * in a static field. afterCreate reads these back, and whether a DataBean arrived decides the
 * button label, its click handler and the share menu. loadData fills the views and copies four
 * fields into sendPaperDataBean, then sets sendPaperLoaded so the share item can build its
 * payload. Sending posts a CustomContent over EventBus and then closes this screen and the test
 * search screen.
 */
package com.telmeno.pspsyhelper.ui.activity.test

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.MessageContent
import cn.jpush.im.android.api.model.Message

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.SendToChatBean
import com.telmeno.pspsyhelper.api.bean.test.PostAllPaperListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperListResponseBean
import com.telmeno.pspsyhelper.api.bean.test.PostPaperStateResponse
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.ActivityManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.MD5
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.MessageDetailBean
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.consult.MessageDetailActivity
import com.telmeno.pspsyhelper.ui.activity.consult.MsgForwardActivity
import com.telmeno.pspsyhelper.ui.activity.consult.MsgTestSearchActivity
import com.telmeno.pspsyhelper.util.AcachePaperPushUtils

import java.util.Date
import java.util.Objects

import kotlinx.android.synthetic.main.activity_paper_info.*

import org.greenrobot.eventbus.EventBus

/**
 * @Description "量表详情页"
 */
class PaperInfoActivity : BaseActivity(){

    /**
     * Non-null only when the caller passed a DataBean. That selects send-to-chat mode for the
     * button and leaves the share menu out.
     */
    private var paperDataBean: PostPaperListResponseBean.DataBean? = null

    /**
     * Written only on loadData's success path; read when building the share payload and the subId
     * hash.
     */
    private var sendPaperDataBean = PostPaperListResponseBean.DataBean()

    /**
     * Becomes true only after a successful response, so share_to_chat does nothing before then.
     */
    private var sendPaperLoaded = false

    /**
     * Passed to MsgForwardActivity when sharing; it comes from APIs.msgBean or falls back to a
     * fresh TYPE_FORM_ME bean.
     */
    lateinit var msgBean: MessageDetailBean

    /**
     * Assigned only when the share item is chosen.
     */
    lateinit var stcBean: SendToChatBean.DataBean

    // 消息体
    lateinit var message: Message
    lateinit var content: MessageContent

    /**
     * initData must run before setListener and before the menu is built, because both branch on
     * paperDataBean.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initToolbar()
        initData()
        setListener()
        loadData()
    }

    /**
     * @Description 初始化数据
     */
    private fun initData(){
        // Null when the intent has no DataBean extra; see getDataBean.
        paperDataBean = APIs.getDataBean(intent)

        // With no DataBean the button adds the scale to the push list; otherwise it sends the
        // scale into a chat.
        btn_add.text = if(paperDataBean == null) getString(R.string.tjdts) else "发送量表"

        // APIs.msgBean is static, so this is whatever the latest actionStart call stored.
        msgBean = if(APIs.msgBean == null){
            MessageDetailBean(type = MessageDetailBean.TYPE_FORM_ME)
        } else {
            APIs.msgBean!!
        }
    }

    /**
     * @Description 初始化标题
     */
    private fun initToolbar(){
        toolbar.setTitle(R.string.lbjj)
        setSupportActionBar(toolbar)
        Objects.requireNonNull(supportActionBar)!!.setDisplayShowTitleEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The share menu is inflated only in push mode, with no DataBean. Returning true keeps the
        // menu visible.
        if(paperDataBean == null){
            menuInflater.inflate(R.menu.self_menu, menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item == null) {
            return false
        }

        when (item.itemId) {
            R.id.share_to_chat -> {
                if (!sendPaperLoaded) {
                    return true
                }
                // Any open MessageDetailActivity, found by its simple class name, is closed before
                // forwarding.
                ActivityManager.instance.getActivity(MessageDetailActivity::class.java.simpleName)?.finish()
                // The share payload is built from sendPaperDataBean, which loadData fills only
                // after a successful response; until then sharing does nothing.
                stcBean = SendToChatBean.DataBean(sendPaperDataBean.paperName,
                    sendPaperDataBean.paperID,
                    sendPaperDataBean.paperCoverURL,
                    sendPaperDataBean.paperRecommend,
                    "scale", "", 18)

                // Forwards with the chosen message bean and payload, then closes this screen.
                MsgForwardActivity.APIs.actionStart(this, msgBean, stcBean)
                finish()
            }
        }
        // Every item, including share, still reaches the base implementation.
        return super.onOptionsItemSelected(item)
    }

    /**
     * @Description 设置监听
     */
    private fun setListener(){

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        // There are two click behaviours, chosen once here from paperDataBean.
        if(paperDataBean == null){
            btn_add.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The name comes from the displayed TextView, so it is the server value only
                    // if loadData has already succeeded.
                    val childrenBean = PostAllPaperListResponse.DataBean.ChildrenBean()
                    childrenBean.paperID = APIs.getPaperID(intent)
                    childrenBean.paperName = tvPaperName.text.toString()
                    childrenBean.selected = true
                    // Stores the scale as selected in the cached push list, then opens
                    // MutablePushActivity to continue there.
                    AcachePaperPushUtils.addOnePaper(childrenBean)
                    MutablePushActivity.APIs.actionStart(this@PaperInfoActivity)
                }
            })
        }else{
            btn_add.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                    if (paperDataBean != null) {
                        var content: MessageContent
                        val custom = CustomContent()
                        custom.setStringValue("title", paperDataBean!!.paperName)
                        custom.setStringValue("itemID", paperDataBean!!.paperID)
                        custom.setStringValue("imageUrl", paperDataBean!!.paperCoverURL)
                        custom.setStringValue("contentType", "scale")
                        custom.setStringValue("introduction", paperDataBean!!.paperRecommend)
                        // subId is the MD5 of "RealName|paperName|currentMillis". The name
                        // defaults to "咨询师姓名" when unset, so a name "A", a paper "B" and a time of
                        // 123 hash "A|B|123".
                        custom.setStringValue("subId",MD5.MD5(SharedPreferUtil.getSharedValue("RealName", "咨询师姓名") + "|" + sendPaperDataBean.paperName +  "|"  + Date().time))
                        // The "them" label uses RealName when it is non-empty and otherwise falls
                        // back to VirtualName.
                        if((SharedPreferUtil.getSharedValue("RealName", "")  != "")){
                            custom.setStringValue("them", "来自咨询师" + SharedPreferUtil.getSharedValue("RealName", ""))
                        }else{
                            custom.setStringValue("them", "来自咨询师" + SharedPreferUtil.getSharedValue("VirtualName", ""))
                        }
                        content = custom


                        // Delivery into the chat is left to whichever EventBus subscriber handles
                        // TYPE_FORM_SEND.
                        EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_FORM_SEND, content))
                    }

                    // Closes the test search screen as well as this one.
                    ActivityManager.instance.getActivity(MsgTestSearchActivity::class.java.simpleName)?.finish()

                    finish()

                }
            })

        }

    }

    /**
     * @Description 加载数据
     */
    @SuppressLint("SetTextI18n")
    private fun loadData(){

        // Without a network the method returns before showing the loading dialog. The views keep
        // their layout defaults and sendPaperLoaded stays false.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }

        // The dialog is dismissed in both onNext and onError.
        showLoadingDialog()

        TestApiManager.instance.postPaperState(APIs.getPaperID(intent), APIs.getPublishID(intent),
            object : CommonDisposableObserver<PostPaperStateResponse>() {
                override fun onNext(t: PostPaperStateResponse) {
                    dismissLoadingDialog()
                    // Code 0 means success; any other code shows the server's Message text.
                    if (t.Code == 0) {
                        val dataBean = t.data

                        // 接口返回集合，只取第一项
                        val dataBeanTemp = dataBean.first()

                        ivPhoto.glide_normal(this@PaperInfoActivity, dataBeanTemp.paperContentURL)

                        tvPaperClass.text = dataBeanTemp.paperRecommend
                        tvPaperName.text = dataBeanTemp.paperName
                        tvTestNum.text = "${dataBeanTemp.questionCount}道精选题目"
                        // Fewer than 12 questions shows about 1 minute. Otherwise it is
                        // questionCount / 12 + 1 with integer division, so 30 questions gives 2 +
                        // 1 = 3 minutes and 12 gives 2.
                        tvTestTime.text = if(dataBeanTemp.questionCount.toInt() <12) "大约1分钟" else "大约" + (dataBeanTemp.questionCount.toInt() / 12 + 1) + "分钟"
                        tvTestPeopleNum.text = "${dataBeanTemp.testCount}人测过"
                        tvTestRemark.text = replace(dataBeanTemp.introduction)
                        tvTestGuide.text = replace(dataBeanTemp.remark)

                        // The button is enabled only once the details have loaded.
                        btn_add.isEnabled = true

                        sendPaperDataBean.paperName = dataBeanTemp.paperName
                        sendPaperDataBean.paperID = dataBeanTemp.paperID
                        sendPaperDataBean.paperCoverURL = dataBeanTemp.paperCoverURL
                        sendPaperDataBean.paperRecommend = dataBeanTemp.paperRecommend
                        // Set after all four fields are copied, so sharing never sees a
                        // half-filled bean.
                        sendPaperLoaded = true
                    } else {
                        showToast(t.Message)
                    }

                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast(R.string.post_error)
                }
            }, this)
    }

    /**
     * @Description 针对返回后台的内容进行处理
     * @param oldStr 需要处理的原字符串
     * @return String 处理后的字符串
     */
    private fun replace(oldStr: String): String{
        // Line-break tags are removed, not turned into newlines. "&nbsp" is matched without its
        // semicolon, so a trailing ";" is left in the text.
        return oldStr.replace("<br/>", "").replace("</br>", "").replace("<br>", "").replace("&nbsp", "")
    }

    /**
     * The layout whose views are reached through the synthetic imports.
     */
    override fun getLayoutId(): Int = R.layout.activity_paper_info

    /**
     * Static helpers for starting the screen and reading its extras. msgBean lives here rather
     * than in the intent, so it persists until the next actionStart call overwrites it, possibly
     * with null.
     */
    object APIs{

        private const val PAPER_ID = "paperID"
        private const val PUBLISH_ID = "publishID"
        private const val DATABEAN = "dataBean"

        var msgBean :MessageDetailBean? = null

        /**
         * dataBean and msgBean default to null, which opens the screen in push mode with a fresh
         * message bean.
         */
        fun actionStart(context: Context, paperID: String, publishID: String, dataBean: PostPaperListResponseBean.DataBean? = null, msgBean: MessageDetailBean? = null){
            val intent = Intent(context, PaperInfoActivity::class.java)
            this.msgBean = msgBean
            intent.putExtra(PAPER_ID, paperID)
            intent.putExtra(PUBLISH_ID, publishID)
            // The DataBean travels as a Serializable extra, and a null value is allowed.
            intent.putExtra(DATABEAN, dataBean)
            context.startActivity(intent)
        }

        fun getPaperID(intent: Intent): String{
            return intent.getStringExtra(PAPER_ID)
        }

        fun getPublishID(intent: Intent): String{
            return intent.getStringExtra(PUBLISH_ID)
        }

        fun getDataBean(intent: Intent): PostPaperListResponseBean.DataBean?{
            // The extra is read twice, once for the null check and once for the cast to DataBean.
            return if(intent.getSerializableExtra(DATABEAN) == null) null
            else  intent.getSerializableExtra(DATABEAN) as PostPaperListResponseBean.DataBean
        }

    }
}
