// Stand-in for Amap's AMap: the map model behind a MapView; keeps the camera, markers and settings (all readable back), moves the camera on one-finger drags and two-finger pinches, and reports camera changes.
package com.amap.api.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen positions use the Web Mercator projection with 256 px tiles: at zoom z the world is
 * 256 * 2^z px wide, and the camera target is drawn at the point set by setPointToCenter (the
 * view's centre by default). moveCamera and animateCamera jump at once and report the change
 * (onCameraChange, then onCameraChangeFinish) through the main looper, as the real map does
 * after drawing; a touch drag reports onCameraChange while it moves and onCameraChangeFinish
 * when the finger lifts. Every touch is handed to the OnMapTouchListener first.
 */
public class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private PointF pointToCenter;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapTouchListener onMapTouchListener;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private boolean reanchor;
    private boolean moved;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Draws the camera target at this screen point (px within the MapView) from now on. */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new PointF(x, y);
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Like moveCamera: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition target = update.getPosition();
        LatLng latLng = target.target == null ? cameraPosition.target : target.target;
        cameraPosition = new CameraPosition(latLng, clampZoom(target.zoom), target.tilt, target.bearing);
        mapView.invalidate();
        final CameraPosition reported = cameraPosition;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(reported);
                    onCameraChangeListener.onCameraChangeFinish(reported);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    /** Where this position is drawn, in px within the MapView. */
    PointF toScreenLocation(LatLng latLng) {
        // Tilt and bearing are ignored here, so a tilted or rotated camera is still drawn flat and
        // north-up, unlike the Amap SDK, which turns and tilts the map to match the camera.
        PointF center = center();
        double worldSize = worldSize(cameraPosition.zoom);
        return new PointF(
                (float) (center.x + worldX(latLng.longitude, worldSize) - worldX(cameraPosition.target.longitude, worldSize)),
                (float) (center.y + worldY(latLng.latitude, worldSize) - worldY(cameraPosition.target.latitude, worldSize)));
    }

    List<Marker> markers() {
        return markers;
    }

    boolean onTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                lastSpan = 0;
                reanchor = false;
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                reanchor = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Two fingers only zoom in this stub, by log2 of the change in finger distance.
                // The Amap SDK also rotates the map with a two-finger twist.
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (lastSpan > 0 && span > 0 && span != lastSpan) {
                        zoomBy((float) (Math.log(span / lastSpan) / Math.log(2)));
                    }
                    lastSpan = span;
                } else if (reanchor) {
                    reanchor = false;
                    lastX = event.getX();
                    lastY = event.getY();
                } else {
                    panBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moved && onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChangeFinish(cameraPosition);
                }
                moved = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the map with the finger: the target moves by (-dx, -dy) px. */
    private void panBy(float dx, float dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        double worldSize = worldSize(cameraPosition.zoom);
        double x = worldX(cameraPosition.target.longitude, worldSize) - dx;
        double y = Math.max(0, Math.min(worldSize, worldY(cameraPosition.target.latitude, worldSize) - dy));
        LatLng target = new LatLng(latitude(y, worldSize), x / worldSize * 360 - 180);
        cameraChanged(new CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing));
    }

    private void zoomBy(float delta) {
        float zoom = clampZoom(cameraPosition.zoom + delta);
        if (zoom != cameraPosition.zoom) {
            cameraChanged(new CameraPosition(cameraPosition.target, zoom, cameraPosition.tilt, cameraPosition.bearing));
        }
    }

    private void cameraChanged(CameraPosition position) {
        cameraPosition = position;
        moved = true;
        mapView.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(position);
        }
    }

    private PointF center() {
        return pointToCenter != null ? pointToCenter : new PointF(mapView.getWidth() / 2f, mapView.getHeight() / 2f);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static float span(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    private static double latitude(double worldY, double worldSize) {
        double n = Math.PI - 2 * Math.PI * worldY / worldSize;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
