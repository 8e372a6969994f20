/*
 * Handles a permission dialog whose right button requests camera and record-audio permissions
 * together through rxPermissions and whose left button dismisses it with a cancel toast. A grant
 * does nothing further here. A refusal shows a toast only when the system may still ask again, and
 * a permanent refusal is silent.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog.MyAlertDailogClickListener

class MessageDetailPermissionListener(private val activity: MessageDetailActivity, private val dialog: MyPermissionDialog) : MyAlertDailogClickListener {
    override fun onLeftOnclicck() {
        dialog.dismiss()
        showToast("您已取消授权。")
    }

    override fun onRightOnclick() {
        dialog.dismiss()
        activity.rxPermissions.requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        )
                ?.subscribe {
                    if (it.granted) {
                        //用户已经同意该权限
                    } else if (it.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，但未选中『不再询问』
                        showToast("您已拒绝授予权限，将无法收到语音/视频聊天")
                    }
                }
    }
}
