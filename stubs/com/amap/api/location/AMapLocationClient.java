// Stand-in for Amap location's AMapLocationClient: there is no positioning here, so it reports the location it is given (setMockLocation, or the system property amap.location = "lat,lng"), and an ERROR_CODE_FAILURE_LOCATION fix when given none.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPoiStore;

import java.util.List;

/**
 * startLocation() delivers the first fix through the main looper, then (unless the option says
 * once) one every option interval until stopLocation() or onDestroy(). With the option's
 * needAddress, a fix takes the address, city and city code of the nearest place of the
 * stand-in's place list (LocalPoiStore) within its city range.
 */
public class AMapLocationClient {
    private static double[] mockLocation;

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

    public AMapLocationClient(Context context) {
    }

    /** The location every client reports from now on, in place of the system property. */
    public static synchronized void setMockLocation(double latitude, double longitude) {
        mockLocation = new double[] {latitude, longitude};
    }

    /** Back to the system property amap.location (or no location). */
    public static synchronized void clearMockLocation() {
        mockLocation = null;
    }

    private static synchronized double[] givenLocation() {
        if (mockLocation != null) {
            return mockLocation.clone();
        }
        String property = System.getProperty("amap.location");
        if (property == null) {
            return null;
        }
        String[] parts = property.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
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

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        double[] given = givenLocation();
        if (given == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location: set the system property amap.location=\"lat,lng\"");
            return location;
        }
        location.setLatitude(given[0]);
        location.setLongitude(given[1]);
        location.setTime(System.currentTimeMillis());
        List<LocalPoiStore.Place> places = option.isNeedAddress() ? LocalPoiStore.places() : null;
        LocalPoiStore.Place nearest = places == null ? null : LocalPoiStore.nearest(places, given[0], given[1]);
        if (nearest != null && LocalPoiStore.distance(given[0], given[1], nearest.lat, nearest.lng)
                <= LocalPoiStore.CITY_RANGE_METERS) {
            location.setAddress(nearest.address);
            location.setCity(nearest.city);
            location.setCityCode(nearest.cityCode);
        }
        return location;
    }
}
