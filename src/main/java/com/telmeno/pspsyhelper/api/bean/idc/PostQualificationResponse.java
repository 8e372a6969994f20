/*
 * Models the qualification list answer: Data holds one DataBean per record, each with its texts
 * and its own list of picture entries. Because DataBean and its ImagesBean are Serializable, a
 * single record can be handed on whole.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专业资质证明: the records of Counselor/PostQualification (Action SELECT lists them, ADD/EDIT answer the
 * same shape).
 */
public class PostQualificationResponse extends BaseBean {

    /**
     * Data has no default, so it is null until set, and a loop over getData() needs a null check
     * first.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One qualification; Serializable because it travels to AddPQActivity as an Intent extra and is
     * drafted as JSON.
     */
    public static class DataBean implements Serializable {
        /**
         * This value ties the record to the request's QualificationID when the record is edited,
         * so it is copied unchanged into the request.
         */
        private String QualificationID;
        private String QualificationLevelName;
        private String Time;
        private String Remark;
        /**
         * Starts as an empty ArrayList, so a record with no pictures iterates zero times;
         * setImages(null) puts null back.
         */
        private List<ImagesBean> Images = new ArrayList<>();

        public String getQualificationID() {
            return QualificationID;
        }

        public void setQualificationID(String QualificationID) {
            this.QualificationID = QualificationID;
        }

        public String getQualificationLevelName() {
            return QualificationLevelName;
        }

        public void setQualificationLevelName(String QualificationLevelName) {
            this.QualificationLevelName = QualificationLevelName;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public List<ImagesBean> getImages() {
            return Images;
        }

        /**
         * Keeps the list it is given, not a copy. That list must be serializable for the bean to
         * pass through Java serialization.
         */
        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * An uploaded picture: its ID and the address it can be loaded from.
         */
        public static class ImagesBean implements Serializable {
            /**
             * Both strings may be null when the answer lacks the key; no check happens here.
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
