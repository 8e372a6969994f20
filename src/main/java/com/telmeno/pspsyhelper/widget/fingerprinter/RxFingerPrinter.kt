package com.telmeno.pspsyhelper.widget.fingerprinter

import android.app.Activity
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Fingerprint checks as an rx.Observable: each touch gives true (matched) or false (not matched);
 * a missing sensor, no enrolled finger or a sensor error ends it with FPerException.
 */
@Suppress("DEPRECATION")
class RxFingerPrinter(private val activity: Activity) {

    private val subscriptions = HashMap<Any, CompositeSubscription>()
    private var cancel: CancellationSignal? = null

    fun begin(): Observable<Boolean> = Observable.create { subscriber ->
        val manager = activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
        when {
            manager == null || !manager.isHardwareDetected ->
                subscriber.onError(FPerException(FPerException.NO_HARDWARE, "设备不支持指纹"))
            !manager.hasEnrolledFingerprints() ->
                subscriber.onError(FPerException(FPerException.NO_FINGERPRINT, "未录入指纹"))
            else -> {
                val signal = CancellationSignal()
                cancel = signal
                manager.authenticate(null, signal, 0, object : FingerprintManager.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                        subscriber.onNext(true)
                    }

                    override fun onAuthenticationFailed() {
                        subscriber.onNext(false)
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                        if (!signal.isCanceled) subscriber.onError(FPerException(FPerException.SENSOR_ERROR, errString.toString()))
                    }
                }, null)
            }
        }
    }

    fun addSubscription(owner: Any, subscription: Subscription) {
        subscriptions.getOrPut(owner) { CompositeSubscription() }.add(subscription)
    }

    fun unSubscribe(owner: Any) {
        cancel?.cancel()
        cancel = null
        subscriptions.remove(owner)?.unsubscribe()
    }
}
