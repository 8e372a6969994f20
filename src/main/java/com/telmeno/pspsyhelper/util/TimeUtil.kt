/*
 * Formats times as text in the Chinese locale through one helper that builds a new
 * SimpleDateFormat on each call. getShortTime compares the stamp's calendar fields with the
 * current ones to pick a pattern.
 */
package com.telmeno.pspsyhelper.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    private fun format(pattern: String, date: Date) = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /** A message time: HH:mm today, 昨天 HH:mm yesterday, MM-dd HH:mm this year, else yyyy-MM-dd. */
    @JvmStatic
    fun getShortTime(millis: Long): String {
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        val date = Date(millis)
        return when {
            // The year is checked first, so a time on the last day of the previous year, seen on
            // the first day of this year, gets the full date and not 昨天.
            then.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> format("yyyy-MM-dd", date)
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) -> format("HH:mm", date)
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1 -> "昨天 " + format("HH:mm", date)
            else -> format("MM-dd HH:mm", date)
        }
    }

    /** yyyy-MM-dd HH:mm:ss */
    @JvmStatic
    fun toDateStr(date: Date): String = format("yyyy-MM-dd HH:mm:ss", date)

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getFormatTimeCurr(): String = format("yyyy-MM-dd", Date())
}
