/*
 * Request body that pairs one UserID with a list of counseling modes, each giving its price and
 * time length as strings.
 */
package com.telmeno.pspsyhelper.api.bean.mine

data class SetConsultPriceRequestBean(
  var ModeList: List<ModeBean>,
  var UserID: String
) {
  data class ModeBean(
    var CounselingMode: String,
    var CounselingPrice: String,
    var TimeLength: String
  )
}
