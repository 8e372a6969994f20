/*
 * Models a reply that holds a list of visitor records, one object per visit, each made only of
 * string fields. It extends BaseBean, whose members are not shown here, and adds just the Data
 * list. DataBean carries the per-record fields and offers a getter and setter for each, with no
 * checks or conversions.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询师用户 到访用户列表 [公共接口]
 */

public class PostVisitorListResponse extends BaseBean {


    /**
     * Data : [{"MedicalRecordID":"f851bed8-45c1-4f03-ba6f-48333326fef3","UserID":"b6728a43-2149-4cfa-9790-89dcb81703e7","StartDate":"2017-08-17 09:00:00","FinishDate":"2017-08-17 10:00:00","MedicalStatus":"","Account":"","RealName":"","Sex":"1","Age":"40","HeadPhotoURL":"","VirtualName":"Test1111","AppointInfoID":"f48864a7-43d2-48b8-ab81-a9866bc6611a","Status":"0","CreatedDate":"2017-07-25","Purpose":"","Issue":""}]
     */


    private List<DataBean> Data;

    /**
     * Returns the stored list itself, or null when none was set, so callers should check before
     * iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every value here is a String, including numbers such as Age and codes such as Sex and
     * Status, so any arithmetic or ordering needs explicit parsing.
     */
    public static class DataBean implements Serializable {

        /**
         * MedicalRecordID : f851bed8-45c1-4f03-ba6f-48333326fef3
         * UserID : b6728a43-2149-4cfa-9790-89dcb81703e7
         * StartDate : 2017-08-17 09:00:00
         * FinishDate : 2017-08-17 10:00:00
         * MedicalStatus :
         * Account :
         * RealName :
         * Sex : 1
         * Age : 40
         * HeadPhotoURL :
         * VirtualName : Test1111
         * AppointInfoID : f48864a7-43d2-48b8-ab81-a9866bc6611a
         * Status : 0
         * CreatedDate : 2017-07-25
         * Purpose :
         * Issue :
         */

        private String Mobile;
        /**
         * This field, Mobile above and the four below it are absent from the sample record, and
         * they remain null unless set.
         */
        private String VisitingTag;
        private String MarriageState;
        private String MarriageStateValue;
        private String ConHistory;
        private String OwnerShow_rowNum;
        private String MedicalRecordID;
        private String UserID;
        /**
         * StartDate and FinishDate take the form 2017-08-17 09:00:00 in the sample, a date plus a
         * time to the second, so a visit's span is found by parsing both.
         */
        private String StartDate;
        private String FinishDate;
        /**
         * Empty in the sample, like Account, RealName, HeadPhotoURL, Purpose and Issue, so an
         * absent value may arrive as "" as well as null.
         */
        private String MedicalStatus;
        private String Account;
        private String RealName;
        private String Sex;
        private String Age;
        private String HeadPhotoURL;
        private String VirtualName;
        /**
         * AppointInfoID and MedicalRecordID are separate identifiers, each a hyphenated hex string
         * in the sample, and neither is derived from the other here.
         */
        private String AppointInfoID;
        private String Status;
        /**
         * Date only, unlike StartDate and FinishDate, as in 2017-07-25 from the sample.
         */
        private String CreatedDate;
        private String Purpose;
        private String Issue;

        public String getMobile() {
            return Mobile;
        }

        /**
         * These first six setters assign the field by its bare name because the lower-case
         * parameter does not shadow it. The later setters need "this." because their parameter has
         * the same name as the field.
         */
        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getVisitingTag() {
            return VisitingTag;
        }

        public void setVisitingTag(String visitingTag) {
            VisitingTag = visitingTag;
        }

        public String getConHistory() {
            return ConHistory;
        }

        public void setConHistory(String conHistory) {
            ConHistory = conHistory;
        }

        public String getMarriageState() {
            return MarriageState;
        }

        public void setMarriageState(String marriageState) {
            MarriageState = marriageState;
        }

        public String getMarriageStateValue() {
            return MarriageStateValue;
        }

        public void setMarriageStateValue(String marriageStateValue) {
            MarriageStateValue = marriageStateValue;
        }

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String ownerShow_rowNum) {
            OwnerShow_rowNum = ownerShow_rowNum;
        }

        public String getMedicalRecordID() {
            return MedicalRecordID;
        }

        public void setMedicalRecordID(String MedicalRecordID) {
            this.MedicalRecordID = MedicalRecordID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getFinishDate() {
            return FinishDate;
        }

        public void setFinishDate(String FinishDate) {
            this.FinishDate = FinishDate;
        }

        public String getMedicalStatus() {
            return MedicalStatus;
        }

        public void setMedicalStatus(String MedicalStatus) {
            this.MedicalStatus = MedicalStatus;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        /**
         * Returns the age as text, such as 40 in the sample. Integer.parseInt throws on null or
         * empty text, so check the value before converting it.
         */
        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getHeadPhotoURL() {
            return HeadPhotoURL;
        }

        public void setHeadPhotoURL(String HeadPhotoURL) {
            this.HeadPhotoURL = HeadPhotoURL;
        }

        public String getVirtualName() {
            return VirtualName;
        }

        public void setVirtualName(String VirtualName) {
            this.VirtualName = VirtualName;
        }

        public String getAppointInfoID() {
            return AppointInfoID;
        }

        public void setAppointInfoID(String AppointInfoID) {
            this.AppointInfoID = AppointInfoID;
        }

        /**
         * Compared as text, for example "0" in the sample, not as a number.
         */
        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getPurpose() {
            return Purpose;
        }

        public void setPurpose(String Purpose) {
            this.Purpose = Purpose;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String Issue) {
            this.Issue = Issue;
        }
    }
}
