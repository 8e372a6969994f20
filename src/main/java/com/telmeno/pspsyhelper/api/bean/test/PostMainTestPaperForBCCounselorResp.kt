/*
 * Maps the response's Data array to a list of DataBean entries, on top of whatever BaseBean
 * contributes.
 */
package com.telmeno.pspsyhelper.api.bean.test

import com.google.gson.annotations.SerializedName

import com.telmeno.pspsyhelper.api.bean.BaseBean

data class PostMainTestPaperForBCCounselorResp(
    @SerializedName("Data") val data: List<DataBean>
) : BaseBean()
