/*
 * Serializable so it can travel as an intent extra, and only title and url have to be given.
 */
package com.telmeno.pspsyhelper.ui.activity

import java.io.Serializable

class WebIntentBean (
    val title:String,
    val url:String,
    val id:String="",
    val paperName:String="",
    var favoriteState:String="",
    var coverURL:String="",
): Serializable
