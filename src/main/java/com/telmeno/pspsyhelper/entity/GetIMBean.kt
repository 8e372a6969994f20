/*
 * Groups a consultation's data bean with its message and the message body as a map with untyped
 * keys and values.
 */
package com.telmeno.pspsyhelper.entity

import com.telmeno.pspsyhelper.api.bean.mine.PostGetIMResponse

class GetIMBean(var dataBean: PostGetIMResponse.DataBean//问诊信息
                   , var message: PostGetIMResponse.PostMessage//消息
                   , var messageBody: Map<Any, Any> //消息具体内容
)
