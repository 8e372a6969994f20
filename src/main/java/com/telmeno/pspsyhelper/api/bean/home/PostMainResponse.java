/*
 * Models a summary response: the inherited Message and Code plus a Data list whose entries each
 * carry five lists, for hit counters, per-state counts, daily tips, a second tip list named XDT,
 * and appointment rows named MyDaily. Counts and dates arrive as Strings, so callers parse them
 * and must expect null or non-numeric text. Every getter returns the stored reference and every
 * setter stores its argument without copying or checking. The field names repeat the keys of the
 * sample JSON above Data.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostMainResponse extends BaseBean implements Serializable {


    /**
     * Data : [{"Hits":[{"HitsCount":"string content","FavoriteCount":"string content","ConsultNum":"string content","TodayAppointCount":"string content"}],"StateNum":[{"Num":"string content","State":"string content"}],"DailyTip":[{"DailyTipID":"string content","DailyScene":"string content","DailyContent":"string content","DailyContentType":"string content","MorningPicture":"string content","MorningAnalysis":"string content"}],"XDT":[{"DailyTipID":"string content","DailyScene":"string content","DailyContent":"string content","DailyContentType":"string content","MorningPicture":"string content","MorningAnalysis":"string content"}],"MyDaily":[{"AppointInfoID":"string content","PatientID":"string content","RealName":"string content","Sex":"string content","SchedulingDate":"string content","SchedulingTime":"string content","Issue":"string content","ConHistory":"string content"}]}]
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself; null until setData runs.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through getData.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every section is a list, even Hits, whose sample holds a single object; check for null and
     * emptiness before reading index 0. The declaration order here differs from the sample key
     * order, which does not affect the getters or setters.
     */
    public static class DataBean {
        private List<XDTBean> XDT;
        private List<HitsBean> Hits;
        private List<StateNumBean> StateNum;
        private List<DailyTipBean> DailyTip;
        private List<MyDailyBean> MyDaily;

        /**
         * XDT list as stored, possibly null or empty.
         */
        public List<XDTBean> getXDT() {
            return XDT;
        }

        public void setXDT(List<XDTBean> XDT) {
            this.XDT = XDT;
        }

        /**
         * Hits list as stored; the sample shows one entry holding all four counters.
         */
        public List<HitsBean> getHits() {
            return Hits;
        }

        public void setHits(List<HitsBean> Hits) {
            this.Hits = Hits;
        }

        /**
         * StateNum list as stored; it is not keyed, so finding one state's count means scanning
         * it.
         */
        public List<StateNumBean> getStateNum() {
            return StateNum;
        }

        public void setStateNum(List<StateNumBean> StateNum) {
            this.StateNum = StateNum;
        }

        /**
         * DailyTip list as stored, possibly null or empty.
         */
        public List<DailyTipBean> getDailyTip() {
            return DailyTip;
        }

        public void setDailyTip(List<DailyTipBean> DailyTip) {
            this.DailyTip = DailyTip;
        }

        /**
         * MyDaily list as stored; an empty list and null are different states, and a caller should
         * handle both.
         */
        public List<MyDailyBean> getMyDaily() {
            return MyDaily;
        }

        public void setMyDaily(List<MyDailyBean> MyDaily) {
            this.MyDaily = MyDaily;
        }

        /**
         * Has the same six fields as DailyTipBean but is a separate class, so a List<XDTBean>
         * cannot be passed where a List<DailyTipBean> is expected; copy field by field if one
         * piece of code must handle both.
         */
        public static class XDTBean {
            /**
             * DailyTipID : string content
             * DailyScene : string content
             * DailyContent : string content
             * DailyContentType : string content
             * MorningPicture : string content
             * MorningAnalysis : string content
             */

            private String DailyTipID;
            private String DailyScene;
            private String DailyContent;
            /**
             * The content type is a plain string, so any branching on it compares text with equals
             * rather than an enum.
             */
            private String DailyContentType;
            /**
             * MorningPicture and MorningAnalysis are strings stored as received; nothing here
             * checks their format.
             */
            private String MorningPicture;
            private String MorningAnalysis;

            public String getDailyTipID() {
                return DailyTipID;
            }

            public void setDailyTipID(String DailyTipID) {
                this.DailyTipID = DailyTipID;
            }

            public String getDailyScene() {
                return DailyScene;
            }

            public void setDailyScene(String DailyScene) {
                this.DailyScene = DailyScene;
            }

            public String getDailyContent() {
                return DailyContent;
            }

            public void setDailyContent(String DailyContent) {
                this.DailyContent = DailyContent;
            }

            public String getDailyContentType() {
                return DailyContentType;
            }

            public void setDailyContentType(String DailyContentType) {
                this.DailyContentType = DailyContentType;
            }

            public String getMorningPicture() {
                return MorningPicture;
            }

            public void setMorningPicture(String MorningPicture) {
                this.MorningPicture = MorningPicture;
            }

            public String getMorningAnalysis() {
                return MorningAnalysis;
            }

            public void setMorningAnalysis(String MorningAnalysis) {
                this.MorningAnalysis = MorningAnalysis;
            }
        }

        /**
         * Four counters held as strings; to use one as a number, parse it, e.g. "12" becomes 12
         * through Integer.parseInt, while null or blank text throws NumberFormatException, so
         * guard the call.
         */
        public static class HitsBean {
            /**
             * HitsCount : string content
             * FavoriteCount : string content
             * ConsultNum : string content
             * TodayAppointCount : string content
             */

            private String HitsCount;
            private String FavoriteCount;
            private String ConsultNum;
            /**
             * TodayAppointCount, like the other three, arrives as text, so comparing two counts as
             * strings orders "9" after "10"; parse first.
             */
            private String TodayAppointCount;

            public String getHitsCount() {
                return HitsCount;
            }

            public void setHitsCount(String HitsCount) {
                this.HitsCount = HitsCount;
            }

            public String getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(String FavoriteCount) {
                this.FavoriteCount = FavoriteCount;
            }

            public String getConsultNum() {
                return ConsultNum;
            }

            public void setConsultNum(String ConsultNum) {
                this.ConsultNum = ConsultNum;
            }

            public String getTodayAppointCount() {
                return TodayAppointCount;
            }

            public void setTodayAppointCount(String TodayAppointCount) {
                this.TodayAppointCount = TodayAppointCount;
            }
        }

        /**
         * Pairs a State label with its Num count, both strings; comparing State values is a text
         * comparison, and Num needs parsing before arithmetic.
         */
        public static class StateNumBean {
            /**
             * Num : string content
             * State : string content
             */

            private String Num;
            private String State;

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            /**
             * Num is text; summing counts across states requires parsing each, e.g. "3" and "4"
             * give 7, whereas string concatenation would give "34".
             */
            public String getNum() {
                return Num;
            }

            public void setNum(String Num) {
                this.Num = Num;
            }
        }

        /**
         * Daily tip fields, kept in step with XDTBean only by hand, since neither class extends
         * the other, so adding a field to one leaves the other unchanged.
         */
        public static class DailyTipBean {
            /**
             * DailyTipID : string content
             * DailyScene : string content
             * DailyContent : string content
             * DailyContentType : string content
             * MorningPicture : string content
             * MorningAnalysis : string content
             */

            private String DailyTipID;
            private String DailyScene;
            private String DailyContent;
            private String DailyContentType;
            private String MorningPicture;
            private String MorningAnalysis;

            public String getDailyTipID() {
                return DailyTipID;
            }

            public void setDailyTipID(String DailyTipID) {
                this.DailyTipID = DailyTipID;
            }

            public String getDailyScene() {
                return DailyScene;
            }

            public void setDailyScene(String DailyScene) {
                this.DailyScene = DailyScene;
            }

            public String getDailyContent() {
                return DailyContent;
            }

            public void setDailyContent(String DailyContent) {
                this.DailyContent = DailyContent;
            }

            public String getDailyContentType() {
                return DailyContentType;
            }

            public void setDailyContentType(String DailyContentType) {
                this.DailyContentType = DailyContentType;
            }

            public String getMorningPicture() {
                return MorningPicture;
            }

            public void setMorningPicture(String MorningPicture) {
                this.MorningPicture = MorningPicture;
            }

            public String getMorningAnalysis() {
                return MorningAnalysis;
            }

            public void setMorningAnalysis(String MorningAnalysis) {
                this.MorningAnalysis = MorningAnalysis;
            }
        }

        /**
         * One appointment row: AppointInfoID and PatientID are IDs, RealName and Sex describe the
         * patient, and the date and time come as two separate strings. AppointInfoID shares its
         * name and String type with PostDeleteRequest's field, so a row's value can be passed to
         * that constructor.
         */
        public static class MyDailyBean {
            /**
             * AppointInfoID : string content
             * PatientID : string content
             * RealName : string content
             * Sex : string content
             * SchedulingDate : string content
             * SchedulingTime : string content
             * Issue : string content
             * ConHistory : string content
             */

            private String AppointInfoID;
            private String PatientID;
            private String RealName;
            private String Sex;
            /**
             * Date and time are separate here, as in the appointment-detail bean, whereas
             * PostMyConsultOrderResponse holds one SchedulingDateTime.
             */
            private String SchedulingDate;
            private String SchedulingTime;
            private String Issue;
            private String ConHistory;

            public String getAppointInfoID() {
                return AppointInfoID;
            }

            public void setAppointInfoID(String AppointInfoID) {
                this.AppointInfoID = AppointInfoID;
            }

            public String getPatientID() {
                return PatientID;
            }

            public void setPatientID(String PatientID) {
                this.PatientID = PatientID;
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

            public String getIssue() {
                return Issue;
            }

            public void setIssue(String Issue) {
                this.Issue = Issue;
            }

            public String getConHistory() {
                return ConHistory;
            }

            public void setConHistory(String ConHistory) {
                this.ConHistory = ConHistory;
            }
        }
    }
}
