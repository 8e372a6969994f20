package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog

/**
 * Dialog shown before asking for microphone and storage; when both are granted the input bar
 * switches to voice mode.
 */
internal class RecordAudioPermissionListener(private val listener: VoiceToggleClickListener, private val myPermissionDialog: MyPermissionDialog) : MyPermissionDialog.MyAlertDailogClickListener {

    override fun onLeftOnclicck() {
        myPermissionDialog.dismiss()
        // Declining only closes the dialog; no system request is made.
        this@RecordAudioPermissionListener.showToast("暂无权限~")
    }

    @SuppressLint("CheckResult")
    override fun onRightOnclick() {
        myPermissionDialog.dismiss()

        // One combined result for both permissions; voice mode turns on only if both are granted.
        listener.activity.rxPermissions
                .requestEachCombined(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        // `permission.name` is granted !
                        listener.activity.closeKeyboard()

                        // Voice mode: the voice button gives way to a keyboard button, the edit
                        // box to the hold-to-talk text, and send to the add-more button.
                        listener.activity.findViewById<View>(R.id.voiceView).visibility = View.INVISIBLE
                        listener.activity.findViewById<View>(R.id.keyboardView).visibility = View.VISIBLE
                        listener.activity.findViewById<View>(R.id.keyboardView2).visibility = View.INVISIBLE
                        listener.activity.findViewById<View>(R.id.emotionView).visibility = View.VISIBLE
                        listener.activity.findViewById<View>(R.id.contentEdit).visibility = View.INVISIBLE
                        listener.activity.findViewById<View>(R.id.contentVoiceText).visibility = View.VISIBLE
                        listener.activity.findViewById<View>(R.id.sendView).visibility = View.INVISIBLE
                        listener.activity.findViewById<View>(R.id.addMoreView).visibility = View.VISIBLE
                        // The panel and emoji containers are closed so only the voice input stays
                        // open.
                        listener.activity.findViewById<View>(R.id.panelContainer).visibility = View.GONE
                        listener.activity.findViewById<View>(R.id.emojiContainer).visibility = View.GONE

                        // A pending quote is dropped along with its bar, so a voice message is
                        // sent without a quote.
                        listener.activity.findViewById<View>(R.id.cl_quote).visibility = View.GONE
                        listener.activity.mPendingQuoteMessage = null

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        this@RecordAudioPermissionListener.showToast("您已拒绝授予权限")

                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings

                        listener.activity.showGotoSettingDialog("发送语音需要存储权限与录制音频权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
                    }
                }
    }
}
