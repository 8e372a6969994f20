/*
 * Models one appointment-detail response: the inherited Message and Code plus a Data list whose
 * entries each bundle three lists, one of patient facts, one of appointment facts and one of
 * emergency-contact facts. Every leaf value is a String, age, date and time included, so callers
 * must parse and null-check them. The capitalised field names copy the keys of the sample JSON in
 * the comments. Each getter and setter pair simply reads or replaces one field, with no copy and
 * no check.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostAppointDetailResponse extends BaseBean {

    /**
     * Data : [{"UserInfo":[{"PatientID":"string content","PatientName":"string content","PatientSex":"string content","PatientAge":"string content","PatientMarriageStateValue":"string content"}],"AppointInfo":[{"AppointInfoID":"string content","SchedulingDate":"string content","SchedulingTime":"string content","Mobile":"string content","ConsultingType":"string content","Issue":"string content","Purpose":"string content","ConHistory":"string content","StatusReason":"string content"}],"EmergentInfo":[{"EmergentPerson":"string content","EmergentPersonRelationship":"string content","EmergentPersonMobile":"string content"}]}]
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself, so edits made through it change this response; null until
     * setData runs with a list.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list by reference rather than copying it; null is accepted and stored as
     * is.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each DataBean groups three lists instead of three single objects, so even one patient or one
     * appointment comes wrapped in a list; to read the single record, check the list for null and
     * emptiness before taking index 0. It implements Serializable itself, as do its three nested
     * types, while the enclosing response gets Serializable through BaseBean.
     */
    public static class DataBean implements Serializable {
        private List<UserInfoBean> UserInfo;
        private List<AppointInfoBean> AppointInfo;
        private List<EmergentInfoBean> EmergentInfo;

        /**
         * Null until setUserInfo runs; a list that was set may also be empty.
         */
        public List<UserInfoBean> getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(List<UserInfoBean> UserInfo) {
            this.UserInfo = UserInfo;
        }

        /**
         * Same contract as getUserInfo: the stored list, possibly null or empty, returned without
         * copying.
         */
        public List<AppointInfoBean> getAppointInfo() {
            return AppointInfo;
        }

        public void setAppointInfo(List<AppointInfoBean> AppointInfo) {
            this.AppointInfo = AppointInfo;
        }

        /**
         * Emergency contacts, returned the same way; nothing here requires this list to be
         * non-empty when UserInfo is.
         */
        public List<EmergentInfoBean> getEmergentInfo() {
            return EmergentInfo;
        }

        public void setEmergentInfo(List<EmergentInfoBean> EmergentInfo) {
            this.EmergentInfo = EmergentInfo;
        }

        /**
         * Patient facts as raw strings; PatientAge is not a number, so a value such as "34" needs
         * Integer.parseInt inside a try block, because null or blank text throws
         * NumberFormatException. PatientSex and PatientMarriageStateValue are stored exactly as
         * received, with no mapping between codes and labels in this class.
         */
        public static class UserInfoBean implements Serializable {
            /**
             * PatientID : string content
             * PatientName : string content
             * PatientSex : string content
             * PatientAge : string content
             * PatientMarriageStateValue : string content
             */

            private String PatientID;
            private String PatientName;
            private String PatientSex;
            private String PatientAge;
            private String PatientMarriageStateValue;

            public String getPatientID() {
                return PatientID;
            }

            public void setPatientID(String PatientID) {
                this.PatientID = PatientID;
            }

            public String getPatientName() {
                return PatientName;
            }

            public void setPatientName(String PatientName) {
                this.PatientName = PatientName;
            }

            public String getPatientSex() {
                return PatientSex;
            }

            public void setPatientSex(String PatientSex) {
                this.PatientSex = PatientSex;
            }

            public String getPatientAge() {
                return PatientAge;
            }

            public void setPatientAge(String PatientAge) {
                this.PatientAge = PatientAge;
            }

            public String getPatientMarriageStateValue() {
                return PatientMarriageStateValue;
            }

            public void setPatientMarriageStateValue(String PatientMarriageStateValue) {
                this.PatientMarriageStateValue = PatientMarriageStateValue;
            }
        }

        /**
         * Appointment facts; AppointInfoID uses the same field name as in PostDeleteRequest and
         * PostMyConsultOrderResponse, and being a String it can be handed straight to the
         * PostDeleteRequest constructor.
         */
        public static class AppointInfoBean implements Serializable {
            /**
             * AppointInfoID : string content
             * SchedulingDate : string content
             * SchedulingTime : string content
             * Mobile : string content
             * ConsultingType : string content
             * Issue : string content
             * Purpose : string content
             * ConHistory : string content
             * StatusReason : string content
             */

            private String AppointInfoID;
            /**
             * SchedulingDate and SchedulingTime are kept as two separate strings, unlike the
             * single SchedulingDateTime in PostMyConsultOrderResponse; combine both when a full
             * moment is needed.
             */
            private String SchedulingDate;
            private String SchedulingTime;
            /**
             * Mobile is text, which keeps leading zeros and any plus sign that a numeric type
             * would drop.
             */
            private String Mobile;
            private String ConsultingType;
            private String Issue;
            private String Purpose;
            private String ConHistory;
            private String StatusReason;

            public String getAppointInfoID() {
                return AppointInfoID;
            }

            public void setAppointInfoID(String AppointInfoID) {
                this.AppointInfoID = AppointInfoID;
            }

            public String getSchedulingDate() {
                return SchedulingDate;
            }

            public void setSchedulingDate(String SchedulingDate) {
                this.SchedulingDate = SchedulingDate;
            }

            public String getSchedulingTime() {
                return SchedulingTime;
            }

            public void setSchedulingTime(String SchedulingTime) {
                this.SchedulingTime = SchedulingTime;
            }

            public String getConsultingType() {
                return ConsultingType;
            }

            public void setConsultingType(String ConsultingType) {
                this.ConsultingType = ConsultingType;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getIssue() {
                return Issue;
            }

            public void setIssue(String Issue) {
                this.Issue = Issue;
            }

            public String getPurpose() {
                return Purpose;
            }

            public void setPurpose(String Purpose) {
                this.Purpose = Purpose;
            }

            public String getConHistory() {
                return ConHistory;
            }

            public void setConHistory(String ConHistory) {
                this.ConHistory = ConHistory;
            }

            public String getStatusReason() {
                return StatusReason;
            }

            public void setStatusReason(String StatusReason) {
                this.StatusReason = StatusReason;
            }
        }

        /**
         * Emergency contact fields, all strings; EmergentPersonMobile, like Mobile, keeps phone
         * text intact, and EmergentPersonRelationship is stored as received with no code mapping
         * here.
         */
        public static class EmergentInfoBean implements Serializable {
            /**
             * EmergentPerson : string content
             * EmergentPersonRelationship : string content
             * EmergentPersonMobile : string content
             */

            private String EmergentPerson;
            private String EmergentPersonRelationship;
            private String EmergentPersonMobile;

            public String getEmergentPerson() {
                return EmergentPerson;
            }

            public void setEmergentPerson(String EmergentPerson) {
                this.EmergentPerson = EmergentPerson;
            }

            public String getEmergentPersonRelationship() {
                return EmergentPersonRelationship;
            }

            public void setEmergentPersonRelationship(String EmergentPersonRelationship) {
                this.EmergentPersonRelationship = EmergentPersonRelationship;
            }

            public String getEmergentPersonMobile() {
                return EmergentPersonMobile;
            }

            public void setEmergentPersonMobile(String EmergentPersonMobile) {
                this.EmergentPersonMobile = EmergentPersonMobile;
            }
        }
    }
}
