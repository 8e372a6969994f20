// Stand-in for Amap search's GeocodeResult: the answer to a forward geocode (address to point), which the stand-in never performs; it exists as the listener's parameter type.
package com.amap.api.services.geocoder;

public final class GeocodeResult {
    private GeocodeResult() {
    }
}
