/*
 * Holds a list of users, each carrying account and profile Strings plus an isSelected flag that
 * starts false and changes only through setSelected.
 */
package com.telmeno.pspsyhelper.api.bean.test;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostMyUserListResponse extends BaseBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so an entry can be written whole. All its fields are String or Boolean, which
     * are themselves serializable; adding a field of a non-serializable type would make
     * serialization throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String OwnerShow_rowNum;
        private String UserID;
        private String Account;
        private String RealName;
        private String Sex;
        /**
         * VirtualName sits beside RealName and Account as an independent String, and none of the
         * three is filled from another.
         */
        private String VirtualName;
        private String HeadPhotoURL;
        /**
         * A boxed Boolean defaulting to false. setSelected(null) is stored, after which an
         * unboxing read of getSelected() throws NullPointerException.
         */
        private Boolean isSelected = false;

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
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

        public String getVirtualName() {
            return VirtualName;
        }

        public void setVirtualName(String VirtualName) {
            this.VirtualName = VirtualName;
        }

        public String getHeadPhotoURL() {
            return HeadPhotoURL;
        }

        public void setHeadPhotoURL(String HeadPhotoURL) {
            this.HeadPhotoURL = HeadPhotoURL;
        }

        public Boolean getSelected() {
            return isSelected;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }
    }
}
