/*
 * Wraps common Glide loads into an ImageView, each with a fixed transform and default image. Every
 * helper starts from GlideApp.with(context), so the request is tied to that context's lifecycle.
 * All of them load asynchronously except getImgBitmap, which blocks until the bitmap is ready.
 */
package com.telmeno.pspsyhelper.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.telmeno.pspsyhelper.GlideApp
import com.telmeno.pspsyhelper.R

import java.util.concurrent.ExecutionException

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Glide图片加载工具类
 */
object GlideUtils {

    /**
     * 显示普通图片
     */
    fun normal(context: Context, object_: Any, target: ImageView) {
        // Sets an error image but no placeholder, so the view keeps its current content until the
        // load finishes.
        GlideApp.with(context).load(object_).error(R.mipmap.icon_default_image).into(target)
    }

    /**
     * 设置圆形头像
     */
    fun headPhoto(context: Context, object_: Any?, target: ImageView) {
        // Crops the image to a circle and uses the same default image as both placeholder and
        // error image.
        GlideApp.with(context).load(object_).apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.icon_default_image).error(R.mipmap.icon_default_image).into(target)
    }

    /**
     * 设置圆形头像chat
     */
    fun headChatAvatar(context: Context, object_: Any?, target: ImageView) {
        // Works the same way as headPhoto but uses the chat avatar image as the default.
        GlideApp.with(context).load(object_)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.ic_avatar_circular)
            .error(R.mipmap.ic_avatar_circular)
            .into(target)
    }

    /**
     * 加载圆角，默认半径大小为4
     */
    fun radius(context: Context, object_: Any, target: ImageView, radius: Int = 4) {
        // The radius is passed to RoundedCorners and is in pixels, so the default of 4 is not
        // scaled for screen density.
        GlideApp.with(context).load(object_)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .placeholder(R.mipmap.icon_default_image).error(R.mipmap.icon_default_image)
            .into(target)
    }

    /**
     * 加载bitmap
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun getImgBitmap(context: Context, object_: Any, size: Int): Bitmap {
        // submit(size, size) asks for a size by size bitmap, and get() blocks until it is decoded.
        // Glide rejects get() on the main thread, so call this from a background thread.
        return GlideApp.with(context).asBitmap().load(object_).submit(size, size).get()
    }

    /**
     * 主页面唱片加载
     */
    fun musicDisk(context: Context, object_: Any, target: ImageView): ViewTarget<ImageView, Drawable> {
        // Returns the Glide target so the caller can keep it, for example to clear the load later.
        return GlideApp.with(context).load(object_).apply(RequestOptions.circleCropTransform()).into(target)
    }

    /**
     * 高斯模糊加载
     */
    fun blur(context: Context, object_: Any, target: ImageView) {
        // thumbnail(0.1f) first shows a copy at a tenth of the size. BlurTransformation(20, 20)
        // then blurs with radius 20 after downsampling by 20.
        GlideApp.with(context).load(object_)
            .thumbnail(0.1f)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 20)))
            .into(target)
    }
}
