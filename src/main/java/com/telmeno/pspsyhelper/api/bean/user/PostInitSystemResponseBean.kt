/*
 * Response with a numeric code, a message and a list of entries that each hold one BlackWhite
 * integer.
 */
package com.telmeno.pspsyhelper.api.bean.user

import java.io.Serializable

data class PostInitSystemResponseBean(var Code: Int,
                                      var Data: List<DataBean>,
                                      var Message: String) {


        /**
         * Because BlackWhite has a default, this class also gets a no-argument constructor.
         */
        data class DataBean(var BlackWhite: Int = 0) : Serializable
}
