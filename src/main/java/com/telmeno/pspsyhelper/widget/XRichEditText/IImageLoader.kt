package com.telmeno.pspsyhelper.widget.XRichEditText

import android.widget.ImageView

/**
 * Loads a rich-text image (a local path or an http(s) URL) into its view; a positive height fixes
 * the slot's height.
 */
interface IImageLoader {
    /**
     * An imageHeight of 0 or less leaves the height to the loader.
     */
    fun loadImage(imagePath: String, imageView: ImageView, imageHeight: Int)
}
