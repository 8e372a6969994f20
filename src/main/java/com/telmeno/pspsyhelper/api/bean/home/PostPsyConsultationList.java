/*
 * Models a list of consultation records: each DataBean holds IDs for the consultation and its
 * medical record, a title, the original diagnosis, solved and unsolved problems, content, process,
 * a remark, a creation date and OwnerShow_rowNum. All values are Strings, including the row
 * number, whose sample value "20" must be parsed before arithmetic. The nested DataBean implements
 * Serializable itself, and the outer class inherits Serializable from BaseBean.
 */
package com.telmeno.pspsyhelper.api.bean.home;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PostPsyConsultationList extends BaseBean {

    /**
     * Data : [{"PsyConsultationID":"string content","ConsultingTitle":"string content","OriginalDiagnosis":"string content","ProblemHasBeenSolve":"string content","ProblemIsNotSolved":"string content","OwnerShow_rowNum":"20","ConsultingContent":"string content","ConsultingProcess":"string content","Remark":"string content","MedicalRecordID":"string content","CreatedDate":"string content"}]
     */

    private List<DataBean> Data;

    /**
     * Returns the stored list itself; null until setData runs.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list by reference, without copying.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One record; each getter returns null until its setter runs, and no setter trims or validates
     * its argument.
     */
    public static class DataBean  implements Serializable {
        /**
         * PsyConsultationID : string content
         * ConsultingTitle : string content
         * OriginalDiagnosis : string content
         * ProblemHasBeenSolve : string content
         * ProblemIsNotSolved : string content
         * OwnerShow_rowNum : string content
         * ConsultingContent : string content
         * ConsultingProcess : string content
         * Remark : string content
         * MedicalRecordID : string content
         * CreatedDate : string content
         */

        private String PsyConsultationID;
        private String ConsultingTitle;
        private String OriginalDiagnosis;
        private String ProblemHasBeenSolve;
        private String ProblemIsNotSolved;
        /**
         * OwnerShow_rowNum is text, e.g. "20"; Integer.parseInt turns it into 20, but null or
         * blank text throws NumberFormatException.
         */
        private String OwnerShow_rowNum;
        private String ConsultingContent;
        private String ConsultingProcess;
        private String Remark;
        /**
         * MedicalRecordID and PsyConsultationID are separate IDs; PostPsyConsultationRequest
         * carries both under the same names, so a record can be copied into a request field by
         * field.
         */
        private String MedicalRecordID;
        private String CreatedDate;

        public String getOwnerShow_rowNum() {
            return OwnerShow_rowNum;
        }

        /**
         * The parameter differs from the field only by case, so the bare assignment writes the
         * field; setConsultingTitle follows the same pattern.
         */
        public void setOwnerShow_rowNum(String ownerShow_rowNum) {
            OwnerShow_rowNum = ownerShow_rowNum;
        }

        public String getConsultingTitle() {
            return ConsultingTitle;
        }

        public void setConsultingTitle(String consultingTitle) {
            ConsultingTitle = consultingTitle;
        }

        public String getPsyConsultationID() {
            return PsyConsultationID;
        }

        public void setPsyConsultationID(String PsyConsultationID) {
            this.PsyConsultationID = PsyConsultationID;
        }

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

        public String getMedicalRecordID() {
            return MedicalRecordID;
        }

        public void setMedicalRecordID(String MedicalRecordID) {
            this.MedicalRecordID = MedicalRecordID;
        }

        /**
         * CreatedDate is text; ordering records by it as strings works only when all values share
         * one fixed-width format.
         */
        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }
}
