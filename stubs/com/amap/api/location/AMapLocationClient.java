// Stand-in for Amap location's AMapLocationClient: there is no positioning here, so it reports the position given in the system property amap.location ("lat,lng"), and an ERROR_CODE_FAILURE_LOCATION fix when none is given.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation() delivers the first fix through the main looper, then (unless the option says
 * once) one every option interval until stopLocation() or onDestroy().
 */
public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                mainHandler.postDelayed(this, option.getInterval());
            }
        }
    };

    /**
     * The context is ignored here; the real client uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(locateTask);
        started = true;
        mainHandler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String[] given = System.getProperty("amap.location", "").split(",");
        try {
            location.setLatitude(Double.parseDouble(given[0].trim()));
            location.setLongitude(Double.parseDouble(given[1].trim()));
            location.setTime(System.currentTimeMillis());
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location: set the system property amap.location=\"lat,lng\"");
        }
        return location;
    }
}
