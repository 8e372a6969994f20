/*
 * Carries the reply to a training-record request: BaseBean's fields plus a Data list with one
 * DataBean per training entry. Each DataBean keeps the institution, subject, dates, trainer and
 * duration as received strings, with a nested ImagesBean list for pictures. The sDate and eDate
 * fields hold Date values that are independent of the TrainingStartDate and TrainingEndDate
 * strings; they are null until set through their setters.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 获取培训经历
 */

public class PostTringingResponse extends BaseBean {


    /**
     * Null until setData is called; callers must check it before looping.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable depends on each field being serializable too. For Images, that means a
     * serializable List implementation such as ArrayList.
     */
    public static class DataBean implements Serializable {
        /**
         * UserTrainingID : 319
         * TrainingInstitutions : itmp
         * TrainingSubject : 团队中共情训练
         * TrainingStartDate : 2006-01-01
         * TrainingEndDate : 2006-02-02
         * TrainerInfo : dsd
         * TrainingTime : 大约1个月
         */

        private Date sDate;//开始日期

        /**
         * Only sets the Date field; TrainingStartDate keeps its old string value, so update both
         * if both are read.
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
         * The end date as a Date, null until seteDate is called; it is unrelated to
         * TrainingEndDate unless a caller keeps the two in step.
         */
        private Date eDate;//结束日期
        /**
         * This ID, for example 319 in the sample, is what an Edit or Delete request puts into its
         * UserTrainingID.
         */
        private String UserTrainingID;
        private String TrainingInstitutions;
        private String TrainingSubject;
        /**
         * Date strings like 2006-01-01 in the sample, kept unparsed; parse them with yyyy-MM-dd
         * before comparing as dates.
         */
        private String TrainingStartDate;
        private String TrainingEndDate;
        private String TrainerInfo;
        /**
         * Free text such as a rough duration, not a number.
         */
        private String TrainingTime;
        /**
         * Uses the nested ImagesBean type, so these items are not interchangeable with the
         * request's ImageBean list.
         */
        private List<ImagesBean> Images;

        public String getUserTrainingID() {
            return UserTrainingID;
        }

        public void setUserTrainingID(String UserTrainingID) {
            this.UserTrainingID = UserTrainingID;
        }

        public String getTrainingInstitutions() {
            return TrainingInstitutions;
        }

        public void setTrainingInstitutions(String TrainingInstitutions) {
            this.TrainingInstitutions = TrainingInstitutions;
        }

        public String getTrainingSubject() {
            return TrainingSubject;
        }

        public void setTrainingSubject(String TrainingSubject) {
            this.TrainingSubject = TrainingSubject;
        }

        public String getTrainingStartDate() {
            return TrainingStartDate;
        }

        public void setTrainingStartDate(String TrainingStartDate) {
            this.TrainingStartDate = TrainingStartDate;
        }

        public String getTrainingEndDate() {
            return TrainingEndDate;
        }

        public void setTrainingEndDate(String TrainingEndDate) {
            this.TrainingEndDate = TrainingEndDate;
        }

        public String getTrainerInfo() {
            return TrainerInfo;
        }

        public void setTrainerInfo(String TrainerInfo) {
            this.TrainerInfo = TrainerInfo;
        }

        public String getTrainingTime() {
            return TrainingTime;
        }

        public void setTrainingTime(String TrainingTime) {
            this.TrainingTime = TrainingTime;
        }

        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * A single picture with its ImageID string, such as 37578, and its Url, both kept as
         * received.
         */
        public static class ImagesBean implements Serializable {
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
