/*
 * Runs the app's user-account requests through one UserInterface proxy held by a single shared
 * instance. These cover password or third-party-ID login, token exchange, profile lookup,
 * agreement, SMS, registration, cancellation and system init. Every method builds the same chain:
 * the UserInterface observable is subscribed on the IO scheduler, delivered on the Android main
 * thread, passed through the calling activity's bindToLifecycle transformer, then subscribed with
 * the caller's observer. That observer comes back as the Disposable, so the caller can also cancel
 * the request itself. The constructor is private, so callers reach the manager only through
 * instance.
 */
package com.telmeno.pspsyhelper.api.manager

import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.user.GetWXUserInfoResponse
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.bean.user.PostInitSystemResponseBean
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.api.bean.user.PostSendSMSResponse
import com.telmeno.pspsyhelper.api.bean.user.PostWXTokenResponse
import com.telmeno.pspsyhelper.api.service.UserInterface
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.RetrofitManager
import com.telmeno.pspsyhelper.ui.BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

class UserApiManager private constructor() {

    companion object {

        /**
         * SYNCHRONIZED lazy means the first read, from whichever thread, builds exactly one
         * manager under a lock, and every later read returns that same object.
         */
        val instance: UserApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UserApiManager()
        }
    }

    /**
     * This proxy is built once, when the singleton is constructed, so all requests share it;
     * nothing in this class reassigns it.
     */
    private var mUserInterface: UserInterface = RetrofitManager.builder().create(
        UserInterface::class.java
    )

    fun postLoginForBCDoctor(
        account: String,
        pwd: String,
        type: String,
        disposableObserver: CommonDisposableObserver<PostLoginForBCDoctorResponseBean>,
        activity: BaseActivity
    ): Disposable {
        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // runs the observer's callbacks where views can be touched. compose sits before
        // subscribeWith so the lifecycle transformer wraps the stream the observer receives.
        return mUserInterface.postLoginForBCDoctor(account = account, pwd = pwd, type = type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle())
            .subscribeWith(disposableObserver)
    }

    /**
     * This overload is for a third-party identity: thirdID goes in the appId argument and no
     * account or password is sent. Kotlin tells the two overloads apart by their leading String
     * parameters, two here against three.
     */
    fun postLoginForBCDoctor(
        type: String,
        thirdID: String,
        disposableObserver: CommonDisposableObserver<PostLoginForBCDoctorResponseBean>,
        activity: BaseActivity
    ): Disposable {
        return mUserInterface.postLoginForBCDoctor(type = type, appId = thirdID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle())
            .subscribeWith(disposableObserver)
    }

    fun postWXToken(disposableObserver: CommonDisposableObserver<PostWXTokenResponse>, code: String, activity: BaseActivity): Disposable {
        return mUserInterface.postWXToken(code = code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle())
            .subscribeWith(disposableObserver)
    }

    fun getWXUserInfo(disposableObserver: CommonDisposableObserver<GetWXUserInfoResponse>,
                      access_token: String?, openid: String?, activity: BaseActivity): Disposable {
        // The third argument is always the zh-CN tag, and callers cannot change it.
        return mUserInterface.getWXUserInfo(access_token, openid, "zh-CN")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle())
            .subscribeWith(disposableObserver)
    }

    fun postAgreementManagement(
        agreeType: String,
        disposableObserver: DisposableObserver<PostAgreementManagementResponse>,
        activity: BaseActivity
    ): Disposable {
        return mUserInterface.postAgreementManagement(agreeType = agreeType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle<PostAgreementManagementResponse>())
            .subscribeWith(disposableObserver)
    }

    fun postSendSMSForPrint(
        Mobile: String,
        disposableObserver: DisposableObserver<PostSendSMSResponse>,
        activity: BaseActivity
    ): Disposable {
        return mUserInterface.postSendSMSForPrint(mobile = Mobile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle<PostSendSMSResponse>())
            .subscribeWith(disposableObserver)
    }

    fun postRegisterForBCDoctor(
        Account: String, PWD: String,
        disposableObserver: DisposableObserver<PostLoginForBCDoctorResponseBean>,
        activity: BaseActivity
    ): Disposable {
        // UserType is hard-coded, so this method can register only that one user type; Account and
        // PWD are forwarded without checks.
        return mUserInterface.postRegisterForBCDoctor(account = Account, pwd = PWD, UserType = "RegUT0102")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle<PostLoginForBCDoctorResponseBean>())
            .subscribeWith(disposableObserver)
    }

    fun postCancelUser(UserID: String, disposableObserver: DisposableObserver<BaseBean>, activity: BaseActivity): Disposable {
        // UserID is passed by position, so it must match the first parameter of
        // UserInterface.postCancelUser.
        return mUserInterface.postCancelUser(UserID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle<BaseBean>())
            .subscribeWith(disposableObserver)
    }

    fun postInitSystem(
        disposableObserver: CommonDisposableObserver<PostInitSystemResponseBean>,
        activity: BaseActivity
    ): Disposable {
        return mUserInterface.postInitSystem()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(activity.bindToLifecycle())
            .subscribeWith(disposableObserver)
    }
}
