/*
 * Describes a response carrying a list of active scheduling entries alongside BaseBean's shared
 * fields.
 */
package com.telmeno.pspsyhelper.api.bean.home

import com.telmeno.pspsyhelper.api.bean.BaseBean

class PostSchedulingsActiveResponse(
  val Data: List<DataBean>
) : BaseBean() {
  /**
   * Has no SerializedName, so name-based JSON mapping relies on these exact capitalized property
   * names.
   */
  class DataBean(
    //日程ID
    val AppointInfoID: String,
    //状态
    val Status: String,
    //咨询方式ID
    val ConModeID: String,
    //咨询日期
    val SchedulingDate: String,
    //开始时间
    val StartTime: String,
    //结束时间
    val FinishTime: String

  )
}
