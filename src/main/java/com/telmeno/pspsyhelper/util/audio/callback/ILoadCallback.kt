/*
 * Reports whether a load finished, with the error when it failed.
 */
package com.telmeno.pspsyhelper.util.audio.callback

interface ILoadCallback {
    fun onSuccess()
    fun onFailure(error: Exception?)
}
