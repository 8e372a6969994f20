/*
 * Holds a list of publish records, each with a row number, an ID, a subject and two dates, all as
 * Strings with plain accessors.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostMyPublishListResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The row number is kept as text, so sorting by it as a String would put "10" ahead of
         * "2".
         */
        private String OwnerShow_rowNum;
        private String PublishID;
        private String PublishSubject;
        /**
         * The dates are stored unparsed. PostMyPublishDetailResponse.PublishBean uses the same
         * field names with the same String type.
         */
        private String CreatedDate;
        private String ValidDate;

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getPublishID() {
            return PublishID;
        }

        public void setPublishID(String PublishID) {
            this.PublishID = PublishID;
        }

        public String getPublishSubject() {
            return PublishSubject;
        }

        public void setPublishSubject(String PublishSubject) {
            this.PublishSubject = PublishSubject;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getValidDate() {
            return ValidDate;
        }

        public void setValidDate(String ValidDate) {
            this.ValidDate = ValidDate;
        }
    }
}
