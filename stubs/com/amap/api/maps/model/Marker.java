// Stand-in for Amap's Marker: a marker on the map, drawn with its icon's bottom centre at its position.
package com.amap.api.maps.model;

public final class Marker {
    /**
     * Fixed; real markers have setPosition.
     */
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
