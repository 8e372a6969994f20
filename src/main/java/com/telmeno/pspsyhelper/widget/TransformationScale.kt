package com.telmeno.pspsyhelper.widget

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Shows the bitmap at the view's width with a height that keeps the image's aspect ratio.
 */
class TransformationScale(target: ImageView) : ImageViewTarget<Bitmap>(target) {
    override fun setResource(resource: Bitmap?) {
        if (resource == null) return
        view.setImageBitmap(resource)
        val width = view.width
        // Skipped before layout (width 0) or for an empty bitmap, which also avoids dividing by
        // zero.
        if (width > 0 && resource.width > 0) {
            val params = view.layoutParams
            // E.g. a view 1080 wide and an 800×600 bitmap: 1080×600/800 = 810.
            params.height = width * resource.height / resource.width
            view.layoutParams = params
        }
    }
}
