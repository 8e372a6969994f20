// Stand-in for Amap's BitmapDescriptor: an icon image for a marker or the my-location dot.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The icon, or null when it was made from no bitmap. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
