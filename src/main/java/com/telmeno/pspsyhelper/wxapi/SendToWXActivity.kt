/*
 * Turns a serialized WXSendBean into one WeChat Open SDK request: text, image, music, video, web
 * page, payment or login authorization. Callers use the APIs helpers, which put the bean in an
 * Intent under one key and start this activity. In afterCreate, handleIntent reads the bean back
 * into mSendBean and dispatches on its sendType to one send method. That method builds the
 * request, passes it to api and finishes the activity at once, so the screen exists only to issue
 * a single request.
 */
package com.telmeno.pspsyhelper.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory


class SendToWXActivity : BaseActivity() {
    /**
     * Must be set in getLayoutId before any send method runs; as a lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var api : IWXAPI
    //全局对象
    private var mSendBean: WXSendBean? = null

    companion object {
        /**
         * Image thumbnails use it as the length of the longer edge in pixels; music, video and web
         * page thumbnails use it for both sides of a square.
         */
        private var THUMB_SIZE = 150
    }

    override fun getLayoutId(): Int {
        // The client is created here rather than in afterCreate, so the send methods rely on
        // getLayoutId having already run.
        api = WXAPIFactory.createWXAPI(this, "", false)
        return R.layout.activity_wx_entry
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        handleIntent()
    }

    private fun handleIntent() {
        // The intent must carry a WXSendBean under the APIs key; if getData returns null, the !!
        // on the next lines throws.
        mSendBean = APIs.getData(intent)
        when {
            mSendBean!!.sendType == APIs.TYPE_TEXT -> sendText()
            mSendBean!!.sendType == APIs.TYPE_IMAGE -> sendImage()
            mSendBean!!.sendType == APIs.TYPE_MUSIC -> sendMusic()
            mSendBean!!.sendType == APIs.TYPE_VIDEO -> sendVideo()
            mSendBean!!.sendType == APIs.TYPE_WEB_PAGE -> sendWebPage()
            mSendBean!!.sendType == APIs.TYPE_PAY -> sendPay()
            mSendBean!!.sendType == APIs.TYPE_AUTH -> sendAuth()
        }
    }

    private fun sendText(){
        val wxSendBean = mSendBean!!.getSendTextBean()
        val textObj = WXTextObject()
        textObj.text = wxSendBean.text
        val msg = WXMediaMessage(textObj)
        msg.description = wxSendBean.description

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(wxSendBean.transaction)
        req.message = msg
        // true posts to the Moments timeline; false sends to a chat session. The same choice is
        // repeated in each media send method.
        req.scene =
                if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    private fun sendImage(){
        val wxMediaMessage = mSendBean!!.getSendImageBean()
        val imagePath = wxMediaMessage.imagePath
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and the !!
        // below then throws before any request is sent.
        val wxBitmap = BitmapFactory.decodeFile(imagePath as String)
        val imgObj = WXImageObject(wxBitmap)
        val msg = WXMediaMessage(imgObj)

        val thumbBitmap: Bitmap
        val thumbBitmapHeight: Int
        val thumbBitmapWidth: Int
        // Keeps the aspect ratio with the longer edge at THUMB_SIZE: a 3000 wide by 2000 high
        // image gives 150 by 100, and a 1000 by 2000 image gives 75 by 150.
        if (wxBitmap!!.getHeight() > wxBitmap!!.getWidth()) { // 当高大于宽时，将高缩放为150（等比例）
            thumbBitmapHeight = THUMB_SIZE
            // toFloat forces floating-point division; integer division would give 0 for any image
            // taller than it is wide, and so a zero width.
            thumbBitmapWidth = (wxBitmap!!.getWidth().toFloat() / wxBitmap!!.getHeight() * THUMB_SIZE).toInt()
        } else {// 当宽不小于高时，将宽缩放为150（等比例）
            thumbBitmapWidth = THUMB_SIZE
            thumbBitmapHeight = (wxBitmap!!.getHeight().toFloat() / wxBitmap!!.getWidth() * THUMB_SIZE).toInt()
        }

        thumbBitmap = Bitmap.createScaledBitmap(wxBitmap!!, thumbBitmapWidth, thumbBitmapHeight, true)
        // Recycled only after createScaledBitmap has copied from it; thumbBitmap is the only
        // bitmap used after this line.
        wxBitmap!!.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBitmap, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(wxMediaMessage.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    private fun sendMusic(){
        val wxMusicBean = mSendBean!!.getSendMusicBean()
        val music = WXMusicObject()
        music.musicUrl = wxMusicBean.musicUrl
        val msg = WXMediaMessage(music)
        msg.title = wxMusicBean.title
        msg.description = wxMusicBean.description

        // The launcher icon is stretched to a THUMB_SIZE square whatever its aspect ratio;
        // sendVideo and sendWebPage use the same thumbnail.
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)  // 设置缩略图

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(wxMusicBean.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    private fun sendVideo(){
        val wxVideoBean = mSendBean!!.getSendVideoBean()
        val video = WXVideoObject()
        video.videoUrl = wxVideoBean.videoUrl
        val msg = WXMediaMessage(video)
        msg.title = wxVideoBean.title
        msg.description = wxVideoBean.description

        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)  // 设置缩略图

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(wxVideoBean.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    private fun sendWebPage(){
        val wxWebPageBean = mSendBean!!.getSendWebPageBean()
        val webpage = WXWebpageObject()
        webpage.webpageUrl = wxWebPageBean.webpageUrl
        val msg = WXMediaMessage(webpage)
        msg.title = wxWebPageBean.title
        msg.description = wxWebPageBean.description

        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true)  // 设置缩略图

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(wxWebPageBean.transaction)
        req.message = msg
        req.scene = if (mSendBean!!.isTimeLineCb) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
        finish()
    }

    private fun sendAuth(){
        val req = SendAuth.Req()
        // snsapi_userinfo asks WeChat for permission to read the user's profile, not just to
        // identify them.
        req.scope = "snsapi_userinfo"
        // With a null prefix, the state is just the current time in milliseconds as a string.
        req.state = buildTransaction(null)
        api.sendReq(req)
        finish()
    }

    fun sendPay() {
        val wxPayBean = mSendBean!!.getSendPayBean()
        val req = PayReq()
        // Each field is copied unchanged from the bean; this method computes or checks none of
        // them.
        req.appId = wxPayBean.appid
        req.partnerId = wxPayBean.mch_id
        req.prepayId = wxPayBean.prepay_id
        req.packageValue = wxPayBean.packageValue
        req.nonceStr = wxPayBean.nonce_str
        req.timeStamp = wxPayBean.timestamp
        req.sign = wxPayBean.sign
        api.registerApp("")
        api.sendReq(req)
        finish()
    }

    private fun buildTransaction(transaction: String?): String {
        // Adds the current milliseconds so repeated sends get distinct ids: prefix "text" at time
        // 12345 gives "text12345", and null gives "12345".
        return if (transaction == null) System.currentTimeMillis().toString() else transaction + System.currentTimeMillis()
    }

    //API
    object APIs {

        private val DATA = "Data"

        /**
         * These are the sendType tags for handleIntent; they evaluate to 256, 512, 768, 1024,
         * 1280, 1536 and 1792, so no two overlap.
         */
        val TYPE_TEXT = 1 shl 8
        val TYPE_IMAGE = 1 shl 9
        val TYPE_MUSIC = 3 shl 8
        val TYPE_VIDEO = 1 shl 10
        val TYPE_WEB_PAGE = 5 shl 8
        val TYPE_PAY = 6 shl 8
        val TYPE_AUTH = 7 shl 8

        /**
         * The media helpers all follow this pattern: wrap the payload with its type tag and
         * timeline flag, put it under DATA and start the activity from the caller's context.
         */
        fun sendText(context: Context, sendTextBean: WXSendBean.SendTextBean, isTimeLineCb: Boolean) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendWXBean = WXSendBean(TYPE_TEXT, isTimeLineCb, sendTextBean)
            intent.putExtra(DATA, sendWXBean)
            context.startActivity(intent)
        }

        fun sendImage(context: Context, sendImageBean: WXSendBean.SendImageBean, isTimeLineCb: Boolean) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendWXBean = WXSendBean(TYPE_IMAGE, isTimeLineCb, sendImageBean)
            intent.putExtra(DATA, sendWXBean)
            context.startActivity(intent)
        }

        fun sendMusic(context: Context, sendMusicBean: WXSendBean.SendMusicBean, isTimeLineCb: Boolean) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendWXBean = WXSendBean(TYPE_MUSIC, isTimeLineCb, sendMusicBean)
            intent.putExtra(DATA, sendWXBean)
            context.startActivity(intent)
        }

        fun sendVideo(context: Context, sendVideoBean: WXSendBean.SendVideoBean, isTimeLineCb: Boolean) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendWXBean = WXSendBean(TYPE_VIDEO, isTimeLineCb, sendVideoBean)
            intent.putExtra(DATA, sendWXBean)
            context.startActivity(intent)
        }

        fun sendWebPage(context: Context, sendWebPageBean: WXSendBean.SendWebPageBean, isTimeLineCb: Boolean) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendWXBean = WXSendBean(TYPE_WEB_PAGE, isTimeLineCb, sendWebPageBean)
            intent.putExtra(DATA, sendWXBean)
            context.startActivity(intent)
        }

        /**
         * Payment and authorization pass no timeline flag, since their requests have no scene.
         */
        fun sendPay(activity: Activity, sendPayBean: WXSendBean.SendPayBean) {
            val intent = Intent(activity, SendToWXActivity::class.java)
            val sendWXBean = WXSendBean(TYPE_PAY, sendPayBean)
            intent.putExtra(DATA, sendWXBean)
            activity.startActivity(intent)
        }

        fun sendAuth(context: Activity) {
            val intent = Intent(context, SendToWXActivity::class.java)
            val sendWXBean = WXSendBean(TYPE_AUTH)
            intent.putExtra(DATA, sendWXBean)
            context.startActivity(intent)
        }

        fun getData(intent: Intent?): WXSendBean? {
            // A null intent gives null; a non-null intent without the extra makes the non-nullable
            // cast throw instead of returning null.
            return if (intent == null) null
            else intent.getSerializableExtra(DATA) as WXSendBean
        }

    }
}
