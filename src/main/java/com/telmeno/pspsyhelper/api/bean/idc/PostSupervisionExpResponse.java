/*
 * Carries the reply to a supervision-experience request: BaseBean's fields plus a Data list with
 * one DataBean per record. Each DataBean keeps the record's text fields as received and nests its
 * own list of ImagesBean for attached pictures. The sDate and eDate Date fields are separate from
 * the StartDate and EndDate strings, and nothing here fills one from the other. They stay null
 * until setsDate or seteDate is called.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 获取督导经历
 */

public class PostSupervisionExpResponse extends BaseBean{

    /**
     * Stays null until setData is called, so check it before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Implementing Serializable requires every non-transient field to be serializable as well.
     * Date and String are, and so is ImagesBean. The Images list must also be a serializable List
     * implementation, such as ArrayList, for Java serialization to succeed.
     */
    public static class DataBean implements Serializable {
        /**
         * SupervisionExpID : 49350
         * StartDate : 2016-04-01
         * EndDate : 2016-04-14
         * SupervisionOrientation : 同事
         * SupervisionType : 咨询督导
         * TimeLength : 2周
         */
        private Date sDate;//开始日期

        /**
         * Setting sDate does not touch StartDate, and the reverse is also true; keep the two in
         * step yourself.
         */
        public void setsDate(Date sDate) {
            this.sDate = sDate;
        }

        public void seteDate(Date eDate) {
            this.eDate = eDate;
        }

        public Date getsDate() {
            return sDate;
        }
        public Date geteDate() {
            return eDate;
        }
        /**
         * Holds the end date as a Date and stays null until seteDate is called.
         */
        private Date eDate;//结束日期

        /**
         * A client reads this value from here and sends it back in the request's SupervisionExpID
         * for an Edit or Delete.
         */
        private String SupervisionExpID;//督导经历信息编号(编辑/删除时必填)
        private String SupervisionName;//个人督导名字
        /**
         * Per the note, these take the form yyyy-MM-dd, for example 2016-04-01. Parsing with that
         * pattern gives the Date you can store through setsDate.
         */
        private String StartDate;//开始日期(格式：yyyy-MM-dd)
        private String EndDate;//结束日期(格式：yyyy-MM-dd)
        private String SupervisionOrientation;//师傅/师姐
        private String SupervisionType;//请选择/咨询督导/事业家学习小组督导
        private String TimeLength;//约2年
        /**
         * Uses the nested ImagesBean type, not the ImageBean type that the request sends. Moving
         * images between a response and a new request therefore needs a conversion for each
         * element.
         */
        private List<ImagesBean> Images;

        public String getSupervisionExpID() {
            return SupervisionExpID;
        }

        public void setSupervisionExpID(String SupervisionExpID) {
            this.SupervisionExpID = SupervisionExpID;
        }

        public String getSupervisionName() {
            return SupervisionName;
        }

        public void setSupervisionName(String SupervisionName) {
            this.SupervisionName = SupervisionName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getSupervisionOrientation() {
            return SupervisionOrientation;
        }

        public void setSupervisionOrientation(String SupervisionOrientation) {
            this.SupervisionOrientation = SupervisionOrientation;
        }

        public String getSupervisionType() {
            return SupervisionType;
        }

        public void setSupervisionType(String SupervisionType) {
            this.SupervisionType = SupervisionType;
        }

        public String getTimeLength() {
            return TimeLength;
        }

        public void setTimeLength(String TimeLength) {
            this.TimeLength = TimeLength;
        }

        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * A single attached picture, holding the ImageID string, for example 37578, and its Url,
         * both kept as received.
         */
        public static class ImagesBean implements Serializable{
            /**
             * ImageID : 37578
             */

            private String ImageID;
            private String Url;

            public String getImageID() {
                return ImageID;
            }

            public void setImageID(String ImageID) {
                this.ImageID = ImageID;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
