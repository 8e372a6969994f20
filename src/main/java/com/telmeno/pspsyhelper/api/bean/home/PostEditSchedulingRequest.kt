/*
 * Holds the fields sent to edit one scheduling entry, all as plain strings.
 */
package com.telmeno.pspsyhelper.api.bean.home

data class PostEditSchedulingRequest (
  //行程id
  var SchedulingID: String,

  //开始时间
  var StartTime: String,

  //结束时间
  var FinishTime: String,

  //会面地点
  var ConsultAddress: String,

  //咨询列表
  var CounselingModeList: String

)
