// Stand-in for PictureSelector 2.x: the options of one gallery or camera request, started by forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * {@link #forResult} asks the system gallery through ACTION_GET_CONTENT for image/*, or opens the
 * library's camera screen ({@link PictureSelectorCameraEmptyActivity}). The answer comes to the
 * activity's onActivityResult with the request code; read it with
 * {@link PictureSelector#obtainMultipleResult}. Crop and compression options are accepted and not
 * applied; isCamera leaves it to the system picker whether it offers a camera.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 1;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    /** More than 1 lets the system picker return several images. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        Intent intent;
        if (camera) {
            intent = new Intent(activity, PictureSelectorCameraEmptyActivity.class);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }
}
