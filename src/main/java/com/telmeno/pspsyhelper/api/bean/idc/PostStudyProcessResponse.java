/*
 * Models the education list answer: Data holds one DataBean per record, with its dates, school,
 * degree, courses and picture list. Each record and each picture entry is Serializable, so a
 * record can be handed on whole.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 教育经历: the records of Counselor/PostStudyProcess (Action SELECT lists them, ADD/EDIT answer the
 * same shape).
 */
public class PostStudyProcessResponse extends BaseBean {

    /**
     * Null until set, unlike each record's Images list, so a loop over getData() needs a null
     * check.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One education record (dates as yyyy-MM-dd); Serializable because it travels to
     * AddEducationActivity as an Intent extra.
     */
    public static class DataBean implements Serializable {
        /**
         * An EDIT request names this record by the same key, so the value is copied into the
         * request unchanged when the record is changed.
         */
        private String StudyProcessID;
        private String School;
        /**
         * As yyyy-MM-dd text, the dates sort correctly as strings: "2016-09-01" comes before
         * "2020-06-30" because the year digits are compared first. A shorter form such as
         * "2016-9-1" breaks that order.
         */
        private String StartDate;
        private String EndDate;
        private String Degree;
        private String MajorCourses;
        /**
         * Starts as an empty ArrayList, so a record without pictures has zero entries rather than
         * null; setImages(null) undoes that.
         */
        private List<ImagesBean> Images = new ArrayList<>();

        public String getStudyProcessID() {
            return StudyProcessID;
        }

        public void setStudyProcessID(String StudyProcessID) {
            this.StudyProcessID = StudyProcessID;
        }

        public String getSchool() {
            return School;
        }

        public void setSchool(String School) {
            this.School = School;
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

        public String getDegree() {
            return Degree;
        }

        public void setDegree(String Degree) {
            this.Degree = Degree;
        }

        public String getMajorCourses() {
            return MajorCourses;
        }

        public void setMajorCourses(String MajorCourses) {
            this.MajorCourses = MajorCourses;
        }

        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * An uploaded picture: its ID and the address it can be loaded from.
         */
        public static class ImagesBean implements Serializable {
            /**
             * A separate class from the picture types in the preview answer, though it holds the
             * same two strings; entries are copied field by field to move between them.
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
