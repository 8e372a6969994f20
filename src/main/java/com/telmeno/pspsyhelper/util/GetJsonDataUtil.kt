package com.telmeno.pspsyhelper.util

import android.content.Context

/** Reads a JSON text file from the app's assets. */
class GetJsonDataUtil {
    /**
     * A missing asset throws an IOException. The stream is closed after reading, even on failure.
     */
    fun getJson(ctx: Context, assetName: String): String =
        ctx.assets.open(assetName).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
