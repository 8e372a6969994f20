/*
 * Upload result that extends BaseBean and nests a Data, which defaults to an empty instance.
 */
package com.telmeno.pspsyhelper.api.bean.idc

import com.telmeno.pspsyhelper.api.bean.BaseBean

data class UploadFileResponse(
    var Data: Data = Data()
):BaseBean()
