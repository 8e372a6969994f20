/*
 * Drives press-to-talk on the voice label. Pressing starts recording, dragging vertically switches
 * the audio dialog between its send and cancel states, and releasing schedules the stop. The
 * recording flag and the last start time are stored on the activity, which this listener reads and
 * writes; StopRecorderRunnable reaches the activity through this listener.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.telmeno.pspsyhelper.R

class VoiceTouchListener(val activity: MessageDetailActivity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Recording starts only if more than 1000 ms have passed since the last accepted
                // press and no recording is active. For example, a previous start at 5000 and a
                // press at 5800 give 800, so the press is ignored.
                if (event.downTime - activity.mActionDownDuration > 1000 && !activity.mIsRecord) {
                    activity.mOkAudioManager.startRecorder()
                    v.setBackgroundResource(R.drawable.shape_rect_bfbfbf_r6)
                    (activity.findViewById(R.id.contentVoiceText) as TextView).text = "松开 发送"
                    activity.mIsRecord = true
                    activity.mActionDownDuration = event.downTime
                    activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(activity.adapter.itemCount - 1)
                }
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (activity.mIsRecord) {
                    // The upper three quarters of the screen mean cancel. With a height of 1920
                    // the line is at 1440, so a rawY of 1200 shows the cancel state (type 2). The
                    // type checks stop the content from being reset on every move.
                    if (event.rawY < activity.mScreenHeight.toFloat() * 3 / 4 && activity.mAudioDialog.type != 2) {
                        activity.mAudioDialog.setContent("松开手指,取消发送", 2, R.mipmap.ic_audio_cancel)
                        (activity.findViewById(R.id.contentVoiceText) as TextView).text = "松开手指 取消发送"
                    } else if (event.rawY >= activity.mScreenHeight.toFloat() * 3 / 4 && activity.mAudioDialog.type != 1) {
                        activity.mAudioDialog.setContent("手指上滑,取消发送", 1)
                        (activity.findViewById(R.id.contentVoiceText) as TextView).text = "松开 发送"
                    }
                }
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (activity.mIsRecord) {
                    // The stop runs 300 ms later and reads the dialog type only at that point.
                    v.postDelayed(StopRecorderRunnable(this), 300)
                    v.setBackgroundResource(R.drawable.shape_rect_white_r6)
                    (activity.findViewById(R.id.contentVoiceText) as TextView).text = "按住 说话"
                }
                true
            }
            else -> true
        }

    }

}
