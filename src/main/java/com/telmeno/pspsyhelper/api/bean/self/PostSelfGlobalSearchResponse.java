/*
 * Holds the parsed result of a search whose results come back in three separate groups, each a
 * list of plain value objects. The outer object keeps a list of DataBean entries, and each
 * DataBean keeps one list of counselorBean items, one of paperBean items and one of ziZhuBean
 * items. Every value, including counts, flags and URLs, is kept as a String with no parsing or
 * checking, so any numeric or boolean reading is left to the caller. Every field starts as null
 * and is filled only through its setter, so nothing here guarantees that a list or value is
 * present.
 */
package com.telmeno.pspsyhelper.api.bean.self;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.util.List;

public class PostSelfGlobalSearchResponse extends BaseBean {

    /**
     * Top-level list of result groups. It stays null until setData is called, so a caller that
     * iterates it must check for null first.
     */
    private List<DataBean> Data;

    /**
     * Returns the same list object that was stored, not a copy, so any change a caller makes to it
     * is seen by every other holder of this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given reference as is. Null or an empty list is accepted, and the caller keeps
     * sharing the list it passed in.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One result group combining the three kinds of hit. The three lists are independent, so one
     * may be null or empty while the others hold items, and their lengths need not match.
     */
    public static class DataBean {
        private List<counselorBean> Counselor;
        private List<paperBean> Paper;
        /**
         * The field is spelled Zizhu while its element type is ziZhuBean; the getter and setter
         * use the Zizhu spelling.
         */
        private List<ziZhuBean> Zizhu;

        public List<paperBean> getPaper() {
            return Paper;
        }

        /**
         * The parameter is lower-case and the field upper-case, so the plain assignment without
         * this is unambiguous. Renaming the parameter to match the field would make the assignment
         * write the parameter to itself and leave the field unchanged.
         */
        public void setPaper(List<paperBean> paper) {
            Paper = paper;
        }

        public List<counselorBean> getCounselor() {
            return Counselor;
        }

        public void setCounselor(List<counselorBean> counselor) {
            Counselor = counselor;
        }

        public List<ziZhuBean> getZizhu() {
            return Zizhu;
        }

        public void setZizhu(List<ziZhuBean> zizhu) {
            Zizhu = zizhu;
        }

        /**
         * Item type stored in the Zizhu list. Its nineteen fields are all Strings with one plain
         * getter and setter each, and none is derived from another.
         */
        public static class ziZhuBean {

            /**
             * Also present in counselorBean and paperBean under the same name. Here it is text, so
             * ordering rows by it as a String puts "10" before "9".
             */
            private String OwnerShow_rowNum;
            private String ItemID;
            private String ItemName;
            private String InfoID;
            private String InfoTitle;
            private String InfoType;
            private String InfoCover;
            private String InfoOrigin;
            /**
             * CreatedDate is held as unparsed text with no format check, so comparing or sorting
             * dates needs parsing by the caller.
             */
            private String CreatedDate;
            private String Remark;
            private String MaterialAllRights;
            /**
             * The four counts below and MyHitsCount are Strings. Adding to one, for example after
             * a favorite, means parsing it, changing the number and writing a new String back
             * through the setter.
             */
            private String FavoriteCount;
            private String ThumbCount;
            private String CommentCount;
            private String HitsCount;
            private String MyHitsCount;
            /**
             * FavoriteStatus and ThumbStatus are Strings rather than booleans, and whatever text
             * the source supplies is kept verbatim.
             */
            private String FavoriteStatus;
            private String ThumbStatus;
            private String State;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
            }

            public String getItemID() {
                return ItemID;
            }

            public void setItemID(String ItemID) {
                this.ItemID = ItemID;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public String getInfoID() {
                return InfoID;
            }

            public void setInfoID(String InfoID) {
                this.InfoID = InfoID;
            }

            public String getInfoTitle() {
                return InfoTitle;
            }

            public void setInfoTitle(String InfoTitle) {
                this.InfoTitle = InfoTitle;
            }

            public String getInfoType() {
                return InfoType;
            }

            public void setInfoType(String InfoType) {
                this.InfoType = InfoType;
            }

            public String getInfoCover() {
                return InfoCover;
            }

            public void setInfoCover(String InfoCover) {
                this.InfoCover = InfoCover;
            }

            public String getInfoOrigin() {
                return InfoOrigin;
            }

            public void setInfoOrigin(String InfoOrigin) {
                this.InfoOrigin = InfoOrigin;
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

            public String getMaterialAllRights() {
                return MaterialAllRights;
            }

            public void setMaterialAllRights(String MaterialAllRights) {
                this.MaterialAllRights = MaterialAllRights;
            }

            /**
             * Returns the raw text. Integer.parseInt turns "12" into 12 but throws
             * NumberFormatException for null, for an empty String, or for a value like "12.0".
             */
            public String getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(String FavoriteCount) {
                this.FavoriteCount = FavoriteCount;
            }

            public String getThumbCount() {
                return ThumbCount;
            }

            public void setThumbCount(String ThumbCount) {
                this.ThumbCount = ThumbCount;
            }

            public String getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(String CommentCount) {
                this.CommentCount = CommentCount;
            }

            public String getHitsCount() {
                return HitsCount;
            }

            public void setHitsCount(String HitsCount) {
                this.HitsCount = HitsCount;
            }

            public String getMyHitsCount() {
                return MyHitsCount;
            }

            public void setMyHitsCount(String MyHitsCount) {
                this.MyHitsCount = MyHitsCount;
            }

            public String getFavoriteStatus() {
                return FavoriteStatus;
            }

            public void setFavoriteStatus(String FavoriteStatus) {
                this.FavoriteStatus = FavoriteStatus;
            }

            public String getThumbStatus() {
                return ThumbStatus;
            }

            public void setThumbStatus(String ThumbStatus) {
                this.ThumbStatus = ThumbStatus;
            }

            /**
             * State has no fixed set of values here; any String, including null, is stored and
             * returned unchanged.
             */
            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }
        }

        /**
         * Item type stored in the Counselor list: sixteen String fields, each with a plain getter
         * and setter.
         */
        public static class counselorBean {

            private String OwnerShow_rowNum;
            private String UserID;
            private String RealName;
            private String Sex;
            /**
             * HeadPhotoURL is kept as text and is not checked as a URL, so anything that loads it
             * must handle null or malformed values.
             */
            private String HeadPhotoURL;
            private String Degree;
            private String PsyVocaQualification;
            private String Skill;
            private String WorkLevel;
            private String Profession;
            private String SelfIntroduction;
            /**
             * ConsultNum, CommentScore, YearsOfWorking and PriceStandard look numeric but are
             * stored as Strings, and no range or sign is enforced.
             */
            private String ConsultNum;
            private String CommentScore;
            private String YearsOfWorking;
            private String PriceStandard;
            private String ResidenceAddress;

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

            public String getHeadPhotoURL() {
                return HeadPhotoURL;
            }

            public void setHeadPhotoURL(String HeadPhotoURL) {
                this.HeadPhotoURL = HeadPhotoURL;
            }

            public String getDegree() {
                return Degree;
            }

            public void setDegree(String Degree) {
                this.Degree = Degree;
            }

            public String getPsyVocaQualification() {
                return PsyVocaQualification;
            }

            public void setPsyVocaQualification(String PsyVocaQualification) {
                this.PsyVocaQualification = PsyVocaQualification;
            }

            public String getSkill() {
                return Skill;
            }

            public void setSkill(String Skill) {
                this.Skill = Skill;
            }

            public String getWorkLevel() {
                return WorkLevel;
            }

            public void setWorkLevel(String WorkLevel) {
                this.WorkLevel = WorkLevel;
            }

            public String getProfession() {
                return Profession;
            }

            public void setProfession(String Profession) {
                this.Profession = Profession;
            }

            public String getSelfIntroduction() {
                return SelfIntroduction;
            }

            public void setSelfIntroduction(String SelfIntroduction) {
                this.SelfIntroduction = SelfIntroduction;
            }

            public String getConsultNum() {
                return ConsultNum;
            }

            public void setConsultNum(String ConsultNum) {
                this.ConsultNum = ConsultNum;
            }

            /**
             * Returns the raw score text. A value such as "4.5" parses with Double.parseDouble to
             * 4.5, whereas Integer.parseInt would throw on it.
             */
            public String getCommentScore() {
                return CommentScore;
            }

            public void setCommentScore(String CommentScore) {
                this.CommentScore = CommentScore;
            }

            public String getYearsOfWorking() {
                return YearsOfWorking;
            }

            public void setYearsOfWorking(String YearsOfWorking) {
                this.YearsOfWorking = YearsOfWorking;
            }

            public String getPriceStandard() {
                return PriceStandard;
            }

            public void setPriceStandard(String PriceStandard) {
                this.PriceStandard = PriceStandard;
            }

            public String getResidenceAddress() {
                return ResidenceAddress;
            }

            public void setResidenceAddress(String ResidenceAddress) {
                this.ResidenceAddress = ResidenceAddress;
            }
        }

        /**
         * Item type stored in the Paper list: fifteen String fields with plain accessors.
         */
        public static class paperBean {

            private String OwnerShow_rowNum;
            /**
             * PaperID and PaperCode are separate fields and nothing here ties one to the other, so
             * each must be set on its own.
             */
            private String PaperID;
            private String PaperCode;
            private String PaperName;
            private String LineNumber;
            private String Remark;
            private String Introduction;
            /**
             * Money is stored as text. For an exact amount, new BigDecimal("9.90") keeps both
             * decimals, while Double.parseDouble gives a binary approximation.
             */
            private String Money;
            private String QuestionCount;
            /**
             * Has the same name and String form as the FavoriteStatus in ziZhuBean, but the two
             * classes share no type, so code handling both must read each one separately.
             */
            private String FavoriteStatus;
            private String TestCount;
            /**
             * TestCount and TestState are independent Strings; setting one does not update the
             * other.
             */
            private String TestState;
            private String PaperCoverURL;
            /**
             * Both URLs are plain text, with no validation and no resolution against a base
             * address.
             */
            private String PaperContentURL;
            private String PaperRecommend;

            public String getOwnerShow_rowNum() {
                return OwnerShow_rowNum;
            }

            public void setOwnerShow_rowNum(String OwnerShow_rowNum) {
                this.OwnerShow_rowNum = OwnerShow_rowNum;
            }

            public String getPaperID() {
                return PaperID;
            }

            public void setPaperID(String PaperID) {
                this.PaperID = PaperID;
            }

            public String getPaperCode() {
                return PaperCode;
            }

            public void setPaperCode(String PaperCode) {
                this.PaperCode = PaperCode;
            }

            public String getPaperName() {
                return PaperName;
            }

            public void setPaperName(String PaperName) {
                this.PaperName = PaperName;
            }

            public String getLineNumber() {
                return LineNumber;
            }

            public void setLineNumber(String LineNumber) {
                this.LineNumber = LineNumber;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String Introduction) {
                this.Introduction = Introduction;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public String getQuestionCount() {
                return QuestionCount;
            }

            public void setQuestionCount(String QuestionCount) {
                this.QuestionCount = QuestionCount;
            }

            public String getFavoriteStatus() {
                return FavoriteStatus;
            }

            public void setFavoriteStatus(String FavoriteStatus) {
                this.FavoriteStatus = FavoriteStatus;
            }

            public String getTestCount() {
                return TestCount;
            }

            public void setTestCount(String TestCount) {
                this.TestCount = TestCount;
            }

            public String getTestState() {
                return TestState;
            }

            public void setTestState(String TestState) {
                this.TestState = TestState;
            }

            public String getPaperCoverURL() {
                return PaperCoverURL;
            }

            public void setPaperCoverURL(String PaperCoverURL) {
                this.PaperCoverURL = PaperCoverURL;
            }

            public String getPaperContentURL() {
                return PaperContentURL;
            }

            public void setPaperContentURL(String PaperContentURL) {
                this.PaperContentURL = PaperContentURL;
            }

            /**
             * PaperRecommend is returned exactly as stored, so null here means either the source
             * supplied none or the setter was never called.
             */
            public String getPaperRecommend() {
                return PaperRecommend;
            }

            public void setPaperRecommend(String PaperRecommend) {
                this.PaperRecommend = PaperRecommend;
            }
        }
    }
}
