/*
 * Phone-number check that calls RegexUtils.checkMobile.
 */
package com.telmeno.pspsyhelper.core

import com.telmeno.pspsyhelper.util.RegexUtils

object Validator {
    @JvmStatic
    fun isMobile(s: String): Boolean = RegexUtils.checkMobile(s)
}
