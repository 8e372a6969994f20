/*
 * Static helpers for the push setup: reading and checking the push app key from manifest metadata,
 * validating tag and alias text, reading the app version, checking connectivity, and getting a
 * device identifier with a caller-supplied fallback. Each function stands alone and keeps no state
 * beyond the constant key names.
 */
package com.telmeno.pspsyhelper.util.jpush

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import cn.jpush.android.api.JPushInterface

import java.util.regex.Pattern

object ExampleUtil {
    val PREFS_NAME = "JPUSH_EXAMPLE"
    val PREFS_DAYS = "JPUSH_EXAMPLE_DAYS"
    val PREFS_START_TIME = "PREFS_START_TIME"
    val PREFS_END_TIME = "PREFS_END_TIME"

    val KEY_APP_KEY = "JPUSH_APPKEY"

    fun isEmpty(s: String?): Boolean {
        // Characters at or below a space are trimmed, so a string of only spaces, tabs or newlines
        // counts as empty, and so does null.
        return s == null || s.trim { it <= ' ' }.length == 0
    }

    /**
     * 校验Tag Alias 只能是数字、英文字母、中文和 _!@#$&*+=.| 符号
     */
    fun isValidTagAndAlias(s: String): Boolean {
        // The plus quantifier means an empty string never matches, so an empty tag segment is
        // rejected here.
        val p = Pattern.compile("^[\u4E00-\u9FA5A-Za-z0-9_!@#$&*+=.|]+$")
        val m = p.matcher(s)
        return m.matches()
    }

    fun getAppKey(context: Context): String? {
        var metaData: Bundle? = null
        var appKey: String? = null
        try {
            val ai = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (null != ai)
                metaData = ai.metaData
            if (null != metaData) {
                appKey = metaData!!.getString(KEY_APP_KEY)
                // Only a value of exactly 24 characters is kept. A shorter, longer or missing
                // value gives null, and so does a missing package entry caught below.
                if (appKey == null || appKey.length != 24) {
                    appKey = null
                }

            }
        } catch (e: PackageManager.NameNotFoundException) {

        }

        return appKey
    }

    fun GetVersion(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }

    }

    fun showToast(toast: String, context: Context) {
        // Each call starts a new thread and prepares a Looper on it, so the Toast can be created
        // off the main thread.
        val thread = Thread(Runnable {
            Looper.prepare()
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            Looper.loop()
        })
        thread.start()
    }

    fun isConnected(context: Context): Boolean {
        val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = conn.activeNetworkInfo

        return info != null && info.isConnected
    }

    @SuppressLint("MissingPermission")
    fun getImei(context: Context, imei: String): String? {
        var ret: String? = null
        try {
            // Any failure here, such as a denied permission, is logged and leaves ret null, so the
            // fallback below is used.
            ret = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
        } catch (e: Exception) {
            Log.e(ExampleUtil::class.java.simpleName, e.message)
        }

        // A non-empty device id wins; otherwise the imei argument is returned unchanged.
        if (isReadableASCII(ret)) {
            return ret
        }
        return imei
    }

    private fun isReadableASCII(string: CharSequence?): Boolean {
        return !TextUtils.isEmpty(string)
    }

    fun getDeviceId(context: Context): String {
        return JPushInterface.getUdid(context)
    }
}
