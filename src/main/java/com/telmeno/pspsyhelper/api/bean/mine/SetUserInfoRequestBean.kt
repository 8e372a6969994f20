package com.telmeno.pspsyhelper.api.bean.mine

/**
 * Only UserID is required; other fields default to null, so one call can update a subset.
 */
data class SetUserInfoRequestBean(
  var UserID: String,
  var Mobile: String? = null,
  var Profession: String? = null,
  var ResidenceAddress:String? = null,
  var VocaQualification:String? = null,       //	职业资格证书ID
  var YearsOfWorking:String? = null
)
