/*
 * Returns true only when the application context's ConnectivityManager reports an active network
 * that is connected; no active network gives false.
 */
package com.telmeno.pspsyhelper.core

import android.content.Context
import android.net.ConnectivityManager
import com.telmeno.pspsyhelper.App

object NetUtil {
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val manager = App.sAppContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
