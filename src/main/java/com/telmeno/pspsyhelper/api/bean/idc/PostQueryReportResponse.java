/*
 * Models the case report list: Data holds one DataBean per report, each with an ID, a title, a
 * type and a remark as text. Since DataBean is Serializable, a single report can be passed on
 * whole.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 个案报告: the reports listed by Consultation/PostQueryReport.
 */
public class PostQueryReportResponse extends BaseBean {

    /**
     * No default list: Data is null until set, so callers iterate only after a null check.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One case report; Serializable because it travels to AddCaseReportActivity as an Intent extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Copying this ID into the submit request's ReportID makes the submit change this report
         * instead of adding a new one.
         */
        private String ReportID;
        private String ReportTitle;
        /**
         * ReportType is free text here; no fixed set of types is enforced.
         */
        private String ReportType;
        private String Remark;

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
}
