/*
 * Answers the take-photo permission dialog: both buttons dismiss it, the left one only shows a
 * toast, and the right one requests camera and storage together and passes the single combined
 * result to CameraPermissionConsumer.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog

/**
 * 拍照按钮功能实现
 *
 */
class TakePhotoDialogListener(val activity: MessageDetailActivity, private val myPermissionDialog: MyPermissionDialog) : MyPermissionDialog.MyAlertDailogClickListener {
    override fun onLeftOnclicck() {
        myPermissionDialog.dismiss()
        showToast("暂无权限~")
    }

    override fun onRightOnclick() {
        myPermissionDialog.dismiss()
        // The consumer reaches the activity through this listener to launch the camera or the
        // settings dialog.
        activity.rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(CameraPermissionConsumer(this))
    }
}
