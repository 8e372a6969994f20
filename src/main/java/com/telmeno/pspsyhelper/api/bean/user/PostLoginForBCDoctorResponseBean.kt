/*
 * Login response for a doctor account that extends BaseBean and keeps the JSON "Data" payload
 * untyped. DataBean describes a profile record, with account, organisation, consulting and
 * personal fields all held as strings. Nothing here converts data into a DataBean.
 */
package com.telmeno.pspsyhelper.api.bean.user

import com.google.gson.annotations.SerializedName
import com.telmeno.pspsyhelper.api.bean.BaseBean

class PostLoginForBCDoctorResponseBean: BaseBean() {

	/**
	 * Maps the JSON key "Data". Because it is typed Any with a "" default, Gson fills it with
	 * whatever shape arrives, such as a map or a list, rather than a DataBean.
	 */
	@SerializedName("Data")
	var data: Any = ""


	/**
	 * This is a plain class, not a data class, so equality is by identity and toString is written
	 * by hand below.
	 */
	class DataBean {

		var UserID: String = ""
		var Account: String = ""
		var RealName: String = ""
		var Sex: String = ""
		var BirthDate: String = ""
		var Mobile: String = ""
		var eMail: String = ""
		var DeptName: String = ""
		var DeptID: String = ""
		var Version: String = ""
		var HeadPhotoURL: String = ""
		/**
		 * Numeric-looking values such as height, weight, ConsultNum and CommentScore are still
		 * strings and default to "" rather than 0.
		 */
		var BodyHeight: String = ""
		var BodyWeight: String = ""
		var MarriageState: String = ""
		var MarriageStateValue: String = ""
		var VirtualName: String = ""
		var UserType: String = ""
		var State: String = ""
		var Org: String = ""
		var OrgCode: String = ""
		var OrgName: String = ""
		var OrgLogo: String = ""
		var JPTags: String = ""
		var AppCheckState: String = ""
		var AppCheckStateModify: String = ""
		var SelfIntroduction: String = ""
		var Profession: String = ""
		var PsyVocaQualification: String = ""
		var YearsOfWorking: String = ""
		var ResidenceAddress: String = ""
		var Http: String = ""
		var ConsultNum: String = ""
		var CommentScore: String = ""

		/**
		 * Builds a single line that lists every field as a name and value, in declaration order.
		 */
		override fun toString(): String {
				return "DataBean(UserID='$UserID', Account='$Account', RealName='$RealName', Sex='$Sex', BirthDate='$BirthDate', Mobile='$Mobile', eMail='$eMail', DeptName='$DeptName', DeptID='$DeptID', Version='$Version', HeadPhotoURL='$HeadPhotoURL', BodyHeight='$BodyHeight', BodyWeight='$BodyWeight', MarriageState='$MarriageState', MarriageStateValue='$MarriageStateValue', VirtualName='$VirtualName', UserType='$UserType', State='$State', Org='$Org', OrgCode='$OrgCode', OrgName='$OrgName', OrgLogo='$OrgLogo', JPTags='$JPTags', AppCheckState='$AppCheckState', AppCheckStateModify='$AppCheckStateModify', SelfIntroduction='$SelfIntroduction, Profession='$Profession, PsyVocaQualification='$PsyVocaQualification, YearsOfWorking='$YearsOfWorking, ResidenceAddress='$ResidenceAddress, Http=$Http, ConsultNum=$ConsultNum, CommentScore=$CommentScore)"
		}
	}
}
