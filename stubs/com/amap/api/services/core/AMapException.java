// Stand-in for Amap search's AMapException: the result codes the search listeners receive.
package com.amap.api.services.core;

public class AMapException extends Exception {
    private static final long serialVersionUID = 1L;

    /** The search succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search could not run: the stand-in's place data could not be read. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    /** The query lacks what the search needs (e.g. no point to reverse-geocode). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
