/*
 * Collects the fields of a consultation record to send: it matches
 * PostPsyConsultationList.DataBean except that it lacks ConsultingTitle, OwnerShow_rowNum and
 * CreatedDate and adds UserID. With no declared constructor, every field starts null and only the
 * setters fill it.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import java.io.Serializable;

public class PostPsyConsultationRequest  implements Serializable{

    /**
     * UserID :
     * PsyConsultationID : string content
     * MedicalRecordID :
     * OriginalDiagnosis :
     * ProblemHasBeenSolve :
     * ProblemIsNotSolved :
     * ConsultingContent :
     * ConsultingProcess :
     * Remark :
     */
    private String UserID;
    /**
     * Nothing here requires PsyConsultationID, MedicalRecordID or UserID to be set; a request
     * built without them keeps null in those fields.
     */
    private String PsyConsultationID;
    private String MedicalRecordID;
    private String OriginalDiagnosis;
    private String ProblemHasBeenSolve;
    private String ProblemIsNotSolved;
    private String ConsultingContent;
    private String ConsultingProcess;
    private String Remark;

    public String getUserID() {
        return UserID;
    }

    /**
     * The parameter differs from the field only by case, so the bare assignment writes the field;
     * setMedicalRecordID does the same.
     */
    public void setUserID(String userID) {
        UserID = userID;
    }
    public String getMedicalRecordID() {
        return MedicalRecordID;
    }

    public void setMedicalRecordID(String medicalRecordID) {
        MedicalRecordID = medicalRecordID;
    }

    public String getPsyConsultationID() {
        return PsyConsultationID;
    }

    public void setPsyConsultationID(String PsyConsultationID) {
        this.PsyConsultationID = PsyConsultationID;
    }

    /**
     * Text fields from here on are stored exactly as given, with no trimming, length limit or null
     * check.
     */
    public String getOriginalDiagnosis() {
        return OriginalDiagnosis;
    }

    public void setOriginalDiagnosis(String OriginalDiagnosis) {
        this.OriginalDiagnosis = OriginalDiagnosis;
    }

    public String getProblemHasBeenSolve() {
        return ProblemHasBeenSolve;
    }

    public void setProblemHasBeenSolve(String ProblemHasBeenSolve) {
        this.ProblemHasBeenSolve = ProblemHasBeenSolve;
    }

    public String getProblemIsNotSolved() {
        return ProblemIsNotSolved;
    }

    public void setProblemIsNotSolved(String ProblemIsNotSolved) {
        this.ProblemIsNotSolved = ProblemIsNotSolved;
    }

    public String getConsultingContent() {
        return ConsultingContent;
    }

    public void setConsultingContent(String ConsultingContent) {
        this.ConsultingContent = ConsultingContent;
    }

    public String getConsultingProcess() {
        return ConsultingProcess;
    }

    public void setConsultingProcess(String ConsultingProcess) {
        this.ConsultingProcess = ConsultingProcess;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
