/*
 * Subscribes on the io scheduler, delivers results on the Android main thread, and binds the
 * stream to the given lifecycle provider before subscribing.
 */
package com.telmeno.pspsyhelper.extension

import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * 绑定生命周期
 */
inline fun <T, E> Observable<T>.bind2Lifecycle(
    lifecycleProvider: LifecycleProvider<E>,
    disposableObserver: DisposableObserver<T>
): Disposable {
    // subscribeWith returns the passed observer, so callers can also dispose it directly.
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(lifecycleProvider.bindToLifecycle())
        .subscribeWith(disposableObserver)
}
