package com.telmeno.pspsyhelper.api.bean.mine

data class GetConsultPriceBean(
    var Code: Int,
    var Data: DataBean,
    var Message: String
) {
    data class DataBean(
        var ModeList: List<ModeBean>,
        var UserID: String
    ) {
        /**
         * Price and time length are held as strings, so arithmetic needs parsing first.
         */
        data class ModeBean(
            var CounselingMode: String,
            var CounselingPrice: String,
            var TimeLength: String
        )
    }
}
