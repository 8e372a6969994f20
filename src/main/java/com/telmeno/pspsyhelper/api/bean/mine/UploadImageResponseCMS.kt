/*
 * Models an image-upload reply that Gson fills from JSON, adding the "Data" list to the fields
 * inherited from BaseBean.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import com.google.gson.annotations.SerializedName
import com.telmeno.pspsyhelper.api.bean.BaseBean
import java.io.Serializable

data class UploadImageResponseCMS(
        @SerializedName("Data") var data: List<DataBean>
) : BaseBean() {
    /**
     * ID has no annotation, so Gson matches it to the JSON key "ID" itself.
     */
    data class DataBean(var ID: String, @SerializedName("FileURL") var fileURL: String) : Serializable

}
