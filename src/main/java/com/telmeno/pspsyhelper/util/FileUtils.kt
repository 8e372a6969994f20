/*
 * Thin wrappers for checking whether a path exists and deleting it.
 */
package com.telmeno.pspsyhelper.util

import java.io.File

object FileUtils {
    @JvmStatic
    fun fileIsExists(path: String): Boolean = File(path).exists()

    @JvmStatic
    fun deleteFile(path: String) {
        File(path).delete()
    }
}
