/*
 * Declares Retrofit endpoints for a counselor's application profile. These cover preview,
 * completeness and check-state queries by user ID, saving basic info, qualification, study,
 * consulting, supervision and training records, image upload, generic row deletion, and
 * consultation recommendation and report calls. Each method returns an RxJava Observable that
 * sends its HTTP POST when subscribed, so every new subscription sends the request again. Form
 * methods send @Field values as URL-encoded pairs, and the others send a @Body. The delete-by-ID
 * calls post to the same paths as the matching save calls and differ only in the body type they
 * send.
 */
package com.telmeno.pspsyhelper.api.service

import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.idc.DeleteCouncilor
import com.telmeno.pspsyhelper.api.bean.idc.DeleteEducationExperience
import com.telmeno.pspsyhelper.api.bean.idc.DeletePQ
import com.telmeno.pspsyhelper.api.bean.idc.DeletePractice
import com.telmeno.pspsyhelper.api.bean.idc.DeleteTraining
import com.telmeno.pspsyhelper.api.bean.idc.PostBasicRequest
import com.telmeno.pspsyhelper.api.bean.idc.PostBasicResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostConsultingExpRequest
import com.telmeno.pspsyhelper.api.bean.idc.PostConsultingExpResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostCounselorInfoPreviewResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostInfoIntrgritiesResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostQualificationRequest
import com.telmeno.pspsyhelper.api.bean.idc.PostQualificationResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostQueryRecommandResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostQueryReportResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostStudyProcessRequest
import com.telmeno.pspsyhelper.api.bean.idc.PostStudyProcessResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostSubmitReportRequest
import com.telmeno.pspsyhelper.api.bean.idc.PostSupersicionExpRequest
import com.telmeno.pspsyhelper.api.bean.idc.PostSupervisionExpResponse
import com.telmeno.pspsyhelper.api.bean.idc.PostTrainingRequest
import com.telmeno.pspsyhelper.api.bean.idc.PostTringingResponse
import com.telmeno.pspsyhelper.api.bean.idc.UploadImageResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IDCInterface {

    @FormUrlEncoded
    @POST("Counselor/PostCounselorInfoPreview")
    fun postCounselorInfoPreview(
        @Field("UserID") UserID: String
    ): Observable<PostCounselorInfoPreviewResponse>

    @FormUrlEncoded
    @POST("Counselor/PostInfoIntegrities")
    fun postInfoIntegrities(
        @Field("UserID") UserID: String
    ): Observable<PostInfoIntrgritiesResponse>

    /**
     * Unlike the two calls above, this one gets back a bare BaseBean with no endpoint-specific
     * payload type.
     */
    @FormUrlEncoded
    @POST("Counselor/PostInfoCheckState")
    fun postInfoCheckState(
        @Field("UserID") UserID: String
    ): Observable<BaseBean>

    @POST("Counselor/PostCounselorApplayBasic")
    fun postCounselorBasic(
        @Body postBasicRequest: PostBasicRequest
    ): Observable<PostBasicResponse>

    /**
     * Each save call from here to postTraining has its own response type, while the delete call
     * sharing its path returns only BaseBean.
     */
    @POST("Counselor/PostQualification")
    fun postQualification(
        @Body postQualificationRequest: PostQualificationRequest
    ): Observable<PostQualificationResponse>

    @POST("Counselor/PostStudyProcess")
    fun postStudyProcess(
        @Body postStudyProcessRequest: PostStudyProcessRequest
    ): Observable<PostStudyProcessResponse>

    @POST("Counselor/PostConsultingExp")
    fun postConsultingExp(
        @Body postConsultingExpRequest: PostConsultingExpRequest
    ): Observable<PostConsultingExpResponse>

    @POST("Counselor/PostSupervisionExp")
    fun postSupervisionExp(
        @Body postSupersicionExpRequest: PostSupersicionExpRequest
    ): Observable<PostSupervisionExpResponse>

    @POST("Counselor/PostTraining")
    fun postTraining(
        @Body postTrainingRequest: PostTrainingRequest
    ): Observable<PostTringingResponse>

    /**
     * The caller builds the whole RequestBody, content type included, and Retrofit sends it as is
     * without any converter.
     */
    @POST("Counselor/UploadImage")
    fun uploadImage(
        @Body body: RequestBody
    ): Observable<UploadImageResponse>

    /**
     * Four caller-supplied strings fully identify what is removed, and none is checked on the
     * client. IsPhy, like the rest, is sent as text, so the caller formats its value.
     */
    @FormUrlEncoded
    @POST("User/PostDelete")
    fun postDelete(
        @Field("TableName") TableName: String,
        @Field("ID") ID: String,
        @Field("IDName") IDName: String,
        @Field("IsPhy") IsPhy: String
    ): Observable<BaseBean>

    //在线咨询记录列表，已咨询过用户被推荐
    @FormUrlEncoded
    @POST("Consultation/PostQueryRecommand")
    fun postQueryRecommand(
        @Field("UserID") UserID: String
    ): Observable<PostQueryRecommandResponse>

    //数字平台推荐用户测评报告（可能存在多个，需多伦询问）
    @FormUrlEncoded
    @POST("Consultation/PostQueryReport")
    fun postQueryReport(
        @Field("UserID") UserID: String
    ): Observable<PostQueryReportResponse>

    //数字平台推荐用户给在线营销平台
    @FormUrlEncoded
    @POST("Consultation/PostSubmitRecommand")
    fun postSubmitRecommand(
        @Field("RealName") RealName: String,
        @Field("Sex") Sex: String,
        @Field("Mobile") Mobile: String,
        @Field("UserID") UserID: String
    ): Observable<BaseBean>

    //提交测评报告
    @POST("Consultation/PostSubmitReport")
    fun postSubmitReport(
        @Body postSubmitReportRequest: PostSubmitReportRequest
    ): Observable<BaseBean>

    //删除督导经历
    @POST("Counselor/PostSupervisionExp")
    fun deleteCouncilorById(
        @Body requset: DeleteCouncilor
    ): Observable<BaseBean>

    //删除任职资质
    @POST("Counselor/PostQualification")
    fun deletePQById(
        @Body requset: DeletePQ
    ): Observable<BaseBean>

    //删除咨询经历
    @POST("Counselor/PostConsultingExp")
    fun deletePracticeById(
        @Body requset: DeletePractice
    ): Observable<BaseBean>

    //删除教育经历
    @POST("Counselor/PostStudyProcess")
    fun deleteEducationById(
        @Body educationExperience: DeleteEducationExperience
    ): Observable<BaseBean>

    //删除培训经历
    @POST("Counselor/PostTraining")
    fun deleteTrainingById(
        @Body requset: DeleteTraining
    ): Observable<BaseBean>

}
