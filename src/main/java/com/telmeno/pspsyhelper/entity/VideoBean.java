/*
 * Describes one video material entry (id, name, path, cover URL, remark and favorite status) and
 * is built through the nested Builder. The constructor is private, so code outside the class
 * creates instances only through Builder.build(), which copies the builder's current values into a
 * new bean. Setters let callers change fields after construction, and Serializable lets the bean
 * be written with Java serialization.
 */
package com.telmeno.pspsyhelper.entity;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String materialID;
    private String materialName;
    private String materialPath;
    private String materialCoverURL;
    private String remark;
    private String favoriteStatus;//收藏状态

    /**
     * Copies each field from the builder; any field never set on the builder stays null.
     */
    private VideoBean(Builder builder) {
        this.materialID = builder.materialID;
        this.materialName = builder.materialName;
        this.materialPath = builder.materialPath;
        this.materialCoverURL = builder.materialCoverURL;
        this.remark = builder.remark;
        this.favoriteStatus = builder.favoriteStatus;
    }

    public String getMaterialID() {
        return materialID;
    }

    public void setMaterialID(String materialID) {
        this.materialID = materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    public String getMaterialCoverURL() {
        return materialCoverURL;
    }

    public void setMaterialCoverURL(String materialCoverURL) {
        this.materialCoverURL = materialCoverURL;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    /**
     * Each named method stores one value and returns this for chaining, e.g. new
     * VideoBean.Builder().materialID("m1").materialName("Intro").build() gives a bean with id m1,
     * name Intro and the other four fields null.
     */
    public static class Builder {
        private String materialID;
        private String materialName;
        private String materialPath;
        private String materialCoverURL;
        private String remark;
        private String favoriteStatus;//收藏状态

        public Builder() {
        }

        public Builder materialID(String materialID) {
            this.materialID = materialID;
            return this;
        }

        public Builder materialName(String materialName) {
            this.materialName = materialName;
            return this;
        }

        public Builder materialPath(String materialPath) {
            this.materialPath = materialPath;
            return this;
        }

        public Builder materialCoverURL(String materialCoverURL) {
            this.materialCoverURL = materialCoverURL;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder favoriteStatus(String favoriteStatus) {
            this.favoriteStatus = favoriteStatus;
            return this;
        }

        /**
         * Each call returns a new bean from the values set so far, so one builder can produce
         * several beans, and later builder calls do not change beans already built.
         */
        public VideoBean build() {

            return new VideoBean(this);
        }

    }
}
