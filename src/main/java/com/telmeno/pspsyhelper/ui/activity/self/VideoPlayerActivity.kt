/*
 * Shows a video item received through the intent and lets the user send it to a chat. actionStart
 * puts the VideoBean in the intent and keeps the optional message beans in static fields on APIs,
 * and afterCreate then reads them back. When a conversation was passed in, the click packs the
 * item into a CustomContent, posts it as a sticky EventBus event and opens a fresh
 * MessageDetailActivity. Otherwise it hands the item to MsgForwardActivity. The player owns the
 * back press while it can use it, and all videos are released on destroy.
 */
package com.telmeno.pspsyhelper.ui.activity.self

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import cn.jpush.im.android.api.content.CustomContent
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.mine.SendToChatBean
import com.telmeno.pspsyhelper.core.ActivityManager
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.entity.MessageDetailBean
import com.telmeno.pspsyhelper.entity.MessageListBean
import com.telmeno.pspsyhelper.entity.VideoBean
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.consult.MessageDetailActivity
import com.telmeno.pspsyhelper.ui.activity.consult.MsgForwardActivity

import org.greenrobot.eventbus.EventBus

class VideoPlayerActivity : BaseActivity() {
    private lateinit var dataBean: VideoBean

    //发给谁
    private var msgListBean: MessageListBean? = null

    private lateinit var msgBean: MessageDetailBean

    private lateinit var stcBean: SendToChatBean.DataBean

    override fun getLayoutId(): Int = R.layout.activity_video_player

    /**
     * The order matters: handleIntent must set dataBean before initView reads it, and initView
     * must set stcBean and msgBean before any click uses them.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
        initView()
        setListener()
    }


    override fun onDestroy() {
        // 释放视频
        JZVideoPlayer.releaseAllVideos()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When backPress reports true, the player has taken the back press, so the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    private fun handleIntent() {
        dataBean = APIs.getData(intent)
    }

    private fun initView() {
        val jzVideoPlayerStandard =
            findViewById<JZVideoPlayerStandard>(R.id.videoplayer)
        jzVideoPlayerStandard.setUp(dataBean.materialPath, 0, "")
        findViewById<TextView>(R.id.tvName).text = dataBean.materialName
        findViewById<TextView>(R.id.tvContent).text = dataBean.remark
        //播放前显示的大图
        jzVideoPlayerStandard.thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP;
        jzVideoPlayerStandard.thumbImageView.glide_normal(
            this,
            dataBean.materialCoverURL
        )
        //转发所需要的参数
        stcBean = SendToChatBean.DataBean(
            dataBean.materialName,
            dataBean.materialID,
            dataBean.materialCoverURL,
            dataBean.remark,
            "video",
            dataBean.materialPath,
            28
        )

        // With no message bean passed to actionStart, a new TYPE_VIDEO_ME bean is used, so
        // forwarding always has a non-null msgBean.
        msgBean = APIs.msgBean ?: MessageDetailBean(type = MessageDetailBean.TYPE_VIDEO_ME)
        msgListBean = APIs.msgListBean
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // A non-null msgListBean means the screen was opened from a conversation, so the item goes
        // straight back to that chat instead of the forward picker.
        findViewById<ImageView>(R.id.sendVideo).setOnClickListener {
            //从会话进来
            if (null != msgListBean) {
                sendMessage()
            } else {
                //其他地方进来
               ActivityManager.instance.getActivity(MessageDetailActivity::class.java.simpleName)
                    ?.finish()
                MsgForwardActivity.APIs.actionStart(this, msgBean, stcBean)
                finish()
            }

        }
    }

    /**
     * One CustomContent per activity, so each sendMessage call overwrites the same six keys.
     */
    private  val customContent=CustomContent()
    private fun sendMessage() {
        customContent.setStringValue("contentType", stcBean.contentType)
        customContent.setStringValue("itemID", stcBean.ID)
        customContent.setStringValue("title", stcBean.name)
        customContent.setStringValue("imageUrl", stcBean.coverURL)
        customContent.setStringValue("filePath", stcBean.materialPath)
        customContent.setStringValue("introduction", stcBean.paperRecommend)

        ActivityManager
            .instance.getActivity("SelfGlobalSearchActivity")!!.finish()
        // Any open MessageDetailActivity is finished first, so only the newly started one for
        // msgListBean stays.
        ActivityManager.instance.getActivity(MessageDetailActivity::class.java.simpleName)?.finish()
        MessageDetailActivity.APIs.actionStart(this, msgListBean!!)
        // The event is sticky so the new MessageDetailActivity still receives it when it
        // subscribes after starting.
        EventBus.getDefault().postSticky(MessageEventBus(MessageEventBus.TYPE_FORM_SEND, customContent))
        finish()
    }

    /**
     * Hands data between launches: the VideoBean travels in the intent, while the message beans
     * live in static fields read in initView.
     */
    object APIs {
        private const val DATA = "data"

        var msgBean: MessageDetailBean? = null
        var msgListBean: MessageListBean? = null

        fun actionStart(
            context: Context,
            dataBean: VideoBean,
            msgBean: MessageDetailBean? = null,
            msgListBean: MessageListBean? = null
        ) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            // Both fields are overwritten on every call and default to null, so a launch without
            // them clears values left by an earlier one.
            this.msgBean = msgBean
            this.msgListBean = msgListBean
            intent.run {
                putExtra(DATA, dataBean)
            }
            context.startActivity(intent)
        }

        fun getData(intent: Intent): VideoBean {
            // Reads the extra stored under DATA by actionStart and casts it back to VideoBean.
            return intent.getSerializableExtra(DATA) as VideoBean
        }
    }
}
