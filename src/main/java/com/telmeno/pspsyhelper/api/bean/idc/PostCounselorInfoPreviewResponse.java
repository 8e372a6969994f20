/*
 * Models the certification preview answer as one object tree: the outer response wraps a single
 * DataBean, which holds one list per section, and each section type carries that section's text
 * fields and, for four of them, its own list of uploaded pictures. A reader walks getData, then a
 * section getter, then each entry. Every list starts as an empty ArrayList, so a loop over a
 * section runs zero times instead of failing. All nested types are static and Serializable, so the
 * whole tree can be written out through Java serialization in one piece.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything the counselor has filled in for certification, as Counselor/PostCounselorInfoPreview
 * answers it: Data is one object holding one list per section (a section not filled in is an empty
 * list).
 */
public class PostCounselorInfoPreviewResponse extends BaseBean {

    /**
     * Unlike the section lists, Data has no default: it is null until set, so
     * getData().getBasicInfo() throws NullPointerException when the answer lacked it.
     */
    private DataBean Data;

    /**
     * Returns the held object itself, so changes made through it show in this response.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, with every nested type, because IDCPreviewActivity receives it as an Intent
     * extra. The lists start empty, so a section missing from the answer reads as not filled in.
     */
    public static class DataBean implements Serializable {
        /**
         * Like every section list, it starts empty and stays non-null unless a setter puts null
         * there; reading the basic record with get(0) still needs a size check, since an unfilled
         * section is an empty list.
         */
        private List<BasicInfoBean> BasicInfo = new ArrayList<>();
        private List<StudyInfoBean> StudyInfo = new ArrayList<>();
        private List<ConsultingInfoBean> ConsultingInfo = new ArrayList<>();
        private List<QualificationInfoBean> QualificationInfo = new ArrayList<>();
        private List<TrainingInfoBean> TrainingInfo = new ArrayList<>();
        private List<SupervisionInfoBean> SupervisionInfo = new ArrayList<>();
        private List<ReportInfoBean> ReportInfo = new ArrayList<>();
        private List<RecommandInfoBean> RecommandInfo = new ArrayList<>();

        /**
         * Hands back the live list rather than a copy, so adding to it or clearing it changes this
         * bean directly.
         */
        public List<BasicInfoBean> getBasicInfo() {
            return BasicInfo;
        }

        /**
         * Replaces the list outright, and passing null undoes the empty default. For Java
         * serialization of the bean to work, the list given must itself be serializable, as
         * ArrayList is.
         */
        public void setBasicInfo(List<BasicInfoBean> BasicInfo) {
            this.BasicInfo = BasicInfo;
        }

        /**
         * Same pattern as the basic section: the live list, empty when the answer held no
         * education records.
         */
        public List<StudyInfoBean> getStudyInfo() {
            return StudyInfo;
        }

        public void setStudyInfo(List<StudyInfoBean> StudyInfo) {
            this.StudyInfo = StudyInfo;
        }

        public List<ConsultingInfoBean> getConsultingInfo() {
            return ConsultingInfo;
        }

        public void setConsultingInfo(List<ConsultingInfoBean> ConsultingInfo) {
            this.ConsultingInfo = ConsultingInfo;
        }

        public List<QualificationInfoBean> getQualificationInfo() {
            return QualificationInfo;
        }

        public void setQualificationInfo(List<QualificationInfoBean> QualificationInfo) {
            this.QualificationInfo = QualificationInfo;
        }

        public List<TrainingInfoBean> getTrainingInfo() {
            return TrainingInfo;
        }

        public void setTrainingInfo(List<TrainingInfoBean> TrainingInfo) {
            this.TrainingInfo = TrainingInfo;
        }

        public List<SupervisionInfoBean> getSupervisionInfo() {
            return SupervisionInfo;
        }

        public void setSupervisionInfo(List<SupervisionInfoBean> SupervisionInfo) {
            this.SupervisionInfo = SupervisionInfo;
        }

        public List<ReportInfoBean> getReportInfo() {
            return ReportInfo;
        }

        public void setReportInfo(List<ReportInfoBean> ReportInfo) {
            this.ReportInfo = ReportInfo;
        }

        public List<RecommandInfoBean> getRecommandInfo() {
            return RecommandInfo;
        }

        public void setRecommandInfo(List<RecommandInfoBean> RecommandInfo) {
            this.RecommandInfo = RecommandInfo;
        }

        /**
         * 基本信息 (birth date as yyyy-MM-dd; the images are the ID card's two sides).
         */
        public static class BasicInfoBean implements Serializable {
            private String RealName;
            /**
             * Sex is free text as received; nothing here maps it to a fixed set of values.
             */
            private String Sex;
            /**
             * Kept as a String, so no date parsing happens in this bean; a value in another shape
             * passes through unchanged and fails only where a caller parses it.
             */
            private String BirthDate;
            private String ResidenceAddress;
            /**
             * Text, not a number, so a leading 0 or + survives as received.
             */
            private String Mobile;
            /**
             * Starts with a lower-case e, unlike the other fields, while its accessors are
             * getEMail and setEMail.
             */
            private String eMail;
            /**
             * Holds this section's own ImagesBean type. It is a different class from the
             * ImagesBean nested in the other sections even though the fields match, so entries
             * cannot be moved between sections without copying the two strings into a new object.
             */
            private List<ImagesBean> Images = new ArrayList<>();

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

            public String getEMail() {
                return eMail;
            }

            public void setEMail(String eMail) {
                this.eMail = eMail;
            }

            public List<ImagesBean> getImages() {
                return Images;
            }

            public void setImages(List<ImagesBean> Images) {
                this.Images = Images;
            }

            /**
             * An uploaded picture: its ID and the address it can be loaded from.
             */
            public static class ImagesBean implements Serializable {
                /**
                 * Both strings are kept as received and may be null when the answer lacks them;
                 * nothing here checks that Url can be loaded.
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

        /**
         * 教育经历.
         */
        public static class StudyInfoBean implements Serializable {
            /**
             * Identifies the entry; an EDIT sent through the study-process request names a record
             * by this same value.
             */
            private String StudyProcessID;
            private String StartDate;
            /**
             * Dates are compared as text only if a caller does so. In yyyy-MM-dd form, text order
             * matches date order, but a shorter form breaks it: "2016-9-1" sorts after
             * "2016-10-01" because '9' is greater than '1' at the sixth character.
             */
            private String EndDate;
            private String School;
            /**
             * One string for all courses; this bean does not split it.
             */
            private String MajorCourses;
            private String Degree;
            /**
             * Starts empty, so an entry with no uploaded pictures yields zero images rather than
             * null.
             */
            private List<ImagesBean> Images = new ArrayList<>();

            public String getStudyProcessID() {
                return StudyProcessID;
            }

            public void setStudyProcessID(String StudyProcessID) {
                this.StudyProcessID = StudyProcessID;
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

            public String getSchool() {
                return School;
            }

            public void setSchool(String School) {
                this.School = School;
            }

            public String getMajorCourses() {
                return MajorCourses;
            }

            public void setMajorCourses(String MajorCourses) {
                this.MajorCourses = MajorCourses;
            }

            public String getDegree() {
                return Degree;
            }

            public void setDegree(String Degree) {
                this.Degree = Degree;
            }

            public List<ImagesBean> getImages() {
                return Images;
            }

            public void setImages(List<ImagesBean> Images) {
                this.Images = Images;
            }

            /**
             * An uploaded picture: its ID and the address it can be loaded from.
             */
            public static class ImagesBean implements Serializable {
                /**
                 * A second, separate copy of the picture shape; a list of the basic section's
                 * ImagesBean cannot be passed to this section's setImages.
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

        /**
         * 咨询实践经历.
         */
        public static class ConsultingInfoBean implements Serializable {
            /**
             * ConsultingInfoBean has no picture list, unlike the education and training sections;
             * Address is its only text besides the ID and the two dates.
             */
            private String ConsultingExpID;
            private String StartDate;
            private String EndDate;
            private String Address;

            public String getConsultingExpID() {
                return ConsultingExpID;
            }

            public void setConsultingExpID(String ConsultingExpID) {
                this.ConsultingExpID = ConsultingExpID;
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

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }
        }

        /**
         * 专业资质证明.
         */
        public static class QualificationInfoBean implements Serializable {
            /**
             * Same fields as PostQualificationResponse.DataBean except Remark, which this section
             * lacks; the two are separate classes, so data moves between them only by copying each
             * field.
             */
            private String QualificationID;
            private String QualificationLevelName;
            /**
             * Time is one String, and this bean fixes no format for it.
             */
            private String Time;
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

            public List<ImagesBean> getImages() {
                return Images;
            }

            public void setImages(List<ImagesBean> Images) {
                this.Images = Images;
            }

            /**
             * An uploaded picture: its ID and the address it can be loaded from.
             */
            public static class ImagesBean implements Serializable {
                /**
                 * A third copy of the picture shape, separate from the others, so entries are
                 * copied field by field to move between sections.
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

        /**
         * 培训经历.
         */
        public static class TrainingInfoBean implements Serializable {
            /**
             * The training dates carry a Training prefix (TrainingStartDate, TrainingEndDate),
             * while the education and consulting sections use StartDate and EndDate. Code shared
             * across the dated sections therefore cannot rely on one getter name.
             */
            private String UserTrainingID;
            private String TrainingStartDate;
            private String TrainingEndDate;
            private String TrainingInstitutions;
            private String TrainingSubject;
            private List<ImagesBean> Images = new ArrayList<>();

            public String getUserTrainingID() {
                return UserTrainingID;
            }

            public void setUserTrainingID(String UserTrainingID) {
                this.UserTrainingID = UserTrainingID;
            }

            public String getTrainingStartDate() {
                return TrainingStartDate;
            }

            public void setTrainingStartDate(String TrainingStartDate) {
                this.TrainingStartDate = TrainingStartDate;
            }

            public String getTrainingEndDate() {
                return TrainingEndDate;
            }

            public void setTrainingEndDate(String TrainingEndDate) {
                this.TrainingEndDate = TrainingEndDate;
            }

            public String getTrainingInstitutions() {
                return TrainingInstitutions;
            }

            public void setTrainingInstitutions(String TrainingInstitutions) {
                this.TrainingInstitutions = TrainingInstitutions;
            }

            public String getTrainingSubject() {
                return TrainingSubject;
            }

            public void setTrainingSubject(String TrainingSubject) {
                this.TrainingSubject = TrainingSubject;
            }

            public List<ImagesBean> getImages() {
                return Images;
            }

            public void setImages(List<ImagesBean> Images) {
                this.Images = Images;
            }

            /**
             * An uploaded picture: its ID and the address it can be loaded from.
             */
            public static class ImagesBean implements Serializable {
                /**
                 * A fourth separate copy of the picture shape, with the same two strings.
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

        /**
         * 督导经历.
         */
        public static class SupervisionInfoBean implements Serializable {
            /**
             * SupervisionInfoBean has neither dates nor pictures, only an ID, an orientation and a
             * length.
             */
            private String SupervisionExpID;
            private String SupervisionOrientation;
            /**
             * TimeLength is text, not a number, so summing lengths means parsing each value first.
             */
            private String TimeLength;

            public String getSupervisionExpID() {
                return SupervisionExpID;
            }

            public void setSupervisionExpID(String SupervisionExpID) {
                this.SupervisionExpID = SupervisionExpID;
            }

            public String getSupervisionOrientation() {
                return SupervisionOrientation;
            }

            public void setSupervisionOrientation(String SupervisionOrientation) {
                this.SupervisionOrientation = SupervisionOrientation;
            }

            public String getTimeLength() {
                return TimeLength;
            }

            public void setTimeLength(String TimeLength) {
                this.TimeLength = TimeLength;
            }
        }

        /**
         * 个案报告.
         */
        public static class ReportInfoBean implements Serializable {
            /**
             * Same four fields as PostQueryReportResponse.DataBean, but in a separate class, so
             * values are copied one by one between them.
             */
            private String ReportID;
            private String ReportTitle;
            private String ReportType;
            /**
             * Remark is null when the answer lacks it.
             */
            private String Remark;

            public String getReportID() {
                return ReportID;
            }

            public void setReportID(String ReportID) {
                this.ReportID = ReportID;
            }

            public String getReportTitle() {
                return ReportTitle;
            }

            public void setReportTitle(String ReportTitle) {
                this.ReportTitle = ReportTitle;
            }

            public String getReportType() {
                return ReportType;
            }

            public void setReportType(String ReportType) {
                this.ReportType = ReportType;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * 推荐人.
         */
        public static class RecommandInfoBean implements Serializable {
            /**
             * Same three fields as PostQueryRecommandResponse.DataBean (RealName, Sex, Mobile),
             * but in a separate class.
             */
            private String RealName;
            private String Sex;
            /**
             * Kept as text, so leading zeros and a plus sign are preserved; no format check
             * happens here.
             */
            private String Mobile;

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

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }
        }
    }
}
