/*
 * Wraps the calls of the Retrofit-built MineInterface so that screens can fire requests without
 * repeating the Rx plumbing. Each public method takes the request data, fills in any value read
 * from SharedPreferUtil or fixed in the code, and runs the same chain. The request is subscribed
 * on the IO scheduler, results come back on the Android main thread, and the stream is bound to
 * the calling activity's lifecycle. The caller's observer then receives the outcome. Callers
 * normally reach the class through the lazily built shared instance.
 */
package com.telmeno.pspsyhelper.api.manager

import com.google.gson.JsonArray
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.mine.GetConsultPriceBean
import com.telmeno.pspsyhelper.api.bean.mine.PostArticleListResponse
import com.telmeno.pspsyhelper.api.bean.mine.PostCheckNewVersionResponse
import com.telmeno.pspsyhelper.api.bean.mine.PostGetIMResponse
import com.telmeno.pspsyhelper.api.bean.mine.PostOrganizationDetailResponseBean
import com.telmeno.pspsyhelper.api.bean.mine.SaveImageResponse
import com.telmeno.pspsyhelper.api.bean.mine.SetConsultPriceRequestBean
import com.telmeno.pspsyhelper.api.bean.mine.SetUserInfoForBCDoctorRequestBean
import com.telmeno.pspsyhelper.api.bean.mine.SetUserInfoRequestBean
import com.telmeno.pspsyhelper.api.bean.mine.UploadImageResponseCMS
import com.telmeno.pspsyhelper.api.bean.mine.UploadNewsRequest
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.api.service.MineInterface
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.RetrofitManager
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody

/**
 * Holds no per-request state, so one instance can serve every screen at once; the only field is
 * the service proxy.
 */
class MineApiManager {

    /**
     * The proxy is built once, when the object is constructed, so every method on one instance
     * shares the same Retrofit configuration.
     */
    private val mineInterface = RetrofitManager.builder().create(MineInterface::class.java)

    /**
     * Sends the stored "UserID" with "-1" as the getSharedValue default, so nothing here rejects a
     * missing ID before the request goes out. subscribeWith returns the same observer as the
     * Disposable, which the caller can dispose early.
     */
    fun getConsultPrice(disposableObserver: CommonDisposableObserver<GetConsultPriceBean>, activity: BaseActivity): Disposable {
        // subscribeOn moves the network work to the IO pool. observeOn moves the callbacks to the
        // main thread, so the observer may touch views. compose applies the activity's lifecycle
        // binding before subscribing.
        return mineInterface.getConsultPrice(SharedPreferUtil.getSharedValue("UserID", "-1")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Passes the caller's bean through unchanged; only the observer decides what a BaseBean reply
     * means.
     */
    fun setConsultPrice(requestBean: SetConsultPriceRequestBean, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        return mineInterface.setConsultPrice(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Unlike setUserInfoForBCDoctor below, this reply is typed as
     * PostLoginForBCDoctorResponseBean, not BaseBean.
     */
    fun setUserInfoForCounselor(requestBean: SetUserInfoRequestBean, disposableObserver: CommonDisposableObserver<PostLoginForBCDoctorResponseBean>, activity: BaseActivity): Disposable {
        return mineInterface.setUserInfoForCounselor(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun setUserInfoForBCDoctor(requestBean: SetUserInfoForBCDoctorRequestBean, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        return mineInterface.setUserInfoForBCDoctor(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Accepts a plain DisposableObserver rather than CommonDisposableObserver, so any handler type
     * works here. The same holds for postFeedback, postCheckNewVersion and postUpdatePWDForBC.
     */
    fun postSaveImage(requestBody: RequestBody, disposableObserver: DisposableObserver<SaveImageResponse>, activity: BaseActivity): Disposable {
        return mineInterface.postSaveImage(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * The feedback text goes out exactly as given; an empty string is not filtered here.
     */
    fun postFeedback(feed: String, disposableObserver: DisposableObserver<PostAgreementManagementResponse>, activity: BaseActivity): Disposable {
        // The user ID is read from preferences at call time, so a value changed after login is
        // picked up by the next call.
        return mineInterface.postFeedback(SharedPreferUtil.getSharedValue("UserID","-1"), feed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * The version string is passed through as is, and any comparison happens on the other side of
     * the call.
     */
    fun postCheckNewVersion(currentVersion: String, disposableObserver: DisposableObserver<PostCheckNewVersionResponse>, activity: BaseActivity): Disposable {
        return mineInterface.postCheckNewVersion(currentVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * The four strings are forwarded in the order oldPwd, newPwd, account, type, and that order
     * must match MineInterface.
     */
    fun postUpdatePWDForBC(oldPwd: String, newPwd: String, account: String, type: String, disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        return mineInterface.postUpdatePWDForBC(oldPwd, newPwd, account, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * The department ID is looked up under SharedPreferUtil.Keys.DEPT_ID rather than the literal
     * "UserID" key used elsewhere.
     */
    fun postOrganizationDetail(disposableObserver: CommonDisposableObserver<PostOrganizationDetailResponseBean>, activity: BaseActivity): Disposable {
        return mineInterface.postOrganizationDetail(SharedPreferUtil.getSharedValue(SharedPreferUtil.Keys.DEPT_ID, "-1")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * The caller builds the multipart or raw body; this method only schedules the upload.
     */
    fun postUploadImage(requestBody: RequestBody, disposableObserver: CommonDisposableObserver<UploadImageResponseCMS>, activity: BaseActivity): Disposable {
        return mineInterface.postUploadImage(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    fun postUploadNews(requestBody: UploadNewsRequest, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        return mineInterface.postUploadNews(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * InfoID is the only argument; the user ID is not added for deletes, unlike postArticleList.
     */
    fun postDeleteArticle(InfoID: String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        return mineInterface.postDeleteArticle(InfoID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Page size is fixed at 10 here. For example, PageIndex "3" requests the third page of 10
     * articles for the stored user.
     */
    fun postArticleList(PageIndex: String, disposableObserver: CommonDisposableObserver<PostArticleListResponse>,activity: BaseActivity): Disposable {
        // The integer 10 is turned into the string "10" because the interface takes string
        // parameters.
        return mineInterface.postArticleList(10.toString(), PageIndex,
                SharedPreferUtil.getSharedValue("UserID", "-1")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * The JsonArray is sent as built by the caller, and an empty array is passed along too.
     */
    fun postSubmitIM(json: JsonArray, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        return mineInterface.postSubmitIM(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * PageIndex and PageCount come from the caller here, unlike postArticleList, which fixes its
     * page size.
     */
    fun postGetIM(from_id: String, target_id: String, startdate: String, PageIndex: String, PageCount: String, disposableObserver: CommonDisposableObserver<PostGetIMResponse>, activity: BaseActivity): Disposable {
        // A constant "1" is inserted as the third argument between target_id and startdate, so
        // callers cannot vary it.
        return mineInterface.postGetIM(from_id, target_id, "1",startdate, PageIndex, PageCount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Gives one shared entry point, though the public constructor still allows separate instances.
     */
    companion object {
        /**
         * SYNCHRONIZED means the first access builds the manager under a lock. Concurrent first
         * calls from several threads therefore get the same object and create the proxy once.
         */
        val instance: MineApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MineApiManager() }
    }


}
