/*
 * Describes a response whose "Data" array of morning-report entries is read into a mutable list,
 * alongside the shared fields that BaseBean supplies.
 */
package com.telmeno.pspsyhelper.api.bean.home

import com.google.gson.annotations.SerializedName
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
class PostMorningListResponse(@SerializedName("Data") val data: MutableList<DataBean>) : BaseBean() {
  /**
   * One entry: each SerializedName maps a capitalized JSON key onto a camelCase property, and
   * every value, the row number included, stays a String.
   */
  class DataBean(
    @SerializedName("OwnerShow_rowNum") var ownerShow_rowNum: String,
    @SerializedName("DailyTipID") var dailyTipID: String,
    @SerializedName("DailyScene") var dailyScene: String,
    @SerializedName("DailyContent") var dailyContent: String,
    @SerializedName("DailyContentType") var dailyContentType: String,
    @SerializedName("MorningPicture") var morningPicture: String,
    @SerializedName("MorningAnalysis") var morningAnalysis: String,
    @SerializedName("MorningDay") var morningDay: String
  )
}
