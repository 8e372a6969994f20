/*
 * Captures the full generic list type so Gson can deserialize despite type erasure.
 */
package com.telmeno.pspsyhelper.ui.activity.login

import com.google.gson.reflect.TypeToken
import com.telmeno.pspsyhelper.api.bean.user.PostLoginForBCDoctorResponseBean

/**
 * Pass getType() to Gson when parsing a JSON array of DataBean entries.
 */
class PostRegisterDataType : TypeToken<List<PostLoginForBCDoctorResponseBean.DataBean>>()
