/*
 * Models the reply carrying a user's basic profile. It holds a list of DataBean records, each with
 * personal fields, a review state and remark, and images that pair an ID with a Url. It extends
 * BaseBean, whose members are not shown here, and adds only Data. Every accessor stores or returns
 * values exactly as given.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostBasicResponse extends BaseBean {

    /**
     * UserID : 8f20b77c-6f16-4e95-aebf-26948a021022
     * RealName :
     * Sex : 2
     * BirthDate : 1999-01-01
     * ResidenceAddress :
     * Mobile :
     * eMail :
     * AppCheckState : 2
     * AppCheckRemark : 备注
     * Images : [{"ImageID":"8d4fdb62-7b1f-4e4d-89a9-a76e65a21533","Url":"?id=77"},{"ImageID":"f9227aba-e9c4-402c-8de2-4a85f1b67b78","Url":"?id=78"}]
     */


    private List<DataBean> Data;

    /**
     * Returns the stored list itself, or null if none was set. Even a single profile is held as a
     * list here, so check the size before reading an element by index.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String RealName;
        private String Sex;
        private String BirthDate;
        private String ResidenceAddress;
        private String Mobile;
        private String eMail;
        /**
         * AppCheckState is a string code, "2" in the sample, and AppCheckRemark is free text;
         * neither is interpreted here.
         */
        private String AppCheckState;
        private String AppCheckRemark;
        private List<ImagesBean> Images;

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

        public String getBirthDate() {
            return BirthDate;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getResidenceAddress() {
            return ResidenceAddress;
        }

        public void setResidenceAddress(String ResidenceAddress) {
            this.ResidenceAddress = ResidenceAddress;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        /**
         * Named getEMail with a capital E, unlike geteMail on PostBasicRequest, so code that
         * copies between the two must map the names by hand.
         */
        public String getEMail() {
            return eMail;
        }

        public void setEMail(String eMail) {
            this.eMail = eMail;
        }

        public String getAppCheckState() {
            return AppCheckState;
        }

        public void setAppCheckState(String AppCheckState) {
            this.AppCheckState = AppCheckState;
        }

        public String getAppCheckRemark() {
            return AppCheckRemark;
        }

        public void setAppCheckRemark(String AppCheckRemark) {
            this.AppCheckRemark = AppCheckRemark;
        }

        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * Unlike ImageBean, which is used in requests, each entry here also carries a Url. It gets
         * the default no-argument constructor because none is declared.
         */
        public static class ImagesBean {
            /**
             * ImageID : 8d4fdb62-7b1f-4e4d-89a9-a76e65a21533
             * Url : ?id=77
             */

            private String ImageID;
            /**
             * Kept exactly as received. In the sample it is only a query string such as ?id=77,
             * not a full address.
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
