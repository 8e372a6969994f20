package com.telmeno.pspsyhelper.entity

import com.telmeno.pspsyhelper.api.bean.test.PostMyUserListResponse

import java.io.Serializable
import java.util.ArrayList

/**
 * 选择的访客Bean类
 */
class VisitorSelectedBean(
    var list: ArrayList<PostMyUserListResponse.DataBean>
) : Serializable
