package com.telmeno.pspsyhelper.api.bean.mine

/**
 * Every property is a non-null var, so a response missing Code, Data or Message, or holding null
 * there, breaks the non-null promise once deserialized.
 */
data class PostOrganizationDetailResponseBean(var Code:Int,var Data: List<DataBean>,var Message:String){

    /**
     * Counselor and Organization are parallel lists; nothing here ties their lengths or order
     * together.
     */
    data class DataBean(var Counselor: List<CounselorBean>,var Organization: List<OrganizationBean> ){
        /**
         * Every field, counts and scores included, is kept as String, so numeric use needs
         * explicit parsing.
         */
        data class OrganizationBean(var CommentScore:String,var ConsultNum:String,var CounselorNum:String,var
                DeptAddress:String,var DeptCode:String,var DeptID:String,var DeptName:String,var DeptPicture:String, var DeptRecommand:String,var ManageName:String,
                                    var ManagePhone:String,var OrgLogo:String,var OwnerShow_rowNum:String,var Remark:String)
        data class CounselorBean(var CommentScore:String,var ConsultNum:String,var Degree:String,var HeadPhotoURL:String,var OwnerShow_rowNum:String
                                 ,var PriceStandard:String,var Profession:String,var PsyVocaQualification:String,var RealName:String,var ResidenceAddress:String
                                 ,var SelfIntroduction:String,var Sex:String,var Skill:String,var UserID:String,var WorkLevel:String,var YearsOfWorking:String )
    }

}
