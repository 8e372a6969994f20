/*
 * Gathers a user's basic profile fields and a list of image IDs for submission. Every setter
 * returns this, so a request can be built in one chain, for example new
 * PostBasicRequest().setUserID(id).setSex("1").setImages(list).
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.io.Serializable;
import java.util.List;

public class PostBasicRequest implements Serializable {
    /**
     * UserID : 8f20b77c-6f16-4e95-aebf-26948a021022
     * RealName :
     * Sex : 1
     * BirthDate : 1999-01-12
     * ResidenceAddress :
     * Mobile :
     * eMail :
     * Action : false
     * Images : [{"ImageID":"8d4fdb62-7b1f-4e4d-89a9-a76e65a21533"},{"ImageID":"f9227aba-e9c4-402c-8de2-4a85f1b67b78"}]
     */
    public String UserID;
    private String RealName;
    private String Sex;
    private String BirthDate;
    private String ResidenceAddress;
    private String Mobile;
    private String eMail;
    /**
     * Held as a string, "false" in the sample, not as a boolean.
     */
    private String Action;
    /**
     * Each entry carries only an ImageID, whereas the image entries in PostBasicResponse also hold
     * a Url.
     */
    private List<ImageBean> Images;

    public String getUserID() {
        return UserID;
    }

    /**
     * UserID is also a public field, so it can be assigned directly without this chainable setter.
     */
    public PostBasicRequest setUserID(String userID) {
        UserID = userID;
        return this;
    }

    public String getRealName() {
        return RealName;
    }

    public PostBasicRequest setRealName(String realName) {
        RealName = realName;
        return this;
    }

    public String getSex() {
        return Sex;
    }

    public PostBasicRequest setSex(String sex) {
        Sex = sex;
        return this;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public PostBasicRequest setBirthDate(String birthDate) {
        BirthDate = birthDate;
        return this;
    }

    public String getResidenceAddress() {
        return ResidenceAddress;
    }

    public PostBasicRequest setResidenceAddress(String residenceAddress) {
        ResidenceAddress = residenceAddress;
        return this;
    }

    public String getMobile() {
        return Mobile;
    }

    public PostBasicRequest setMobile(String mobile) {
        Mobile = mobile;
        return this;
    }

    /**
     * These accessors keep the lower-case e of the field, geteMail and seteMail, unlike getEMail
     * in PostBasicResponse.DataBean.
     */
    public String geteMail() {
        return eMail;
    }

    public PostBasicRequest seteMail(String eMail) {
        this.eMail = eMail;
        return this;
    }

    public String getAction() {
        return Action;
    }

    public PostBasicRequest setAction(String action) {
        Action = action;
        return this;
    }

    public List<ImageBean> getImages() {
        return Images;
    }

    public PostBasicRequest setImages(List<ImageBean> images) {
        Images = images;
        return this;
    }


}
