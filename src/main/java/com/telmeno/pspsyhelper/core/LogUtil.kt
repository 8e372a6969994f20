/*
 * Thin wrappers over android.util.Log; the one-argument e() logs under the fixed tag PsyHelper.
 */
package com.telmeno.pspsyhelper.core

import android.util.Log

object LogUtil {
    private const val TAG = "PsyHelper"

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
