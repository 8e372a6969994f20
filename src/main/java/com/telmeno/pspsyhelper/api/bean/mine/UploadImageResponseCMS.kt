package com.telmeno.pspsyhelper.api.bean.mine

import com.telmeno.pspsyhelper.api.bean.BaseBean
import java.io.Serializable

data class UploadImageResponseCMS(
        var Data: List<DataBean>
) : BaseBean() {
    /**
     * Implements Serializable on its own, so a single entry can be serialized apart from the
     * enclosing response.
     */
    data class DataBean(var ID: String, var FileURL: String) : Serializable

}
