package com.telmeno.pspsyhelper.widget.lock

import java.security.MessageDigest

/**
 * A gesture is stored only as the SHA-1 hash of its dot indexes.
 */
object LockPatternUtil {
    @JvmStatic
    fun patternToHash(cells: List<LockPatternView.Cell>): ByteArray =
        MessageDigest.getInstance("SHA-1").digest(ByteArray(cells.size) { cells[it].index.toByte() })

    @JvmStatic
    fun checkPattern(cells: List<LockPatternView.Cell>, hash: ByteArray?): Boolean =
        hash != null && MessageDigest.isEqual(patternToHash(cells), hash)
}
