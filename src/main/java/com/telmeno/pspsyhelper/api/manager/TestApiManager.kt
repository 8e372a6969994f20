/*
 * Exposes the test and paper endpoints as RxJava streams, each built the same way: call the
 * Retrofit proxy, subscribe on the IO scheduler, observe on the Android main thread, bind to the
 * caller's lifecycle, then subscribe the caller's observer and return it as the Disposable. Most
 * calls fill in the current user id from shared preferences (default "-1") and a fixed page size
 * of 20, with page numbers converted from Int to string. The constructor is private, so the lazily
 * created companion instance is the only one, and all calls share its proxy.
 */
package com.telmeno.pspsyhelper.api.manager

import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.test.PostAllPaperListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostMainTestPaperForBCCounselorResp
import com.telmeno.pspsyhelper.api.bean.test.PostMyPublishDetailResponse
import com.telmeno.pspsyhelper.api.bean.test.PostMyPublishListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostMyUserListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperListResponseBean
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportListResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperReportResponse
import com.telmeno.pspsyhelper.api.bean.test.PostPaperStateResponse
import com.telmeno.pspsyhelper.api.bean.test.PostSubmitPublishForChatRequestBean
import com.telmeno.pspsyhelper.api.bean.test.PostSubmitPublishRequest
import com.telmeno.pspsyhelper.api.service.TestInterface
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.RetrofitManager
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class TestApiManager private constructor() {

    /**
     * Assigned once in init; every method delegates to this single proxy.
     */
    private val mTestInterface: TestInterface

    init {
        mTestInterface = RetrofitManager.builder().create(TestInterface::class.java)
    }

    /**
     * Generic over the provider's lifecycle event type, so any activity or fragment implementing
     * LifecycleProvider can be passed, while the other methods require a BaseActivity. Example:
     * paperIndex 2 is sent as "2" after the page size "20".
     */
    fun <T> postMainForBCCounselor(disposableObserver: DisposableObserver<PostMainTestPaperForBCCounselorResp>, lifecycleProvider: LifecycleProvider<T>, paperIndex:Int) : Disposable {
        return mTestInterface.postMainForBCCounselor(SharedPreferUtil.getSharedValue("UserID", "-1"), 20.toString(), paperIndex.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle<PostMainTestPaperForBCCounselorResp>())
                .subscribeWith(disposableObserver)
    }

    /**
     * With pageIndex 1, the request carries the user id, "20", "1", keyWord and patientID in that
     * order; both strings are forwarded as given.
     */
    fun postPaperReportListForBCCounselor(pageIndex: Int, keyWord:String, patientID: String, disposableObserver: CommonDisposableObserver<PostPaperReportListResponse>, activity: BaseActivity): Disposable {
        return mTestInterface.postPaperReportListForBCCounselor(SharedPreferUtil.getSharedValue("UserID", "-1"), 20.toString(), pageIndex.toString(), keyWord, patientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostPaperReportListResponse>())
                .subscribeWith(disposableObserver)
    }

    /**
     * Needs no user id: the report is requested by paperResultId alone.
     */
    fun postPaperReportInfo(paperResultId:String, disposableObserver: CommonDisposableObserver<PostPaperReportResponse>, activity: BaseActivity) :Disposable {
        return mTestInterface.postPaperReportInfo(paperResultId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostPaperReportResponse>())
                .subscribeWith(disposableObserver)
    }


    /**
     * The stored user id goes ahead of paperID and publishID. All three are strings, so swapping
     * their order would still compile but send the wrong values.
     */
    fun postPaperState(paperID:String, publishID:String, disposableObserver: CommonDisposableObserver<PostPaperStateResponse>, activity: BaseActivity) :Disposable {
        return mTestInterface.postPaperState(SharedPreferUtil.getSharedValue("UserID", "-1"), paperID, publishID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostPaperStateResponse>())
                .subscribeWith(disposableObserver)
    }

    fun postMyUserList(pageIndex: Int, keyWord:String, disposableObserver: CommonDisposableObserver<PostMyUserListResponse>, activity: BaseActivity) : Disposable {
        return mTestInterface.postMyUserList(SharedPreferUtil.getSharedValue("UserID", "-1"), 20.toString(), pageIndex.toString(), keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostMyUserListResponse>())
                .subscribeWith(disposableObserver)
    }

    /**
     * Sends no paging, keyword or user id arguments.
     */
    fun postAllPaperList(disposableObserver: CommonDisposableObserver<PostAllPaperListResponse>, activity: BaseActivity) : Disposable{
        return mTestInterface.postAllPaperList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostAllPaperListResponse>())
                .subscribeWith(disposableObserver)
    }


    /**
     * The request object is sent as the caller built it. The reply is typed only as BaseBean, so
     * the observer gets nothing beyond that base type.
     */
    fun postSubmitPublish(request: PostSubmitPublishRequest, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity) : Disposable {
        return mTestInterface.postSubmitPublish(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<BaseBean>())
                .subscribeWith(disposableObserver)
    }

    /**
     * Paged like the other list calls: page size "20" and the Int page converted, so page 4
     * becomes "4".
     */
    fun postMyPublishList(pageIndex: Int, disposableObserver: CommonDisposableObserver<PostMyPublishListResponse>, activity: BaseActivity) : Disposable{
        return mTestInterface.postMyPublishList(SharedPreferUtil.getSharedValue("UserID", "-1"), 20.toString(), pageIndex.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostMyPublishListResponse>())
                .subscribeWith(disposableObserver)
    }

    /**
     * Requested by publishID alone, without the stored user id.
     */
    fun postMyPublishDetail(publishID:String, disposableObserver: CommonDisposableObserver<PostMyPublishDetailResponse>, activity: BaseActivity) : Disposable {
        return mTestInterface.postMyPublishDetail(publishID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostMyPublishDetailResponse>())
                .subscribeWith(disposableObserver)
    }

    /**
     * paperID goes first, before the user id. key is forwarded unchanged, so an empty key is sent
     * as an empty string.
     */
    fun postPaperByCategory(paperID:String, pageIndex: Int, key: String, disposableObserver: CommonDisposableObserver<PostPaperListResponseBean>, activity: BaseActivity) : Disposable {
        return mTestInterface.postPaperByCategory(paperID, SharedPreferUtil.getSharedValue("UserID", "-1"), 20.toString(), pageIndex.toString(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostPaperListResponseBean>())
                .subscribeWith(disposableObserver)
    }

    fun postPaperList(pageIndex: Int, key: String, disposableObserver: CommonDisposableObserver<PostPaperListResponseBean>,activity: BaseActivity) : Disposable {
        // Same shape as postPaperByCategory, but two fixed "0" values stand in front of the user
        // id instead of a caller-supplied paperID.
        return mTestInterface.postPaperList("0", "0", SharedPreferUtil.getSharedValue("UserID", "-1"), 20.toString(), pageIndex.toString(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<PostPaperListResponseBean>())
                .subscribeWith(disposableObserver)
    }

    /**
     * Mirrors postSubmitPublish with a chat-specific request body and the same BaseBean reply.
     */
    fun postSubmitPublishForChat(request:PostSubmitPublishForChatRequestBean, disposableObserver: CommonDisposableObserver<BaseBean>, activity:BaseActivity) : Disposable {
        return mTestInterface.postSubmitPublishForChat(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle<BaseBean>())
                .subscribeWith(disposableObserver)
    }


    companion object {
        /**
         * Created on first access under a lock. Because the constructor is private, this is the
         * only way to obtain a TestApiManager.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TestApiManager() }
    }
}
