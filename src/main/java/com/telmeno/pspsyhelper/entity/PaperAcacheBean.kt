/*
 * Wraps a list of paper children as one Serializable object; serialization succeeds only if
 * ChildrenBean is serializable too.
 */
package com.telmeno.pspsyhelper.entity

import com.telmeno.pspsyhelper.api.bean.test.PostAllPaperListResponse
import java.io.Serializable

class PaperAcacheBean (var list: ArrayList<PostAllPaperListResponse.DataBean.ChildrenBean>):Serializable
