/*
 * Request payload carrying IDs, a subject and a validity window for a chat publish.
 */
package com.telmeno.pspsyhelper.api.bean.test

data class PostSubmitPublishForChatRequestBean(
        var UserID: String = "",
        var PublishSubject: String = "",
        var PaperID: String = "",
        var PublishPerson: String = "",
        var PublishID: String = "") {

        /**
         * These two dates are body properties, so equals, hashCode, toString and copy ignore them.
         */
        var ValidStartDate: String = ""
        var ValidEndDate: String = ""
}
