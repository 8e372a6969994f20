/*
 * Request body for updating a user's contact and work details; only UserID is required, and
 * SerializedName keeps the JSON keys of the lowercase properties capitalised.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName
data class SetUserInfoRequestBean(
  var UserID: String,
  @SerializedName("Mobile") var mobile: String? = null,
  @SerializedName("Profession") var profession: String? = null,
  @SerializedName("ResidenceAddress") var residenceAddress:String? = null,
  var VocaQualification:String? = null,       //	职业资格证书ID
  var YearsOfWorking:String? = null
)
