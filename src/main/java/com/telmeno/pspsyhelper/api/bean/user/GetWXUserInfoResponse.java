package com.telmeno.pspsyhelper.api.bean.user;

import java.io.Serializable;

/**
 * WeChat's own answer of https://api.weixin.qq.com/sns/userinfo (not the app server's envelope):
 * the user's public profile; the app reads none of it.
 */
public class GetWXUserInfoResponse implements Serializable {
}
