/*
 * Holds the reply to a paper report request: the Data list carries one DataBean per record, and
 * everything else comes from BaseBean. None of the methods computes or checks anything. Each
 * getter returns exactly what was last stored, and each setter overwrites it. Any field that was
 * never set reads back as null for strings and lists, 0 for ints and false for the boolean. A
 * caller cannot tell an unset number from a real zero.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostPaperReportResponse extends BaseBean {

    /**
     * Stays null until setData runs. The list is stored by reference, so later changes the caller
     * makes to it also show through getData.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One report record. Because it implements Serializable, every field must be serializable when
     * a record is written out. The three List<?> fields hold elements of unknown type, so writing
     * succeeds only if those elements are serializable too.
     */
    public static class DataBean implements Serializable {
        private String PaperId;
        /**
         * Kept separate from PaperId. Nothing in this class ties the two IDs together or requires
         * either to be set.
         */
        private String PPaperId;//付费试卷ID
        private String PaperCode;
        private String PaperName;
        private String PaperUrl;
        private String PaperGuide;
        private String PaperIntroduction;
        private String PaperCover;
        private String Out_trade_no;
        private String PublishId;
        private String PublishSubject;
        private String TreatmentId;
        private String TesterId;
        private String TesterIP;
        /**
         * Start and end times are kept as raw text and never parsed, so nothing here checks their
         * format or that the start comes before the end.
         */
        private String StartDateTime;
        private String EndDateTime;
        private String ModuleId;
        private String ComTypCode;
        private String RealName;
        /**
         * Both scores are strings, so numeric use needs parsing first. Integer.parseInt or
         * Double.parseDouble throws on null or on text that is not a number.
         */
        private String PaperIniScore;
        private String PaperStandScore;
        private String PaperReReportType;
        private String CreatedDate;
        private String PaperReReportID;
        private String PaperReportURL;
        private String PaperResultId;
        private String CollectState;
        private String TestState;
        /**
         * The three int fields default to 0. A record that never received them looks the same as
         * one whose progress, time limit or line number really is 0.
         */
        private int PaperTestProgress;
        private int TimeLimit;
        private int LineNumber;
        /**
         * Defaults to false when never set.
         */
        private boolean IsMissQuestion;
        /**
         * The wildcard element type means readers get elements only as Object and must cast them.
         * The compiler allows only null to be added through these references.
         */
        private List<?> QuestionList;
        private List<?> PaperCurrList;
        private List<?> ListGuide;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getPPaperId() {
            return PPaperId;
        }

        public void setPPaperId(String PPaperId) {
            this.PPaperId = PPaperId;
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

        public String getPaperUrl() {
            return PaperUrl;
        }

        public void setPaperUrl(String PaperUrl) {
            this.PaperUrl = PaperUrl;
        }

        public String getPaperGuide() {
            return PaperGuide;
        }

        public void setPaperGuide(String PaperGuide) {
            this.PaperGuide = PaperGuide;
        }

        public String getPaperIntroduction() {
            return PaperIntroduction;
        }

        public void setPaperIntroduction(String PaperIntroduction) {
            this.PaperIntroduction = PaperIntroduction;
        }

        public String getCollectState() {
            return CollectState;
        }

        public void setCollectState(String CollectState) {
            this.CollectState = CollectState;
        }

        public String getTestState() {
            return TestState;
        }

        public void setTestState(String TestState) {
            this.TestState = TestState;
        }

        public String getPaperResultId() {
            return PaperResultId;
        }

        public void setPaperResultId(String PaperResultId) {
            this.PaperResultId = PaperResultId;
        }

        /**
         * The boolean getter puts the is prefix before the whole field name, which gives the
         * doubled Is. Tools that read properties by getter name depend on this spelling, so
         * renaming it changes the property they see.
         */
        public boolean isIsMissQuestion() {
            return IsMissQuestion;
        }

        public void setIsMissQuestion(boolean IsMissQuestion) {
            this.IsMissQuestion = IsMissQuestion;
        }

        public String getPaperCover() {
            return PaperCover;
        }

        public void setPaperCover(String PaperCover) {
            this.PaperCover = PaperCover;
        }

        public String getOut_trade_no() {
            return Out_trade_no;
        }

        public void setOut_trade_no(String Out_trade_no) {
            this.Out_trade_no = Out_trade_no;
        }

        public String getPublishId() {
            return PublishId;
        }

        public void setPublishId(String PublishId) {
            this.PublishId = PublishId;
        }

        public String getPublishSubject() {
            return PublishSubject;
        }

        public void setPublishSubject(String PublishSubject) {
            this.PublishSubject = PublishSubject;
        }

        /**
         * Holds whatever number was supplied. No range, such as 0 to 100, is enforced.
         */
        public int getPaperTestProgress() {
            return PaperTestProgress;
        }

        public void setPaperTestProgress(int PaperTestProgress) {
            this.PaperTestProgress = PaperTestProgress;
        }

        public String getTreatmentId() {
            return TreatmentId;
        }

        public void setTreatmentId(String TreatmentId) {
            this.TreatmentId = TreatmentId;
        }

        public String getTesterId() {
            return TesterId;
        }

        public void setTesterId(String TesterId) {
            this.TesterId = TesterId;
        }

        public String getTesterIP() {
            return TesterIP;
        }

        public void setTesterIP(String TesterIP) {
            this.TesterIP = TesterIP;
        }

        /**
         * Returned as stored. The unit of the limit is not fixed anywhere in this class.
         */
        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public int getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(int LineNumber) {
            this.LineNumber = LineNumber;
        }

        public String getStartDateTime() {
            return StartDateTime;
        }

        public void setStartDateTime(String StartDateTime) {
            this.StartDateTime = StartDateTime;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public void setEndDateTime(String EndDateTime) {
            this.EndDateTime = EndDateTime;
        }

        public String getModuleId() {
            return ModuleId;
        }

        public void setModuleId(String ModuleId) {
            this.ModuleId = ModuleId;
        }

        public String getComTypCode() {
            return ComTypCode;
        }

        public void setComTypCode(String ComTypCode) {
            this.ComTypCode = ComTypCode;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getPaperIniScore() {
            return PaperIniScore;
        }

        public void setPaperIniScore(String PaperIniScore) {
            this.PaperIniScore = PaperIniScore;
        }

        public String getPaperStandScore() {
            return PaperStandScore;
        }

        public void setPaperStandScore(String PaperStandScore) {
            this.PaperStandScore = PaperStandScore;
        }

        public String getPaperReReportType() {
            return PaperReReportType;
        }

        public void setPaperReReportType(String PaperReReportType) {
            this.PaperReReportType = PaperReReportType;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getPaperReReportID() {
            return PaperReReportID;
        }

        public void setPaperReReportID(String PaperReReportID) {
            this.PaperReReportID = PaperReReportID;
        }

        public String getPaperReportURL() {
            return PaperReportURL;
        }

        public void setPaperReportURL(String PaperReportURL) {
            this.PaperReportURL = PaperReportURL;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the result alter
         * this record's list.
         */
        public List<?> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<?> QuestionList) {
            this.QuestionList = QuestionList;
        }

        public List<?> getPaperCurrList() {
            return PaperCurrList;
        }

        public void setPaperCurrList(List<?> PaperCurrList) {
            this.PaperCurrList = PaperCurrList;
        }

        public List<?> getListGuide() {
            return ListGuide;
        }

        public void setListGuide(List<?> ListGuide) {
            this.ListGuide = ListGuide;
        }
    }
}
