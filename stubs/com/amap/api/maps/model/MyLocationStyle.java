// Stand-in for Amap's MyLocationStyle: how the my-location layer looks and behaves; kept for reading back, not drawn.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    /** Show the location once, without moving the map. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Locate once and move the map to it. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int radiusFillColor;
    private float strokeWidth;
    private BitmapDescriptor myLocationIcon;
    private int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
