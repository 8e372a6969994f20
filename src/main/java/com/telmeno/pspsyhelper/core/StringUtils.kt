package com.telmeno.pspsyhelper.core

/**
 * retract keeps blank lines as they are and replaces any leading spaces with the indent.
 */
object StringUtils {
    /** Indents the first line of every paragraph by two full-width spaces. */
    fun retract(s: String): String =
        s.split("\n").joinToString("\n") { if (it.isBlank()) it else "\u3000\u3000" + it.trimStart() }
}
