/*
 * Holds a Gson-parsed consult price reply, in which a code and a message wrap a user's counseling
 * modes, each with its price and duration kept as strings.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName
data class GetConsultPriceBean(
    @SerializedName("Code") var code: Int,
    @SerializedName("Data") var data: DataBean,
    @SerializedName("Message") var message: String
) {
    /**
     * UserID has no annotation, so Gson reads the JSON key UserID by the property name.
     */
    data class DataBean(
        @SerializedName("ModeList") var modeList: List<ModeBean>,
        var UserID: String
    ) {
        data class ModeBean(
            @SerializedName("CounselingMode") var counselingMode: String,
            @SerializedName("CounselingPrice") var counselingPrice: String,
            @SerializedName("TimeLength") var timeLength: String
        )
    }
}
