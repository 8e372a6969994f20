// Stand-in for Amap location's AMapLocation: a location fix (an android.location.Location) with an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The fix is good. */
    public static final int LOCATION_SUCCESS = 0;
    /** No location could be had (no amap.location was given). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
