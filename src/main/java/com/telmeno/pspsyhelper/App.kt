/*
 * Sets up process-wide state when the app starts. The companion holds shared executors and the
 * application context. onCreate stores that context, starts crash reporting, starts push and IM
 * only after the welcome agreement, registers the rich-text image loader and loads the audio
 * converter. The image loader is the main data path: XRichText passes an image path, target view
 * and height, and Glide draws the image at a fixed height or through TransformationScale.
 */
package com.telmeno.pspsyhelper

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.support.multidex.MultiDex
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.util.audio.AndroidAudioConverter
import com.telmeno.pspsyhelper.util.audio.callback.ILoadCallback
import com.telmeno.pspsyhelper.widget.TransformationScale
import com.telmeno.pspsyhelper.widget.XRichEditText.IImageLoader
import com.telmeno.pspsyhelper.widget.XRichEditText.XRichText
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

class App: Application() {
    companion object {

        /**
         * One worker thread, so tasks submitted here run one at a time in submission order. The
         * pool is created on first access and shared by all callers.
         */
        val executorService: ExecutorService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            Executors.newSingleThreadExecutor()
        }
        /**
         * Posts each Runnable to the main looper's Handler, so background code can hand results
         * back to the UI thread.
         */
        val mainExecutor : Executor by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            object : Executor{
                private val mainHandler = Handler(Looper.getMainLooper())
                override fun execute(command: Runnable?) {
                    mainHandler.post(command)
                }
            }
        }
        /**
         * Two worker threads, so tasks here can run concurrently, unlike executorService.
         */
        val diskIOExecutor: Executor by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            Executors.newFixedThreadPool(2)
        }

        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var sAppContext: Context
    }
    override fun onCreate() {
        super.onCreate()
        sAppContext = this
        val appId = "YOUR_BUGLY_APP_ID"
        // The third argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(this, appId, false)
        // Push and IM services start only once the welcome agreement has been accepted
        val welcomeConfirm = SharedPreferUtil.getSharedValue("is_welcome_agreement", 0)
        // The stored value defaults to 0, so on a first launch with nothing saved, push and IM
        // stay uninitialised.
        if(welcomeConfirm == 1) {
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
            JMessageClient.setDebugMode(false)
            JMessageClient.init(this, true)

        }
        // Registers the loader during onCreate, before any XRichText content can ask it for
        // images.
        richTextInitImageLoader()
        // Both callbacks are empty, so the outcome of loading the converter is ignored here.
        AndroidAudioConverter.load(this, object : ILoadCallback {
            override fun onSuccess() {}
            override fun onFailure(error: Exception?) {}
        })
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate runs, so that classes in secondary dex
        // files resolve.
        MultiDex.install(this)
    }
    /**
     * Gives XRichText one image loader for all its images, built on the application context rather
     * than an Activity.
     */
    private fun richTextInitImageLoader() {
        XRichText.getInstance().setImageLoader(object : IImageLoader {
            override fun loadImage(imagePath: String, imageView: ImageView, imageHeight : Int) {
                if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                    GlideApp.with(this@App.applicationContext)
                        .asBitmap()
                        .load(imagePath)
                        .dontAnimate()
                        .into(object : SimpleTarget<Bitmap>(){
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // A positive imageHeight gives a full-width, fixed-height view
                                // with a 10 px bottom margin and a centre-cropped image. Zero or a
                                // negative value hands the view to TransformationScale instead.
                                if (imageHeight > 0) {
                                    val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                                        , imageHeight);
                                    layoutParams.bottomMargin = 10
                                    imageView.layoutParams = layoutParams

                                    GlideApp.with(this@App.applicationContext)
                                        .asBitmap()
                                        .load(imagePath)
                                        .centerCrop()
                                        .placeholder(R.mipmap.img_load_fail)
                                        .error(R.mipmap.img_load_fail)
                                        .into(imageView)
                                } else {

                                    GlideApp.with(this@App.applicationContext)
                                        .asBitmap()
                                        .load(imagePath)
                                        .placeholder(R.mipmap.img_load_fail)
                                        .error(R.mipmap.img_load_fail)
                                        .into(TransformationScale(imageView))
                                }
                            }
                        });
                } else {
                    // Same height rule as the remote branch: for example, 300 sets MATCH_PARENT by
                    // 300 with centre crop, and 0 falls through to TransformationScale.
                    if (imageHeight > 0) {
                        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                            , imageHeight);
                        layoutParams.bottomMargin = 10
                        imageView.layoutParams = layoutParams
                        GlideApp.with(this@App.applicationContext)
                            .asBitmap()
                            .load(imagePath)
                            .centerCrop()
                            .placeholder(R.mipmap.img_load_fail)
                            .error(R.mipmap.img_load_fail)
                            .into(imageView)
                    } else {
                        GlideApp.with(this@App.applicationContext)
                            .asBitmap()
                            .load(imagePath)
                            .placeholder(R.mipmap.img_load_fail)
                            .error(R.mipmap.img_load_fail)
                            .into(TransformationScale(imageView))
                    }

                }
            }
        })

    }
}
