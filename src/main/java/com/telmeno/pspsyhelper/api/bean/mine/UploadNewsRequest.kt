/*
 * Carries one article post as a Serializable object: user ID, title, body, author and cover text.
 */
package com.telmeno.pspsyhelper.api.bean.mine

import java.io.Serializable

data class UploadNewsRequest(
        var UserID: String,
        var InfoTitle: String,
        var InfoBody: String,
        var InfoAuthor: String,
        var InfoCover: String
) : Serializable
