// Stand-in for Amap search's RegeocodeAddress: the address found for a point (empty strings where nothing is known).
package com.amap.api.services.geocoder;

/**
 * Unlike Amap's RegeocodeAddress, this stub has no getFormatAddress(); the address text comes from
 * toString().
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String cityCode;

    RegeocodeAddress(String formatAddress, String cityCode) {
        this.formatAddress = formatAddress;
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String toString() {
        return formatAddress;
    }
}
