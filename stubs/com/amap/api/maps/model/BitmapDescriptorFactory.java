// Stand-in for Amap's BitmapDescriptorFactory: makes marker icons from bitmaps.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** Keeps its own copy, so the caller may recycle the bitmap afterwards. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return new BitmapDescriptor(null);
        }
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        return new BitmapDescriptor(bitmap.copy(config, false));
    }
}
