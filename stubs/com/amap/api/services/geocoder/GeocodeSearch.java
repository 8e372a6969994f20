// Stand-in for Amap search's GeocodeSearch: reverse-geocodes a point from the stand-in's place list (LocalPoiStore) and reports it to the listener through the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiStore;

import java.util.List;

/**
 * The point takes the city code of the nearest place within
 * LocalPoiStore.CITY_RANGE_METERS, and that place's address when it lies within the query's
 * radius (otherwise the city name); a point far from every place gets an address of empty
 * strings. The query's coordinate type is not looked at (no coordinate conversion).
 */
public class GeocodeSearch {
    /** Coordinates in Amap's system. */
    public static final String AMAP = "autonavi";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the point up now; the listener hears of it from the main looper. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The answer is worked out on the calling thread from LocalPoiStore, unlike Amap, whose
        // web service answers off the main thread.
        final RegeocodeResult result;
        final int code;
        List<LocalPoiStore.Place> places = LocalPoiStore.places();
        if (places == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        } else if (query == null || query.getPoint() == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            result = new RegeocodeResult(address(places, query));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, code);
                }
            }
        });
    }

    private static RegeocodeAddress address(List<LocalPoiStore.Place> places, RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        LocalPoiStore.Place nearest = LocalPoiStore.nearest(places, point.getLatitude(), point.getLongitude());
        if (nearest == null) {
            return new RegeocodeAddress("", "");
        }
        double distance = LocalPoiStore.distance(point.getLatitude(), point.getLongitude(), nearest.lat, nearest.lng);
        if (distance > LocalPoiStore.CITY_RANGE_METERS) {
            return new RegeocodeAddress("", "");
        }
        String formatAddress = distance <= query.getRadius() ? nearest.address : nearest.city;
        return new RegeocodeAddress(formatAddress, nearest.cityCode);
    }
}
