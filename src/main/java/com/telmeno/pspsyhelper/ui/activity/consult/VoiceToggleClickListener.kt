/*
 * Switches the chat input bar from text to voice mode when the voice toggle is tapped. If either
 * permission check returns true, it shows a two-item permission dialog instead, handled by
 * RecordAudioPermissionListener, and leaves the bar unchanged. Otherwise it closes the keyboard
 * and swaps the visible icons. It also replaces the text field with the press-to-talk label,
 * collapses the more and emoji panels, and drops any pending quoted reply.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.entity.MessageDetailBean
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog

/**
     * 录音按钮Listener
     *
     */
class VoiceToggleClickListener(val activity: MessageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Either call returning true is enough to go to the dialog, which lists both the storage
        // item and the audio item.
        if (activity.checkPermission(Manifest.permission.RECORD_AUDIO) || activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MyPermissionDialog.Builder().setDialogContent("\t\t\t\t发送语音需要获取以下权限：").setDialogItemNumber(2)
                    .setDialogItemOne(R.mipmap.icon_permissions_cunchu, "存储权限", "允许应用本地缓存数据，保存聊天记录，聊天发送图片等。")
                    .setDialogItemTwo(R.mipmap.icon_permissions_voice, "录制音频权限", "允许应用发送语音，发送或接收语音电话等。")
                    .builder(activity).apply {
                        // The listener is set before show() so that the dialog's buttons are
                        // handled from the moment it appears; it receives both this click listener
                        // and the dialog.
                        setMyalertDialogClickListener(RecordAudioPermissionListener(this@VoiceToggleClickListener, this))
                        show()
                    }
        } else {
            activity.closeKeyboard()
            //隐藏语音图标
            (activity.findViewById(R.id.voiceView) as ImageView).visibility = View.INVISIBLE
            //显示键盘图标
            (activity.findViewById(R.id.keyboardView) as ImageView).visibility = View.VISIBLE
            //隐藏键盘图标
            (activity.findViewById(R.id.keyboardView2) as ImageView).visibility = View.INVISIBLE
            //显示按钮
            (activity.findViewById(R.id.emotionView) as ImageView).visibility = View.VISIBLE
            //隐藏输入框
            (activity.findViewById(R.id.contentEdit) as EditText).visibility = View.INVISIBLE
            //显示录音框
            (activity.findViewById(R.id.contentVoiceText) as TextView).visibility = View.VISIBLE
            //隐藏发送按钮
            (activity.findViewById(R.id.sendView) as ImageView).visibility = View.INVISIBLE
            //显示更多图标
            (activity.findViewById(R.id.addMoreView) as ImageView).visibility = View.VISIBLE
            //隐藏更多面板
            (activity.findViewById(R.id.panelContainer) as FrameLayout).visibility = View.GONE
            //隐藏表情面板
            (activity.findViewById(R.id.emojiContainer) as FrameLayout).visibility = View.GONE
            //CL_quote 如果有回复消息的提示 则隐藏
            (activity.findViewById(R.id.cl_quote) as ConstraintLayout).visibility = View.GONE
            // Clearing this together with hiding cl_quote keeps the activity's pending quote in
            // step with what the user can see.
            activity.mPendingQuoteMessage = null
        }
    }
}
