package com.telmeno.pspsyhelper.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for building WeChat requests.
 */
public final class Util {

    private Util() {
    }

    /**
     * The bitmap as PNG bytes (WeChat's thumbData); with needRecycle the bitmap is recycled
     * afterwards, so the caller must not use it again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 is ignored and a large bitmap gives a
        // correspondingly large array.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress(), which still needs the pixels.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
