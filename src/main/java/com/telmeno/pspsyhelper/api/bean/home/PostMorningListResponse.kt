package com.telmeno.pspsyhelper.api.bean.home

import com.telmeno.pspsyhelper.api.bean.BaseBean

/**
 * DailyTipID	早报ID
 * DailyScene	情景描述
 * DailyContent	早报信息内容
 * DailyContentType	信息内容类型
 * MorningPicture	题图URL
 * MorningAnalysis	问题分析
 * MorningDay	推送日期
 */
class PostMorningListResponse(val Data: MutableList<DataBean>) : BaseBean() {
  /**
   * Every field is a non-null String, so each entry has no defaults and must carry every value,
   * including the row number field OwnerShow_rowNum.
   */
  class DataBean(
    var OwnerShow_rowNum: String,
    var DailyTipID: String,
    var DailyScene: String,
    var DailyContent: String,
    var DailyContentType: String,
    var MorningPicture: String,
    var MorningAnalysis: String,
    var MorningDay: String
  )
}
