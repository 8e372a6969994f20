package com.telmeno.pspsyhelper.api.bean.user;

import com.telmeno.pspsyhelper.api.bean.BaseBean;

/**
 * Answer of User/PostWeixinToken: the server trades the WeChat login code for WeChat's token
 * answer; the app reads none of it.
 */
public class PostWXTokenResponse extends BaseBean {
}
