// Stand-in for Amap's MapsInitializer: takes the privacy consent calls the real SDK requires; the stand-in map needs no consent, so they do nothing.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
