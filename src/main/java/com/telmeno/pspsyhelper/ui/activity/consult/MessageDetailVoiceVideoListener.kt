/*
 * Handles the dialog shown before a voice or video call. The left button dismisses it with a
 * toast, and the right one requests camera and record-audio permissions through rxPermissions.
 * Once they are granted, it dims the activity window and shows the call popup. Before that, it
 * re-initialises OkVideoChatManager's engine if the stored is_JMRtc_granted flag is still "0".
 * Refusals show a toast while the system may still ask, and otherwise offer the settings dialog.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.util.audio.OkVideoChatManager
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog.MyAlertDailogClickListener

class MessageDetailVoiceVideoListener(private val activity: MessageDetailActivity, private val dialog: MyPermissionDialog) : MyAlertDailogClickListener {
    override fun onLeftOnclicck() {
        dialog?.dismiss()
        showToast("暂无权限~")
    }

    override fun onRightOnclick() {
        dialog.dismiss()
        activity?.rxPermissions?.requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                ?.subscribe { permission ->
                    if (permission.granted) {
                        //用户已经同意该权限
                        if (SharedPreferUtil.getSharedValue("is_JMRtc_granted", "0") == "0") {
                            //此处表明用户第一次授权RTC权限，还需要初始化一次RTCManager
                            OkVideoChatManager.reInitEngine()
                            // Storing "1" makes the engine re-initialisation happen only on the
                            // first grant, and later grants skip it.
                            SharedPreferUtil.saveSharedValue("is_JMRtc_granted", "1")
                        }
                        activity?.setWindowDark(0.6f)
                        activity?.mPopAudioVideo?.show()
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，但未选中『不再询问』
                            showToast("您已拒绝授予权限，将无法收到语音/视频聊天")
                        } else {
                            activity?.showGotoSettingDialog("语音/视频通话需要开启相机权限与录音权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
                        }
                    }
                }
    }
}
