/*
 * Wraps each HomeInterface endpoint in a call that fills in fixed page sizes and, where needed,
 * the stored user ID, then starts the request. Every request method gets its Observable from the
 * one Retrofit proxy held by the singleton and subscribes on the io scheduler. It then delivers
 * results on the Android main thread, composes the bindToLifecycle transformer of the calling
 * activity or fragment, and subscribes the caller's observer. The Disposable returned is that same
 * observer, because subscribeWith returns its argument, so the caller can cancel the request
 * through it. User-scoped methods read UserID from shared preferences on each call, so a newly
 * stored user applies from the next request on.
 */
package com.telmeno.pspsyhelper.api.manager;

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
import com.telmeno.pspsyhelper.api.service.HomeInterface;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.RetrofitManager;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared instance; the private constructor leaves builder() as the only way to obtain it.
 */
public class HomeApiManager {

    /**
     * Retrofit proxy for HomeInterface, created in the constructor and used by every request
     * method of the singleton.
     */
    private HomeInterface homeInterface;

    private HomeApiManager() {
        if (homeInterface == null) {
            // create() turns the annotated interface into a proxy whose methods return cold
            // Observables, so no request is sent until the subscribeWith call in each method
            // below.
            homeInterface = RetrofitManager.builder().create(HomeInterface.class);
        }
    }

    /**
     * The JVM initializes this nested class, and so runs the private constructor, on the first
     * access from builder(). Class initialization happens only once even when threads race, so
     * exactly one instance is built.
     */
    private static class LazyLolder {
        private static final HomeApiManager INSTANCE = new HomeApiManager();
    }

    /**
     * Returns the same instance on every call; despite the name it never creates a new object
     * after the first.
     */
    public static HomeApiManager builder() {
        return LazyLolder.INSTANCE;
    }

    /**
     * CMS/PostMainForBCCounselor
     *
     * @param observer
     */
    public Disposable postMainForBCCounselor(CommonDisposableObserver<PostMainResponse> observer,
                                             BaseFragment baseFragment) {
        // Falls back to "-1" when no UserID is stored, so the request still goes out carrying "-1"
        // instead of failing before the network call.
        String userId = SharedPreferUtil.getSharedValue("UserID", "-1");
        // The network work runs on the io scheduler, and observeOn moves onNext and onError to the
        // main thread so the observer can update views. The fragment's transformer ties the
        // subscription to that fragment.
        return homeInterface.postMainForBCCounselor(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<PostMainResponse>bindToLifecycle())
                .subscribeWith(observer);
    }


    /**
     * Counselor/PostSchedulingsState
     * 根据月份查询有排版的日期
     *
     * @param month    the month shown, 1 to 12
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postSchedulingsState(int month, CommonDisposableObserver<PostSchedulingStateResponse> observer,
                                           BaseActivity baseActivity) {
        // Same UserID lookup and "-1" fallback as postMainForBCCounselor. month is not checked
        // against 1 to 12, so a value such as 13 reaches the server unchanged.
        String userId = SharedPreferUtil.getSharedValue("UserID", "-1");
        // month is an int here and Retrofit turns it into text for the Month form field, for
        // example 7 becomes "7".
        return homeInterface.postSchedulingsState(userId, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostSchedulingStateResponse>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostSchedulingsBydate
     * 查询某天的排班数据
     *
     * @param date
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postSchedulingsBydate(String date,
                                            CommonDisposableObserver<PostSchedulingByDateResponse> observer,
                                            BaseActivity baseActivity) {
        // date goes through as given, with no parsing or formatting, so its format is whatever the
        // caller built.
        String userId = SharedPreferUtil.getSharedValue("UserID", "-1");
        return homeInterface.postSchedulingsBydate(userId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostSchedulingByDateResponse>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostSubmitScheduling
     * 提交客服排版
     *
     * @param request
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postSubmitScheduling(PostSubmitSchedulingRequest request,
                                           CommonDisposableObserver<BaseBean> observer,
                                           BaseActivity baseActivity) {
        // The whole request object is the body and no user ID is added here, so any user data must
        // already be set on the request.
        return homeInterface.postSubmitScheduling(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostDeleteSchedulingForCounselor
     * 删除某天的排班数据
     *
     * @param id
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postDeleteScheduling(String id,
                                           CommonDisposableObserver<BaseBean> observer,
                                           BaseActivity baseActivity) {
        // id is sent as the SchedulingID form field.
        return homeInterface.postDeleteScheduling(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostAppointDetail
     * 查看咨询服务单详情
     *
     * @param appointInfoID
     * @param observer
     * @return
     */
    public Disposable postAppointDetail(String appointInfoID,
                                        CommonDisposableObserver<PostAppointDetailResponse> observer,
                                        BaseFragment baseFragment) {
        // Bound to a fragment's lifecycle, whereas the scheduling calls above take an activity.
        return homeInterface.postAppointDetail(appointInfoID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<PostAppointDetailResponse>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Consultation/PostMyConsultOrderForCounselor
     * 咨询师查看排班详情列表
     *
     * @param pageIndex
     * @param query     对话内容搜索，传空则没有过滤条件
     * @param observer
     * @param baseFragment
     * @return
     */
    public Disposable postMyConsultOrderForCounselor(int pageIndex, String query,
                                                     CommonDisposableObserver<PostMyConsultOrderResponse> observer,
                                                     BaseFragment baseFragment) {
        // The page size is fixed at 20 and sent as text, so the caller chooses only the page. For
        // example, pageIndex 3 goes out as PageIndex "3" with PageCount "20".
        final String PAGE_SIZE = "20";
        String userId = SharedPreferUtil.getSharedValue("UserID", "-1");
        // query may be null. Retrofit omits null form fields, so the server then receives no Query
        // field at all, while an empty string is sent as an empty value.
        return homeInterface.postMyConsultOrderForCounselor(userId,
                PAGE_SIZE, String.valueOf(pageIndex),
                query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<PostMyConsultOrderResponse>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Consultation/PostModifyMyConsultOrderForBCDoctor
     * 修改订单状态、修改价格
     *
     * @param appointInfoID
     * @param cancelOp
     * @param statuReason
     * @param isNeedPrice
     * @param out_trade_no
     * @param observer
     * @param baseFragment
     * @return
     */
    public Disposable postModifyMyConsultOrderForBCDoctor(
            String appointInfoID, String cancelOp, String statuReason,
            String isNeedPrice, String out_trade_no,
            CommonDisposableObserver<BaseBean> observer,
            BaseFragment baseFragment) {
        // All five values are passed straight through as form fields; nothing is derived or
        // checked here, and the result is tied to the fragment.
        return homeInterface.postModifyMyConsultOrderForBCDoctor(appointInfoID, cancelOp, statuReason,
                isNeedPrice, out_trade_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Consultation/PostDelMyConsultOrderForCounselor
     * 删除咨询订单
     *
     * @param id
     * @param observer
     * @param baseFragment
     * @return
     */
    public Disposable postDelMyConsultOrderForCounselor(String id,
                                                        CommonDisposableObserver<BaseBean> observer,
                                                        BaseFragment baseFragment) {
        // The endpoint takes a list as its body, so the single id is wrapped in a one-element
        // list; each call therefore deletes at most one order by this path.
        List<PostDeleteRequest> postDeleteRequests = new ArrayList<>();
        PostDeleteRequest deleteRequest = new PostDeleteRequest(id);
        postDeleteRequests.add(deleteRequest);
        // The list is serialized as the request body instead of form fields.
        return (Disposable) homeInterface.postDelMyConsultOrderForCounselor(postDeleteRequests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostVisitorList
     * 获取就诊人列表
     *
     * @param pageIndex
     * @param keyWord
     * @param observer
     * @param baseFragment
     * @return
     */
    public Disposable postVisitorList(int pageIndex, String keyWord,
                                      CommonDisposableObserver<PostVisitorListResponse> observer,
                                      BaseFragment baseFragment) {
        // Same fixed page size of 20 as the consult order list. keyWord follows the same null rule
        // as query there: null drops the field.
        final String PAGE_SIZE = "20";
        // Uses the stored user, with "-1" when none is stored.
        String userId = SharedPreferUtil.getSharedValue("UserID", "-1");

        return homeInterface.postVisitorList(userId,
                PAGE_SIZE, String.valueOf(pageIndex),
                keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseFragment.<PostVisitorListResponse>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Consultation/PostDictionaryClass
     * 获取数据字典
     *
     * @param dicTypCode         比如：AGE、SEX、MEDICHISTDIC……
     *                           ###病情说明
     *                           CASEDESCRIBEDIC	是否发过药
     *                           ISMEDICINETYPDIC	是否接受过心理疏导
     *                           AFTUNDGUIDEDIC	发作频率
     *                           ATTACKFREQTYPDIC	发作持续时长
     *                           ATTACKDURTYPDIC	精神状况
     *                           MENTALSTATUSTYPDIC	睡眠
     *                           SLEEPTYPDIC	饮食
     *                           EATTYPDIC	大小便
     *                           BACKWASHINGTYPDIC	发作强度
     *                           ATTACKINTENSITYTYPDIC	躯体症状
     *                           BODYHEALTHTYPDIC	症状分布
     *                           SYMPTOMDISTRIBUTIONDIC
     *                           ###个人背景
     *                           MEDICHISTDIC	既往疾病
     *                           PSYETIOLOGYDIC	心理诱因
     *                           FAMILYHISTORYDIC	家族病史
     *                           ###其他
     *                           ONSETAGEDIC	年龄段
     *                           WORKDIC	职业信息
     *                           MARRIAIGEDIC	情感状况
     *                           CHILDBIRTHDIC	生育状况
     *                           TYPC	是否同意按照BC的协议处理意外
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postDictionaryClass(String dicTypCode,
                                          CommonDisposableObserver<PostDictionaryClassResponse> observer,
                                          BaseActivity baseActivity) {

        // Nothing is cached here, so loading several dictionary types takes one request per type
        // code.
        return homeInterface.postDictionaryClass(dicTypCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostDictionaryClassResponse>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/SetVisitingTag
     * 更新就诊人常用标签
     *
     * @param medicalRecordID
     * @param visitingTag
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable setVisitingTag(String medicalRecordID, String visitingTag,
                                     CommonDisposableObserver<BaseBean> observer,
                                     BaseActivity baseActivity) {
        // Both values go out as single form fields exactly as given.
        return homeInterface.setVisitingTag(medicalRecordID, visitingTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostPsyConsultationList
     * 获取就诊人咨询信息列表
     *
     * @param medicalRecordID
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postPsyConsultationList(String medicalRecordID,
                                              CommonDisposableObserver<PostPsyConsultationList> observer,
                                              BaseActivity baseActivity) {
        // Page size 20 and page index "0" are fixed, so this always asks for that one page and the
        // caller has no paging control.
        return homeInterface.postPsyConsultationList(medicalRecordID,
                String.valueOf(20), "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostPsyConsultationList>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostPsyConsultation
     * 保存就诊人咨询信息
     *
     * @param request
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postPsyConsultation(PostPsyConsultationRequest request,
                                          CommonDisposableObserver<BaseBean> observer,
                                          BaseActivity baseActivity) {

        // The request object is sent whole as the body, with nothing added.
        return homeInterface.postPsyConsultation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);

    }

    /**
     * CMS/PostInfoForXDT
     * 获取系统资讯信息
     * 获取系统通知信息
     *
     * @param pageIndex
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postXDTArticleList(int pageIndex,
                                         CommonDisposableObserver<PostXDTArticleResponse> observer,
                                         BaseActivity baseActivity) {
        // This list uses a page size of 10, half the 20 used for orders and visitors. For example,
        // pageIndex 2 sends PageCount "10" and PageIndex "2".
        return homeInterface.postXDTArticleList(String.valueOf(10),
                String.valueOf(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostXDTArticleResponse>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * Counselor/PostSchedulingsActive
     * 获取是否存在代排班数据，并获取咨询师的信息
     *
     * @param patientID
     * @param doctorID
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postSchedulingActive(
            String patientID, String doctorID,
            CommonDisposableObserver<PostSchedulingsActiveResponse> observer,
            BaseActivity baseActivity) {
        // Both IDs come from the caller, not from shared preferences.
        return homeInterface.postSchedulingsActive(patientID, doctorID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostSchedulingsActiveResponse>bindToLifecycle())
                .subscribeWith(observer);

    }

    /**
     * Counselor/PostEditScheduling
     * 修改个人排班
     *
     * @param schedulingID
     * @param startTime
     * @param finishTime
     * @param consultAddress
     * @param counselingModeList
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postEditScheduling(String schedulingID, String startTime,
                                         String finishTime, String consultAddress,
                                         String counselingModeList,
                                         CommonDisposableObserver<BaseBean> observer,
                                         BaseActivity baseActivity) {
        // Every value is a String. counselingModeList is one form field, so several modes must
        // already be joined into that single string by the caller.
        return homeInterface.postEditScheduling(schedulingID, startTime,
                finishTime, consultAddress, counselingModeList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * CMS/PostMorningList
     * 获取早报
     *
     * @param pageIndex
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postMorningList(int pageIndex,
                                      CommonDisposableObserver<PostMorningListResponse> observer,
                                      BaseActivity baseActivity) {

        // Page size 10 with the caller's page index, the same scheme as postXDTArticleList.
        return homeInterface.postMorningList(String.valueOf(10),
                String.valueOf(pageIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostMorningListResponse>bindToLifecycle())
                .subscribeWith(observer);

    }

    /**
     * CMS/PostComplaint
     * 投诉和反馈保存
     *
     * @param complaintID
     * @param senderID
     * @param receiverID
     * @param remark
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postComplaint(String complaintID, String senderID,
                                    String receiverID, String remark,
                                    CommonDisposableObserver<BaseBean> observer,
                                    BaseActivity baseActivity) {
        // Sender and receiver IDs come from the caller, and complaintID is passed as given.
        return homeInterface.postComplaint(complaintID, senderID,
                receiverID, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<BaseBean>bindToLifecycle())
                .subscribeWith(observer);
    }

    /**
     * CMS/PostComplaintList
     * 查询投诉和反馈
     *
     * @param pageIndex
     * @param userId
     * @param observer
     * @param baseActivity
     * @return
     */
    public Disposable postComplaintList(String pageIndex,  String userId,
                                        CommonDisposableObserver<PostComplaintListResponseBean> observer,
                                        BaseActivity baseActivity) {
        // Unlike the other user-scoped calls, userId comes from the caller and not from shared
        // preferences. pageIndex is already text and is passed as is, with a fixed page size of
        // "10".
        return homeInterface.postComplaintList("10",  pageIndex, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivity.<PostComplaintListResponseBean>bindToLifecycle())
                .subscribeWith(observer);
    }
}
