package com.telmeno.pspsyhelper.util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.telmeno.pspsyhelper.core.LogUtil

/**
 * Finds where the device is, once, with the Amap location client (coordinates in GCJ-02, with
 * the address): init(context, listener) starts the search and calls listener.onSuccess with the
 * fix when there is one; a failure is only logged. A new init ends a search still running.
 */
object GlobalLocationUtil {

    interface GlobalLocationListener {
        fun onSuccess(aMapLocation: AMapLocation)
    }

    private var client: AMapLocationClient? = null

    @JvmStatic
    fun init(ctx: Context, listener: GlobalLocationListener) {
        // A search still running is ended so that only the newest listener is served.
        client?.onDestroy()
        // The application context, so the client holds no activity.
        val locationClient = AMapLocationClient(ctx.applicationContext)
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // With a single fix, the listener below runs once per client.
        option.setOnceLocation(true)
        option.setNeedAddress(true)
        locationClient.setLocationOption(option)
        locationClient.setLocationListener { location ->
            locationClient.onDestroy()
            // The field is cleared only while it still names this client; a newer init's client
            // stays.
            if (client === locationClient) client = null
            if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                listener.onSuccess(location)
            } else {
                LogUtil.e("GlobalLocationUtil", "location failed: " +
                        (location?.let { "${it.errorCode} ${it.errorInfo}" } ?: "no result"))
            }
        }
        client = locationClient
        locationClient.startLocation()
    }
}
