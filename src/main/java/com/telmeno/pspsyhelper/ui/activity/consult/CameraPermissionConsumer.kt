/*
 * Handles the combined camera and storage permission result: if granted it opens the camera with
 * square cropping and compression, on a plain denial it shows a toast, and otherwise it offers the
 * settings dialog.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telmeno.pspsyhelper.extension.showToast
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

class CameraPermissionConsumer(private val listener: TakePhotoDialogListener) :Consumer<Permission>{
    override fun accept(permission: Permission) {
        //通过 Activity 使用 PictureSelector start startActivityForResult，onActivityResult() 里接收回调
        when {
            // The photo comes back in the activity's onActivityResult under
            // PHOTO_REQUEST_TAKEPHOTO; with requestEachCombined, granted is true only when all
            // three permissions were granted.
            permission.granted -> PictureSelector.create(listener.activity)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true) //裁剪生效
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .hideBottomControls(false)
                    .freeStyleCropEnabled(true)
                    .forResult(listener.activity.PHOTO_REQUEST_TAKEPHOTO)
            // This branch means at least one permission was denied without never-ask-again; the
            // else branch is the permanent denial case.
            permission.shouldShowRequestPermissionRationale -> listener.showToast("您已拒绝授予权限")
            else -> listener.activity.showGotoSettingDialog("拍照需要相机权限与存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
        }
    }

}
