/*
 * Carries login or registration data; every field is a string defaulting empty.
 */
package com.telmeno.pspsyhelper.api.bean

/**
 * Type holds the codes listed below as strings.
 */
data class UserInfoRequest(
//    1=账号密码登陆,2=验证码登陆,3=第三方登陆,4=注册
    var Account:String = "",
    var PWD:String = "",
    var Type:String = "",
    var ThirdID:String = "",
    var Code:String = "",
    var UserType:String = "",
    var Mobile:String = "",
    var AgreeType:String = "",//0 不同意协议完善信息，1 同意协议完善信息
)
