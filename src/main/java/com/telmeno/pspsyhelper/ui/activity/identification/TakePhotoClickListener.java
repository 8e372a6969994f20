/*
 * Handles the two choices of the photo-source popup. Each choice requests runtime permissions
 * through the activity's shared RxPermissions and, if they are granted, launches the picture
 * selector for the camera or the gallery with cropping and compression. The result returns to the
 * activity's onActivityResult under 101 or 102; a refusal shows a toast instead.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.widget.pop.common.PopTakePhoto;

class TakePhotoClickListener implements PopTakePhoto.OnPopClickListener {
    /**
     * Supplies both the shared RxPermissions and the activity that receives the picker result.
     */
    final IDCBasicInfoActivity activity;

    TakePhotoClickListener(IDCBasicInfoActivity activity) {
        this.activity = activity;
    }

    //拍照点击
    @SuppressLint("CheckResult")
    @Override
    public void onClikcTake(View v) {
        //权限判别
        activity.rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // The camera path asks for camera and storage-write permission, and granted is
                    // true only when both are given.
                    if (granted) {
                        // Opens the camera with free-form crop starting at 1:1 and with
                        // compression; 101 must match REQUEST_TAKE_PHOTO in the activity.
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .hideBottomControls(false)
                                .freeStyleCropEnabled(true)
                                .forResult(101);
                    } else {
                        ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                    }
                });
    }

    //相册选择点击
    @SuppressLint("CheckResult")
    @Override
    public void onClickSelect(View v) {
        // The gallery path needs only read-storage permission.
        activity.rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Exactly one image may be picked, with a camera tile offered in the grid;
                        // 102 must match REQUEST_SELECT_PHOTO in the activity.
                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .hideBottomControls(false)
                                .freeStyleCropEnabled(true)
                                .forResult(102);
                    } else {
                        ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                    }
                });
    }

}
