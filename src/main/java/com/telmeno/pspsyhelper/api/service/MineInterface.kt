/*
 * Declares Retrofit endpoints for the counselor's own account area. These cover image saving and
 * upload, version check, feedback, organization detail, password change, article upload, listing
 * and deletion, profile and consult-price settings, and chat message fetch and submit. Each call
 * returns an RxJava Observable that sends its POST when subscribed. Form methods carry @Field
 * pairs; the others carry a @Body written by the Retrofit converter, except RequestBody arguments,
 * which go out unchanged.
 */
package com.telmeno.pspsyhelper.api.service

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
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MineInterface {

    @POST("User/PostSaveImage")
    fun postSaveImage(@Body requestBody: RequestBody): Observable<SaveImageResponse>

    @FormUrlEncoded
    @POST("User/PostCheckNewVersionForCounselor")
    fun postCheckNewVersion(@Field("CurrentVersion") CurrentVersion: String): Observable<PostCheckNewVersionResponse>

    /**
     * Feedback reuses the agreement response type from the user beans rather than having a type of
     * its own.
     */
    @FormUrlEncoded
    @POST("User/PostFeedback")
    fun postFeedback(
        @Field("Account") Account: String,
        @Field("Feed") Feed: String
    ): Observable<PostAgreementManagementResponse>

    @FormUrlEncoded
    @POST("Consultation/PostOrganizationDetail")
    fun postOrganizationDetail(
        @Field("DeptID") DeptID: String
    ): Observable<PostOrganizationDetailResponseBean>

    /**
     * All four values are required form fields, and Type has no default, so the caller must supply
     * it.
     */
    @FormUrlEncoded
    @POST("User/PostUpdatePWDForBC")
    fun postUpdatePWDForBC(
        @Field("OldPWD") oldPwd: String,
        @Field("NewPWD") newPwd: String,
        @Field("Account") account: String,
        @Field("Type") type: String
    ): Observable<BaseBean>

    @POST("CMS/PostUploadImage")
    fun postUploadImage(@Body requestBody: RequestBody): Observable<UploadImageResponseCMS>

    @POST("CMS/PostUploadNews")
    fun postUploadNews(@Body body: UploadNewsRequest): Observable<BaseBean>

    @POST("User/SetUserInfoForBCDoctor")
    fun setUserInfoForBCDoctor(
        @Body requestBean: SetUserInfoForBCDoctorRequestBean
    ): Observable<BaseBean>

    @POST("Counselor/SetConsultPrice")
    fun setConsultPrice(
        @Body requestBean: SetConsultPriceRequestBean
    ): Observable<BaseBean>

    @FormUrlEncoded
    @POST("Counselor/GetConsultPrice")
    fun getConsultPrice(
        @Field("UserID") UserID: String
    ): Observable<GetConsultPriceBean>

    @FormUrlEncoded
    @POST("CMS/PostDeleteNews")
    fun postDeleteArticle(
        @Field("InfoID") InfoID: String
    ): Observable<BaseBean>

    /**
     * This returns the same bean type as login, whereas setUserInfoForBCDoctor above gets only
     * BaseBean.
     */
    @POST("User/SetUserInfoForCounselor")
    fun setUserInfoForCounselor(
        @Body requestBean: SetUserInfoRequestBean
    ): Observable<PostLoginForBCDoctorResponseBean>

    /**
     * The paging values and start date are sent as strings, so the caller formats them; none is
     * nullable, so every field is always sent.
     */
    @FormUrlEncoded
    @POST("Message/PostGetIM")
    fun postGetIM(
        @Field("from_id") from_id: String,
        @Field("target_id") target_id: String,
        @Field("messageapp") messageapp: String,
        @Field("startdate") startdate: String,
        @Field("PageIndex") PageIndex: String,
        @Field("PageCount") PageCount: String
    ): Observable<PostGetIMResponse>

    /**
     * This takes a raw Gson JsonArray, so the caller builds the message list directly and no typed
     * bean sits in between.
     */
    @POST("Message/PostSubmitIM")
    fun postSubmitIM(
        @Body json: JsonArray
    ): Observable<BaseBean>

    /**
     * PageCount comes before PageIndex here, the reverse of postGetIM, but Retrofit keys form
     * pairs by field name, so parameter order does not change the request.
     */
    @FormUrlEncoded
    @POST("CMS/PostInfoForBCCounselor")
    fun postArticleList(
        @Field("PageCount") PageCount: String,
        @Field("PageIndex") PageIndex: String,
        @Field("Query") Query: String
    ): Observable<PostArticleListResponse>

}
