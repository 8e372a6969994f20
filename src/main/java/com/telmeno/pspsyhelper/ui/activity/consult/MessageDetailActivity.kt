/*
 * Runs one IM chat screen. afterCreate finds or creates the single conversation, builds the list,
 * panel and input listeners, and loads the first page through historyMessage. handleMessage is the
 * one path into listData: it turns Messages into rows with toBean and adds time headers. Sent
 * messages (sendContent), IM receive events (onEventMainThread) and EventBus events
 * (onMessageEvent) all reach the list through it. mLoadedCount is shared state: it is the offset
 * for the next history page, so every message added at the bottom raises it.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.jiguang.jmrtc.api.JMSignalingMessage
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.FileContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.LocationContent
import cn.jpush.im.android.api.content.MessageContent
import cn.jpush.im.android.api.content.PromptContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.content.VoiceContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.enums.MessageDirect
import cn.jpush.im.android.api.event.MessageEvent
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent
import cn.jpush.im.android.api.event.MessageRetractEvent
import cn.jpush.im.android.api.model.Conversation
import cn.jpush.im.android.api.model.Message
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.tbruyelle.rxpermissions2.RxPermissions
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.entity.EmojiBean
import com.telmeno.pspsyhelper.entity.LocationBean
import com.telmeno.pspsyhelper.entity.MessageDetailBean
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.entity.PanelBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.self.SelfGlobalSearchActivity
import com.telmeno.pspsyhelper.util.audio.OkAudioManager
import com.telmeno.pspsyhelper.util.audio.OkVideoChatManager
import com.telmeno.pspsyhelper.widget.CircleRingVolume
import com.telmeno.pspsyhelper.widget.GotoPermission
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog
import com.telmeno.pspsyhelper.widget.pop.ChatMsgPopupList
import com.telmeno.pspsyhelper.widget.pop.common.PopCommonBottom
import com.telmeno.pspsyhelper.widget.pop.common.PopPicture
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream

/**
 * The chat with one visitor over the IM: text, emoji, quote, voice, pictures, location, calls and
 * the custom cards (scale, report, article, music, video); the "more" panel opens the screens
 * that send or show them.
 */
class MessageDetailActivity : BaseActivity() {

    /**
     * Opens the chat and passes it data. The list entry goes in the Intent. The message to forward
     * goes in the static msgBean, which afterCreate reads once and then clears.
     */
    object APIs {
        private const val MSG_LIST_BEAN = "msgListBean"

        /** The message to forward once the chat opens; kept here as MessageDetailBean holds a Message. */
        var msgBean: MessageDetailBean? = null

        /**
         * msgBean is stored before startActivity, so afterCreate can find it. A non-Activity
         * context needs FLAG_ACTIVITY_NEW_TASK for Android to start an activity from it.
         */
        fun actionStart(context: Context, msgListBean: MessageListBean, msgBean: MessageDetailBean? = null) {
            APIs.msgBean = msgBean
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra(MSG_LIST_BEAN, msgListBean)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The cast throws if the extra is missing. Every start of this screen must go through
         * actionStart or put the same key.
         */
        fun getMsgListBean(intent: Intent) = intent.getSerializableExtra(MSG_LIST_BEAN) as MessageListBean
    }

    /**
     * Request codes checked in onActivityResult. Both lead to the same image-sending path.
     */
    val PHOTO_REQUEST_TAKEPHOTO = 1// 拍照
    val PHOTO_REQUEST_GALLERY = 2// 相册
    private val PAGE_SIZE = 20
    /**
     * The longest gap between consecutive messages with no time header between them: 5 × 60 × 1000
     * = 300,000 ms.
     */
    private val TIME_GAP = 5 * 60 * 1000L

    lateinit var messageListBean: MessageListBean
    var mConversation: Conversation? = null
    /**
     * The adapter's backing list. Its index equals the adapter position used by the click
     * listeners. Time headers are rows in it too, with no message.
     */
    val listData: MutableList<MessageDetailBean> = ArrayList()
    lateinit var adapter: MutiAdapter
    lateinit var rxPermissions: RxPermissions
    lateinit var clipboardManager: ClipboardManager
    lateinit var mTvQuoteView: TextView
    /**
     * While set, the next text sent carries this message's server id as "quoteMsgId". Sending or
     * closing the quote bar clears it.
     */
    var mPendingQuoteMessage: MessageDetailBean? = null
    lateinit var mPopupList: ChatMsgPopupList
    lateinit var mPopAudioVideo: PopCommonBottom
    var outputStream: FileOutputStream? = null

    var emojiData: MutableList<List<EmojiBean>> = ArrayList()
    lateinit var emojiAdapter: CommonAdapter<EmojiBean>
    val deleteKeyEventDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
    val deleteKeyEventUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)

    /** The first page shown; older pages come through historyMessage. */
    var messageList: List<Message>? = null
    /**
     * Set by historyMessage once a page returns fewer than PAGE_SIZE messages, meaning no older
     * messages remain.
     */
    var mFetchUpComplete = false
    /**
     * Offset from the newest message for the next history page. sendContent and the receive
     * handler raise it by one for each new message, so the next page neither repeats nor skips
     * messages.
     */
    private var mLoadedCount = 0
    /**
     * Read in afterCreate before resetUnreadCount clears the conversation's count. It decides
     * whether the "new messages" button shows.
     */
    var mUnreadMsgCount = 0

    var mActionDownDuration = 0L
    var mIsRecord = false
    var mScreenHeight = 0
    lateinit var mOkAudioManager: OkAudioManager
    lateinit var mAudioDialog: AudioDialog
    private lateinit var mPopPicture: PopPicture
    /**
     * Main-looper handler for startCount's delayed refreshes. onDestroy removes all its callbacks
     * so none touches the adapter after the screen is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_message_detail

    override fun afterCreate(savedInstanceState: Bundle?) {
        messageListBean = APIs.getMsgListBean(intent)
        // Reuses the stored conversation if there is one, otherwise creates it. If both give null,
        // the screen can't work, so it toasts and finishes before any listener is registered.
        mConversation = JMessageClient.getSingleConversation(messageListBean.userName)
                ?: Conversation.createSingleConversation(messageListBean.userName)
        if (mConversation == null) {
            showToast("会话创建失败，请重新登录重试~")
            finish()
            return
        }
        // Falls back to the IM user name when no display name came with the list entry.
        findViewById<TextView>(R.id.titleText).text = if (messageListBean.name.isEmpty()) messageListBean.userName else messageListBean.name
        findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        rxPermissions = RxPermissions(this)
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        mTvQuoteView = findViewById(R.id.tv_quote)
        mScreenHeight = resources.displayMetrics.heightPixels
        mOkAudioManager = OkAudioManager(this)
        mAudioDialog = AudioDialog(this)
        mPopPicture = PopPicture(this, window.decorView)
        mPopupList = ChatMsgPopupList(this)
        mPopupList.setOnItemClickListener(PopupItemClickListener(this))
        mPopAudioVideo = PopCommonBottom(this, window.decorView, "语音通话", "视频通话")
        mPopAudioVideo.setOnPopClickListener(object : PopCommonBottom.OnPopClickListener {
            override fun onItemClick(positon: Int, view: View) {
                setWindowDark(1f)
                // Popup position 0 is the voice-call item; any other position starts a video call.
                // The call goes to this conversation's target user.
                val mediaType = if (positon == 0) JMSignalingMessage.MediaType.AUDIO else JMSignalingMessage.MediaType.VIDEO
                OkVideoChatManager.call(mutableListOf(mConversation!!.targetInfo as UserInfo), mediaType)
            }
        })
        setAdapter()
        setPanel()
        setListener()
        initEmojiAsync()
        JMessageClient.registerEventReceiver(this)

        // The unread count must be read before resetUnreadCount below, or it would always be zero
        // here.
        mUnreadMsgCount = mConversation!!.unReadMsgCnt
        // The first page is kept in messageList as well as shown. isHistory is false, so its rows
        // are appended and the list scrolls to the bottom.
        messageList = historyMessage
        handleMessage(messageList!!, false)
        EventBus.getDefault().register(this)
        // The jump button appears only above 10 unread messages. For example, 15 unread shows
        // "15条新消息".
        if (mUnreadMsgCount > 10) {
            findViewById<TextView>(R.id.btn_seeNewMsg).text = "${mUnreadMsgCount}条新消息"
            findViewById<View>(R.id.btn_seeNewMsg).visibility = View.VISIBLE
        }
        mConversation!!.resetUnreadCount()
        // Forwards a message handed over through APIs.msgBean. Clearing it afterwards stops a
        // later opening of the chat from sending it again.
        APIs.msgBean?.let { forward(it) }
        APIs.msgBean = null
    }

    private fun initEmojiAsync() {
        com.telmeno.pspsyhelper.App.executorService.execute(EmojiInitRunnable(this))
    }

    override fun onResume() {
        super.onResume()
        // Tells the IM client this conversation is open while the screen is visible. onPause
        // leaves it again.
        mConversation?.let { JMessageClient.enterSingleConversation(messageListBean.userName) }
    }

    override fun onPause() {
        super.onPause()
        JMessageClient.exitConversation()
    }

    override fun onDestroy() {
        // mOkAudioManager is set only after the conversation check passes. A screen that finished
        // early therefore skips unregistering receivers it never registered.
        if (::mOkAudioManager.isInitialized) {
            EventBus.getDefault().unregister(this)
            JMessageClient.unRegisterEventReceiver(this)
            mOkAudioManager.releaseAll()
            mPopupList.hide()
        }
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setAdapter() {
        adapter = MutiAdapter(listData)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setUpFetchEnable(true)
        adapter.setUpFetchListener(ListUpFetchListener(this))
        // Long-press popup. Text rows get copy, quote and forward. Headers, retract notices,
        // unknown custom rows and call records return false, so no popup shows. Other rows get
        // forward only. Only sent messages add retract.
        adapter.setOnItemChildLongClickListener { _, view, position ->
            val bean = listData[position]
            val items = ArrayList<String>()
            when (bean.type) {
                MessageDetailBean.TYPE_TEXT_ME, MessageDetailBean.TYPE_TEXT_YOU -> items.addAll(listOf("复制", "引用", "转发"))
                MessageDetailBean.TYPE_TIME, MessageDetailBean.TYPE_RETRACTED_ME, MessageDetailBean.TYPE_RETRACTED_YOU, MessageDetailBean.TYPE_CUSTOM_UNKNOWN, MessageDetailBean.TYPE_DIAL_YOU, MessageDetailBean.TYPE_DIAL_ME, MessageDetailBean.TYPE_VIDEOEVENT_ME, MessageDetailBean.TYPE_VIDEOEVENT_YOU, MessageDetailBean.TYPE_AUDIOEVENT_ME, MessageDetailBean.TYPE_AUDIOEVENT_YOU -> return@setOnItemChildLongClickListener false
                else -> items.add("转发")
            }
            if (bean.message?.direct == MessageDirect.send) items.add("撤回")
            mPopupList.itemData = items
            mPopupList.msgPosition = position
            mPopupList.anchorView = view
            mPopupList.show()
            true
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = listData[position]
            when (view.id) {
                // Resends the failed message object itself, so the row keeps its position. The
                // send callback set in sendContent refreshes its status.
                R.id.resendView -> bean.message?.let { JMessageClient.sendMessage(it) }
                R.id.content -> onContentClick(bean, position, view)
            }
        }
    }

    private fun onContentClick(bean: MessageDetailBean, position: Int, view: View) {
        when (bean.type) {
            MessageDetailBean.TYPE_RETRACTED_ME -> {
                // 重新编辑: the retracted text comes back into the input box
                val edit = findViewById<EditText>(R.id.contentEdit)
                // The retracted text is read from the adapter and put back in the input box. The
                // cursor is moved to its end.
                edit.setText(adapter.getFileStr().getString("textContent"))
                edit.setSelection(edit.text.length)
            }
            MessageDetailBean.TYPE_IMAGE_ME, MessageDetailBean.TYPE_IMAGE_YOU -> {
                val content = bean.message!!.content as ImageContent
                // The original image is downloaded in the background. The preview shows the local
                // file if present, otherwise the row's stored image path.
                content.downloadOriginImage(bean.message, OriginImageDownloadCallback())
                mPopPicture.show(this, content.localPath ?: bean.imageContent)
            }
            MessageDetailBean.TYPE_AUDIO_ME, MessageDetailBean.TYPE_AUDIO_YOU -> {
                val content = bean.message!!.content as VoiceContent
                // The voice file is downloaded only when no local copy exists. Playback starts at
                // once with the current path, or "" when none is known yet.
                if (content.localPath == null || !File(content.localPath).exists()) {
                    content.downloadVoiceFile(bean.message, VoiceFileDownloadCallback())
                }
                val gif = view.findViewById<pl.droidsonroids.gif.GifImageView>(R.id.audioImage)
                mOkAudioManager.startMediaPlayer(content.localPath ?: "", gif.drawable as pl.droidsonroids.gif.GifDrawable)
            }
            MessageDetailBean.TYPE_LOCATION_ME, MessageDetailBean.TYPE_LOCATION_YOU ->
                askPermissions("\t\t\t\t查看位置需要获取以下权限：", arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)) {
                    // "route" opens the location in view mode for this row, where the panel's
                    // "send" is used to share a new location.
                    MessageDetailLocationListener(this, it, "route", position)
                }
        }
    }

    private fun setPanel() {
        // Each panel item is chosen by its label text in the click handler below, so a label
        // changed here must be changed there too.
        val panels = listOf(PanelBean(R.mipmap.icon_permissions_photo, "相册"), PanelBean(R.mipmap.icon_permissions_photo, "拍照"),
                PanelBean(R.mipmap.icon_map_location_now, "位置"), PanelBean(R.mipmap.icon_schuduling_video, "音视频通话"),
                PanelBean(R.mipmap.icon_consult_deflaut, "量表"), PanelBean(R.mipmap.icon_consult_deflaut, "学习资料"),
                PanelBean(R.mipmap.icon_consult_deflaut, "聊天记录"), PanelBean(R.mipmap.icon_consult_deflaut, "投诉"))
        val panelAdapter = object : CommonAdapter<PanelBean>(R.layout.item_chat_panel, panels) {
            override fun mConvert(helper: BaseViewHolder, item: PanelBean, selfPosition: Int) {
                helper.getView<ImageView>(R.id.panelImage).setImageResource(item.panelImage)
                helper.setText(R.id.panelText, item.panelText)
            }
        }
        val panelRecyclerView = findViewById<RecyclerView>(R.id.panelRecyclerView)
        panelRecyclerView.layoutManager = GridLayoutManager(this, 4)
        panelRecyclerView.adapter = panelAdapter
        panelAdapter.setOnItemClickListener { _, _, position ->
            val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            // Items that need device access go through askPermissions. Scale, learning material
            // and complaint open their screens directly.
            when (panels[position].panelText) {
                "相册" -> askPermissions("\t\t\t\t打开相册需要获取以下权限：", storage) { PhotoAlbumPermissionListener(this, it) }
                "拍照" -> askPermissions("\t\t\t\t拍照需要获取以下权限：", arrayOf(Manifest.permission.CAMERA) + storage) { TakePhotoDialogListener(this, it) }
                "位置" -> askPermissions("\t\t\t\t发送定位需要获取以下权限：", arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)) {
                    MessageDetailLocationListener(this, it, "send", -1)
                }
                "音视频通话" -> askPermissions("\t\t\t\t语音/视频通话需要获取以下权限：", arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    MessageDetailVoiceVideoListener(this, it)
                }
                "量表" -> MsgTestSearchActivity.APIs.actionStart(this)
                "学习资料" -> SelfGlobalSearchActivity.actionStart(this, messageListBean, "", "")
                "聊天记录" -> askPermissions("\t\t\t\t查看聊天记录需要获取以下权限：", storage) { ChatRecordPermissionListener(this, it) }
                "投诉" -> ChatComplaintActivity.APIs.actionStart(this, messageListBean.userName)
            }
        }
    }

    /**
     * Shows the permission dialog when one of permissions is missing; when all are granted the
     * listener goes on at once, as a tap on the dialog's right button would.
     */
    private fun askPermissions(content: String, permissions: Array<String>, listener: (MyPermissionDialog) -> MyPermissionDialog.MyAlertDailogClickListener) {
        // The dialog lists each permission by the part after its last dot, e.g.
        // "android.permission.CAMERA" becomes "CAMERA". The listener is built with the dialog, so
        // it can act on it.
        val dialog = MyPermissionDialog.Builder().setDialogContent(content).setDialogItemNumber(1)
                .setDialogItemOne(R.mipmap.icon_permissions_cunchu, "所需权限", permissions.joinToString("、") { it.substringAfterLast('.') })
                .builder(this)
        val clickListener = listener(dialog)
        dialog.setMyalertDialogClickListener(clickListener)
        // checkPermission is true for a permission not granted. One missing permission shows the
        // dialog; with none missing, onRightOnclick runs straight away.
        if (permissions.any { checkPermission(it) }) dialog.show() else clickListener.onRightOnclick()
    }

    private fun setListener() {
        val contentEdit = findViewById<EditText>(R.id.contentEdit)
        contentEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty input shows the "more" button; any text swaps it for the send button.
                findViewById<View>(R.id.sendView).visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                findViewById<View>(R.id.addMoreView).visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<View>(R.id.sendView).setOnClickListener {
            val text = contentEdit.text.toString()
            // Whitespace-only text is not sent, and the input is left as it is.
            if (text.isBlank()) return@setOnClickListener
            val content = TextContent(text)
            // The quote is stored as the quoted message's server id in string form. toBean later
            // matches it against the conversation's messages.
            mPendingQuoteMessage?.message?.let { content.setStringExtra("quoteMsgId", it.serverMessageId.toString()) }
            sendContent(content)
            contentEdit.setText("")
            findViewById<View>(R.id.cl_quote).visibility = View.GONE
            mPendingQuoteMessage = null
        }
        findViewById<View>(R.id.iv_quote_close).setOnClickListener {
            findViewById<View>(R.id.cl_quote).visibility = View.GONE
            mPendingQuoteMessage = null
        }
        findViewById<View>(R.id.voiceView).setOnClickListener(VoiceToggleClickListener(this))
        findViewById<View>(R.id.contentVoiceText).setOnTouchListener(VoiceTouchListener(this))
        // Resets the input bar to text mode: the voice button and text box show, and the emoji and
        // more panels close. The soft keyboard is then opened on the text box.
        findViewById<View>(R.id.keyboardView).setOnClickListener {
            findViewById<View>(R.id.keyboardView).visibility = View.INVISIBLE
            findViewById<View>(R.id.voiceView).visibility = View.VISIBLE
            findViewById<View>(R.id.contentVoiceText).visibility = View.INVISIBLE
            contentEdit.visibility = View.VISIBLE
            contentEdit.requestFocus()
            findViewById<View>(R.id.panelContainer).visibility = View.GONE
            findViewById<View>(R.id.emojiContainer).visibility = View.GONE
            findViewById<View>(R.id.keyboardView2).visibility = View.INVISIBLE
            findViewById<View>(R.id.emotionView).visibility = View.VISIBLE
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(contentEdit, 0)
        }
        findViewById<View>(R.id.emotionView).setOnClickListener {
            // performClick first resets to text mode, which opens the keyboard. closeKeyboard then
            // hides it, so the emoji page shows without the keyboard over it.
            findViewById<View>(R.id.keyboardView).performClick()
            closeKeyboard()
            findViewById<View>(R.id.emotionView).visibility = View.INVISIBLE
            findViewById<View>(R.id.keyboardView2).visibility = View.VISIBLE
            findViewById<View>(R.id.emojiContainer).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.keyboardView2).setOnClickListener { findViewById<View>(R.id.keyboardView).performClick() }
        findViewById<View>(R.id.addMoreView).setOnClickListener {
            closeKeyboard()
            val panel = findViewById<View>(R.id.panelContainer)
            // The more panel toggles. The emoji page always closes, so at most one of the two
            // panels is visible.
            val show = panel.visibility != View.VISIBLE
            findViewById<View>(R.id.emojiContainer).visibility = View.GONE
            findViewById<View>(R.id.keyboardView2).visibility = View.INVISIBLE
            findViewById<View>(R.id.emotionView).visibility = View.VISIBLE
            panel.visibility = if (show) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.btn_seeNewMsg).setOnClickListener(SeeNewMsgClickListener(this))
    }

    /** true when permission is not granted yet. */
    fun checkPermission(permission: String): Boolean =
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED

    fun showGotoSettingDialog(msg: String) {
        val dialog = ReminderDialog.Builder().bottomNum(2).title("提示").reminder(msg).left("下次再说").right("去设置").build(this)
        dialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onRightClick() {
                GotoPermission(this@MessageDetailActivity)
            }

            override fun onCenterClick() {}
            override fun onLeftClick() {}
        })
        dialog.show()
    }

    fun closeKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<View>(R.id.contentEdit).windowToken, 0)
    }

    /** Refreshes the list when the retracted message's "重新编辑" time is over. */
    fun startCount(millis: Long) {
        // Posts a full refresh on the main looper after millis.
        mHandler.postDelayed({ adapter.notifyDataSetChanged() }, millis)
    }

    /** Reads the emoji pages: 27 emoji a page, the 28th cell deletes. */
    fun parseEmojiResourse() {
        // Reads the raw JSON into one flat list, then cuts it into pages. For example, 60 emoji
        // become pages of 27, 27 and 6, and each page gains a delete cell, giving 28, 28 and 7.
        val json = resources.openRawResource(R.raw.emoji).bufferedReader().use { it.readText() }
        val all: List<EmojiBean> = Gson().fromJson(json, EmojiListTypeToken().type)
        emojiData = all.chunked(27).map { it + EmojiBean("delete", -1) }.toMutableList()
    }

    /** The next older page of the conversation; marks the fetch complete when none is left. */
    val historyMessage: List<Message>
        get() {
            // Loads up to PAGE_SIZE messages starting mLoadedCount back from the newest. For
            // example, with 40 loaded a full page moves the offset to 60. A page of 7 moves it to
            // 47 and sets mFetchUpComplete. Each read of this property loads a new page.
            val page = mConversation!!.getMessagesFromNewest(mLoadedCount, PAGE_SIZE)
            mLoadedCount += page.size
            if (page.size < PAGE_SIZE) mFetchUpComplete = true
            return page
        }

    /** History goes on top of the list, new messages at its bottom. */
    fun handleMessage(msgs: List<Message>, isHistory: Boolean) {
        val beans = ArrayList<MessageDetailBean>()
        // For new messages, the gap is measured from the last row's time, so a message within 5
        // minutes of it gets no header. History starts from 0, so its first message always gets a
        // header.
        var lastTime = if (isHistory || listData.isEmpty()) 0L else (listData.last().message?.createTime ?: 0L)
        for (msg in msgs) {
            // Example: last time 1,000,000 and next message at 1,400,000 gives a gap of 400,000,
            // which is over 300,000, so a time row goes before it.
            if (msg.createTime - lastTime > TIME_GAP) beans.add(MessageDetailBean(time = msg.createTime))
            lastTime = msg.createTime
            beans.add(toBean(msg))
            // Each received message not yet read is marked read as it is shown.
            if (msg.direct == MessageDirect.receive && !msg.haveRead()) msg.setHaveRead(null)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        if (isHistory) {
            listData.addAll(0, beans)
            adapter.notifyDataSetChanged()
            // The inserted rows push the old first row to index beans.size. Scrolling there keeps
            // the reader where they were. For example, 20 messages plus 3 headers land the view on
            // index 23.
            recyclerView.scrollToPosition(beans.size)
        } else {
            listData.addAll(beans)
            adapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    private fun toBean(msg: Message): MessageDetailBean {
        val me = msg.direct == MessageDirect.send
        // Sent messages use the user's own avatar; received ones use the sender's.
        val bean = MessageDetailBean(message = msg, time = msg.createTime, avatarFile = if (me) JMessageClient.getMyInfo()?.avatarFile else msg.fromUser?.avatarFile)
        val content = msg.content
        when (msg.contentType) {
            ContentType.text -> {
                bean.type = if (me) MessageDetailBean.TYPE_TEXT_ME else MessageDetailBean.TYPE_TEXT_YOU
                bean.textContent = (content as TextContent).text
                // The quote is looked up by server id among all of the conversation's messages. If
                // none matches, quote stays unset.
                content.getStringExtra("quoteMsgId")?.let { id -> bean.quote = mConversation!!.allMessage.firstOrNull { it.serverMessageId.toString() == id } }
            }
            ContentType.image -> {
                bean.type = if (me) MessageDetailBean.TYPE_IMAGE_ME else MessageDetailBean.TYPE_IMAGE_YOU
                bean.imageContent = (content as ImageContent).localPath ?: ""
            }
            ContentType.voice -> {
                bean.type = if (me) MessageDetailBean.TYPE_AUDIO_ME else MessageDetailBean.TYPE_AUDIO_YOU
                bean.voiceFile = (content as VoiceContent).localPath
                bean.voiceDuration = content.duration
            }
            ContentType.location -> bean.type = if (me) MessageDetailBean.TYPE_LOCATION_ME else MessageDetailBean.TYPE_LOCATION_YOU
            ContentType.file -> {
                bean.type = if (me) MessageDetailBean.TYPE_FILE_ME else MessageDetailBean.TYPE_FILE_YOU
                bean.fileName = (content as FileContent).fileName
                bean.fileContent = content.localPath ?: ""
            }
            ContentType.prompt -> {
                // Prompt content is how a retracted message arrives. The row shows the prompt text
                // with the side taken from the message direction.
                bean.type = if (me) MessageDetailBean.TYPE_RETRACTED_ME else MessageDetailBean.TYPE_RETRACTED_YOU
                bean.textContent = (content as PromptContent).promptText
            }
            // Custom messages are told apart by their "contentType" string. Any value not listed,
            // and any content type not handled above, becomes the unknown row type.
            ContentType.custom -> bean.type = when ((content as CustomContent).getStringValue("contentType")) {
                "scale" -> if (me) MessageDetailBean.TYPE_FORM_ME else MessageDetailBean.TYPE_FORM_YOU
                "report" -> if (me) MessageDetailBean.TYPE_REPORT_ME else MessageDetailBean.TYPE_REPORT_YOU
                "dial" -> if (me) MessageDetailBean.TYPE_DIAL_ME else MessageDetailBean.TYPE_DIAL_YOU
                "art" -> if (me) MessageDetailBean.TYPE_ART_ME else MessageDetailBean.TYPE_ART_YOU
                "music" -> if (me) MessageDetailBean.TYPE_MUSIC_ME else MessageDetailBean.TYPE_MUSIC_YOU
                "video" -> if (me) MessageDetailBean.TYPE_VIDEO_ME else MessageDetailBean.TYPE_VIDEO_YOU
                "audioEvent" -> if (me) MessageDetailBean.TYPE_AUDIOEVENT_ME else MessageDetailBean.TYPE_AUDIOEVENT_YOU
                "videoEvent" -> if (me) MessageDetailBean.TYPE_VIDEOEVENT_ME else MessageDetailBean.TYPE_VIDEOEVENT_YOU
                else -> MessageDetailBean.TYPE_CUSTOM_UNKNOWN
            }
            else -> bean.type = MessageDetailBean.TYPE_CUSTOM_UNKNOWN
        }
        return bean
    }

    /** Sends content to the visitor and shows it at the bottom of the list. */
    fun sendContent(content: MessageContent) {
        // The message is shown in the list at once, before the send result. The callback may run
        // off the main thread, so it refreshes through runOnUiThread to show the final status.
        val message = mConversation!!.createSendMessage(content)
        message.setOnSendCompleteCallback(object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String?) {
                runOnUiThread { adapter.notifyDataSetChanged() }
            }
        })
        JMessageClient.sendMessage(message)
        handleMessage(listOf(message), false)
        // The new message shifts the newest-first offsets by one, so the next history page starts
        // one further back.
        mLoadedCount++
    }

    /** Sends the message handed on by MsgForwardActivity (or by a share from another app). */
    private fun forward(bean: MessageDetailBean) {
        try {
            when (bean.type) {
                // Text is sent as new content. Image and file content are rebuilt from the source
                // message's local path, falling back to the row's stored path. Other types reuse
                // the original content object.
                MessageDetailBean.TYPE_TEXT_ME, MessageDetailBean.TYPE_TEXT_YOU -> sendContent(TextContent(bean.textContent))
                MessageDetailBean.TYPE_IMAGE_ME, MessageDetailBean.TYPE_IMAGE_YOU ->
                    sendContent(ImageContent(File((bean.message?.content as? ImageContent)?.localPath ?: bean.imageContent.toString())))
                MessageDetailBean.TYPE_FILE_ME, MessageDetailBean.TYPE_FILE_YOU ->
                    sendContent(FileContent(File((bean.message?.content as? FileContent)?.localPath ?: bean.fileContent.toString()), bean.fileName))
                else -> bean.message?.content?.let { sendContent(it) }
            }
        } catch (e: java.io.FileNotFoundException) {
            // A local file that can't be opened stops the forward with a toast, and nothing is
            // sent.
            showToast("文件已过期或已被清理")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or missing data is ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == PHOTO_REQUEST_GALLERY || requestCode == PHOTO_REQUEST_TAKEPHOTO) {
            val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
            // The compressed file wins over the cropped one, and the cropped one over the
            // original. Only the first picked item is sent.
            val path = when {
                media.isCompressed -> media.compressPath
                media.isCut -> media.cutPath
                else -> media.path
            }
            try {
                sendContent(ImageContent(File(path)))
            } catch (e: java.io.FileNotFoundException) {
                showToast("图片不存在")
            }
        }
    }

    /** Recording, location (16) and cards (17) arrive here; 17 is posted sticky by the screens that start the chat. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEventBus) {
        // Sticky delivery lets an event posted before this screen registered still arrive when it
        // does.
        when (event.type) {
            MessageEventBus.TYPE_AUDIO_SEND -> {
                try {
                    // The recorder posts the file in message and the duration in other.
                    sendContent(VoiceContent(event.message as File, event.other as Int))
                } catch (e: java.io.FileNotFoundException) {
                    showToast("录音失败")
                }
            }
            MessageEventBus.TYPE_AUDIO_SHORT -> {
                // Short, failed or finished recordings all clear mIsRecord and close the recording
                // dialog.
                mIsRecord = false
                mAudioDialog.dismiss()
                showToast("说话时间太短")
            }
            MessageEventBus.TYPE_AUDIO_ERROR -> {
                mIsRecord = false
                mAudioDialog.dismiss()
                showToast("${event.other}${event.message}")
            }
            MessageEventBus.TYPE_AUDIO_RECORD_START -> {
                // Type 1 means releasing the finger sends the recording. With no icon given, the
                // dialog shows the volume ring.
                mAudioDialog.setContent("手指上滑,取消发送", 1)
                mAudioDialog.show()
            }
            MessageEventBus.TYPE_AUDIO_RECORD_END -> {
                mIsRecord = false
                mAudioDialog.dismiss()
            }
            MessageEventBus.TYPE_AUDIO_VOLUME -> mAudioDialog.setLevel(event.message as Int)
            MessageEventBus.TYPE_LOCATION_SEND -> {
                val location = event.message as LocationBean
                // Sends the picked point with its snippet as the address. The place title rides
                // along as the "name" extra.
                val content = LocationContent(location.point.latitude, location.point.longitude, 16, location.mSnippet)
                content.setStringExtra("name", location.mTitle)
                sendContent(content)
            }
            MessageEventBus.TYPE_DIAL_SEND -> sendContent(event.message as CustomContent)
            MessageEventBus.TYPE_FORM_SEND -> {
                // The sticky event is removed before sending, so registering again later does not
                // deliver and send the same card twice.
                EventBus.getDefault().removeStickyEvent(event)
                sendContent(event.message as CustomContent)
            }
        }
    }

    /** A message from the visitor of this chat. */
    fun onEventMainThread(event: MessageEvent) {
        // Receives the IM client's events after registerEventReceiver. Messages from other chats
        // are dropped by comparing both the target and the sender with this chat's user name.
        val msg = event.message
        if ((msg.targetInfo as? UserInfo)?.userName != messageListBean.userName && msg.fromUser?.userName != messageListBean.userName) return
        mLoadedCount++
        handleMessage(listOf(msg), false)
        // The message is already on screen, so the conversation's unread count is cleared again.
        mConversation?.resetUnreadCount()
    }

    fun onEventMainThread(event: MessageRetractEvent) {
        // Matches the retracted message by local id. If it is not in the loaded rows, nothing
        // changes.
        val index = listData.indexOfFirst { it.message?.id == event.retractedMessage.id }
        if (index >= 0) {
            listData[index].type = MessageDetailBean.TYPE_RETRACTED_YOU
            adapter.notifyItemChanged(index)
        }
    }

    fun onEventMainThread(event: MessageReceiptStatusChangeEvent) {
        // On any receipt change, receipt details are fetched again for every sent message in the
        // list. The list is then redrawn.
        listData.forEach { bean -> bean.message?.takeIf { it.direct == MessageDirect.send }?.getReceiptDetails(MessageDetailReceiptCallback()) }
        adapter.notifyDataSetChanged()
    }

    /** The recording dialog: a volume ring while recording, an icon when the finger would cancel. */
    class AudioDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {
        /** 1: release sends, 2: release cancels. */
        var type = 1

        /**
         * The layout is set in init, so the findViewById calls in setContent and setLevel find
         * their views from the start.
         */
        init {
            setContentView(R.layout.dialog_audio)
        }

        /**
         * With iconRes 0, the volume ring shows and the icon hides. Any other value hides the ring
         * and shows that icon. type records what releasing the finger will do.
         */
        fun setContent(text: String, type: Int, iconRes: Int = 0) {
            this.type = type
            findViewById<TextView>(R.id.remindText).text = text
            findViewById<CircleRingVolume>(R.id.circleRingVolume).visibility = if (iconRes == 0) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.drawable).visibility = if (iconRes == 0) View.GONE else View.VISIBLE
            if (iconRes != 0) findViewById<ImageView>(R.id.drawable).setImageResource(iconRes)
        }

        /**
         * Passes the recorder's volume level to the ring, which arrives as TYPE_AUDIO_VOLUME
         * events.
         */
        fun setLevel(level: Int) {
            findViewById<CircleRingVolume>(R.id.circleRingVolume).setLevel(level)
        }
    }
}
