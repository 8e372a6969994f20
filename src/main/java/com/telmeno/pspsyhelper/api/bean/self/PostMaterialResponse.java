/*
 * Reply listing a user's content materials, holding BaseBean's fields plus a Data list of
 * DataBean, one per material. Each DataBean holds the same material fields as MaterialBean in
 * PostItemAndMaterialResponse, with LineNumber in place of ItemID and ItemName. Every value is a
 * String. Unlike that type, this DataBean is not declared Serializable.
 */
package com.telmeno.pspsyhelper.api.bean.self;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

/**
 * 获取我的内容
 */

public class PostMaterialResponse extends BaseBean{
    /**
     * Null until setData is called; check it before iterating.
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
         * OwnerShow_rowNum : 1
         * MaterialID : 27
         * MaterialName : 事业美国-广东2015年第2天文章
         * MaterialType : Digital
         * CreatedDate : 2016-06-07T15:01:02
         * Remark : 这里的文章还未与培训示范使用时长和拜师心得
         * LineNumber : 24
         */

        private String OwnerShow_rowNum;
        /**
         * MaterialID, such as "27" in the sample, identifies the material. OwnerShow_rowNum
         * carries a separate row value.
         */
        private String MaterialID;
        private String MaterialName;
        private String MaterialType;
        private String MaterialCoverURL;
        private String MaterialPath;
        /**
         * Text like 2016-06-07T15:01:02 with no time zone. java.time.LocalDateTime.parse reads
         * this shape as is.
         */
        private String CreatedDate;
        private String Remark;
        /**
         * Layout order as a string, such as "24" in the sample. Parse it before sorting, since as
         * text "100" comes before "24".
         */
        private String LineNumber;
        /**
         * Both counters are Strings, so convert them before any arithmetic; parsing null or blank
         * text throws NumberFormatException.
         */
        private String HitsCount;//点击量
        private String FavoriteCount;

        public String getHitsCount() {
            return HitsCount;
        }

        public void setHitsCount(String hitsCount) {
            HitsCount = hitsCount;
        }

        public String getFavoriteCount() {
            return FavoriteCount;
        }

        public void setFavoriteCount(String favoriteCount) {
            FavoriteCount = favoriteCount;
        }

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
            this.OwnerShow_rowNum = OwnerShow_rowNum;
        }

        public String getMaterialID() {
            return MaterialID;
        }

        public void setMaterialID(String MaterialID) {
            this.MaterialID = MaterialID;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public String getMaterialType() {
            return MaterialType;
        }

        public void setMaterialType(String MaterialType) {
            this.MaterialType = MaterialType;
        }

        public String getMaterialCoverURL() {
            return MaterialCoverURL;
        }

        public void setMaterialCoverURL(String MaterialCoverURL) {
            this.MaterialCoverURL = MaterialCoverURL;
        }

        public String getMaterialPath() {
            return MaterialPath;
        }

        public void setMaterialPath(String MaterialPath) {
            this.MaterialPath = MaterialPath;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(String LineNumber) {
            this.LineNumber = LineNumber;
        }
    }
}
