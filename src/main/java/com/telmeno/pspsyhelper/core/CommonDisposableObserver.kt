package com.telmeno.pspsyhelper.core

import io.reactivex.observers.DisposableObserver

/**
 * Observer of one request: subclasses handle onNext and onError.
 */
abstract class CommonDisposableObserver<T> : DisposableObserver<T>() {
    /**
     * A one-shot request carries nothing on completion, so this does nothing.
     */
    override fun onComplete() {}
}
