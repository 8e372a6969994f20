/*
 * Reports a conversion's outcome: the resulting file, or the error that stopped it.
 */
package com.telmeno.pspsyhelper.util.audio.callback

import java.io.File

interface IConvertCallback {
    fun onSuccess(convertedFile: File?)
    fun onFailure(error: Exception?)
}
