/*
 * Maps an organization-detail JSON response through Gson: a code and message wrap a list of data
 * entries, each holding lists of organization and counselor records whose values are all kept as
 * text.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName
data class PostOrganizationDetailResponseBean(@SerializedName("Code") var code:Int,@SerializedName("Data") var data: List<DataBean>,@SerializedName("Message") var message:String){

    data class DataBean(@SerializedName("Counselor") var counselor: List<CounselorBean>,@SerializedName("Organization") var organization: List<OrganizationBean> ){
        data class OrganizationBean(@SerializedName("CommentScore") var commentScore:String,@SerializedName("ConsultNum") var consultNum:String,@SerializedName("CounselorNum") var counselorNum:String,@SerializedName("DeptAddress") var deptAddress:String,var DeptCode:String,var DeptID:String,@SerializedName("DeptName") var deptName:String,@SerializedName("DeptPicture") var deptPicture:String, var DeptRecommand:String,@SerializedName("ManageName") var manageName:String,
                                    @SerializedName("ManagePhone") var managePhone:String,var OrgLogo:String,var OwnerShow_rowNum:String,@SerializedName("Remark") var remark:String)
        /**
         * Scores, counts and prices such as ConsultNum and PriceStandard are Strings and must be
         * parsed before doing arithmetic.
         */
        data class CounselorBean(@SerializedName("CommentScore") var commentScore:String,@SerializedName("ConsultNum") var consultNum:String,var Degree:String,@SerializedName("HeadPhotoURL") var headPhotoURL:String,var OwnerShow_rowNum:String
                                 ,@SerializedName("PriceStandard") var priceStandard:String,@SerializedName("Profession") var profession:String,var PsyVocaQualification:String,@SerializedName("RealName") var realName:String,var ResidenceAddress:String
                                 ,var SelfIntroduction:String,var Sex:String,var Skill:String,var UserID:String,@SerializedName("WorkLevel") var workLevel:String,var YearsOfWorking:String )
    }

}
