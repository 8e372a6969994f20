// Stand-in for Amap search's RegeocodeResult: the address a reverse-geocode query found.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }

    @Override
    public String toString() {
        return String.valueOf(address);
    }
}
