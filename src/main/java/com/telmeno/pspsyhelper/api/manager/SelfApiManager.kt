/*
 * Wraps the self-service Retrofit endpoints in RxJava calls that run the request on the IO
 * scheduler, deliver the result on the Android main thread and stop with the caller's lifecycle. A
 * caller passes its observer plus the fragment or activity that owns it. It gets back that same
 * observer as a Disposable, which it can keep to cancel the request early.
 */
package com.telmeno.pspsyhelper.api.manager

import com.telmeno.pspsyhelper.api.bean.self.PostItemAndMaterialResponse
import com.telmeno.pspsyhelper.api.bean.self.PostMaterialResponse
import com.telmeno.pspsyhelper.api.bean.self.PostSelfGlobalSearchResponse
import com.telmeno.pspsyhelper.api.service.SelfInterface
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.RetrofitManager
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.BaseFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SelfApiManager {
    /**
     * Built once per manager from the shared Retrofit builder; every method below goes through
     * this one proxy.
     */
    private val selfInterface = RetrofitManager.builder().create(SelfInterface::class.java)

    fun postItemAndMaterial(itemID: String, pageIndex: String, disposableObserver: CommonDisposableObserver<PostItemAndMaterialResponse>, fragment: BaseFragment): Disposable {
        // The page size is fixed at 20 and sent as the string "20". pageIndex is passed through
        // untouched, unlike postMaterial, which converts an Int.
        return selfInterface.postItemAndMaterial(itemID, 20.toString(), pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle<PostItemAndMaterialResponse>())
                .subscribeWith(disposableObserver)
    }

    fun postMaterial(itemID: String, pageIndex: Int, disposableObserver: CommonDisposableObserver<PostMaterialResponse>, activity: BaseActivity): Disposable {
        return selfInterface.postMaterial(itemID, 20.toString(), pageIndex.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostMaterialResponse>())
                .subscribeWith(disposableObserver)
    }

    fun postQueryAll(key:String, type:String, version:String, itemID:String, disposableObserver: DisposableObserver<PostSelfGlobalSearchResponse>, activity: BaseActivity): Disposable {
        // The user id is read from shared preferences at call time and falls back to "-1" when
        // none is stored, so the request is still sent without one.
        return selfInterface.postQueryAll(key, SharedPreferUtil.getSharedValue("UserID", "-1"),type, version, itemID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostSelfGlobalSearchResponse>())
                .subscribeWith(disposableObserver)
    }

    companion object {
        /**
         * Created lazily on first access under a lock, so concurrent first callers share one
         * manager.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SelfApiManager() }
    }
}
