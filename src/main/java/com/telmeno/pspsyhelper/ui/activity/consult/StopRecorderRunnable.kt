/*
 * Stops the recorder, passing the audio dialog type as it stands when this runs.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

class StopRecorderRunnable(private val listener: VoiceTouchListener) : Runnable{
    override fun run() {
        listener.activity.mOkAudioManager.stopRecorder(listener.activity.mAudioDialog.type)
    }

}
