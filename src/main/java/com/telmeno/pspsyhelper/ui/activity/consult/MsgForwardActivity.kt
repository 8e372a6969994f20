/*
 * Lets the user pick a recent chat contact and forward a payload to them. The payload is an
 * existing chat message, an item described by SendToChatBean.DataBean, or a file or image shared
 * in from another app. afterCreate first resolves the payload: for a share, handleIntent copies
 * the stream into the app's external files directory and wraps it in a MessageDetailBean. It then
 * builds the list, wires clicks and loads contacts from JMessage conversations on a background
 * executor. Tapping a contact opens a ReminderDialog previewing the payload. Confirming opens
 * MessageDetailActivity, usually handing over customContent through a sticky MessageEventBus;
 * sendType 18 first needs a successful publish request.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.provider.DocumentFile
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.widget.ImageView

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.LocationContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.model.UserInfo

import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.mine.SendToChatBean
import com.telmeno.pspsyhelper.api.bean.test.PostPaperListResponseBean
import com.telmeno.pspsyhelper.api.bean.test.PostSubmitPublishForChatRequestBean
import com.telmeno.pspsyhelper.api.manager.TestApiManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.DividerItemDecoration
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.MD5
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.MessageDetailBean
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.TimeUtil
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

import kotlinx.android.synthetic.main.activity_msg_forward.*

import org.greenrobot.eventbus.EventBus

class MsgForwardActivity : BaseActivity() {
    /**
     * Static entry point: the message bean is handed over through the msgBean field, while the
     * optional item bean travels in the intent as a serializable extra.
     */
    object APIs {
        private const val DATABEAN = "dataBean"
        var msgBean: MessageDetailBean? = null
        /**
         * Stores msgBean statically before starting the activity, so a later call overwrites the
         * value an earlier, still-open instance would read on recreation.
         */
        fun actionStart(context: Context, msgBean: MessageDetailBean?, dataBean: SendToChatBean.DataBean? = null) {
            val intent = Intent(context, MsgForwardActivity::class.java)
            APIs.msgBean = msgBean
            intent.putExtra(DATABEAN, dataBean)
            context.startActivity(intent)
        }

        /**
         * Returns null when the extra is absent, otherwise casts it to SendToChatBean.DataBean.
         */
        fun getDataBean(intent: Intent) = if (intent.getSerializableExtra(DATABEAN) == null) null else intent.getSerializableExtra(DATABEAN) as SendToChatBean.DataBean
    }

    /**
     * Message payload: a bean from the chat screen, or one built in handleIntent for a shared file
     * (always a *_ME type there).
     */
    var mMsgBean: MessageDetailBean? = null
    /**
     * Item payload; set to null for shared files so the click handling falls through to the
     * mMsgBean branches.
     */
    var stcBean: SendToChatBean.DataBean? = null
    lateinit var adapter: CommonAdapter<MessageListBean>
    var listData: MutableList<MessageListBean> = mutableListOf()
    /**
     * One instance reused for every confirmed send: each send overwrites its keys and then posts
     * the same object on the EventBus.
     */
    val customContent = CustomContent()
    /**
     * Built in the sendType 18 branch just before postSubmitPublishForChat reads it; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var request: PostSubmitPublishForChatRequestBean
    private var paperDataBean: PostPaperListResponseBean.DataBean? = null

    override fun getLayoutId(): Int = R.layout.activity_msg_forward

    /**
     * Order matters: setListener uses the lateinit adapter created by setAdapter, and
     * getPeopleList later replaces that adapter's data.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        setAdapter()
        setListener()
        getPeopleList()
    }

    /**
     * Absolute path of the copied shared file; set by readFileFromShare before copying and then
     * used as the path in the MessageDetailBean.
     */
    private var outFilePath = ""
    private fun handleIntent() {
        // Only ACTION_SEND intents are treated as shares; any other action reads the static bean
        // and the item extra.
        if (Intent.ACTION_SEND == intent.action) {
            //文件
            val sharedFileUri = intent.dataString
            // The stream URI, not intent.dataString, is what gets copied.
            val uri = getIntent().getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
            if (uri == null) showToast(this, "暂不支持发送该类型消息") else if (readFileFromShare(getFileName(uri))) {
                // The MIME type decides the bean type; a type outside both lists still leaves the
                // file copied but mMsgBean unset, so the dialog shows no preview text.
                when (intent.type) {
                    "image/jpeg", "image/png", "image/*" -> {
                        mMsgBean = MessageDetailBean("[图片]", null, outFilePath, "", "", "", 0, null, MessageDetailBean.TYPE_IMAGE_ME, null, null)
                        stcBean = null
                    }
                    "text/plain",//txt
                    "application/msword",//doc
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",//docx
                    "application/vnd.ms-excel",//xls
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//xlsx
                    "application/vnd.ms-powerpoint",//ppt
                    "application/pdf"//pdf
                    -> {
                        // For files the copied path is passed twice and the cleaned display name
                        // from getFileName is stored alongside it.
                        mMsgBean = MessageDetailBean("[文件]", null, outFilePath, getFileName(uri), outFilePath, "", 0, null, MessageDetailBean.TYPE_FILE_ME, null, null)
                        stcBean = null
                    }
                    else -> showToast(this, "暂不支持发送该类型消息")
                }
            } else {
                showToast(this, "文件加载失败")
            }

        } else {
            // The message arrives through the static APIs.msgBean rather than the intent, so it is
            // lost if the process is recreated and is then null.
            mMsgBean = APIs.msgBean
            stcBean = APIs.getDataBean(intent)
        }

    }

    /**
     * Copies the EXTRA_STREAM content into getExternalFilesDir under fileName and returns true
     * only when the whole copy finishes; a non-SEND action, a missing stream or an IOException
     * gives false.
     */
    private fun readFileFromShare(fileName: String): Boolean {
        var fileUri : Uri? = null
        val type = getIntent().getType()
        if (getIntent().getAction().equals(Intent.ACTION_SEND, ignoreCase = true)) {
            fileUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM)
            if (fileUri != null) {
                try {
                    val externalFilesDir = getExternalFilesDir(null)
                    val filePath =
                            externalFilesDir!!.getPath() + File.separator + fileName
                    val file = File(filePath)
                    val baseDirPath = externalFilesDir.canonicalPath + File.separator
                    // Compares canonical paths so a name such as "../x" that resolves outside the
                    // directory returns false before anything is opened or written.
                    if (!file.canonicalPath.startsWith(baseDirPath)) {
                        return false
                    }
                    // Set before the copy starts, so after a failed copy it still holds this path.
                    outFilePath = filePath
                    val inputStream = contentResolver.openInputStream(fileUri)
                    val fos = FileOutputStream(file)
                    // Copies in 1024-byte chunks until read returns -1; a 2500-byte file takes
                    // three writes of 1024, 1024 and 452 bytes.
                    val buffer = ByteArray(1024)
                    var i = inputStream!!.read(buffer)
                    while (i != -1) {
                        fos.write(buffer, 0, i)
                        i = inputStream.read(buffer)
                    }
                    fos.flush()
                    inputStream.close()
                    fos.close()
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("wan", "e.message:"+e.message)
                    return false
                }

            }
        }
        return false
    }

    private fun setAdapter() {
        // Each row shows the contact's name, last-message summary and short time; msgView is
        // hidden on every row.
        adapter = object : CommonAdapter<MessageListBean>(R.layout.item_message_list, listData) {
            override fun mConvert(holder: BaseViewHolder, data: MessageListBean, position: Int) {
                holder.setText(R.id.userNameText, data.name)
                holder.setText(R.id.contentText, data.content)
                holder.setText(R.id.timeText, data.time)
                holder.setVisible(R.id.msgView, false)

                GlideUtils.headChatAvatar(mContext, data.avatarFile, holder.getView<ImageView>(R.id.iv_head_photo))
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter

        // The empty state stays visible unless getPeopleList finds at least one conversation with
        // a latest message.
        msgForwardEmptyLayout.showEmpty("暂无联系人")
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        // The position indexes listData, which getPeopleList replaces, so it matches the list the
        // adapter was last given.
        adapter.setOnItemClickListener { _, _, position ->
            var dialog = ReminderDialog.Builder().bottomNum(2).right(getString(R.string.send_string)).title("发送给 ${listData[position].name}").build(this)
            //setDataType
            if ((stcBean != null && mMsgBean?.message == null)) {
                // sendType values outside these cases leave the dialog without reminder text.
                when (stcBean!!.sendType) {
                    18 -> dialog.setReminder("[量表]${stcBean!!.name}")
                    24, 25 -> dialog.setReminder("[文章]${stcBean!!.name}")
                    26, 27 -> dialog.setReminder("[音乐]${stcBean!!.name}")
                    28, 29 -> dialog.setReminder("[视频]${stcBean!!.name}")
                    34, 35 -> dialog.setReminder("[文件]${stcBean!!.name}")
                }
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_IMAGE_YOU || mMsgBean?.type == MessageDetailBean.TYPE_IMAGE_ME) {
                // Image payloads are previewed through the dialog's content view instead of
                // reminder text.
                dialog.setContentView(mMsgBean?.imageContent)
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_TEXT_YOU || mMsgBean?.type == MessageDetailBean.TYPE_TEXT_ME) {
                dialog.setReminder(mMsgBean?.textContent)
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_FORM_ME) {
                // These branches cast the message content and read its title key; the location
                // branch reads "name" and the report branch "paperName".
                dialog.setReminder("[量表]" + (mMsgBean?.message?.content as CustomContent).getStringValue("title"))
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_MUSIC_YOU || mMsgBean?.type == MessageDetailBean.TYPE_MUSIC_ME) {
                dialog.setReminder("[音乐]" + (mMsgBean?.message?.content as CustomContent).getStringValue("title"))
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_ART_YOU || mMsgBean?.type == MessageDetailBean.TYPE_ART_ME) {
                dialog.setReminder("[文章]" + (mMsgBean?.message?.content as CustomContent).getStringValue("title"))
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_VIDEO_YOU || mMsgBean?.type == MessageDetailBean.TYPE_VIDEO_ME) {
                dialog.setReminder("[视频]" + (mMsgBean?.message?.content as CustomContent).getStringValue("title"))
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_LOCATION_YOU || mMsgBean?.type == MessageDetailBean.TYPE_LOCATION_ME) {
                dialog.setReminder("[位置]" + (mMsgBean?.message?.content as LocationContent).getStringExtra("name"))
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_REPORT_YOU || mMsgBean?.type == MessageDetailBean.TYPE_REPORT_ME) {
                dialog.setReminder("[报告]" + (mMsgBean?.message?.content as CustomContent).getStringValue("paperName"))
            } else if (mMsgBean?.type == MessageDetailBean.TYPE_FILE_YOU || mMsgBean?.type == MessageDetailBean.TYPE_FILE_ME) {
                dialog.setReminder("[文件]" + mMsgBean?.fileName)
            }
            dialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onCenterClick() {}
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    // Mirrors the dialog's branch test, so the preview and the action taken on
                    // confirm follow the same payload.
                    if (stcBean != null && (mMsgBean?.message == null)) {
                        // contentType is copied for every sendType, including values that match no
                        // case below and so send nothing.
                        customContent.setStringValue("contentType", stcBean!!.contentType)
                        when (stcBean!!.sendType) {
                            18 -> {
                                customContent.setStringValue("itemID", stcBean!!.ID)
                                customContent.setStringValue("title", stcBean!!.name)
                                customContent.setStringValue("imageUrl", stcBean!!.coverURL)
                                customContent.setStringValue("filePath", stcBean!!.materialPath)
                                customContent.setStringValue("introduction", stcBean!!.paperRecommend)

                                // subId is the MD5 of "<contact userName>|<item name>|<current
                                // millis>", so two sends of one item to one contact still get
                                // different ids.
                                customContent.setStringValue("subId", MD5.MD5("${listData[position].userName}|${stcBean!!.name}|${Date().time}"))
                                // "them" uses RealName when it is non-empty, otherwise
                                // VirtualName, both after the same prefix.
                                if (SharedPreferUtil.getSharedValue("RealName", "") != "") {
                                    customContent.setStringValue("them", "来自咨询师" + SharedPreferUtil.getSharedValue("RealName", ""))
                                } else {
                                    customContent.setStringValue("them", "来自咨询师" + SharedPreferUtil.getSharedValue("VirtualName", ""))
                                }
                                // The contact's userName has underscores replaced by hyphens for
                                // the request, e.g. "user_12" becomes "user-12"; the chat screen
                                // still gets the original name.
                                request = PostSubmitPublishForChatRequestBean(
                                        SharedPreferUtil.getSharedValue("UserID", "-1"),
                                        customContent.getStringValue("them"),
                                        stcBean!!.ID,
                                        listData[position].userName.replace("_", "-"),
                                        customContent.getStringValue("subId"))

                                // The dialog is closed before the network call so the loading
                                // dialog is the only one shown.
                                dialog.dismiss()
                                dialog = null
                                postSubmitPublishForChat(listData, position)

                            }

                            // Article, music, video and file items open the chat directly.
                            24, 25, 26, 27, 28, 29, 34, 35 -> {
                                // These types skip the server request: the content is filled in
                                // and delivered to the chat screen straight away.
                                customContent.setStringValue("itemID", stcBean!!.ID)
                                customContent.setStringValue("title", stcBean!!.name)
                                customContent.setStringValue("imageUrl", stcBean!!.coverURL)
                                customContent.setStringValue("filePath", stcBean!!.materialPath)
                                customContent.setStringValue("introduction", stcBean!!.paperRecommend)
                                MessageDetailActivity.APIs.actionStart(this@MsgForwardActivity, MessageListBean(listData[position].userName, listData[position].name))
                                // Posted sticky after starting MessageDetailActivity, so the event
                                // is still delivered to a subscriber that registers after this
                                // post.
                                EventBus.getDefault().postSticky(MessageEventBus(MessageEventBus.TYPE_FORM_SEND, customContent))
                                finish()
                            }
                        }
                    }else {
                        // Forwards the message bean itself to the chat screen rather than through
                        // customContent.
                        MessageDetailActivity.APIs.actionStart(this@MsgForwardActivity, MessageListBean(listData[position].userName, listData[position].name), mMsgBean)
                        finish()
                    }
                }
            })
            dialog.show()
        }
    }

    /**
     * Sends the prepared request; only a response Code of 0 opens the chat with customContent and
     * finishes this screen, while any other code shows the server's Message.
     */
    fun postSubmitPublishForChat(messages: List<MessageListBean>, position: Int) {
        // Without a network connection nothing is sent and the dialog already dismissed is not
        // reopened.
        if (NetUtil.isNetworkConnected()) {
            showLoadingDialog()
            TestApiManager.instance.postSubmitPublishForChat(request, object : CommonDisposableObserver<BaseBean>() {
                override fun onNext(t: BaseBean) {
                    dismissLoadingDialog()
                    if (t.Code == 0) {
                        MessageDetailActivity.APIs.actionStart(this@MsgForwardActivity, MessageListBean(messages[position].userName, messages[position].name))
                        EventBus.getDefault().postSticky(MessageEventBus(MessageEventBus.TYPE_FORM_SEND, customContent))
                        finish()
                    } else {
                        val s = t.Message
                        showToast(this, s)
                    }
                }

                // Errors and completion both dismiss the loading dialog, so whichever arrives
                // first closes it.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    showToast(this, R.string.post_error)
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            },this)
        } else {
            showToast(this, R.string.network_error)
        }
    }

    /**
     * Reads the local JMessage conversation list on App.diskIOExecutor and hands the finished list
     * to the main executor for the UI update.
     */
    private fun getPeopleList() {
        App.diskIOExecutor.execute {
            val resultList: MutableList<MessageListBean> = mutableListOf()
            val convList = JMessageClient.getConversationList()
            if (convList != null) {
                for (conv in convList) {
                    // Each conversation target is cast to UserInfo; its userName is the key used
                    // to skip duplicate contacts.
                    val userInfo = conv.targetInfo as UserInfo
                    // Keeps the first conversation seen for a userName and skips any later one.
                    if (resultList.any { it.userName == userInfo.userName }) {
                        continue
                    }
                    val lastMsg = conv.latestMessage
                    // Conversations with no latest message are left out of the list entirely.
                    if (lastMsg != null) {
                        val lastMsgStr = when (lastMsg.contentType) {
                            null -> "[新消息]"
                            ContentType.text -> {
                                val textContent = lastMsg.content as TextContent
                                textContent.text
                            }
                            ContentType.prompt -> {
                                // For a recall prompt, a sender equal to the conversation target
                                // shows the target's nickname; any other sender shows the
                                // second-person text.
                                if ((userInfo.userName == lastMsg.fromUser.userName)) {
                                    "${userInfo.nickname}撤回了一条消息"
                                } else {
                                    "你撤回了一条消息"
                                }
                            }
                            ContentType.image -> {
                                "[图片]"
                            }
                            ContentType.voice -> {
                                "[语音]"
                            }
                            ContentType.location -> {
                                "[位置]"
                            }
                            ContentType.custom -> {
                                // Custom messages are labelled by their contentType string;
                                // unrecognised or missing values get the unknown label.
                                when ((lastMsg.content as CustomContent).getStringValue("contentType")) {
                                    "scale" -> "[量表]"
                                    "report" -> "[报告]"
                                    "art" -> "[文章]"
                                    "music" -> "[音乐]"
                                    "video" -> "[视频]"
                                    "audioEvent" -> "[语音聊天]"
                                    "videoEvent" -> "[视频聊天]"
                                    else ->  "[未知]"
                                }
                            }
                            ContentType.file -> {
                                "[文件]"
                            }
                            else -> {
                                "[新消息]"
                            }
                        }
                        // Each row keeps the unread count and the createTime formatted by
                        // TimeUtil.getShortTime.
                        resultList.add(MessageListBean(userInfo.userName, userInfo.nickname, lastMsgStr, userInfo.getAvatarFile(), TimeUtil.getShortTime(lastMsg.createTime), conv.unReadMsgCnt))
                    }
                }
            }
            // An empty result posts nothing, leaving the empty layout and the initial empty list
            // in place.
            if (resultList.isNotEmpty()) {
                App.mainExecutor.execute {
                    msgForwardEmptyLayout.showContent()
                    // The field is replaced, not filled in place, so click handlers indexing
                    // listData see the same list the adapter shows.
                    listData = resultList
                    adapter.setNewData(listData)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this screen's reference only: the bean is the chat's own row.
        mMsgBean = null
        stcBean = null
    }

    //get the file name from media uri
    private fun getFileName(uri: Uri): String {
         val file = DocumentFile.fromSingleUri(this@MsgForwardActivity, uri)
        return if(file != null){
            file.name!!.replace(" ","")
        }else{
            // Without a DocumentFile, the last path segment is used and, for non-image types, its
            // final extension is replaced with one picked from the MIME type.
            val name = uri.lastPathSegment!!
            val arrStr = name.split(".")
            // Drops the final dot segment: "scan.v2.tmp" gives "scan.v2", so text/plain yields
            // "scan.v2.txt"; a name with no dot is kept whole, e.g. "notes" gives "notes.txt".
            val baseName = joinWithDots(arrStr, 0, arrStr.size - 2)
            when (intent.type) {
                "image/jpeg", "image/png", "image/*" -> {
                    name
                }
                "text/plain" -> "$baseName.txt"
                "application/msword" -> "$baseName.doc"
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "$baseName.docx"
                "application/vnd.ms-excel" -> "$baseName.xls"
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "$baseName.xlsx"
                "application/vnd.ms-powerpoint" -> "$baseName.ppt"
                "application/pdf" -> "$baseName.pdf"
                else -> name
            }
        }
    }

    /**
     * Joins the elements from startNum through endNumber with dots; an element at index 0 restarts
     * the result instead of adding a leading dot.
     */
    private fun joinWithDots(arr: List<String>, startNum: Int, endNumber: Int): String {
        var resultStr = ""
        // A single element is returned as is, so a negative endNumber from a dotless name never
        // empties the result.
        if (arr.size == 1) {
            return arr[0]
        }
        arr.forEachIndexed { index, s ->
            if (index in startNum..endNumber) {
                resultStr = if (index == 0) {
                    s
                } else {
                    "$resultStr.$s"
                }
            }
        }
        return resultStr
    }
}
