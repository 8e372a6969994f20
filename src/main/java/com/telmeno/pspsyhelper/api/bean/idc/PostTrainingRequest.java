/*
 * Holds one request about a user's training records. When Action is left unset, the note says the
 * request is a query; otherwise it is Add, Edit or Delete. All values are plain strings, and the
 * required-field rules in the notes are not enforced by this class.
 */
package com.telmeno.pspsyhelper.api.bean.idc;

import java.util.List;

/**
 * 培训经历实体
 */

public class PostTrainingRequest {

    /**
     * If this is never set, it stays null, which the note treats as a query.
     */
    private String Action;//操作类型(Add,Edit,Delete)未传时代表查询
    private String Remark;//说明
    private String TrainerInfo;//培训人/所跟讲师
    private String TrainingEndDate;//结束日期(必填)
    private String TrainingInstitutions;//培训机构(必填)
    private String TrainingStartDate;//开始日期(必填)
    private String TrainingSubject;//培训科目(必填)
    /**
     * Free text such as a rough duration, kept unparsed and not derived from the start and end
     * dates.
     */
    private String TrainingTime;//修习时间(Add时候必填)
    /**
     * Public and also exposed through getUserID and setUserID; both paths write the same field.
     */
    public String UserID;//用户编号(必填)
    /**
     * This value matches UserTrainingID in the training response's DataBean, which is where a
     * client gets it for an Edit or Delete.
     */
    private String UserTrainingID;//用户培训编号(编辑/删除时必填)
    /**
     * The element type is ImageBean, which differs from the nested ImagesBean type that the
     * training response returns.
     */
    private List<ImageBean> Images;//Images(用户图片)
    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getTrainerInfo() {
        return TrainerInfo;
    }

    public void setTrainerInfo(String trainerInfo) {
        TrainerInfo = trainerInfo;
    }

    public String getTrainingEndDate() {
        return TrainingEndDate;
    }

    public void setTrainingEndDate(String trainingEndDate) {
        TrainingEndDate = trainingEndDate;
    }

    public String getTrainingInstitutions() {
        return TrainingInstitutions;
    }

    public void setTrainingInstitutions(String trainingInstitutions) {
        TrainingInstitutions = trainingInstitutions;
    }

    public String getTrainingStartDate() {
        return TrainingStartDate;
    }

    public void setTrainingStartDate(String trainingStartDate) {
        TrainingStartDate = trainingStartDate;
    }

    public String getTrainingSubject() {
        return TrainingSubject;
    }

    public void setTrainingSubject(String trainingSubject) {
        TrainingSubject = trainingSubject;
    }

    public String getTrainingTime() {
        return TrainingTime;
    }

    public void setTrainingTime(String trainingTime) {
        TrainingTime = trainingTime;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserTrainingID() {
        return UserTrainingID;
    }

    public void setUserTrainingID(String userTrainingID) {
        UserTrainingID = userTrainingID;
    }

    public List<ImageBean> getImages() {
        return Images;
    }

    public void setImages(List<ImageBean> images) {
        Images = images;
    }
}
