/*
 * Holds a list of result rows, each pairing a person's account and profile fields with a paper
 * name, a date, a result and a warning colour. All values are Strings with plain accessors and no
 * validation.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostPaperReportListResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String OwnerShow_rowNum;
        /**
         * Held as a String. Nothing here checks that it is unique within the list, so duplicates
         * are kept as separate rows.
         */
        private String PaperResultID;
        private String Account;
        private String RealName;
        /**
         * Age is text rather than a number: Integer.parseInt("30") gives 30, but parsing an empty
         * or null Age throws.
         */
        private String Age;
        private String Sex;
        private String HeadPhotoURL;
        private String PaperName;
        /**
         * CreatedDate is kept as supplied, with no parsing or time-zone handling.
         */
        private String CreatedDate;
        /**
         * Result and WarningColor are independent Strings, and setting one does not update the
         * other. No format is enforced on WarningColor, so any consumer that turns it into a
         * colour must handle null and unexpected text.
         */
        private String Result;
        private String WarningColor;

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getPaperResultID() {
            return PaperResultID;
        }

        public void setPaperResultID(String PaperResultID) {
            this.PaperResultID = PaperResultID;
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

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getHeadPhotoURL() {
            return HeadPhotoURL;
        }

        public void setHeadPhotoURL(String HeadPhotoURL) {
            this.HeadPhotoURL = HeadPhotoURL;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getWarningColor() {
            return WarningColor;
        }

        public void setWarningColor(String WarningColor) {
            this.WarningColor = WarningColor;
        }
    }
}
