package com.telmeno.pspsyhelper.widget.fingerprinter

/**
 * Why fingerprint checking can't go on: no sensor, no enrolled finger, or the sensor's own error.
 */
class FPerException(val code: Int, private val displayMessage: String) : Exception(displayMessage) {
    fun getDisplayMessage(): String = displayMessage

    companion object {
        const val NO_HARDWARE = 1
        const val NO_FINGERPRINT = 2
        const val SENSOR_ERROR = 3
    }
}
