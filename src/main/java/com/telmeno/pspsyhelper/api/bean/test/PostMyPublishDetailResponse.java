/*
 * Holds the detail for a published item as three parallel lists of publish records, papers and
 * users, wrapped in the outer Data list. The lists are filled independently through their setters.
 * Nothing here links a PublishBean to a PaperBean or a UserBean by index or by ID, so a caller
 * that pairs them must decide how. All values are Strings kept exactly as supplied.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostMyPublishDetailResponse extends BaseBean {

    /**
     * Outer list. It is null until setData runs, and getData hands back that same reference.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Each of the three lists may be null, empty or of any length, independently of the
         * others.
         */
        private List<PublishBean> Publish;
        private List<PaperBean> Paper;
        private List<UserBean> User;

        public List<PublishBean> getPublish() {
            return Publish;
        }

        public void setPublish(List<PublishBean> Publish) {
            this.Publish = Publish;
        }

        public List<PaperBean> getPaper() {
            return Paper;
        }

        public void setPaper(List<PaperBean> Paper) {
            this.Paper = Paper;
        }

        public List<UserBean> getUser() {
            return User;
        }

        public void setUser(List<UserBean> User) {
            this.User = User;
        }

        /**
         * User entry carrying both RealName and VirtualName as separate Strings. Either may be
         * null, and neither is derived from the other.
         */
        public static class UserBean {

            private String UserID;
            private String RealName;
            private String VirtualName;
            private String Sex;
            private String HeadPhotoURL;

            public String getUserID() {
                return UserID;
            }

            public void setUserID(String UserID) {
                this.UserID = UserID;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getVirtualName() {
                return VirtualName;
            }

            public void setVirtualName(String VirtualName) {
                this.VirtualName = VirtualName;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
            }

            public String getHeadPhotoURL() {
                return HeadPhotoURL;
            }

            public void setHeadPhotoURL(String HeadPhotoURL) {
                this.HeadPhotoURL = HeadPhotoURL;
            }
        }

        /**
         * A reduced paper record with only PaperID and PaperName. It is a separate type from the
         * paper classes in the other responses, even where the fields coincide.
         */
        public static class PaperBean {

            private String PaperID;
            private String PaperName;

            public String getPaperID() {
                return PaperID;
            }

            public void setPaperID(String PaperID) {
                this.PaperID = PaperID;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String PaperName) {
                this.PaperName = PaperName;
            }
        }

        /**
         * Has the same four fields as PostMyPublishListResponse.DataBean, minus OwnerShow_rowNum,
         * but it is a distinct type, so values must be copied field by field to move between them.
         */
        public static class PublishBean {

            private String PublishID;
            private String PublishSubject;
            /**
             * CreatedDate and ValidDate are unparsed text. Checking whether ValidDate has passed
             * needs parsing, because String comparison only orders dates correctly when both share
             * one zero-padded format.
             */
            private String CreatedDate;
            private String ValidDate;

            public String getPublishID() {
                return PublishID;
            }

            public void setPublishID(String PublishID) {
                this.PublishID = PublishID;
            }

            public String getPublishSubject() {
                return PublishSubject;
            }

            public void setPublishSubject(String PublishSubject) {
                this.PublishSubject = PublishSubject;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public String getValidDate() {
                return ValidDate;
            }

            public void setValidDate(String ValidDate) {
                this.ValidDate = ValidDate;
            }
        }
    }
}
