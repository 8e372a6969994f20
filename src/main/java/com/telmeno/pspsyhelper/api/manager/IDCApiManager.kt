/*
 * Wraps each IDC service endpoint in one call that runs the request on an I/O thread, delivers the
 * result on the Android main thread and binds the stream to the calling activity's lifecycle.
 * Callers use the one shared instance, pass a request or plain values plus a
 * CommonDisposableObserver, and get that same observer back as the Disposable. Save calls write
 * the stored UserID onto the request object before sending it. Query calls pass the UserID as a
 * plain argument. Delete calls wrap a single id in a one-element list tagged with Action "DELETE".
 */
package com.telmeno.pspsyhelper.api.manager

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
import com.telmeno.pspsyhelper.api.service.IDCInterface
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.RetrofitManager
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.LazyThreadSafetyMode

import okhttp3.RequestBody

/**
 * Holds no per-call state: each method builds its request, starts it and returns at once, and the
 * outcome reaches the caller later through the observer.
 */
class IDCApiManager private constructor(){
    /**
     * Created once per manager from the shared Retrofit builder; because the constructor is
     * private and instance is the only way to get a manager, all calls here go through this one
     * service object.
     */
    private val idcInterface = RetrofitManager.builder().create(IDCInterface::class.java)

    companion object {
        // SYNCHRONIZED lazy init lets the first thread that reads instance build it while other
        // threads wait, so concurrent first calls still end up with a single manager and service.
        val instance: IDCApiManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { IDCApiManager() }
    }

    //保存咨询师基本信息
    fun postCounselorBasic(postBasicRequest: PostBasicRequest, disposableObserver: CommonDisposableObserver<PostBasicResponse>,
                      activity: BaseActivity): Disposable {
        // Writes into the caller's own request object, so any UserID it already held is replaced;
        // "-1" is the default argument given to the preference lookup.
        postBasicRequest.UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        // The network call is subscribed on the IO scheduler, and the observer is called on the
        // main thread so it can touch views. The activity's bindToLifecycle transformer ties the
        // stream to that activity. subscribeWith returns the observer it was given, so disposing
        // the result cancels this request. Every method below ends with this same chain.
        return idcInterface.postCounselorBasic(postBasicRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }
    /**
     * No UserID is added here: the body is passed to the service exactly as the caller built it,
     * so any fields it needs must already be inside requestBody.
     */
    fun uploadImage(requestBody:RequestBody, disposableObserver: CommonDisposableObserver<UploadImageResponse>,
                           activity: BaseActivity): Disposable {
        return idcInterface.uploadImage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }
    fun postStudyProcess(request: PostStudyProcessRequest, disposableObserver: CommonDisposableObserver<PostStudyProcessResponse>,
                           activity: BaseActivity): Disposable {
        // Same in-place overwrite as in postCounselorBasic; if the caller reuses this request
        // object, it keeps the stamped id.
        request.UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        return idcInterface.postStudyProcess(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * Follows the save pattern: stamp the UserID onto the request, then post the whole object.
     */
    fun postConsultingExp(request: PostConsultingExpRequest, disposableObserver: CommonDisposableObserver<PostConsultingExpResponse>,
                          activity: BaseActivity): Disposable {
        request.UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        return idcInterface.postConsultingExp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Qualification save; the observer must be typed to PostQualificationResponse to match what
     * the service returns.
     */
    fun postQualification(request: PostQualificationRequest, disposableObserver: CommonDisposableObserver<PostQualificationResponse>,
                          activity: BaseActivity): Disposable {
        request.UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        return idcInterface.postQualification(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * The response type is PostTringingResponse as spelled in the bean package, and the observer's
     * type parameter has to use that same name.
     */
    fun postTraining(request: PostTrainingRequest, disposableObserver: CommonDisposableObserver<PostTringingResponse>,
                     activity: BaseActivity): Disposable {
        request.UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        return idcInterface.postTraining(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }



    /**
     * Supervision-experience save, with the request and response types named as they appear in the
     * bean package.
     */
    fun postSupervisionExp(request: PostSupersicionExpRequest, disposableObserver: CommonDisposableObserver<PostSupervisionExpResponse>,
                     activity: BaseActivity): Disposable {
        request.UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        return idcInterface.postSupervisionExp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * Takes no request object; the stored UserID, read when the call is made, is the only input,
     * so the result depends on which user is saved in preferences at that moment.
     */
    fun postQueryReport(disposableObserver: CommonDisposableObserver<PostQueryReportResponse>,
                           activity: BaseActivity): Disposable {
        return idcInterface.postQueryReport( SharedPreferUtil.getSharedValue("UserID","-1") )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * The observer is typed to BaseBean rather than a report-specific response, so a submit
     * returns no report fields beyond what BaseBean holds.
     */
    fun postSubmitReport(request: PostSubmitReportRequest, disposableObserver: CommonDisposableObserver<BaseBean>,
                        activity: BaseActivity): Disposable {
        request.UserID = SharedPreferUtil.getSharedValue("UserID", "-1")
        return idcInterface.postSubmitReport(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Query-style call like postQueryReport: only the stored UserID is sent.
     */
    fun postQueryRecommand(disposableObserver: CommonDisposableObserver<PostQueryRecommandResponse>,
                           activity: BaseActivity): Disposable {
        return idcInterface.postQueryRecommand( SharedPreferUtil.getSharedValue("UserID","-1") )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * The arguments reach the service in the order name, sex, content, UserID. All four are
     * Strings, so a swapped order would still compile; keep it aligned with
     * IDCInterface.postSubmitRecommand.
     */
    fun postSubmitRecommand(name:String, sex:String, content:String, disposableObserver: CommonDisposableObserver<BaseBean>,
                        activity: BaseActivity): Disposable {
        return idcInterface.postSubmitRecommand(name, sex, content,  SharedPreferUtil.getSharedValue("UserID","-1") )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Another UserID-only query; the response arrives as PostInfoIntrgritiesResponse.
     */
    fun postInfoIntegrities( disposableObserver: CommonDisposableObserver<PostInfoIntrgritiesResponse>,
                        activity: BaseActivity): Disposable {
        return idcInterface.postInfoIntegrities(  SharedPreferUtil.getSharedValue("UserID","-1")   )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * UserID-only query whose result is typed as PostCounselorInfoPreviewResponse.
     */
    fun postCounselorInfoPreview( disposableObserver: CommonDisposableObserver<PostCounselorInfoPreviewResponse>,
                             activity: BaseActivity): Disposable {
        return idcInterface.postCounselorInfoPreview(  SharedPreferUtil.getSharedValue("UserID","-1")   )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * UserID-only call whose reply is typed to plain BaseBean.
     */
    fun postInfoCheckState( disposableObserver: CommonDisposableObserver<BaseBean>,
                                  activity: BaseActivity): Disposable {
        return idcInterface.postInfoCheckState(  SharedPreferUtil.getSharedValue("UserID","-1")   )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }
    /**
     * Wraps the one ObjectID in a single-element list: for example, ObjectID "42" gives IDs =
     * [StudyProcessID("42")] with Action "DELETE". No UserID is attached, so the request carries
     * only the action and that id.
     */
    fun deleteEducationById(ObjectID:String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity):Disposable{
        val deleteEducationExperience = DeleteEducationExperience()
        var studyProcessIDs = mutableListOf<DeleteEducationExperience.StudyProcessID>(DeleteEducationExperience.StudyProcessID(ObjectID))
        deleteEducationExperience.Action = "DELETE"
        deleteEducationExperience.IDs = studyProcessIDs
        return idcInterface.deleteEducationById(deleteEducationExperience)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }
    /**
     * Same one-id delete shape as deleteEducationById, but the id is wrapped as a ConsultingExpID
     * inside a DeletePractice.
     */
    fun deletePracticeById( ObjectID: String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable{
        val deletePractice = DeletePractice()
        val consultingIDs = mutableListOf<DeletePractice.ConsultingExpID>(DeletePractice.ConsultingExpID(ObjectID))
        deletePractice.Action = "DELETE"
        deletePractice.IDs = consultingIDs
        return idcInterface.deletePracticeById(deletePractice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }

    /**
     * Builds a DeletePQ whose single entry is a QualificationID made from ObjectID.
     */
    fun deletePQById( ObjectID:String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable{
        val deletePQ = DeletePQ()
        val ids = mutableListOf<DeletePQ.QualificationID>(DeletePQ.QualificationID(ObjectID))
        deletePQ.Action = "DELETE"
        deletePQ.IDs = ids
        return idcInterface.deletePQById(deletePQ)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }
    /**
     * The local name consultingIDs is reused from deletePracticeById, but the list here holds
     * UserTrainingID entries.
     */
    fun deleteTrainingById( ObjectID:String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable{
        val deleteTraining = DeleteTraining()
        val consultingIDs = mutableListOf<DeleteTraining.UserTrainingID>(DeleteTraining.UserTrainingID(ObjectID))
        deleteTraining.Action = "DELETE"
        deleteTraining.IDs = consultingIDs
        return idcInterface.deleteTrainingById(deleteTraining)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    /**
     * Despite the local name deleteTraining, the object sent is a DeleteCouncilor whose single id
     * is wrapped as a SupervisionExpID.
     */
    fun deleteCouncilorById(ObjectID:String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable{
        val deleteTraining = DeleteCouncilor()
        val consultingIDs = mutableListOf<DeleteCouncilor.SupervisionExpID>(DeleteCouncilor.SupervisionExpID(ObjectID))
        deleteTraining.Action = "DELETE"
        deleteTraining.IDs = consultingIDs
        return idcInterface.deleteCouncilorById(deleteTraining)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }


    // Deletes a row of the report table by its ReportID
    fun postDelete(ObjeceID:String, disposableObserver: CommonDisposableObserver<BaseBean>, activity: BaseActivity): Disposable{
        // All four arguments are Strings passed by position: the fixed "Tini_Report", the caller's
        // id, the fixed "ReportID" and a fixed "1". Keep this order aligned with
        // IDCInterface.postDelete, because a swap would still compile.
        return idcInterface.postDelete("Tini_Report", ObjeceID, "ReportID", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribeWith(disposableObserver)
    }
}
