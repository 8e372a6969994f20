/*
 * Gathers the values for a publish submission as plain strings with getters and setters and no
 * validation. Any field left unset is null. The class is Serializable, and all its fields are
 * Strings.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import java.io.Serializable;

public class PostSubmitPublishRequest implements Serializable{

    private String UserID;
    private String RealName;//机构名称
    private String PublishSubject;//发布标题
    /**
     * Holds several paper IDs in one String. The caller must join them, and this class sets no
     * separator.
     */
    private String PaperIDs;//试卷IDS
    /**
     * Like PaperIDs, many persons are packed into a single String whose format is left to the
     * caller.
     */
    private String PublishPersons;//发布人员列表
    /**
     * Kept as text, so nothing checks that the start date comes before the end date.
     */
    private String ValidStartDate;//有效开始时间
    private String ValidEndDate;//有效结束时间

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getPublishSubject() {
        return PublishSubject;
    }

    public void setPublishSubject(String PublishSubject) {
        this.PublishSubject = PublishSubject;
    }

    public String getPaperIDs() {
        return PaperIDs;
    }

    public void setPaperIDs(String PaperIDs) {
        this.PaperIDs = PaperIDs;
    }

    public String getPublishPersons() {
        return PublishPersons;
    }

    public void setPublishPersons(String PublishPersons) {
        this.PublishPersons = PublishPersons;
    }

    public String getValidStartDate() {
        return ValidStartDate;
    }

    public void setValidStartDate(String ValidStartDate) {
        this.ValidStartDate = ValidStartDate;
    }

    public String getValidEndDate() {
        return ValidEndDate;
    }

    public void setValidEndDate(String ValidEndDate) {
        this.ValidEndDate = ValidEndDate;
    }
}
