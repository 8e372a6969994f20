/*
 * Settings screen that shows six fixed entries in a RecyclerView and routes each tap, by its
 * position, to account cancellation, password change, feedback, version, chat-record sync or lock
 * settings. afterCreate builds the adapter first, then the two confirmation dialogs, then the
 * listeners, because the listeners use both the adapter and cancellationDialog. For sync,
 * showSyncDataDialog calls getLocalJson, which turns every locally stored chat message into a Gson
 * JsonArray kept in syncContent, and then shows the message count; confirming that dialog uploads
 * the array through postSubmitIM. Logout and successful cancellation both clear the stored UserID,
 * close the tracked activities, log out of JMessageClient and open the login screen.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.util.Base64
import android.util.Log

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.FileContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.LocationContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.content.VoiceContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.model.UserInfo

import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.api.manager.UserApiManager
import com.telmeno.pspsyhelper.core.ActivityManager
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.entity.SystemSettingBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity
import com.telmeno.pspsyhelper.ui.activity.login.ResetPwdActivity
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog

import io.reactivex.observers.DisposableObserver

import kotlinx.android.synthetic.main.activity_system_setting.*

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.Writer

@Suppress("IMPLICIT_CAST_TO_ANY")
class SystemSettingActivity : BaseActivity() {
    /**
     * Backing list for the adapter, filled once in setAdapter; its order fixes the positions that
     * the when block in setListener switches on.
     */
    private val listData:MutableList<SystemSettingBean> = mutableListOf()
    /**
     * Assigned in setAdapter; setListener reads it, so setAdapter must run first or the lateinit
     * access throws.
     */
    private lateinit var adapter: CommonAdapter<SystemSettingBean>
    /**
     * Sync confirmation dialog created in initDialog; showSyncDataDialog replaces its message text
     * each time before showing it.
     */
    private lateinit var syncDataDialog: ReminderDialog

    /**
     * The order is required: setListener uses adapter and cancellationDialog, which only
     * setAdapter and initDialog assign.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        setAdapter()
        initDialog()
        setListener()
    }

    /**
     * 设置适配器
     */
    private fun setAdapter() {
        // Entry order is the index contract with setListener: 0 cancels the account, 1 changes the
        // password, 2 opens feedback, 3 opens version, 4 starts message sync and 5 opens
        // LockSettingActivity. Every remark is empty, so tv_remark shows nothing.
        listData.add(SystemSettingBean("注销账号",""))
        listData.add(SystemSettingBean("密码修改",""))
        listData.add(SystemSettingBean("意见反馈",""))
        listData.add(SystemSettingBean("版本更新",""))
        listData.add(SystemSettingBean("消息同步",""))
        listData.add(SystemSettingBean("加密设置",""))
        // Each row binds only the label to tv_tabel and the remark to tv_remark; no other per-row
        // state is kept.
        adapter = object :CommonAdapter<SystemSettingBean>(R.layout.item_system_setting,listData){
            override fun mConvert(holder: BaseViewHolder, data: SystemSettingBean, position: Int) {
                holder.setText(R.id.tv_tabel,data.label)
                        .setText(R.id.tv_remark,data.remark)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Nothing in the shown code adds or removes entries after this point, so the list never
        // changes size.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_setting
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener { finish() }
        // Dispatch is by adapter position, so inserting or reordering entries in setAdapter
        // changes which action each row triggers. A position with no branch does nothing.
        adapter.setOnItemClickListener { adapter, view, i ->
            when(i){
                0 ->//注销账号
                cancellationDialog.show()
                // Passes the stored Account value, or an empty string when none is saved, together
                // with the change-password mode flag.
                1 ->//密码修改
                    ResetPwdActivity.APIs.actionStart(this@SystemSettingActivity,SharedPreferUtil.getSharedValue("Account", ""), ResetPwdActivity.APIs.TYPE_CHANGE_PWD)
                2 ->//意见反馈
                    FeedBackActivity.APIs.actionStart(this@SystemSettingActivity)
                3 ->//版本更新
                VersionActivity.APIs.actionStart(this@SystemSettingActivity)
                // Row 4 builds the local sync payload and then asks for confirmation; the upload
                // itself starts only from the dialog's right button.
                4 -> showSyncDataDialog()
                5 -> LockSettingActivity.actionStart(this@SystemSettingActivity)
            }
        }
        // The same teardown as a successful cancelUser: clear UserID, close every tracked
        // activity, log out of JMessageClient, then start LoginActivity. Only UserID is cleared
        // here; the Account value stays in preferences.
        btn_exit_login.setOnClickListener {
            SharedPreferUtil.saveSharedValue("UserID","")//清除账号
            ActivityManager.instance.clearAllActivitys()//关闭所有activity
            JMessageClient.logout()
            LoginActivity.APIs.actionStart(this)
        }
        // Both buttons share loadAgreement and differ only in the agreement type key sent to the
        // server.
        my_private.setOnClickListener{loadAgreement("MyPrivate")}
        my_cr.setOnClickListener { loadAgreement("MyCR") }
    }

    /**
     * Fetches one agreement by type and opens its HTML in ArticleDetailsActivity. With no network
     * it only shows a toast and returns before showLoadingDialog, so that path never needs a
     * dismiss.
     */
    private fun loadAgreement(agreeType: String) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()
        UserApiManager.instance.postAgreementManagement(agreeType,object :CommonDisposableObserver<PostAgreementManagementResponse>(){
            override fun onNext(t: PostAgreementManagementResponse) {
                dismissLoadingDialog()
                // Code 0 means success. Only data[0] is read: its HTML and name go to the detail
                // screen along with the fixed "agreement" tag. Any other code shows the server's
                // Message.
                if (t.Code==0){
                    ArticleDetailsActivity.APIs.actionStarts(this@SystemSettingActivity,t.data[0].agreeHtml,t.data[0].agreeName,"agreement")
                }else{
                    showToast(t.Message)
                }
            }

            // Errors only close the loading dialog; no message is shown to the user on this path.
            override fun onError(e: Throwable) {
                dismissLoadingDialog()
            }

        },this)
    }

    /**
     * 注销账号弹框
     */
    private lateinit var cancellationDialog: ReminderDialog

    /**
     * Builds both two-button dialogs once for this activity. In each, the left button just
     * dismisses, and the right button calls the network method (postSubmitIM or cancelUser)
     * without dismissing here. The sync dialog is built with no reminder text, which
     * showSyncDataDialog fills in before showing.
     */
    private fun initDialog() {
        // also() stores the built dialog in syncDataDialog before the listener is attached, so
        // onLeftClick can refer to the field.
        ReminderDialog.Builder()
            .bottomNum(2)
            .title("消息同步")
            .right(getString(R.string.queding))
            .left(getString(R.string.quxiao))
            .build(this).also { syncDataDialog = it }
            .setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                override fun onLeftClick() {
                    syncDataDialog.dismiss()
                }

                override fun onRightClick() {
                    postSubmitIM()
                }

                // Left empty; only the left and right actions are wired for these dialogs.
                override fun onCenterClick() {
                }

            })

        // Cancellation warning; its right button calls cancelUser, which asks the server to remove
        // the account.
        ReminderDialog.Builder().title("注销提示")
                .reminder("注销账号是不可恢复操作。注销账号后您将无法在我的咨询室APP及我的心理医生APP上登录使用本账号且本账号上的信息将无法找回。是否继续注销账号？")
                .bottomNum(2)
                .left("取消")
                .right("注销")
                .build(this).also { cancellationDialog = it }
                .setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
                    override fun onLeftClick() {
                        cancellationDialog.dismiss()
                    }

                    override fun onRightClick() {
                        cancelUser()
                    }

                    override fun onCenterClick() {
                    }

                })
    }

    /**
     * 注销账号
     */
    private fun cancelUser() {
        // Sends the stored UserID to the cancel endpoint. RxJava's DisposableObserver requires
        // onComplete, hence the empty override below.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog()
        UserApiManager.instance.postCancelUser(
                SharedPreferUtil.getSharedValue("UserID", ""),
                object : DisposableObserver<BaseBean>(){
                    override fun onNext(t: BaseBean) {
                        dismissLoadingDialog()
                        // On success the local session is torn down exactly as the exit button
                        // does it. Any other Code shows the server Message and leaves the user on
                        // this screen.
                        if (t.Code == 0){
                            showToast("已注销")
                            SharedPreferUtil.saveSharedValue("UserID","")//清除账号
                            ActivityManager.instance.clearAllActivitys()//关闭所有activity
                            JMessageClient.logout()
                            LoginActivity.APIs.actionStart(this@SystemSettingActivity)
                        }else{
                            showToast(t.Message)
                        }
                    }

                    // A transport or parsing error closes the loading dialog and shows a fixed
                    // failure toast; local account data is left untouched.
                    override fun onError(e: Throwable) {
                        dismissLoadingDialog()
                        showToast("注销失败")
                    }

                    override fun onComplete() {
                    }
                }, this@SystemSettingActivity)
    }


    /**
     * Count and payload from the most recent getLocalJson run. postSubmitIM sends whatever
     * syncContent holds at that moment.
     */
    private var syncContentSize = 0
    private var syncContent: JsonArray = JsonArray()
    private fun postSubmitIM() {

        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        showLoadingDialog("同步中..")

        // Any parsed response, whether it reports success or not, only shows the server Message.
        // syncContent is not reset, so confirming again sends the same array again.
        MineApiManager.instance.postSubmitIM(syncContent, object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                showToast(t.Message)
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(getString(R.string.post_error))
            }

        }, this)
    }

    /**
     * Writes content to kkkk.txt in a pspsyrecord folder under external storage, replacing any
     * existing file. Any exception from opening or writing is caught with no further action. If
     * FileWriter throws, bw is still null, so the finally block skips flush and close.
     */
    private fun write2Txt(content: String?) {
        //获得文件所在的SD卡的目录
        val sdDir = Environment.getExternalStorageDirectory()
        val sdPath: String = sdDir.absolutePath
        val targetFile = File(sdPath, "/pspsyrecord/" + "kkkk" + ".txt")
        var bw: BufferedWriter? = null
        try {
            val writer: Writer = FileWriter(targetFile)
            bw = BufferedWriter(writer, 1024)
            bw.write(content)
        } catch (e: Exception) {
        } finally {
            bw?.flush()
            bw?.close()
        }
    }

    /**
     * 消息同步
     */
    private fun showSyncDataDialog() {
        // Returns without showing anything when JMessageClient has no logged-in user, which also
        // keeps getLocalJson from running with a null myInfo.
        JMessageClient.getMyInfo() ?: return
        // getLocalJson runs first so that syncContentSize is current when the prompt is built; for
        // example, three stored messages put 3 in the prompt.
        getLocalJson()
        syncDataDialog.setReminder("检测到本地${syncContentSize} 条聊天记录，是否要同步到后台？")
        syncDataDialog.show()
    }


    /**
     * Walks every conversation and every message in each, turning each message into one JsonObject
     * with sender fields, target fields and a msg_body shaped by its content type. The finished
     * array replaces syncContent, and its size becomes syncContentSize. Messages of unhandled
     * types are still included, with an empty body.
     */
    private fun getLocalJson() {
        val myInfo = JMessageClient.getMyInfo()//自己信息
        val conversations = JMessageClient.getConversationList()
        val rootArray = JsonArray()
        conversations.forEach {
            val messages = it.allMessage
            messages.forEach {
                val messageObject = JsonObject()
                // Sends the avatar as its file path string, or as an empty string when the sender
                // has no avatar file.
                val avatarFile = if (it.fromUser.avatarFile == null) "" else it.fromUser.avatarFile.toString()

                // target_appkey comes from the conversation's target, cast to UserInfo.
                messageObject.addProperty("target_appkey", (it.targetInfo as UserInfo).appKey)
                messageObject.addProperty("status", "")
                messageObject.addProperty("version", "")
                messageObject.addProperty("from_id", it.fromUser.userName)
                messageObject.addProperty("from_appkey", it.fromAppKey)
                messageObject.addProperty("from_name", it.fromUser.nickname)
                messageObject.addProperty("avatarFile", avatarFile)
                messageObject.addProperty("from_platform", "")
                messageObject.addProperty("target_id", if (myInfo.userName == it.fromUser.userName) (it.targetInfo as UserInfo).userName else myInfo.userName)
                messageObject.addProperty("target_type", it.targetType.name)
                messageObject.addProperty("msgid", it.serverMessageId)
                messageObject.addProperty("target_name", if (myInfo.userName == it.fromUser.userName) (it.targetInfo as UserInfo).nickname else myInfo.nickname)
                // create_time is sent as a string built by concatenation, while msgid and the
                // media sizes are added as numbers.
                messageObject.addProperty("create_time", "" + it.createTime)
                messageObject.addProperty("from_type", it.fromType)
                messageObject.addProperty("set_from_name", "")
                messageObject.addProperty("msg_type", it.contentType.name)
                // msg_body keys depend on contentType; any type not matched below leaves this
                // object empty.
                val bodyObject = JsonObject()
                when (it.contentType) {
                    ContentType.location -> {
                        val locationContent = it.content as LocationContent
                        bodyObject.addProperty("label", locationContent.address)
                        bodyObject.addProperty("latitude", locationContent.latitude)
                        bodyObject.addProperty("longitude", locationContent.longitude)
                        bodyObject.addProperty("scale", locationContent.scale)

                        val extrasJson = JsonObject()
                        // The location name and address are read from the content's string extras
                        // and nested under "extras", in addition to the top-level address label.
                        extrasJson.addProperty("name", locationContent.getStringExtra("name"))
                        extrasJson.addProperty("address", locationContent.getStringExtra("address"))
                        bodyObject.add("extras", extrasJson)

                    }
                    ContentType.file -> {
                        val fileContent = it.content as FileContent
                        bodyObject.addProperty("media_crc32", fileContent.crc)
                        bodyObject.addProperty("media_id", fileContent.mediaID)
                        bodyObject.addProperty("hash", fileContent.hash)
                        bodyObject.addProperty("fsize", fileContent.fileSize)
                        // The file body repeats the local message id and serverMessageId alongside
                        // the media metadata and local path.
                        bodyObject.addProperty("id", it.id)
                        bodyObject.addProperty("serverMessageId", it.serverMessageId)
                        bodyObject.addProperty("localPath", fileContent.localPath)
                        bodyObject.addProperty("fileName", fileContent.fileName)
                    }
                    ContentType.image -> {
                        val imageContent = it.content as ImageContent
                        bodyObject.addProperty("media_crc32", imageContent.crc)
                        bodyObject.addProperty("media_id", imageContent.mediaID)
                        bodyObject.addProperty("hash", imageContent.hash)
                        bodyObject.addProperty("height", imageContent.height)
                        bodyObject.addProperty("width", imageContent.width)
                        bodyObject.addProperty("fsize", imageContent.fileSize)
                        bodyObject.addProperty("id", it.id)
                        bodyObject.addProperty("localPath", imageContent.localPath)
                    }
                    // The text is UTF-8 encoded and then Base64 encoded with NO_WRAP, so the value
                    // has no line breaks; for example, "hi" is sent as "aGk=".
                    ContentType.text -> bodyObject.addProperty("text", Base64.encodeToString((it.content as TextContent).text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
                    ContentType.voice -> {
                        val voiceContent = it.content as VoiceContent
                        bodyObject.addProperty("media_crc32", voiceContent.crc)
                        bodyObject.addProperty("media_id", voiceContent.mediaID)
                        bodyObject.addProperty("hash", voiceContent.hash)
                        bodyObject.addProperty("fsize", voiceContent.fileSize)
                        bodyObject.addProperty("duration", voiceContent.duration)
                    }
                    ContentType.custom -> {
                        val customContent = it.content as CustomContent
                        // Custom messages carry their own contentType string. Each known value
                        // copies a fixed set of keys, and an unknown value leaves the body empty.
                        when (customContent.getStringValue("contentType")) {
                            "scale" -> {
                                bodyObject.addProperty("paperIntroduction", customContent.getStringValue("paperIntroduction"))
                                bodyObject.addProperty("paperId", customContent.getStringValue("paperId"))
                                bodyObject.addProperty("paperName", customContent.getStringValue("paperName"))
                                bodyObject.addProperty("paperImageUrl", customContent.getStringValue("paperImageUrl"))
                                bodyObject.addProperty("contentType", customContent.getStringValue("contentType"))
                                bodyObject.addProperty("title", customContent.getStringValue("title"))
                                bodyObject.addProperty("itemID", customContent.getStringValue("itemID"))
                                bodyObject.addProperty("imageUrl", customContent.getStringValue("imageUrl"))
                                bodyObject.addProperty("introduction", customContent.getStringValue("introduction"))
                                bodyObject.addProperty("subId", customContent.getStringValue("subId"))
                            }
                            "art" -> {
                                bodyObject.addProperty("title", customContent.getStringValue("title"))
                                bodyObject.addProperty("imageUrl", customContent.getStringValue("imageUrl"))
                                bodyObject.addProperty("itemID", customContent.getStringValue("itemID"))
                                bodyObject.addProperty("filePath", customContent.getStringValue("filePath"))
                                bodyObject.addProperty("introduction", customContent.getStringValue("introduction"))
                                bodyObject.addProperty("contentType", customContent.getStringValue("contentType"))
                            }
                            "dial" -> {
                                bodyObject.addProperty("mediaType", customContent.getStringValue("mediaType"))
                                bodyObject.addProperty("reason", customContent.getStringValue("reason"))
                                bodyObject.addProperty("contentType", customContent.getStringValue("contentType"))
                                bodyObject.addProperty("time", customContent.getStringValue("time"))
                            }
                            "video", "music" -> {
                                // video and music copy the same keys as art.
                                bodyObject.addProperty("title", customContent.getStringValue("title"))
                                bodyObject.addProperty("imageUrl", customContent.getStringValue("imageUrl"))
                                bodyObject.addProperty("itemID", customContent.getStringValue("itemID"))
                                bodyObject.addProperty("filePath", customContent.getStringValue("filePath"))
                                bodyObject.addProperty("introduction", customContent.getStringValue("introduction"))
                                bodyObject.addProperty("contentType", customContent.getStringValue("contentType"))
                            }
                            "videoEvent", "audioEvent" -> {
                                // Call events copy the same keys as dial, minus mediaType.
                                bodyObject.addProperty("reason", customContent.getStringValue("reason"))
                                bodyObject.addProperty("contentType", customContent.getStringValue("contentType"))
                                bodyObject.addProperty("time", customContent.getStringValue("time"))
                            }
                            "report" -> {
                                bodyObject.addProperty("paperName", customContent.getStringValue("paperName"))
                                bodyObject.addProperty("createdDate", customContent.getStringValue("createdDate"))
                                bodyObject.addProperty("paperImageUrl", customContent.getStringValue("paperImageUrl"))
                                bodyObject.addProperty("paperReportURL", customContent.getStringValue("paperReportURL"))
                                bodyObject.addProperty("contentType", customContent.getStringValue("contentType"))
                                bodyObject.addProperty("filePath", customContent.getStringValue("filePath"))
                                bodyObject.addProperty("title", customContent.getStringValue("title"))
                                bodyObject.addProperty("introduction", customContent.getStringValue("introduction"))
                                bodyObject.addProperty("imageUrl", customContent.getStringValue("imageUrl"))
                            }
                        }
                    }
                    else -> {}
                }
                // The body is attached and the message appended for every message, whatever its
                // type.
                messageObject.add("msg_body", bodyObject)
                rootArray.add(messageObject)
                LogUtil.d("kunggka","messageObject= $messageObject")
            }
        }
        Log.e("wan", "rootArray:$rootArray")
        // Payload and count are assigned together, so the number in the dialog matches the array
        // that postSubmitIM uploads.
        syncContent = rootArray
        syncContentSize = rootArray.size()
    }

    /**
     * 跳转
     */
    object APIs {
        /**
         * Starts this screen from the given context with no extras.
         */
        fun actionStart(context: Context){
            val intent = Intent(context, SystemSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
