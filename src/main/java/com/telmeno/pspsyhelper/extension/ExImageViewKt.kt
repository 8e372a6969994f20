/*
 * Extension functions on ImageView that forward the caller's context and image source to
 * GlideUtils, using the receiver as the target view.
 */
package com.telmeno.pspsyhelper.extension

import android.content.Context
import android.widget.ImageView

import com.telmeno.pspsyhelper.core.GlideUtils

/**
 * 普通加载
 */
fun ImageView.glide_normal(context: Context, any: Any) {
    GlideUtils.normal(context, any, this)
}

/**
 * 加载头像
 */
fun ImageView.glide_headPhoto(context: Context, path: Any?) {
    GlideUtils.headPhoto(context, path, this)
}

/**
 * 加载圆角
 */
fun ImageView.glide_radius(context: Context, any: Any, corner: Int = 4) {
    // The corner value defaults to 4 and is forwarded unchanged.
    GlideUtils.radius(context, any, this, corner)
}
