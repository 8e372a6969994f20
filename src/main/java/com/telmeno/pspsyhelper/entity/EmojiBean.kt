/*
 * Pairs an emoji name with an integer unicode value.
 */
package com.telmeno.pspsyhelper.entity

class EmojiBean(var name: String, var unicode: Int)
