/*
 * Shows a three-page swipeable guide of full-screen images, and its last page carries a button
 * that stores the IsGuide flag as 1, opens LoginActivity and closes the guide. Before the layout
 * is inflated, setContentView lets the content draw behind transparent system bars. afterCreate
 * builds the banner pages, and onDestroy stops the banner's auto-play.
 */
package com.telmeno.pspsyhelper.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import cn.bingoogolapple.bgabanner.BGABanner

import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity

class GuideActivity : BaseActivity() {
    override fun setContentView(layoutResID: Int) {
        // Only on API 21 and above is the content laid out under the status and navigation bars
        // with both bars made transparent; older versions keep their normal bars.
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        super.setContentView(layoutResID)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * 初始化View相关
     */
    private fun initView() {
        // Each page is inflated on its own because one View can have only one parent, so a single
        // inflated page could not appear three times in the banner.
        val list = listOf(View.inflate(App.sAppContext, R.layout.item_guide, null),
                View.inflate(App.sAppContext, R.layout.item_guide, null),
                View.inflate(App.sAppContext, R.layout.item_guide, null))
        list[0].findViewById<ImageView>(R.id.guideImage).setImageResource(R.mipmap.startupbg1)
        list[1].findViewById<ImageView>(R.id.guideImage).setImageResource(R.mipmap.startupbg2)
        list[2].findViewById<ImageView>(R.id.guideImage).setImageResource(R.mipmap.startupbg3)

        // Only the third page makes the enter button visible; the first two pages leave it as the
        // item layout defines it.
        val enterBtn = list[2].findViewById<Button>(R.id.enterBtn)
        enterBtn.visibility = View.VISIBLE
        findViewById<BGABanner>(R.id.banner).setData(list)

        // Finishing after starting login removes the guide from the back stack, so pressing back
        // from login does not return here.
        list[2].findViewById<Button>(R.id.enterBtn).setOnClickListener {
            SharedPreferUtil.saveSharedValue("IsGuide", 1)
            LoginActivity.APIs.actionStart(this)
            this@GuideActivity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<BGABanner>(R.id.banner).stopAutoPlay()
    }

    /**
     *  对外提供访问API的方法，在这里开放供外部访问该类的Activity
     */
    object APIs {
        /**
         * Starts the guide with no extras, using the caller's context.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, GuideActivity::class.java))
        }
    }
}
