package com.telmeno.pspsyhelper.extension

/**
 * 替换短横线
 */
inline fun String.insteadOf(c: Char = '_') = replace('-', c)
