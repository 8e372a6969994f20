/*
 * Models a list of consultation orders: each DataBean combines the appointment ID, a person's
 * name, sex and photo URL, consulting type and scheduling time, several status flags, and payment
 * fields such as Fee, Cash_fee, Out_trade_no, Nonce_str, prepay_id, Sign, timestamp, MCHID,
 * invalidtime and EndPayTime. Every DataBean field is a String, so flags, amounts and times need
 * parsing or text comparison by callers. Field spellings copy the sample keys exactly, mixing
 * capitals and underscores, and getter names follow them. Getters and setters read and write
 * single fields with no copying or checks.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

/**
 * "DoctorID": "",
 * "PatientID": ""
 */
public class PostMyConsultOrderResponse extends BaseBean {

    /**
     * Data : [{"AppointInfoID":"string content","RealName":"string content","Sex":"string content","HeadPhotoURL":"string content","ConsultingType":"string content","SchedulingDateTime":"string content","Status":"string content","State":"string content","IsNeedPrice":"string content","PriceStandard":"string content","Fee":"string content","Cash_fee":"string content","OrderState":"string content","Out_trade_no":"string content","Nonce_str":"string content","prepay_id":"string content","Sign":"string content","timestamp":"string content","MCHID":"string content","invalidtime":"string content","EndPayTime":"string content","IsConsult":"string content","IsComment":"string content","CancelState":"string content","StatusReason":"string content","OwnerShow_rowNum": "string content", "DoctorID":"string content","PatientID":"string content","CreatedDate":"string content"}]
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself; null until setData runs.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list by reference, without a copy.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One order row holding 29 string fields, each null until its setter runs.
     */
    public static class DataBean {
        /**
         * AppointInfoID : string content
         * RealName : string content
         * Sex : string content
         * HeadPhotoURL : string content
         * ConsultingType : string content
         * SchedulingDateTime : string content
         * Status : string content
         * State : string content
         * IsNeedPrice : string content
         * PriceStandard : string content
         * Fee : string content
         * Cash_fee : string content
         * OrderState : string content
         * Out_trade_no : string content
         * Nonce_str : string content
         * prepay_id : string content
         * Sign : string content
         * timestamp : string content
         * MCHID : string content
         * invalidtime : string content
         * EndPayTime : string content
         * IsConsult : string content
         * IsComment : string content
         * CancelState : string content
         * StatusReason : string content
         * OwnerShow_rowNum :string content
         * DoctorID : string content
         * PatientID : string content
         * CreatedDate : string content
         */

        private String OwnerShow_rowNum;
        /**
         * AppointInfoID has the same name and String type as PostDeleteRequest's field, so an
         * order's value can be passed straight to that constructor.
         */
        private String AppointInfoID;
        private String RealName;
        private String Sex;
        private String HeadPhotoURL;
        private String ConsultingType;
        /**
         * Date and time share one string here, unlike the separate SchedulingDate and
         * SchedulingTime of the other beans, so split or parse it as a whole.
         */
        private String SchedulingDateTime;
        /**
         * Status, State, OrderState and CancelState are four separate strings; this class does not
         * relate them, so a check on one says nothing about the others.
         */
        private String Status;
        private String State;
        /**
         * IsNeedPrice, like IsConsult and IsComment, is a flag held as text; test it with a string
         * comparison, since Boolean.parseBoolean reads anything but "true" as false.
         */
        private String IsNeedPrice;
        private String PriceStandard;
        /**
         * Fee and Cash_fee are amounts as text; parsing with BigDecimal keeps "0.10" exact, while
         * a double holds only an approximation of it.
         */
        private String Fee;
        private String Cash_fee;
        private String OrderState;
        /**
         * Out_trade_no, Nonce_str, prepay_id, Sign, timestamp and MCHID are carried as received;
         * this class neither builds nor verifies them.
         */
        private String Out_trade_no;
        private String Nonce_str;
        private String prepay_id;
        private String Sign;
        private String timestamp;
        private String MCHID;
        /**
         * invalidtime and EndPayTime are two time strings; nothing here compares them with the
         * current time.
         */
        private String invalidtime;
        private String EndPayTime;
        private String IsConsult;
        private String IsComment;
        private String CancelState;
        private String StatusReason;
        private String DoctorID;
        private String PatientID;
        private String CreatedDate;

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        /**
         * The parameter differs from the field only by the case of its first letter, so the bare
         * assignment still writes the field.
         */
        public void setOwnerShow_rowNum(String ownerShow_rowNum) {
            OwnerShow_rowNum = ownerShow_rowNum;
        }

        public String getAppointInfoID() {
            return AppointInfoID;
        }

        public void setAppointInfoID(String AppointInfoID) {
            this.AppointInfoID = AppointInfoID;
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
         * Stored as received; nothing checks that it is a well-formed URL or non-empty.
         */
        public String getHeadPhotoURL() {
            return HeadPhotoURL;
        }

        public void setHeadPhotoURL(String HeadPhotoURL) {
            this.HeadPhotoURL = HeadPhotoURL;
        }

        public String getConsultingType() {
            return ConsultingType;
        }

        public void setConsultingType(String ConsultingType) {
            this.ConsultingType = ConsultingType;
        }

        public String getSchedulingDateTime() {
            return SchedulingDateTime;
        }

        public void setSchedulingDateTime(String SchedulingDateTime) {
            this.SchedulingDateTime = SchedulingDateTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getIsNeedPrice() {
            return IsNeedPrice;
        }

        public void setIsNeedPrice(String IsNeedPrice) {
            this.IsNeedPrice = IsNeedPrice;
        }

        public String getPriceStandard() {
            return PriceStandard;
        }

        public void setPriceStandard(String PriceStandard) {
            this.PriceStandard = PriceStandard;
        }

        public String getFee() {
            return Fee;
        }

        public void setFee(String Fee) {
            this.Fee = Fee;
        }

        public String getCash_fee() {
            return Cash_fee;
        }

        public void setCash_fee(String Cash_fee) {
            this.Cash_fee = Cash_fee;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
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
         * The getter capitalises the first letter of the lowercase field prepay_id, giving
         * getPrepay_id; setPrepay_id mirrors it.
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

        /**
         * Same pattern for the lowercase timestamp field.
         */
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

        /**
         * And for invalidtime, giving getInvalidtime rather than getInvalidTime.
         */
        public String getInvalidtime() {
            return invalidtime;
        }

        public void setInvalidtime(String invalidtime) {
            this.invalidtime = invalidtime;
        }

        public String getEndPayTime() {
            return EndPayTime;
        }

        public void setEndPayTime(String EndPayTime) {
            this.EndPayTime = EndPayTime;
        }

        public String getIsConsult() {
            return IsConsult;
        }

        public void setIsConsult(String IsConsult) {
            this.IsConsult = IsConsult;
        }

        public String getIsComment() {
            return IsComment;
        }

        public void setIsComment(String IsComment) {
            this.IsComment = IsComment;
        }

        public String getCancelState() {
            return CancelState;
        }

        public void setCancelState(String CancelState) {
            this.CancelState = CancelState;
        }

        public String getStatusReason() {
            return StatusReason;
        }

        public void setStatusReason(String StatusReason) {
            this.StatusReason = StatusReason;
        }

        /**
         * DoctorID and PatientID are both present on each row; which one matches the viewer is not
         * decided here.
         */
        public String getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(String DoctorID) {
            this.DoctorID = DoctorID;
        }

        public String getPatientID() {
            return PatientID;
        }

        public void setPatientID(String PatientID) {
            this.PatientID = PatientID;
        }

        /**
         * CreatedDate is text too; sorting rows by it as strings orders them correctly only if
         * every value uses the same fixed-width format.
         */
        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }
}
