/*
 * Declares the home, scheduling, consultation and content endpoints as Retrofit POST methods, each
 * at a path relative to the Retrofit base URL. Most methods carry @FormUrlEncoded and send each
 * parameter as a named form field. The three @Body methods, for submitting a scheduling, deleting
 * consult orders and saving a consultation, instead send one object serialized by Retrofit's
 * converter. Each method returns an Observable made by Retrofit's RxJava adapter, and
 * HomeApiManager adds threading and lifecycle binding before subscribing.
 */
package com.telmeno.pspsyhelper.api.service;

import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.home.PostAppointDetailResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostDeleteRequest;
import com.telmeno.pspsyhelper.api.bean.home.PostDictionaryClassResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostMainResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostMorningListResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostMyConsultOrderResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostPsyConsultationList;
import com.telmeno.pspsyhelper.api.bean.home.PostPsyConsultationRequest;
import com.telmeno.pspsyhelper.api.bean.home.PostSchedulingByDateResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostSchedulingStateResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostSchedulingsActiveResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostSubmitSchedulingRequest;
import com.telmeno.pspsyhelper.api.bean.home.PostVisitorListResponse;
import com.telmeno.pspsyhelper.api.bean.home.PostXDTArticleResponse;
import com.telmeno.pspsyhelper.api.bean.mine.PostComplaintListResponseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeInterface {

    /**
     * CMS/PostMainForBCCounselor
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostMainForBCCounselor")
    Observable<PostMainResponse> postMainForBCCounselor(@Field("UserID") String userId);

    /**
     * Counselor/PostSchedulingsState
     *
     * @param userId
     * @param month
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostSchedulingsState")
    Observable<PostSchedulingStateResponse> postSchedulingsState(@Field("UserID") String userId,
                                                                 @Field("Month") int month);

    /**
     * Counselor/PostSchedulingsBydate
     *
     * @param userId
     * @param date
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostSchedulingsBydate")
    Observable<PostSchedulingByDateResponse> postSchedulingsBydate(@Field("UserID") String userId,
                                                                   @Field("Date") String date);

    /**
     * Counselor/PostSubmitScheduling
     *
     * @param request
     * @return
     */
    @POST("Counselor/PostSubmitScheduling")
    Observable<BaseBean> postSubmitScheduling(@Body PostSubmitSchedulingRequest request);

    /**
     * Counselor/PostDeleteSchedulingForCounselor
     *
     * @param schedulingID
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostDeleteSchedulingForCounselor")
    Observable<BaseBean> postDeleteScheduling(@Field("SchedulingID") String schedulingID);

    /**
     * Counselor/PostAppointDetail
     *
     * @param appointID
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostAppointDetail")
    Observable<PostAppointDetailResponse> postAppointDetail(@Field("AppointInfoID") String appointID);

    /**
     * Consultation/PostMyConsultOrderForCounselor
     *
     * @param userId
     * @param pageSize
     * @param pageIndex
     * @param query
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostMyConsultOrderForCounselor")
    Observable<PostMyConsultOrderResponse> postMyConsultOrderForCounselor(
            @Field("UserID") String userId,
            @Field("PageCount") String pageSize,
            @Field("PageIndex") String pageIndex,
            @Field("Query") String query);

    /**
     * Consultation/PostModifyMyConsultOrderForBCDoctor
     *
     * @param appointInfoID
     * @param cancelOp
     * @param statusReason
     * @param isNeedPrice
     * @param out_trade_no
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostModifyMyConsultOrderForBCDoctor")
    Observable<BaseBean> postModifyMyConsultOrderForBCDoctor(
            @Field("AppointInfoID") String appointInfoID,
            @Field("CancelOp") String cancelOp,
            @Field("StatusReason") String statusReason,
            @Field("IsNeedPrice") String isNeedPrice,
            @Field("Out_trade_no") String out_trade_no);

    /**
     * Consultation/PostDelMyConsultOrderForCounselor
     *
     * @param deleteRequests
     * @return
     */
    @POST("Consultation/PostDelMyConsultOrderForCounselor")
    Observable<BaseBean> postDelMyConsultOrderForCounselor(
            @Body List<PostDeleteRequest> deleteRequests);

    /**
     * Counselor/PostVisitorList
     *
     * @param userId
     * @param pageSize
     * @param pageIndex
     * @param keyWord
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostVisitorList")
    Observable<PostVisitorListResponse> postVisitorList(
            @Field("UserID") String userId,
            @Field("PageCount") String pageSize,
            @Field("PageIndex") String pageIndex,
            @Field("KeyWord") String keyWord);

    /**
     * 获取数据字典
     *
     * @param dicTypCode
     * @return
     */
    @FormUrlEncoded
    @POST("Consultation/PostDictionaryClass")
    Observable<PostDictionaryClassResponse> postDictionaryClass(@Field("DicTypCode") String dicTypCode);

    /**
     * 设置就诊人常用标签
     *
     * @param medicalRecordID
     * @param visitingTag
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/SetVisitingTag")
    Observable<BaseBean> setVisitingTag(@Field("MedicalRecordID") String medicalRecordID,
                                        @Field("VisitingTag") String visitingTag);

    /**
     * Counselor/PostPsyConsultationList
     *
     * @param medicalRecordID
     * @param pageSize
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostPsyConsultationList")
    Observable<PostPsyConsultationList> postPsyConsultationList(
            @Field("MedicalRecordID") String medicalRecordID,
            @Field("PageCount") String pageSize,
            @Field("PageIndex") String pageIndex);

    /**
     * Counselor/PostPsyConsultation
     *
     * @param request
     * @return
     */
    @POST("Counselor/PostPsyConsultation")
    Observable<BaseBean> postPsyConsultation(@Body PostPsyConsultationRequest request);

    /**
     * CMS/PostInfoForXDT
     *
     * @param pageSize
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostInfoForXDT")
    Observable<PostXDTArticleResponse> postXDTArticleList(
            @Field("PageCount") String pageSize,
            @Field("PageIndex") String pageIndex);

    /**
     * Counselor/PostSchedulingsActive
     * 获取是否存在代排班数据，并获取咨询师的信息
     *
     * @param patientID
     * @param doctorID
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostSchedulingsActive")
    Observable<PostSchedulingsActiveResponse> postSchedulingsActive(
            @Field("PatientID") String patientID, @Field("DoctorID") String doctorID);

    /**
     * Counselor/PostEditScheduling
     * 编辑个人排班
     *
     * @param schedulingID
     * @param startTime
     * @param finishTime
     * @param consultAddress
     * @param counselingModeList
     * @return
     */
    @FormUrlEncoded
    @POST("Counselor/PostEditScheduling")
    Observable<BaseBean> postEditScheduling(
            @Field("SchedulingID") String schedulingID,
            @Field("StartTime") String startTime,
            @Field("FinishTime") String finishTime,
            @Field("ConsultAddress") String consultAddress,
            @Field("CounselingModeList") String counselingModeList);

    /**
     * CMS/PostMorningList
     *
     * @param pageSize
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostMorningList")
    Observable<PostMorningListResponse> postMorningList(
            @Field("PageCount") String pageSize,
            @Field("PageIndex") String pageIndex);

    /**
     * CMS/PostComplaint
     * 投诉和反馈保存
     * @param complaintID
     * @param senderID
     * @param receiverID
     * @param remark
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostComplaint")
    Observable<BaseBean> postComplaint(
            @Field("ComplaintID") String complaintID,
            @Field("SenderID") String senderID,
            @Field("ReceiverID") String receiverID,
            @Field("Remark") String remark);

    /**
     * CMS/PostComplaintList
     * 查询投诉和反馈
     * @param pageSize
     * @param pageIndex
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("CMS/PostComplaintList")
    Observable<PostComplaintListResponseBean> postComplaintList(
            @Field("PageCount") String pageSize,
            @Field("PageIndex") String pageIndex,
            @Field("UserID") String userId);
}
