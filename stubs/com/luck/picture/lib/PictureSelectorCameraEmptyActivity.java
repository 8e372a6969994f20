// Stand-in for PictureSelector 2.x's camera screen: takes a photo with the system camera and answers with its file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Started by {@link PictureSelectionModel#forResult} for the camera, as the library's own screen is:
 * it asks the system camera to write a new file under the app's external Pictures folder through the
 * app's FileProvider (without that provider the camera returns a thumbnail, saved to that file) and
 * answers its caller with a data Intent that {@link PictureSelector#obtainMultipleResult} reads.
 */
public class PictureSelectorCameraEmptyActivity extends Activity {

    private File file;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            file = (File) savedInstanceState.getSerializable("file");
            output = savedInstanceState.getParcelable("output");
            return;
        }
        file = PictureSelector.newCameraFile(this);
        output = PictureSelector.uriForCameraFile(this, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", file);
        outState.putParcelable("output", output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String path = null;
            if (data != null && data.getData() != null && !data.getData().equals(output)) {
                path = PictureSelector.pathOf(data.getData());
            } else {
                if (!file.isFile() && data != null) {
                    PictureSelector.saveThumbnail(data.getParcelableExtra("data"), file);
                }
                if (file.isFile()) {
                    path = file.getAbsolutePath();
                }
            }
            if (path != null) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, paths));
            }
        }
        finish();
    }
}
