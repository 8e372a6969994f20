/*
 * Wraps the JMRtcClient singleton so the rest of the app can place, answer and end one-to-one
 * audio or video calls. register initializes the engine with a listener that logs every event,
 * forwards call events to at most one JMRtcChatListener, opens the chat screen for incoming
 * invites and closes it on errors. The call, accept, refuse, hangup and media toggles delegate
 * straight to the client, so they assume register (or reInitEngine) has run. A screen attaches
 * itself with setOnJMRtcChatListener and detaches with releaseListener, while unRegister releases
 * the engine.
 */
package com.telmeno.pspsyhelper.util.audio

import android.view.SurfaceView

import cn.jiguang.jmrtc.api.JMRtcClient
import cn.jiguang.jmrtc.api.JMRtcListener
import cn.jiguang.jmrtc.api.JMRtcSession
import cn.jiguang.jmrtc.api.JMSignalingMessage
import cn.jpush.im.android.api.callback.RequestCallback
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.core.ActivityManager
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.activity.consult.AudioVideoChatActivity

object OkVideoChatManager {

    /**
     * Callbacks a chat screen receives; invites, errors, permission and init events are handled
     * inside this object and never reach it.
     */
    interface JMRtcChatListener {
        fun onCallConnected(session: JMRtcSession?, localSurfaceView: SurfaceView?)
        fun onCallMemberJoin(userInfo: UserInfo?, remoteSurfaceView: SurfaceView?)
        fun onCallMemberOffline(userInfo: UserInfo?, reason: JMRtcClient.DisconnectReason?)
        fun onCallOutgoing(session: JMRtcSession?)
        fun onCallDisconnected(reason: JMRtcClient.DisconnectReason?)
    }

    /**
     * A single listener slot: setting a new one replaces the old, and while it is null call events
     * are only logged.
     */
    private var mListener: JMRtcChatListener? = null

    /**
     * Each override below calls super first, then logs, then either forwards to mListener or acts
     * on the UI directly.
     */
    fun register() {
        JMRtcClient.getInstance().initEngine(object : JMRtcListener() {
            override fun onPermissionNotGranted(notGrantedPermissions: Array<out String>?) {
                super.onPermissionNotGranted(notGrantedPermissions)
                LogUtil.d("JMRtcLog", "onPermissionNotGranted $notGrantedPermissions")
                // A permission refusal is stored as "0" under this key for other code to read;
                // nothing in this object writes it back.
                SharedPreferUtil.saveSharedValue("is_JMRtc_granted", "0")
            }

            override fun onCallInviteReceived(session: JMRtcSession?) {
                super.onCallInviteReceived(session)
                LogUtil.d("JMRtcLog", "onCallInviteReceived ")
                // The inviter's UserInfo arrives asynchronously; the screen opens only when it is
                // non-null, and the result code is ignored. The session's media type is passed on,
                // and the trailing 2 marks this incoming path, where call passes 1.
                session?.getInviterUserInfo(object : RequestCallback<UserInfo>() {
                    override fun gotResult(p0: Int, p1: String?, p2: UserInfo?) {
                        // 显示一个通话页面(双人通话)
                        p2?.let {
                            val mediaType = session.mediaType
                            AudioVideoChatActivity.APIs.actionStart(
                                App.sAppContext, it, mediaType, 2
                            )
                        }
                    }
                })
            }

            override fun onCallConnected(session: JMRtcSession?, localSurfaceView: SurfaceView?) {
                super.onCallConnected(session, localSurfaceView)
                LogUtil.d("JMRtcLog", "onCallConnected ")
                mListener?.onCallConnected(session, localSurfaceView)
            }

            override fun onCallDisconnected(reason: JMRtcClient.DisconnectReason?) {
                super.onCallDisconnected(reason)
                LogUtil.d("JMRtcLog", "onCallDisconnected p0= ${reason!!.name}")
                mListener?.onCallDisconnected(reason)
            }

            override fun onCallOutgoing(session: JMRtcSession?) {
                super.onCallOutgoing(session)
                LogUtil.d("JMRtcLog", "onCallOutgoing ")
                mListener?.onCallOutgoing(session)
            }

            override fun onCallError(errorCode: Int, reason: String?) {
                super.onCallError(errorCode, reason)
                LogUtil.d("JMRtcLog", "onCallError p0= $errorCode  p1= $reason")
                // Finishing the activity is posted to App.mainExecutor, and it only happens if
                // ActivityManager still tracks a page under AudioVideoChatActivity's simple name.
                App.mainExecutor.execute {
                    // 关闭通话页
                    if (ActivityManager.instance
                            .checkExist(AudioVideoChatActivity::class.java.simpleName)
                    ) {
                        ActivityManager.instance
                            .getActivity(AudioVideoChatActivity::class.java.simpleName)?.finish()
                    }
                }
            }

            override fun onCallMemberJoin(userInfo: UserInfo?, remoteSurfaceView: SurfaceView?) {
                super.onCallMemberJoin(userInfo, remoteSurfaceView)
                LogUtil.d("JMRtcLog", "onCallMemberJoin ")
                mListener?.onCallMemberJoin(userInfo, remoteSurfaceView)
            }

            override fun onCallMemberOffline(
                userInfo: UserInfo?,
                reason: JMRtcClient.DisconnectReason?
            ) {
                super.onCallMemberOffline(userInfo, reason)
                LogUtil.d("JMRtcLog", "onCallMemberOffline  p1= ${reason!!.name}")
                mListener?.onCallMemberOffline(userInfo, reason)

            }

            // The init result is only logged; a failure here does not trigger a retry.
            override fun onEngineInitComplete(errorCode: Int, reason: String?) {
                super.onEngineInitComplete(errorCode, reason)
                LogUtil.d("JMRtcLog", "onEngineInitComplete p0= $errorCode  p1= $reason")

            }


        })

    }

    /**
     * After the engine is rebuilt, audio and video are switched on and the speakerphone off, so
     * every reinit starts from the same defaults.
     */
    fun reInitEngine() {
        JMRtcClient.getInstance().reinitEngine()
        JMRtcClient.getInstance().enableAudio(true)
        JMRtcClient.getInstance().enableVideo(true)
        JMRtcClient.getInstance().enableSpeakerphone(false)

    }

    /**
     * On success the screen opens for the first invited user only, so the list must hold at least
     * one entry.
     */
    fun call(invitedUserList: MutableList<UserInfo>, mediaType: JMSignalingMessage.MediaType) {

        JMRtcClient.getInstance().call(invitedUserList, mediaType, object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String?) {
                LogUtil.d("JMRtcLog", "call() p0= $p0  p1= $p1")
                when (p0) {
                    0 -> {
                        // 显示通话UI
                        AudioVideoChatActivity.APIs.actionStart(
                            App.sAppContext,
                            invitedUserList[0],
                            mediaType,
                            1
                        )
                    }
                    // This code gets a fixed message; any other nonzero code shows the SDK's own
                    // text, or "null" if it sent none.
                    7100002 -> {
                        showToast("对方当前不在线")
                    }
                    else -> {
                        showToast(p1.toString())
                    }
                }
            }
        })
    }

    /**
     * Only the result is logged; the screen learns of the connection through onCallConnected via
     * mListener.
     */
    fun accept() {
        JMRtcClient.getInstance().accept(object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String?) {
                LogUtil.d("JMRtcLog", "accept() p0= $p0  p1= $p1")

            }
        })
    }

    /**
     * Declines the pending invite; the outcome is only logged.
     */
    fun refuse() {
        JMRtcClient.getInstance().refuse(object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String?) {
                LogUtil.d("JMRtcLog", "refuse() p0= $p0  p1= $p1")

            }
        })
    }

    /**
     * Only the result is logged; the end of the call reaches the screen through
     * onCallDisconnected.
     */
    fun hangup() {
        JMRtcClient.getInstance().hangup(object : BasicCallback() {
            override fun gotResult(p0: Int, p1: String?) {
                LogUtil.d("JMRtcLog", "hangup() p0= $p0  p1= $p1")

            }
        })
    }

    /**
     * Toggles the local microphone on the client; together with the next three methods it is a
     * direct pass-through.
     */
    fun enableAudio(enabled: Boolean) {
        JMRtcClient.getInstance().enableAudio(enabled)
    }

    fun enableVideo(enabled: Boolean) {
        JMRtcClient.getInstance().enableVideo(enabled)
    }

    fun enableSpeakerphone(enabled: Boolean) {
        JMRtcClient.getInstance().enableSpeakerphone(enabled)
    }

    fun switchCamera() {
        JMRtcClient.getInstance().switchCamera()
    }

    /**
     * Releases the engine, so register must run again before any further call.
     */
    fun unRegister() {
        JMRtcClient.getInstance().releaseEngine()
    }

    fun setOnJMRtcChatListener(listener: JMRtcChatListener) {
        mListener = listener
    }

    /**
     * Clearing the slot stops this singleton from holding a finished screen; events after this
     * point are only logged.
     */
    fun releaseListener() {
        mListener = null
    }
}
