package com.telmeno.pspsyhelper.entity

/**
 * 系统设置Bean类
 *
 * @param label 名称
 * @param remark 描述
 */
class SystemSettingBean(
    var label: String,
    var remark: String
)
