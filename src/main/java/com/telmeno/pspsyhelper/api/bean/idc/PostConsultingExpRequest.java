/*
 * Carries one consulting-experience record for submission, with dates, duration text, visitor
 * details and attached image IDs. Remark and Images start as an empty string and an empty list, so
 * a request that never sets them still holds non-null values, while every other field starts as
 * null. Its setters return nothing, unlike the chainable ones in PostBasicRequest.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.util.ArrayList;
import java.util.List;

public class PostConsultingExpRequest {


    /**
     * UserID : 8f20b77c-6f16-4e95-aebf-26948a021022
     * Address : 北京市朝阳区
     * StartDate : 2017-08-02 20:31:12
     * EndDate : 2017-08-29 20:31:12
     * TimeLength : 6小时
     * VisitorName :
     * VisitorPhone :
     * Remark :
     * ConsultingExpID : 0
     * Action : true
     */

    public String UserID;
    private String Address;
    /**
     * StartDate and EndDate are plain text, such as 2017-08-02 20:31:12 in the sample. Nothing
     * here checks their format or that the end comes after the start.
     */
    private String StartDate;
    private String EndDate;
    /**
     * Free text that includes its unit in the sample, not a bare number.
     */
    private String TimeLength;
    private String VisitorName;
    private String VisitorPhone;
    private String Remark = "";
    /**
     * Held as text; the sample shows 0 here, and nothing in this class sets or checks it.
     */
    private String ConsultingExpID;
    private String Action;
    /**
     * Starts empty, so items can be added through getImages().add(...) without first calling
     * setImages. setImages can swap in another list, or null.
     */
    private List<ImageBean> Images = new ArrayList<>();

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getTimeLength() {
        return TimeLength;
    }

    public void setTimeLength(String TimeLength) {
        this.TimeLength = TimeLength;
    }


    public String getVisitorName() {
        return VisitorName;
    }

    public void setVisitorName(String VisitorName) {
        this.VisitorName = VisitorName;
    }

    public String getVisitorPhone() {
        return VisitorPhone;
    }

    public void setVisitorPhone(String VisitorPhone) {
        this.VisitorPhone = VisitorPhone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getConsultingExpID() {
        return ConsultingExpID;
    }

    public void setConsultingExpID(String ConsultingExpID) {
        this.ConsultingExpID = ConsultingExpID;
    }

    public List<ImageBean> getImages() {
        return Images;
    }

    public void setImages(List<ImageBean> images) {
        Images = images;
    }
}
