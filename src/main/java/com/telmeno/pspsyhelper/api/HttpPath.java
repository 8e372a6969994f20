/*
 * Relative endpoint paths for the app's HTTP API, grouped into nested classes by server area. Each
 * group builds its paths from a private prefix such as "User/" plus an action name, so only the
 * full paths are public. BASE_URL supplies the host part once, when the class is first
 * initialized. The groups hold only static constants and keep no state.
 */
package com.telmeno.pspsyhelper.api;

import java.io.Serializable;

/**
 * 所有的HTTP请求地址
 */
public class HttpPath {

    /**
     * BASE_URL is not a compile-time constant, so the first read of it initializes the class; the
     * psyhelper.baseUrl property must be set before that read to take effect.
     */
    public static final String BASE_URL = getLocalHost();

    /**
     * BASE_URL is assigned from this once, so later calls have no effect on requests already built
     * from it. The system property psyhelper.baseUrl points the app at another server.
     */
    private static String getLocalHost() {
        // The default ends with a slash and no path constant starts with one, so BASE_URL plus
        // User.POST_INIT_SYSTEM gives a URL ending in /api/User/PostInitSystem. A base given
        // through the property needs the same trailing slash for this joining to work.
        return System.getProperty("psyhelper.baseUrl", "https://www.service-host.example:9225/api/");
    }

    /**
     * Each value is "User/" plus the action name; for example, POST_LOGIN_FOR_BC_DOCTOR is
     * "User/PostLoginForBCDoctor". The prefix and all fields are compile-time constants, so their
     * values are inlined into calling classes, and changing one needs those callers recompiled.
     */
    public static class User implements Serializable {
        private static final String USER_ = "User/";

        /**
         * 获取用户标识
         */
        public static final String POST_INIT_SYSTEM = USER_ + "PostInitSystem";
        /**
         * 发送微信token用于获取用户标识符 与注册合二为一
         */
        public static final String POST_WX_TOKEN = USER_ + "PostWeixinToken";
        /**
         * 完善注册信息(用户手机号注册)
         */
        public static final String SET_USER_INFO_FOR_BC_DOCTOR = USER_ + "SetUserInfoForBCDoctor";
        /**
         * 咨询师注册
         */
        public static final String SET_USER_INFO_FOR_COUNSELOR = USER_ + "SetUserInfoForCounselor";
         /**
          * 根据手机号注销账户
          */
        public static final String POST_CANCELUSER = USER_ + "PostCancelUser";
        /**
         * The string, not the field name, is what gets requested. Renaming these fields leaves
         * requests unchanged, while editing a value changes the endpoint called.
         */
        public static final String POST_SEND_SMS_FOR_PRINT = USER_ + "PostSendSMSForPrint";
        public static final String POST_REGISTER_FOR_BC_DOCTOR = USER_ + "PostRegisterForBCDoctor";
        public static final String POST_LOGIN_FOR_BC_DOCTOR = USER_ + "PostLoginForBCDoctor";
        public static final String POST_UPDATE_PWD_FOR_BC = USER_ + "PostUpdatePWDForBC";

        // 协议管理
        public final static String POST_AGREEMENT_MANAGEMENT = USER_ + "PostAgreementManagement";

        /**
         * Resolves to "User/PostFeedback"; callers refer to the field by this exact name.
         */
        public final static String PSOT_FEEDBACK = USER_ + "PostFeedback";

        /**
         * 选择学生界面获取个人学生列表
         */
        public static final String POST_MY_USER_LIST = USER_+"PostMyUserList";

        public static final String POST_DELETE = USER_ + "PostDelete";

        /**
         * 保存头像
         * */
        public static final String SAVE_IMAGE = USER_ + "PostSaveImage";

        /**
         * Sits in the user group, so it resolves to "User/PostCheckNewVersionForCounselor" rather
         * than a "Counselor/" path.
         */
        public static final String POST_CHECK_NEW_VERSION = USER_+"PostCheckNewVersionForCounselor";

    }

    /**
     * Paths prefixed "Counselor/", covering profile details, review state, visitors, prices and
     * scheduling.
     */
    public static class Counselor implements Serializable {
        private static final String COUNSELOR_ = "Counselor/";

        /**
         * Resolves to "Counselor/UploadImage"; CMS.POST_UPLOAD_IMAGE and User.SAVE_IMAGE are
         * separate endpoints under other prefixes.
         */
        public static final String UPLOAD_IMAGE = COUNSELOR_ + "UploadImage";

        /**
         * 在Filetype为0（姓名）和1（证件）的情况下必须上传
         * 其他情况不用上传
         */
        public static final String POST_INFO_INTEGRITIES = COUNSELOR_ + "PostInfoIntegrities";
        /**
         * 发送与返回结果相同
         */
        public static final String POST_PSY_CONSULTATION = COUNSELOR_ + "PostPsyConsultation";

        public static final String POST_PSY_CONSULTATION_LIST = COUNSELOR_ + "PostPsyConsultationList";

        public static final String POST_QUALIFICATION = COUNSELOR_ + "PostQualification";
        public static final String POST_COUNSELOR_INFO_PREVIEW = COUNSELOR_ + "PostCounselorInfoPreview";

        /**
         * 更新或者添加个人简介的基本资料
         */
        public static final String POST_COUNSELOR_APPLAY_BASIC = COUNSELOR_ + "PostCounselorApplayBasic";

        /**
         * 添加学习经历
         */
        public static final String POST_STUDY_PROCESS = COUNSELOR_ + "PostStudyProcess";

        /**
         * 添加入校培训信息
         */
        public static final String POST_TRAINING = COUNSELOR_ + "PostTraining";

        /**
         * 添加咨询经验信息
         */
        public static final String POST_CONSULTING_EXP = COUNSELOR_ + "PostConsultingExp";
        /**
         * 添加督导经验信息
         */
        public static final String POST_SUPERVISION_EXP = COUNSELOR_ + "PostSupervisionExp";

        /**
         * 获取审核状态
         */
        public static final String POST_INFO_CHECK_STATE = COUNSELOR_ + "PostInfoCheckState";

        public static final String POST_VISITOR_LIST = COUNSELOR_ + "PostVisitorList";
        public static final String SET_VISITING_TAG = COUNSELOR_ + "SetVisitingTag";
        public static final String GET_CONSULT_PRICE = COUNSELOR_ + "GetConsultPrice";
        public static final String SET_CONSULT_PRICE = COUNSELOR_ + "SetConsultPrice";
        public static final String POST_SUBMIT_SCHEDULING = COUNSELOR_ + "PostSubmitScheduling";
        /**
         * The value carries a "ForCounselor" suffix that the field name leaves out.
         */
        public static final String POST_DELETE_SCHEDULING = COUNSELOR_ + "PostDeleteSchedulingForCounselor";
        public static final String POST_APPOINT_DETAIL = COUNSELOR_ + "PostAppointDetail";
        public static final String POST_EDIT_SCHEDULING = COUNSELOR_ + "PostEditScheduling";
        /**
         * The field name and the path differ here: the value sends
         * "Counselor/PostSchedulingsState", with the plural. Match server routes by the value, not
         * the name.
         */
        public static final String POST_SCHEDULING_STATE = COUNSELOR_ + "PostSchedulingsState";

        /**
         * The path is written "PostSchedulingsBydate", with a lower-case d, and is sent exactly as
         * written.
         */
        public static final String POST_SCHEDULING_BY_DATE = COUNSELOR_+"PostSchedulingsBydate";
        public static final String POST_SCHEDULINGS_ACTIVE = COUNSELOR_+"PostSchedulingsActive";

    }

    /**
     * Paths prefixed "Consultation/", for the order list, order changes, recommendations and
     * reports.
     */
    public static class Consultation implements Serializable {
        private static final String CONSULTATION_ = "Consultation/";

        // ---------------统一C端-------------------
        /**
         * 主页-筛选我的团队项下拉框选项
         * */
        public final static String POST_ORGANIZATION_DETAIL = CONSULTATION_+"PostOrganizationDetail";

        public final static String POST_DICTIONARY_CLASS = CONSULTATION_+"PostDictionaryClass";

        /**
         * 获取主页-我的-咨询订单列表：
         * */
        public final static String POST_MY_CONSULT_ORDER_FOR_COUNSELOR = CONSULTATION_+"PostMyConsultOrderForCounselor";

        /**
         * 咨询师删除咨询订单
         * */
        public final static String POST_DEL_MY_CONSULT_ORDER_FOR_CPUNSELOR = CONSULTATION_+"PostDelMyConsultOrderForCounselor";

        /**
         * 学员角色修改咨询订单
         * */
        public final static String POST_MODIFY_MY_CONSULT_ORDER_FOR_BC_DOCTOR = CONSULTATION_+"PostModifyMyConsultOrderForBCDoctor";

        // ---------------咨询的推荐与举报-------------------

        /**
         * 咨询的推荐
         * */
        public static final String POST_QUERY_RECOMMAND = CONSULTATION_+"PostQueryRecommand";

        /**
         * 推荐
         * */
        public static final String POST_SUBMIT_RECOMMAND = CONSULTATION_+"PostSubmitRecommand";

        /**
         * 查询举报记录
         * */
        public static final String POST_QUERY_REPORT = CONSULTATION_+"PostQueryReport";

        /**
         * 提交举报
         * */
        public static final String POST_SUBMIT_REPORT = CONSULTATION_+"PostSubmitReport";
    }

    /**
     * Paths under "WxPay/", built the same way as the other groups.
     */
    public static class WxPay implements Serializable{
        private static final String WX_PAY_ = "WxPay/";

        public static final String POST_UNIT_ORDER = WX_PAY_ + "PostUnitOrder";

        public static final String POST_BACKSTAGE_REFUND_ORDER = WX_PAY_ + "PostBackstageRefundOrder";
    }

    /**
     * Paths under "CMS/", covering news, materials, complaints and test pages.
     */
    public static class CMS implements Serializable {
        private static final String CMS_ = "CMS/";

        public static final String POST_MAIN_FOR_BC_COUNSELOR = CMS_ + "PostMainForBCCounselor";
        public static final String POST_INFO_FORBC_COUNSELOR = CMS_ + "PostInfoForBCCounselor";
        public static final String POST_ITEM_AND_MATERIAL = CMS_ + "PostItemAndMaterial";
        public static final String POST_MATERIAL = CMS_ + "PostMaterial";
        /**
         * The field name mixes cases; Java identifiers are case-sensitive, so references must
         * spell it POST_QUERY_All exactly.
         */
        public static final String POST_QUERY_All = CMS_ + "PostQueryAll";
        public static final String POST_UPLOAD_IMAGE = CMS_ + "PostUploadImage";
        public static final String POST_UPLOAD_NEWS = CMS_ + "PostUploadNews";

        public static final String POST_COMPLAINT = CMS_ + "PostComplaint";
        public static final String POST_COMPLAINT_LIST = CMS_ + "PostComplaintList";
        public static final String POST_MORNING_LIST = CMS_ + "PostMorningList";

        /**
         * The name and value differ: this field sends "CMS/PostInfoForXDT", and the next field's
         * path says TestPage where its name says TEST_PAPER.
         */
        public static final String POST_XDT_ARTICLE_LIST = CMS_ + "PostInfoForXDT";
        public static final String POST_MAIN_TEST_PAPER_FOR_BC_COUNSELOR = CMS_ + "PostMainTestPageForBCCounselor";
        public static final String POST_DELETE_NEWS = CMS_ + "PostDeleteNews";
    }

    /**
     * Paths under "Paper/". The group mixes naming styles, such as postPaperList and
     * PostSubmitPublishForChat, so look fields up by their value.
     */
    public static class Paper implements Serializable{
        private final static String PAPER_ = "Paper/";
        public final static String POST_PAPER_STATE = PAPER_ + "PostPaperState";

        public final static String postPaperList = PAPER_ + "PostPaperList";

        public static final String POST_MY_PUBLISH_LIST = PAPER_+"PostMyPublishList";
        public static final String POST_MY_PUBLISH_DETAIL = PAPER_+"PostMyPublishDetail";
        public static final String POST_ALL_PAPER_LIST = PAPER_+"PostAllPaperList";
        public static final String POST_PAPER_REPORT_LIST_FOR_BC_COUNLELOR = PAPER_+"PostPaperReportListForBCCounselor";
        public static final String POST_PAPER_REPORT_INFO = PAPER_+"PostPaperReportInfo";
        public static final String POST_PAPER_BY_CATEGORY = PAPER_+"PostPaperByCategory";

        //        发布咨询接口
        public static final String POST_SUBMIT_PUBLISH = PAPER_ + "PostSubmitPublish";
        /**
         * Resolves to "Paper/PostSubmitPublishForChat", a separate endpoint from
         * POST_SUBMIT_PUBLISH just above.
         */
        public static final String PostSubmitPublishForChat = PAPER_ + "PostSubmitPublishForChat";
    }



    /**
     * Paths under "Message/", the last group, built from its prefix like the others.
     */
    public static class Message implements Serializable {
        private static final String MESSAGE_ = "Message/";
        public static final String POST_SUBMIT_IM = MESSAGE_ + "PostSubmitIM";
        public static final String POST_GET_IM = MESSAGE_ + "PostGetIM";
    }
}
