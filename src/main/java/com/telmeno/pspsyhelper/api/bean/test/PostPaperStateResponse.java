/*
 * Holds the reply to a paper state request as a list of DataBean rows. Each row is a flat set of
 * String fields covering the paper's identity, its counts, a price and order or payment values.
 * Every field, including counts, money and times, is text. Callers must parse values before
 * comparing or doing arithmetic, and unset fields are null. The class only stores and returns
 * values; it derives and validates nothing.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostPaperStateResponse extends BaseBean {


    /**
     * Stays null until setData runs, and is held by reference rather than copied.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Unlike the report record, this row type does not implement Serializable. Code that needs to
     * serialize a row cannot use it as it stands.
     */
    public static class DataBean {
        private String PaperID;
        private String PaperCode;
        private String PaperName;
        /**
         * Stored as a String here but as an int in the report record, so moving the value between
         * the two needs a conversion.
         */
        private String LineNumber;
        private String Remark;
        private String Introduction;
        /**
         * Kept as text. No numeric form is stored, so any sum or comparison must parse it first,
         * and parsing fails on null.
         */
        private String Money;
        private String State;
        /**
         * These values are stored exactly as given. The bean never builds Sign from the other
         * fields or checks it against them.
         */
        private String Out_trade_no;
        private String Nonce_str;
        private String prepay_id;
        private String Sign;
        /**
         * Like invalidtime, this time value is plain text with a lower-case field name. Nothing
         * here parses it or compares it with the current time.
         */
        private String timestamp;
        private String MCHID;
        private String invalidtime;
        private String PaperState;
        private String QuestionCount;
        private String FavoriteStatus;
        private String TestCount;
        private String TestState;
        private String PaperCoverURL;
        private String PaperContentURL;
        private String PaperRecommend;

        public String getPaperState() {
            return PaperState;
        }

        /**
         * Assigns without this. because the parameter's lower-case name does not shadow the field.
         */
        public void setPaperState(String paperState) {
            PaperState = paperState;
        }

        public String getPaperID() {
            return PaperID;
        }

        public void setPaperID(String PaperID) {
            this.PaperID = PaperID;
        }

        public String getPaperCode() {
            return PaperCode;
        }

        public void setPaperCode(String PaperCode) {
            this.PaperCode = PaperCode;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(String LineNumber) {
            this.LineNumber = LineNumber;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getOut_trade_no() {
            return Out_trade_no;
        }

        public void setOut_trade_no(String Out_trade_no) {
            this.Out_trade_no = Out_trade_no;
        }

        public String getNonce_str() {
            return Nonce_str;
        }

        public void setNonce_str(String Nonce_str) {
            this.Nonce_str = Nonce_str;
        }

        /**
         * The getter and setter capitalise the first letter while the field stays lower-case
         * prepay_id, so the property name taken from the accessors differs from the field name.
         */
        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getMCHID() {
            return MCHID;
        }

        public void setMCHID(String MCHID) {
            this.MCHID = MCHID;
        }

        public String getInvalidtime() {
            return invalidtime;
        }

        public void setInvalidtime(String invalidtime) {
            this.invalidtime = invalidtime;
        }

        /**
         * Counts such as this one and TestCount are strings. Integer.parseInt is needed before
         * using them as numbers.
         */
        public String getQuestionCount() {
            return QuestionCount;
        }

        public void setQuestionCount(String QuestionCount) {
            this.QuestionCount = QuestionCount;
        }

        public String getFavoriteStatus() {
            return FavoriteStatus;
        }

        public void setFavoriteStatus(String FavoriteStatus) {
            this.FavoriteStatus = FavoriteStatus;
        }

        public String getTestCount() {
            return TestCount;
        }

        public void setTestCount(String TestCount) {
            this.TestCount = TestCount;
        }

        public String getTestState() {
            return TestState;
        }

        public void setTestState(String TestState) {
            this.TestState = TestState;
        }

        public String getPaperCoverURL() {
            return PaperCoverURL;
        }

        public void setPaperCoverURL(String PaperCoverURL) {
            this.PaperCoverURL = PaperCoverURL;
        }

        public String getPaperContentURL() {
            return PaperContentURL;
        }

        public void setPaperContentURL(String PaperContentURL) {
            this.PaperContentURL = PaperContentURL;
        }

        public String getPaperRecommend() {
            return PaperRecommend;
        }

        public void setPaperRecommend(String PaperRecommend) {
            this.PaperRecommend = PaperRecommend;
        }
    }
}
