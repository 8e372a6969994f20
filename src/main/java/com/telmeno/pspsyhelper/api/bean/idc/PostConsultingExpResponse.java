/*
 * Models the reply listing a user's consulting-experience records. Each DataBean keeps its dates
 * as text in StartDate and EndDate and also has Date fields sDate and eDate. This class never
 * derives the Date fields from the text, so they stay null until setsDate and seteDate are called.
 * Images pair an ID with a Url. It extends BaseBean, whose members are not shown here, and adds
 * only Data.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PostConsultingExpResponse extends BaseBean {

    /**
     * Data : [{"ConsultingExpID":"5b4fd4fb-42c6-42d4-a0a6-ea33662eec61","Address":"北京市朝阳区","StartDate":"2017-08-02 20:31:12","EndDate":"2017-08-29 20:31:12","TimeLength":"6小时","ConsultingContent":"电影心理咨询","VisitorName":"","VisitorPhone":"","Remark":"","Images":[{"ImageID":"7f84527a-0cce-4f85-af79-3646ac82159d","Url":"?id=79"},{"ImageID":"d956e501-cf03-4ddc-9b38-0bf2cda40264","Url":"?id=80"}]}]
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself, or null if none was set, so check before iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * DataBean, ImagesBean and java.util.Date all implement Serializable, so a record can be
     * written with Java serialization as long as its image list's class is serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * ConsultingExpID : 5b4fd4fb-42c6-42d4-a0a6-ea33662eec61
         * Address : 北京市朝阳区
         * StartDate : 2017-08-02 20:31:12
         * EndDate : 2017-08-29 20:31:12
         * TimeLength : 6小时
         * ConsultingContent : 电影心理咨询
         * VisitorName :
         * VisitorPhone :
         * Remark :
         * Images : [{"ImageID":"7f84527a-0cce-4f85-af79-3646ac82159d","Url":"?id=79"},{"ImageID":"d956e501-cf03-4ddc-9b38-0bf2cda40264","Url":"?id=80"}]
         */
        private Date sDate;
        private Date eDate;

        /**
         * Parsing is left to the caller. For a StartDate of 2017-08-02 20:31:12, a
         * SimpleDateFormat with the pattern yyyy-MM-dd HH:mm:ss produces the matching Date to
         * store here.
         */
        public void setsDate(Date sDate) {
            this.sDate = sDate;
        }

        public void seteDate(Date eDate) {
            this.eDate = eDate;
        }

        /**
         * Returns null until setsDate runs. No accessor keeps it in step with StartDate, so
         * changing one leaves the other stale.
         */
        public Date getsDate() {
            return sDate;
        }

        public Date geteDate() {
            return eDate;
        }


        private String ConsultingExpID;
        private String Address;
        private String StartDate;
        private String EndDate;
        /**
         * Text with its unit, as in the sample, so totalling durations means parsing the number
         * out first.
         */
        private String TimeLength;
        /**
         * Appears only in the response; PostConsultingExpRequest has no such field.
         */
        private String ConsultingContent;
        private String VisitorName;
        private String VisitorPhone;
        /**
         * Null unless set, whereas the request form starts its Remark as an empty string.
         */
        private String Remark;
        private List<ImagesBean> Images;

        public String getConsultingExpID() {
            return ConsultingExpID;
        }

        public void setConsultingExpID(String ConsultingExpID) {
            this.ConsultingExpID = ConsultingExpID;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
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

        public String getTimeLength() {
            return TimeLength;
        }

        public void setTimeLength(String TimeLength) {
            this.TimeLength = TimeLength;
        }

        public String getConsultingContent() {
            return ConsultingContent;
        }

        public void setConsultingContent(String ConsultingContent) {
            this.ConsultingContent = ConsultingContent;
        }

        public String getVisitorName() {
            return VisitorName;
        }

        public void setVisitorName(String VisitorName) {
            this.VisitorName = VisitorName;
        }

        public String getVisitorPhone() {
            return VisitorPhone;
        }

        public void setVisitorPhone(String VisitorPhone) {
            this.VisitorPhone = VisitorPhone;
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

        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * Same shape as the ImagesBean in PostBasicResponse but a separate class, so a list of one
         * type cannot be assigned to a list of the other.
         */
        public static class ImagesBean implements Serializable {
            /**
             * ImageID : 7f84527a-0cce-4f85-af79-3646ac82159d
             * Url : ?id=79
             */

            private String ImageID;
            /**
             * Kept exactly as received; in the sample it is a query string such as ?id=79 rather
             * than a full address.
             */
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
