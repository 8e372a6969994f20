package com.telmeno.pspsyhelper.util

import android.content.Context
import com.telmeno.pspsyhelper.App

object Utils {
    @JvmStatic
    fun getHeightPixels(): Int = App.sAppContext.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getWidthPixels(): Int = App.sAppContext.resources.displayMetrics.widthPixels

    /**
     * Gives the same value as getHeightPixels.
     */
    @JvmStatic
    fun getScreenHeight(): Int = getHeightPixels()

    /** A price in fen as yuan text, e.g. "12050" → "¥120.50"; text that is no number stays as it is. */
    @JvmStatic
    fun getPriceStr(price: String): String =
        price.toLongOrNull()?.let { "¥%d.%02d".format(it / 100, it % 100) } ?: price

    /**
     * A null versionName becomes an empty string, so callers never get null.
     */
    @JvmStatic
    fun getVersionName(ctx: Context): String =
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
}
