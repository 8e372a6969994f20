/*
 * Holds one request about supervision-experience records, with Action naming the operation and the
 * other fields carrying one record's values. Every field is a plain String or list with no checks,
 * so the rules in the trailing notes are not enforced here. The Images list is stored and returned
 * as the same reference, so changes the caller makes after setImages stay visible through
 * getImages.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.util.List;

/**
 * 获取督导经历
 */

public class PostSupersicionExpRequest {
    /**
     * The class keeps whatever string is set and does not check it against the values in the note.
     */
    private String Action;//Add,Edit,Delete,List

    /**
     * Dates stay as unparsed strings; nothing here checks their format or that StartDate comes
     * before EndDate.
     */
    private String EndDate;
    private String StartDate;
    /**
     * Picks the existing record that an Edit or Delete acts on; the response's DataBean returns
     * this value for each record.
     */
    private String SupervisionExpID;
    private String SupervisionName;
    private String SupervisionOrientation;//师傅/师姐
    private String SupervisionType;//请选择/咨询督导/事业家学习小组督导
    /**
     * Free text such as a rough duration, not a number, and never computed from StartDate and
     * EndDate.
     */
    private String TimeLength;//约2年
    private String Remark;
    /**
     * Public and also exposed through getUserID and setUserID; both paths read and write the same
     * field.
     */
    public String UserID;
    private List<ImageBean> Images;

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public List<ImageBean> getImages() {
        return Images;
    }

    public void setImages(List<ImageBean> images) {
        Images = images;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getSupervisionExpID() {
        return SupervisionExpID;
    }

    public void setSupervisionExpID(String supervisionExpID) {
        SupervisionExpID = supervisionExpID;
    }

    public String getSupervisionName() {
        return SupervisionName;
    }

    public void setSupervisionName(String supervisionName) {
        SupervisionName = supervisionName;
    }

    public String getSupervisionOrientation() {
        return SupervisionOrientation;
    }

    public void setSupervisionOrientation(String supervisionOrientation) {
        SupervisionOrientation = supervisionOrientation;
    }

    public String getSupervisionType() {
        return SupervisionType;
    }

    public void setSupervisionType(String supervisionType) {
        SupervisionType = supervisionType;
    }

    public String getTimeLength() {
        return TimeLength;
    }

    public void setTimeLength(String timeLength) {
        TimeLength = timeLength;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
