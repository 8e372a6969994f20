package com.telmeno.pspsyhelper.core

import java.security.MessageDigest

/**
 * Each byte prints as two hex digits, so the result is always 32 characters.
 */
object MD5 {
    /** Lower-case hex MD5 of the UTF-8 text. */
    @JvmStatic
    fun MD5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
