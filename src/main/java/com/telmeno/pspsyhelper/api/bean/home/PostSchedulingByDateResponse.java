/*
 * Models a list of scheduling slots: each DataBean holds a slot ID, a date, a start time, a finish
 * time, a separate SchedulingTime, a status, a consult address and CounselingModeList. All values
 * are Strings stored as received. Getters return them and setters replace them, without checks.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostSchedulingByDateResponse extends BaseBean {

    /**
     * Data : [{"SchedulingID":"string content","SchedulingDate":"string content","StartTime":"string content","FinishTime":"string content","SchedulingTime":"string content","Status":"string content","ConsultAddress":"string content","CounselingModeList":"string content"}]
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself; null until setData runs.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable on its own, in addition to the outer class inheriting Serializable from
     * BaseBean.
     */
    public static class DataBean implements Serializable {
        /**
         * SchedulingID : string content
         * SchedulingDate : string content
         * StartTime : string content
         * FinishTime : string content
         * SchedulingTime : string content
         * Status : string content
         * ConsultAddress : string content
         * CounselingModeList : string content
         */


        private String SchedulingID;
        private String SchedulingDate;
        /**
         * StartTime and FinishTime are separate strings; nothing here keeps StartTime before
         * FinishTime, so compare them after parsing when order matters.
         */
        private String StartTime;
        private String FinishTime;
        /**
         * SchedulingTime is a third time string next to StartTime and FinishTime; this class does
         * not derive it from them or keep them in step.
         */
        private String SchedulingTime;
        private String Status;
        private String ConsultAddress;
        /**
         * CounselingModeList is one String despite its name; any list within it must be split by
         * the caller.
         */
        private String CounselingModeList;

        public String getSchedulingID() {
            return SchedulingID;
        }

        public void setSchedulingID(String SchedulingID) {
            this.SchedulingID = SchedulingID;
        }

        public String getSchedulingDate() {
            return SchedulingDate;
        }

        public void setSchedulingDate(String SchedulingDate) {
            this.SchedulingDate = SchedulingDate;
        }

        public String getStartTime() {
            return StartTime;
        }

        /**
         * The parameter differs from the field only by case, so the bare assignment writes the
         * field; the FinishTime and CounselingModeList setters work the same way.
         */
        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String finishTime) {
            FinishTime = finishTime;
        }

        public String getSchedulingTime() {
            return SchedulingTime;
        }

        public void setSchedulingTime(String SchedulingTime) {
            this.SchedulingTime = SchedulingTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getConsultAddress() {
            return ConsultAddress;
        }

        public void setConsultAddress(String ConsultAddress) {
            this.ConsultAddress = ConsultAddress;
        }

        public String getCounselingModeList() {
            return CounselingModeList;
        }

        public void setCounselingModeList(String counselingModeList) {
            CounselingModeList = counselingModeList;
        }
    }
}
