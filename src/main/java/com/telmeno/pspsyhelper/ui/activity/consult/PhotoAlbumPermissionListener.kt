package com.telmeno.pspsyhelper.ui.activity.consult

import android.Manifest
import android.annotation.SuppressLint
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog

/**
 * Dialog shown before storage permission is asked for the gallery; the right button requests it
 * and opens the picker on success.
 */
internal class PhotoAlbumPermissionListener(val activity: MessageDetailActivity, private val myPermissionDialog: MyPermissionDialog) : MyPermissionDialog.MyAlertDailogClickListener {

    override fun onLeftOnclicck() {
        myPermissionDialog.dismiss()
        // Declining only closes the dialog; no system request is made.
        this@PhotoAlbumPermissionListener.showToast("暂无权限~")
    }

    @SuppressLint("CheckResult")
    override fun onRightOnclick() {
        myPermissionDialog.dismiss()

        // Both storage permissions are requested as one combined result; the gallery opens only
        // when both are granted.
        activity.rxPermissions
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    if (permission.granted) {
                        // 打开相册
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .isCamera(true)
                                .enableCrop(false)
                                .compress(true)
                                .withAspectRatio(16, 9)
                                .hideBottomControls(false)
                                .freeStyleCropEnabled(true)
                                .forResult(activity.PHOTO_REQUEST_GALLERY)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        this@PhotoAlbumPermissionListener.showToast("您已拒绝授予权限")

                    } else {
                        // Denied with "ask never again" set, the system prompt can no longer
                        // appear, so the user is sent to settings instead.
                        activity.showGotoSettingDialog("打开相册需要读取、写入存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
                    }
                }
    }
}
