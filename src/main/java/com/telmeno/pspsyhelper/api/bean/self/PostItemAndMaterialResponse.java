/*
 * Reply listing a user's belongings, holding BaseBean's fields plus Data, a list of DataBean. Each
 * DataBean splits into an Item list of ItemBean and a Material list of MaterialBean. ItemBean
 * describes an owned item with its picture and layout order. MaterialBean describes a content
 * entry with cover, path, creation time and counters, plus an ItemID and ItemName. Every value,
 * counts and dates included, is a String, so callers parse values before sorting or doing
 * arithmetic. All nested types are Serializable, which works only if the lists set into them are
 * serializable implementations.
 */
package com.telmeno.pspsyhelper.api.bean.self;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取我的物品
 */

public class PostItemAndMaterialResponse extends BaseBean {


    /**
     * Stays null until setData is called, so check it before use.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Item and Material are separate lists of independent lengths. Nothing here pairs their
     * entries except the ItemID field that MaterialBean also carries.
     */
    public static class DataBean implements Serializable {
        private List<ItemBean> Item;
        private List<MaterialBean> Material;

        public List<ItemBean> getItem() {
            return Item;
        }

        public void setItem(List<ItemBean> Item) {
            this.Item = Item;
        }

        public List<MaterialBean> getMaterial() {
            return Material;
        }

        public void setMaterial(List<MaterialBean> Material) {
            this.Material = Material;
        }

        public static class ItemBean implements Serializable {

            /**
             * Per the notes, ItemID identifies the user's own copy and ItemCode the kind of item.
             * Two users holding the same kind of item would share ItemCode but not ItemID.
             */
            private String ItemID;//用户物品编号
            private String ItemCode; //物品编号
            private String ItemName; //物品名
            /**
             * The note gives a 300*300 picture size, but nothing here checks or resizes the
             * picture.
             */
            private String ItemPicture; //物品图片（300*300）
            /**
             * Held as a String, so sort by parsed number: as text, "10" sorts before "9".
             */
            private String LineNumber; //排版序号
            private String ItemRemark; //物品备注

            public String getItemID() {
                return ItemID;
            }

            public void setItemID(String itemID) {
                ItemID = itemID;
            }

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String itemCode) {
                ItemCode = itemCode;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String itemName) {
                ItemName = itemName;
            }

            public String getItemPicture() {
                return ItemPicture;
            }

            public void setItemPicture(String itemPicture) {
                ItemPicture = itemPicture;
            }

            public String getLineNumber() {
                return LineNumber;
            }

            public void setLineNumber(String lineNumber) {
                LineNumber = lineNumber;
            }

            public String getItemRemark() {
                return ItemRemark;
            }

            public void setItemRemark(String itemRemark) {
                ItemRemark = itemRemark;
            }
        }

        /**
         * Has most of the same fields as PostMaterialResponse.DataBean, but carries ItemID and
         * ItemName where that type has LineNumber. The two types cannot stand in for each other.
         */
        public static class MaterialBean implements Serializable {

            /**
             * OwnerShow_rowNum : 1
             * MaterialID : 27
             * MaterialName : 事业美国-广东2015年第2天文章
             * MaterialType : Digital
             * CreatedDate : 2016-06-07T15:01:02
             * Remark : 这里的文章还未与培训示范使用时长和拜师心得
             * ItemID : 物品ID
             * ItemName : 内容名称
             */
            private String ItemID;
            /**
             * ItemID is the only identifier shared by name with ItemBean. Matching the two ItemID
             * values is how a material can be tied to an entry in the Item list.
             */
            private String ItemName;

            /**
             * A row position as a string, such as "1" in the sample.
             */
            private String OwnerShow_rowNum;
            private String MaterialID;
            private String MaterialName;
            /**
             * The sample value is Digital, but any string is accepted.
             */
            private String MaterialType;
            private String MaterialCoverURL;
            private String MaterialPath;
            /**
             * The sample value is 2016-06-07T15:01:02, a local date-time in ISO-8601 shape with no
             * zone, kept unparsed.
             */
            private String CreatedDate;
            private String Remark;
            /**
             * Both counters arrive as Strings. Integer.parseInt converts them but throws
             * NumberFormatException on null or non-numeric text, so guard before adding them up.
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

            public String getItemID() {
                return ItemID;
            }

            public void setItemID(String itemID) {
                ItemID = itemID;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String itemName) {
                ItemName = itemName;
            }
        }
    }
}
