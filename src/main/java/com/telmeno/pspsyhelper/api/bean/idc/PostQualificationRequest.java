/*
 * Carries the fields sent for one qualification call: the caller sets Action, adds QualificationID
 * for an edit, fills in the record fields and pictures, and sends the object as the request body.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.util.List;

/**
 * Body of Counselor/PostQualification: Action SELECT lists the records, ADD adds one, EDIT changes
 * the one named by QualificationID.
 */
public class PostQualificationRequest {

    /**
     * Public so that IDCApiManager can fill it in (request.UserID = ...) just before sending.
     */
    public String UserID;
    /**
     * Action is free text; nothing here limits it to the three values, so any other string is sent
     * unchanged.
     */
    private String Action;
    private String QualificationID;
    private String QualificationLevelName;
    private String Time;
    private String Remark;
    /**
     * Images has no default, unlike the lists in the responses, so it stays null unless setImages
     * is called.
     */
    private List<ImageBean> Images;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getQualificationID() {
        return QualificationID;
    }

    public void setQualificationID(String QualificationID) {
        this.QualificationID = QualificationID;
    }

    public String getQualificationLevelName() {
        return QualificationLevelName;
    }

    public void setQualificationLevelName(String QualificationLevelName) {
        this.QualificationLevelName = QualificationLevelName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public List<ImageBean> getImages() {
        return Images;
    }

    public void setImages(List<ImageBean> Images) {
        this.Images = Images;
    }
}
