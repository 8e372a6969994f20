package com.telmeno.pspsyhelper.entity

import com.telmeno.pspsyhelper.api.bean.test.PostAllPaperListResponse

import java.io.Serializable
import java.util.ArrayList

/**
 * 选择的量表Bean类
 */
class ScaleSelectedBean(
    var list: ArrayList<PostAllPaperListResponse.DataBean.ChildrenBean>
) : Serializable
