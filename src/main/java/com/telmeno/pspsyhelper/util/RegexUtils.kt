package com.telmeno.pspsyhelper.util

object RegexUtils {
    /** A mainland mobile number: 11 digits starting 13–19. */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * True only when the whole string matches, so spaces, dashes or a +86 prefix fail.
     */
    @JvmStatic
    fun checkMobile(s: String): Boolean = MOBILE.matches(s)
}
