/*
 * Registers the app Glide module, so generated GlideApp exists.
 */
package com.telmeno.pspsyhelper

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlobalGlideConfig: AppGlideModule() {
}
