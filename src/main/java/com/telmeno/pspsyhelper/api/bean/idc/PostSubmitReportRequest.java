package com.telmeno.pspsyhelper.api.bean.idc;

/**
 * Body of Consultation/PostSubmitReport: an empty ReportID adds a report, a known one changes it.
 */
public class PostSubmitReportRequest {

    /**
     * Public so that IDCApiManager can fill it in (request.UserID = ...) just before sending.
     */
    public String UserID;
    /**
     * When changing a report, use the ReportID of the PostQueryReportResponse.DataBean being
     * edited.
     */
    private String ReportID;
    private String ReportTitle;
    private String ReportType;
    private String Remark;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String ReportID) {
        this.ReportID = ReportID;
    }

    public String getReportTitle() {
        return ReportTitle;
    }

    public void setReportTitle(String ReportTitle) {
        this.ReportTitle = ReportTitle;
    }

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String ReportType) {
        this.ReportType = ReportType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
