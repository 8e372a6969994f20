/*
 * Completion callback for downloading a voice message file. It only logs the status code, message
 * and file and does nothing else with the result.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import cn.jpush.im.android.api.callback.DownloadCompletionCallback

import com.telmeno.pspsyhelper.core.LogUtil

import java.io.File

class VoiceFileDownloadCallback : DownloadCompletionCallback() {
    override fun onComplete(p0: Int, p1: String?, p2: File?) {
        LogUtil.d("JKunggka", "MessageDetailActivity downloadVoiceFile p0= $p0  p1= $p1  p2= $p2")
    }
}
