/*
 * Declares the Retrofit endpoints for account actions, such as login, registration, SMS,
 * agreements and cancellation, plus the WeChat sign-in calls. Everything except getWXUserInfo is a
 * form-encoded POST to the app's own server. getWXUserInfo is a GET to the WeChat userinfo URL,
 * with its values passed as query parameters. Every result is an RxJava Observable.
 */
package com.telmeno.pspsyhelper.api.service

import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.user.GetWXUserInfoResponse
import com.telmeno.pspsyhelper.api.bean.user.PostAgreementManagementResponse
import com.telmeno.pspsyhelper.api.bean.user.PostInitSystemResponseBean
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean
import com.telmeno.pspsyhelper.api.bean.user.PostSendSMSResponse
import com.telmeno.pspsyhelper.api.bean.user.PostWXTokenResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserInterface {

    @FormUrlEncoded
    @POST("User/PostCancelUser")
    fun postCancelUser(@Field("UserID") userId: String):Observable<BaseBean>

    @FormUrlEncoded
    @POST("User/PostSendSMSForPrint")
    fun postSendSMSForPrint(@Field("Mobile") mobile: String):Observable<PostSendSMSResponse>

    @POST("User/PostInitSystem")
    fun postInitSystem():Observable<PostInitSystemResponseBean>

    /**
     * Two overloads post to the same path: this one sends Type and ThirdID, and the next sends
     * Account, PWD and Type. Kotlin picks between them by argument count, two versus three.
     */
    @FormUrlEncoded
    @POST("User/PostLoginForBCDoctor")
    fun postLoginForBCDoctor(@Field("Type") type:String,
                             @Field("ThirdID") appId:String):Observable<PostLoginForBCDoctorResponseBean>

    @FormUrlEncoded
    @POST("User/PostLoginForBCDoctor")
    fun postLoginForBCDoctor(@Field("Account") account:String,
                             @Field("PWD") pwd:String,
                             @Field("Type") type:String):Observable<PostLoginForBCDoctorResponseBean>

    /**
     * Registration parses into the same response type as login.
     */
    @FormUrlEncoded
    @POST("User/PostRegisterForBCDoctor")
    fun postRegisterForBCDoctor(@Field("Account") account:String,
                             @Field("PWD") pwd:String,
                                @Field("UserType") UserType:String):Observable<PostLoginForBCDoctorResponseBean>

    @FormUrlEncoded
    @POST("User/PostAgreementManagement")
    fun postAgreementManagement(@Field("AgreeType") agreeType:String):Observable<PostAgreementManagementResponse>

    @FormUrlEncoded
    @POST("User/PostWeixinToken")
    fun postWXToken(@Field("Code") code: String):Observable<PostWXTokenResponse>

    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getWXUserInfo(@Query("access_token") accessToken: String?,
                      @Query("openid") openId: String?,
                      @Query("lang") lang: String?):Observable<GetWXUserInfoResponse>
}
