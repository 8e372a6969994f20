/*
 * actionStart stores the peer's UserInfo in APIs.user and passes the media type and direction as
 * extras. afterCreate reads them back, registers this screen as OkVideoChatManager's listener, and
 * wires the buttons to the manager's accept, refuse, hangup, audio, speaker and camera calls.
 * onCallConnected records connectedAt, shows the in-call controls and starts a one-second ticker.
 * onCallDisconnected and the hangup button both report through postResult with a reason code: 0
 * once connected, 3 when refused, otherwise 4. onDestroy stops the ticker and drops the listener.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.constraint.Group
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.jiguang.jmrtc.api.JMRtcClient
import cn.jiguang.jmrtc.api.JMRtcSession
import cn.jiguang.jmrtc.api.JMSignalingMessage
import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.model.UserInfo
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.audio.OkVideoChatManager
import org.greenrobot.eventbus.EventBus

/**
 * The call page of a voice or video call: an outgoing call waits for the peer, an incoming one
 * offers accept and refuse; once connected it counts the time until either side hangs up. The
 * caller posts the call's result (MessageEventBus 18) for the chat to send as a call card.
 */
class AudioVideoChatActivity : BaseActivity(), OkVideoChatManager.JMRtcChatListener {

    object APIs {
        /**
         * The peer is kept in a static field rather than in the Intent; afterCreate reads it with
         * !!, so actionStart must have set it before the screen is created.
         */
        var user: UserInfo? = null
        private const val MEDIA_TYPE = "mediaType"
        private const val DIRECTION = "direction"

        /** direction: 1 = outgoing, 2 = incoming. */
        fun actionStart(context: Context, user: UserInfo, mediaType: JMSignalingMessage.MediaType, direction: Int) {
            APIs.user = user
            val intent = Intent(context, AudioVideoChatActivity::class.java)
            intent.putExtra(MEDIA_TYPE, mediaType)
            intent.putExtra(DIRECTION, direction)
            // Starting an activity from a context that is not an Activity, such as a service,
            // requires a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The intent must carry the media type; without it the cast of null to the non-null type
         * throws.
         */
        fun getMediaType(intent: Intent) = intent.getSerializableExtra(MEDIA_TYPE) as JMSignalingMessage.MediaType
        /**
         * A missing direction defaults to 1, an outgoing call.
         */
        fun getDirection(intent: Intent) = intent.getIntExtra(DIRECTION, 1)
    }

    private lateinit var user: UserInfo
    private lateinit var mediaType: JMSignalingMessage.MediaType
    private var direction = 1
    /**
     * Zero means not yet connected; the hangup code, the disconnect code and the time field all
     * test it as that flag.
     */
    private var connectedAt = 0L
    private var muted = false
    private var speaker = false
    /**
     * Stops a second report when both the hangup button and the disconnect callback reach
     * postResult.
     */
    private var resultPosted = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Rewrites tv_time and posts itself again one second later; onDestroy removes it.
     */
    private val ticker = object : Runnable {
        override fun run() {
            findViewById<TextView>(R.id.tv_time).text = duration()
            handler.postDelayed(this, 1000)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_audio_video_chat

    override fun afterCreate(savedInstanceState: Bundle?) {
        user = APIs.user!!
        mediaType = APIs.getMediaType(intent)
        direction = APIs.getDirection(intent)
        OkVideoChatManager.setOnJMRtcChatListener(this)
        findViewById<TextView>(R.id.tv_name).text = if (user.nickname.isNullOrEmpty()) user.userName else user.nickname
        GlideUtils.headChatAvatar(this, user.avatarFile, findViewById(R.id.iv_avatar))
        val video = mediaType == JMSignalingMessage.MediaType.VIDEO
        // An incoming call replaces the hangup button with accept and refuse until onCallConnected
        // swaps them back.
        if (direction == 2) {
            findViewById<TextView>(R.id.tv_state).text = if (video) "邀请你进行视频通话" else "邀请你进行语音通话"
            findViewById<Group>(R.id.hangupGroup).visibility = View.GONE
            findViewById<Group>(R.id.AcceptRefuseGroup).visibility = View.VISIBLE
        }
        // Accepting only asks the manager; the layout changes when onCallConnected fires.
        findViewById<ImageView>(R.id.iv_accept).setOnClickListener { OkVideoChatManager.accept() }
        findViewById<ImageView>(R.id.iv_refuse).setOnClickListener {
            // Refusing posts no result and closes the screen at once.
            OkVideoChatManager.refuse()
            finish()
        }
        findViewById<ImageView>(R.id.iv_hangup).setOnClickListener {
            OkVideoChatManager.hangup()
            // Hanging up before the call connects reports 4, and after it reports 0 with the
            // duration; a hangup 75 s in sends time "01:15".
            postResult(if (connectedAt > 0) "0" else "4")
            finish()
        }
        findViewById<ImageView>(R.id.iv_mute).setOnClickListener {
            muted = !muted
            // The audio is enabled when muted is false, so the first tap mutes and the next tap
            // unmutes.
            OkVideoChatManager.enableAudio(!muted)
            findViewById<TextView>(R.id.tv_mute).text = if (muted) "取消静音" else "静音"
        }
        findViewById<ImageView>(R.id.iv_mianti).setOnClickListener {
            speaker = !speaker
            OkVideoChatManager.enableSpeakerphone(speaker)
            findViewById<TextView>(R.id.tv_mianti).text = if (speaker) "关闭免提" else "免提"
        }
        findViewById<ImageView>(R.id.iv_switchCamera).setOnClickListener { OkVideoChatManager.switchCamera() }
    }

    private fun duration(): String {
        // Whole seconds since connecting, split into minutes and seconds: 125,000 ms gives 125 s
        // and "02:05"; minutes are not capped, so 3,700 s shows "61:40".
        val seconds = (System.currentTimeMillis() - connectedAt) / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    /** Only the caller reports the result, so a call gives one card. */
    private fun postResult(reason: String) {
        if (direction != 1 || resultPosted) return
        // The flag is set before the content is built, so any later call returns at the check
        // above.
        resultPosted = true
        val content = CustomContent()
        content.setStringValue("contentType", if (mediaType == JMSignalingMessage.MediaType.VIDEO) "videoEvent" else "audioEvent")
        content.setStringValue("reason", reason)
        // The time is empty when the call never connected.
        content.setStringValue("time", if (connectedAt > 0) duration() else "")
        EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_DIAL_SEND, content))
    }

    override fun onCallConnected(session: JMRtcSession?, localSurfaceView: SurfaceView?) {
        // View changes go through runOnUiThread, so they run on the main thread whatever thread
        // delivers the callback.
        runOnUiThread {
            connectedAt = System.currentTimeMillis()
            findViewById<TextView>(R.id.tv_state).text = "通话中"
            findViewById<Group>(R.id.AcceptRefuseGroup).visibility = View.GONE
            findViewById<Group>(R.id.hangupGroup).visibility = View.VISIBLE
            findViewById<Group>(R.id.mute_miantiGroup).visibility = View.VISIBLE
            if (mediaType == JMSignalingMessage.MediaType.VIDEO) {
                findViewById<Group>(R.id.switchCameraGroup).visibility = View.VISIBLE
                // Only a video call shows the local camera preview.
                localSurfaceView?.let { findViewById<LinearLayout>(R.id.ll_localContainer).addView(it) }
            }
            // Posting the ticker at once shows "00:00" right away instead of after a one-second
            // delay.
            handler.post(ticker)
        }
    }

    override fun onCallMemberJoin(userInfo: UserInfo?, remoteSurfaceView: SurfaceView?) {
        runOnUiThread { remoteSurfaceView?.let { findViewById<LinearLayout>(R.id.ll_remoteContainer).addView(it) } }
    }

    override fun onCallMemberOffline(userInfo: UserInfo?, reason: JMRtcClient.DisconnectReason?) {
    }

    override fun onCallOutgoing(session: JMRtcSession?) {
    }

    override fun onCallDisconnected(reason: JMRtcClient.DisconnectReason?) {
        runOnUiThread {
            // The result is 0 once connected, 3 when the peer refused before connecting, and 4
            // otherwise; a callee who declines gives the caller a 3.
            postResult(when {
                connectedAt > 0 -> "0"
                reason == JMRtcClient.DisconnectReason.refuse -> "3"
                else -> "4"
            })
            finish()
        }
    }

    override fun onDestroy() {
        // Removes the pending ticker so it does not run against a finished screen.
        handler.removeCallbacksAndMessages(null)
        // Drops this screen as the manager's listener so later call events are not sent to it.
        OkVideoChatManager.releaseListener()
        super.onDestroy()
    }
}
