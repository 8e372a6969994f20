package com.telmeno.pspsyhelper.entity

/**
 * 服务设置Bean类
 *
 * @param item 项目
 * @param remark 描述
 * @param enabled 是否启用
 */
class ServiceSettingBean(
    var item: String,
    var remark: String,
    var enabled: Boolean
)
