/*
 * Request body for updating a user's profile details; only UserID must be given, and every other
 * field defaults to null, so a caller can fill in just some of them.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName
/**
 * The SerializedName annotation makes the lowercase selfIntroduction property use the JSON key
 * SelfIntroduction, which matches the capitalised names of the other properties.
 */
data class SetUserInfoForBCDoctorRequestBean(
  var UserID:String,
  var BirthDate:String? = null,
  var BodyHeight:String? = null,              //	身高
  var BodyWeight:String? = null,              //	体重
  var DeptID:String? = null,                  //	所在科室ID
  var MarriageState: String? = null,          //	婚姻状态
  var Mobile:String? = null,
  var RealName:String? = null,
  var Sex: String? = null,                    //	性别ID
  var VirtualName:String? = null,                                                    //	虚拟昵称
  var eMail:String? = null ,                  //	邮箱
  @SerializedName("SelfIntroduction") var selfIntroduction:String? = null         //	个人简介
)
