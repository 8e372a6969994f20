package com.telmeno.pspsyhelper.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A fresh SimpleDateFormat on each call, so callers on different threads share no formatter.
 */
object DateUtils {
    /** yyyy-MM-dd, which sorts as text the way dates sort in time. */
    fun Date2String(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)

    /**
     * A 24-hour clock, e.g. "14:05".
     */
    fun date2HHmm(date: Date): String = SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
}
