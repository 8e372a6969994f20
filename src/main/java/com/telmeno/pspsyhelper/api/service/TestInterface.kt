/*
 * Declares the Retrofit endpoints for papers, for publishing them to users, and for the reports
 * that come back. Most calls send form fields. The two submit calls send a whole request object as
 * the body, serialized by the converter the Retrofit instance is built with, and postAllPaperList
 * sends nothing. Each result is an RxJava Observable that makes no request until it is subscribed.
 * Paged calls take PageCount and PageIndex as strings, so callers convert their numbers first.
 */
package com.telmeno.pspsyhelper.api.service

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

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TestInterface {

    @POST("Paper/PostAllPaperList")
    fun postAllPaperList():Observable<PostAllPaperListResponse>

    /**
     * All six fields are non-null Kotlin strings, so a filter that is not wanted must still be
     * passed as some string. The response type is shared with postPaperByCategory.
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperList")
    fun postPaperList(@Field("Type") type: String,
                      @Field("ChargingType") chargingType: String,
                      @Field("UserID") userId: String,
                      @Field("PageCount") pageCount: String,
                      @Field("PageIndex") pageIndex: String,
                      @Field("Key") key: String):Observable<PostPaperListResponseBean>

    /**
     * The search text goes in a field named KeyWord here, while the paper list calls name it Key.
     */
    @FormUrlEncoded
    @POST("User/PostMyUserList")
    fun postMyUserList(@Field("UserID") userId: String,
                       @Field("PageCount") pageCount: String,
                       @Field("PageIndex") pageIndex: String,
                       @Field("KeyWord") keyWord: String):Observable<PostMyUserListResponse>

    @FormUrlEncoded
    @POST("Paper/PostPaperByCategory")
    fun postPaperByCategory(@Field("PaperID") paperId: String,
                            @Field("UserID") userId: String,
                            @Field("PageCount") pageCount:String,
                            @Field("PageIndex") pageIndex: String,
                            @Field("Key") key: String):Observable<PostPaperListResponseBean>

    @POST("Paper/PostSubmitPublish")
    fun postSubmitPublish(@Body request: PostSubmitPublishRequest):Observable<BaseBean>


    /**
     * Works the same way as postSubmitPublish, but posts to a separate path and takes its own
     * request type.
     */
    @POST("Paper/PostSubmitPublishForChat")
    fun postSubmitPublishForChat(@Body request: PostSubmitPublishForChatRequestBean):Observable<BaseBean>

    @FormUrlEncoded
    @POST("Paper/PostMyPublishList")
    fun postMyPublishList(@Field("UserID") userId: String,
                          @Field("PageCount") pageCount: String,
                          @Field("PageIndex") pageIndex: String):Observable<PostMyPublishListResponse>


    /**
     * Fetches a single report, keyed only by the paper result id.
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperReportInfo")
    fun postPaperReportInfo(@Field("PaperResultId") paperResultId: String):Observable<PostPaperReportResponse>

    /**
     * All three ids are required together to get the state of one paper within one publish.
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperState")
    fun postPaperState(@Field("UserID") userId: String,
                       @Field("PaperID") paperId: String,
                       @Field("PublishID") publishId: String):Observable<PostPaperStateResponse>


    /**
     * The Kotlin parameter is called paperId, but its value fills the PublishID field, so a
     * publish id is what belongs here.
     */
    @FormUrlEncoded
    @POST("Paper/PostMyPublishDetail")
    fun postMyPublishDetail(@Field("PublishID") paperId: String):Observable<PostMyPublishDetailResponse>

    /**
     * The path is under CMS/ rather than Paper/, although the response is a test paper type.
     */
    @FormUrlEncoded
    @POST("CMS/PostMainTestPageForBCCounselor")
    fun postMainForBCCounselor(@Field("UserID") userID: String,
                               @Field("PageCount") pageCount: String,
                               @Field("PageIndex") pageIndex: String):Observable<PostMainTestPaperForBCCounselorResp>

    /**
     * All five fields are required strings, with PatientID added to the usual paging and keyword
     * fields.
     */
    @FormUrlEncoded
    @POST("Paper/PostPaperReportListForBCCounselor")
    fun postPaperReportListForBCCounselor(@Field("UserID") userID: String,
                                                  @Field("PageCount") pageCount: String,
                                                  @Field("PageIndex") pageIndex: String,
                                                  @Field("KeyWord") keyWord: String,
                                                  @Field("PatientID") patientID: String):Observable<PostPaperReportListResponse>
}
