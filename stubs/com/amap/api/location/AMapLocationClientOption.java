// Stand-in for Amap location's AMapLocationClientOption: whether to locate once or repeatedly (and how often).
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Accepted for the real SDK's calls; the stand-in locates the same way in every mode. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private boolean onceLocation;
    /**
     * Always 2000 ms; the real option has setInterval.
     */
    private final long interval = 2000;

    public void setLocationMode(AMapLocationMode locationMode) {
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Milliseconds between fixes when not locating once. */
    public long getInterval() {
        return interval;
    }

    /** No fix here carries an address, so the switch has no effect. */
    public void setNeedAddress(boolean needAddress) {
    }
}
