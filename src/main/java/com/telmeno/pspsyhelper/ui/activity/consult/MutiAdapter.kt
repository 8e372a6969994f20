/*
 * Binds chat messages, held as MessageDetailBean items, to list rows using BaseQuickAdapter's
 * multi-type support. The init block maps each bean's type field to a row layout, then records a
 * picture bounding box of one third of the screen height by one half of the screen width. For each
 * row, convert registers the click targets, fills the views of the layout chosen by the row type
 * from the bean and its IM message content, then sets the avatar and the sending and failed
 * markers on layouts that have them. getFileStr reads a JSON record from an app-private file, and
 * the own-retracted row compares that record with its message to decide whether to offer
 * re-editing.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.support.constraint.ConstraintLayout
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import cn.jpush.im.android.api.content.CustomContent
import cn.jpush.im.android.api.content.FileContent
import cn.jpush.im.android.api.content.ImageContent
import cn.jpush.im.android.api.content.LocationContent
import cn.jpush.im.android.api.content.TextContent
import cn.jpush.im.android.api.enums.ContentType
import cn.jpush.im.android.api.enums.MessageStatus
import cn.jpush.im.android.api.model.Message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.GlideUtils
import com.telmeno.pspsyhelper.entity.MessageDetailBean
import com.telmeno.pspsyhelper.extension.glide_normal
import com.telmeno.pspsyhelper.util.TimeUtil
import com.telmeno.pspsyhelper.util.Utils

import java.io.FileInputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

import jp.shts.android.library.TriangleLabelView

import kotlin.text.Charsets

import org.json.JSONObject

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * Each branch of convert uses view ids from the layout that init registers for that type, so a
 * change to a layout or to a registration must be checked against the matching branch.
 */
class MutiAdapter (data: MutableList<MessageDetailBean>?) : BaseQuickAdapter<MessageDetailBean, BaseViewHolder>(data){
   /**
    * Held only by getFileStr while it reads the file, and closed in that method's finally block.
    */
   private var inputStream: FileInputStream?=null
   /**
    * Maximum picture height in pixels: one third of the screen height, set in init.
    */
   private var screenHeightRadio = 0f
    /**
     * Maximum picture width in pixels: one half of the screen width, set in init.
     */
    private var screenWidthRadio = 0f
    /**
     * Height-to-width ratio of the picture bounding box, used to decide which side of an image
     * gets capped.
     */
    private var mRadio = 0f
    /**
     * The click and long-click targets are registered before the type switch, so the same ids are
     * wired for every row type. Rows are recycled, so a branch that sets a view in only some cases
     * also resets it in the others.
     */
    override fun convert(helper: BaseViewHolder, item: MessageDetailBean) {
        helper.addOnLongClickListener(R.id.content)
        helper.addOnClickListener(R.id.content)
        helper.addOnClickListener(R.id.resendView)
        helper.addOnClickListener(R.id.avatar)
        helper.addOnClickListener(R.id.tv_quote)

        when (helper.itemViewType) {
            // item.time must be non-null for time rows, or the !! throws.
            MessageDetailBean.TYPE_TIME -> helper.setText(R.id.time, TimeUtil.getShortTime(item.time!!))
            MessageDetailBean.TYPE_TEXT_ME, MessageDetailBean.TYPE_TEXT_YOU -> {
                helper.setText(R.id.content,item.textContent)
                // A quote is cast to an IM Message. A prompt-type quote shows a withdrawn notice;
                // any other quote must hold TextContent, or the cast throws.
                item.quote?.let{
                    val quoteMsg=it as Message
                    if (quoteMsg.contentType==ContentType.prompt){
                        helper.setText(R.id.tv_quote,"引用内容已撤回")
                    }else{
                        helper.setText(R.id.tv_quote,"引用："+(quoteMsg.content as TextContent).text)
                    }
                }
                // setGone shows the quote block only when a quote exists and removes it from the
                // layout otherwise, which hides stale quote text on a reused row.
                helper.setGone(R.id.include_quote,item.quote!=null)
            }
            MessageDetailBean.TYPE_IMAGE_ME, MessageDetailBean.TYPE_IMAGE_YOU -> {
                val imageView = helper.getView<ImageView>(R.id.content)
                var imageHeight:Float= (item.message?.content as ImageContent).height.toFloat()
                var imageWidth:Float=(item.message?.content as ImageContent).width.toFloat()
                // Example with a 1920x1080 screen: the box is 640 by 540 and mRadio is about 1.19.
                // A 1000-wide, 2000-high image has ratio 2.0, so its height is capped to 640 and
                // its width becomes 320. A 1200-wide, 600-high image has ratio 0.5, so its width
                // is capped to 540 and its height becomes 270.
                val finalRadio = imageHeight/imageWidth
                // A picture taller in proportion than the box is limited by height; otherwise it
                // is limited by width. Either way the aspect ratio is kept, and images smaller
                // than the box keep their own size.
                if (finalRadio > mRadio) {
                    // 设置使用屏幕Height
                    if (imageHeight > screenHeightRadio) {
                        imageHeight = screenHeightRadio
                    }
                    imageWidth = imageHeight / finalRadio
                } else {
                    // 设置使用屏幕Width
                    if (imageWidth > screenWidthRadio) {
                        imageWidth = screenWidthRadio
                    }
                    imageHeight = imageWidth * finalRadio
                }
                imageView.layoutParams.height = imageHeight.toInt()
                imageView.layoutParams.width = imageWidth.toInt()
                // The transition name is built from the message id, so each picture row gets its
                // own name for a shared-element transition.
                helper.getView<ImageView>(R.id.content).transitionName = "image_" + item.message!!.id
                val imageUrl=(item.message?.content as ImageContent).localPath
                // The local file path is preferred. item.imageContent is used only when localPath
                // is null.
                helper.getView<ImageView>(R.id.content).glide_normal(mContext,imageUrl?:item.imageContent)
            }
            MessageDetailBean.TYPE_RETRACTED_ME ->{
                helper.setText(R.id.retracted, "你撤回了一条消息")
                // The record written to retracedText.txt names one message. Only the row whose
                // serverMessageId matches that record may offer re-editing.
                if(getFileStr()
                        .getString("messageId").equals(item.message?.serverMessageId.toString())){
                    // 150000 ms is 150 seconds after the stored time. Past that, the re-edit link
                    // is hidden.
                    if((Date().time)-getFileStr().getLong("time")<150000){
                        helper.setText(R.id.content,"  重新编辑")
                        helper.setVisible(R.id.content,true)
                    }else{
                        // The text is cleared and the view hidden in both fallback paths, so a
                        // recycled row never keeps a stale re-edit link.
                        helper.setText(R.id.content,"")
                        helper.setVisible(R.id.content,false)
                    }
                }else{
                    helper.setText(R.id.content,"")
                    helper.setVisible(R.id.content,false)
                }
            }
            MessageDetailBean.TYPE_CUSTOM_UNKNOWN ->{
                // Unknown custom types reuse the time layout, so the upgrade notice goes into
                // R.id.time.
                helper.setText(R.id.time, "您的版本不支持最新的消息类型，请更新")
            }

            MessageDetailBean.TYPE_RETRACTED_YOU ->{
                // The sender's nickname is read through !!, so a retracted incoming message
                // without fromUser throws here.
                helper.setText(R.id.retracted, item.message?.fromUser!!.nickname+"撤回了一条消息")
            }
            MessageDetailBean.TYPE_AUDIO_YOU,MessageDetailBean.TYPE_AUDIO_ME ->{
                val audioImage = helper.getView<GifImageView>(R.id.audioImage)
                val contantView = helper.getView<ConstraintLayout>(R.id.content)
                // Voice bubbles longer than 11 seconds get a fixed 160dp width. Shorter ones get
                // duration/10*60+80 dp: 5 seconds gives 110dp and 11 seconds gives 146dp.
                if (item.voiceDuration>11) {
                    contantView.layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 160F, mContext.resources.displayMetrics).toInt()
                } else {
                    contantView.layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, (item.voiceDuration/10F*60+80), mContext.resources.displayMetrics).toInt()
                }
                // The layout's drawable must be a GifDrawable for this cast. Stopping it on bind
                // leaves the voice animation still until something else starts it.
                val recordImageGif = audioImage.drawable as GifDrawable
                recordImageGif.stop()
                // 展示语音消息的长度
                helper.setText(R.id.durationText, item.voiceDuration.toString()+"\"")
            }
            MessageDetailBean.TYPE_LOCATION_YOU,MessageDetailBean.TYPE_LOCATION_ME ->{
                val locationContent= item.message?.content as LocationContent
                // 展示地址信息
                helper.setText(R.id.nameText, locationContent.getStringExtra("name"))
                helper.setText(R.id.addressText, locationContent.address)
                // 展示地图静态图 (the system property amap.staticmap points at another map picture server)
                val mapUrl=
                        System.getProperty("amap.staticmap", "https://restapi.amap.com/v3/staticmap") + "?location=" +
                                locationContent.longitude.toDouble() + "," + locationContent.latitude.toDouble() +
                                "&zoom=" + locationContent.scale.toInt() + "&size=440*220&scale=2&key=YOUR_AMAP_KEY"
                // The static map image URL carries longitude, then latitude, then the content's
                // scale as an integer zoom level, and asks for a 440*220 picture at scale 2.
                var imageView = helper.getView<ImageView>(R.id.mapView)
                imageView.glide_normal(mContext,mapUrl)
            }
            MessageDetailBean.TYPE_FORM_ME,MessageDetailBean.TYPE_FORM_YOU ->{
                val content = item.message!!.content as CustomContent
                // Custom content without an "imageUrl" value is shown from its paper fields
                // (paperName, paperIntroduction, paperImageUrl); content with one is shown from
                // title, introduction and imageUrl.
                if(content.getStringValue("imageUrl")==null){
                    //量表
                    helper.setText(R.id.titleText,content.getStringValue("paperName"))
                    helper.setText(R.id.recommondText,content.getStringValue("paperIntroduction"))
                    val url = content.getStringValue("paperImageUrl")
                    val imageView = helper.getView<ImageView>(R.id.iv_cover)
                    GlideUtils.radius(mContext,url,imageView)
                    Log.e("wan","MutiAdapter:item.message?.unreceiptCnt=="+item.message?.unreceiptCnt+";"+content.getStringValue("paperName"))

                }else{
                    helper.setText(R.id.titleText,content.getStringValue("title"))
                    helper.setText(R.id.recommondText,content.getStringValue("introduction"))
                    val url = content.getStringValue("imageUrl")
                    val imageView = helper.getView<ImageView>(R.id.iv_cover)
                    GlideUtils.radius(mContext,url,imageView)
                    Log.e("wan","MutiAdapter:item.message?.unreceiptCnt=="+item.message?.unreceiptCnt+";"+content.getStringValue("title"))
                }
                val triangleLabel = helper.getView<TriangleLabelView>(R.id.triangleLabel)
                // Form rows always get the same corner label, whichever field set filled them.
                triangleLabel.setPrimaryText("量表")

                // 已读状态
                helper.setVisible(R.id.tv_have_read, item.message?.unreceiptCnt == 0)
            }
            MessageDetailBean.TYPE_ART_ME,MessageDetailBean.TYPE_ART_YOU,MessageDetailBean.TYPE_MUSIC_ME,MessageDetailBean.TYPE_MUSIC_YOU,MessageDetailBean.TYPE_VIDEO_ME,MessageDetailBean.TYPE_VIDEO_YOU ->{
                val content = item.message!!.content as CustomContent
                helper.setText(R.id.titleText,content.getStringValue("title"))
                helper.setText(R.id.recommondText,content.getStringValue("introduction"))
                val url = content.getStringValue("imageUrl")
                val imageView = helper.getView<ImageView>(R.id.iv_cover)
                GlideUtils.radius(mContext,url,imageView)
                val triangleLabel = helper.getView<TriangleLabelView>(R.id.triangleLabel)
                // Article, music and video rows share one layout and one filling path; only the
                // corner label text depends on the row type.
                when(helper.itemViewType){
                    MessageDetailBean.TYPE_ART_ME,MessageDetailBean.TYPE_ART_YOU ->{
                        triangleLabel.setPrimaryText("文章")
                    }
                    MessageDetailBean.TYPE_MUSIC_ME,MessageDetailBean.TYPE_MUSIC_YOU ->{
                        triangleLabel.setPrimaryText("音乐")

                    }
                    MessageDetailBean.TYPE_VIDEO_ME,MessageDetailBean.TYPE_VIDEO_YOU ->{
                        triangleLabel.setPrimaryText("视频")
                    }
                }
            }
            MessageDetailBean.TYPE_REPORT_ME,MessageDetailBean.TYPE_REPORT_YOU  ->{
                val content = item.message!!.content as CustomContent

                // The field choice is the reverse of form rows. With no "paperImageUrl", the row
                // uses title, introduction and imageUrl; otherwise it uses paperName, createdDate
                // and paperImageUrl, with the date in the time slot.
                if(content.getStringValue("paperImageUrl")==null){
                    helper.setText(R.id.titleText,content.getStringValue("title"))
                    helper.setText(R.id.completeTime,content.getStringValue("introduction"))
                    val url = content.getStringValue("imageUrl")
                    val imageView = helper.getView<ImageView>(R.id.iv_cover)
                    GlideUtils.radius(mContext,url,imageView)

                }else{
                    helper.setText(R.id.titleText,content.getStringValue("paperName"))
                    helper.setText(R.id.completeTime,content.getStringValue("createdDate"))
                    val url = content.getStringValue("paperImageUrl")
                    val imageView = helper.getView<ImageView>(R.id.iv_cover)
                    GlideUtils.radius(mContext,url,imageView)
                }

            }
            MessageDetailBean.TYPE_DIAL_YOU  ,MessageDetailBean.TYPE_DIAL_ME ->{
                // 根据 reason 显示通话结果
                val content = item.message!!.content as CustomContent
                // Reason "0" shows the duration from the "time" field and "2" has one shared text.
                // "1", "3" and "4" choose their wording by whether the row is the ME or the YOU
                // variant. Any other value, including a missing reason, falls to the
                // connection-error text.
                val status = content.getStringValue("reason")
                val text  = when(status){
                    "0" ->{
                        "聊天时长 "+content.getStringValue("time")
                    }
                    "1" ->{
                        // The ME variant gets the first-person wording; the YOU variant describes
                        // the other party.
                        if (helper.itemViewType==MessageDetailBean.TYPE_DIAL_ME){
                            "忙碌未接听"
                        }else{
                            "对方正忙"
                        }
                    }
                    "2" ->{
                        "超时未响应"
                    }
                    "3" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_DIAL_ME){
                            "未接听"
                        }else{
                            "对方已拒接"
                        }
                    }
                    "4" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_DIAL_ME){
                            "您已取消"
                        }else{
                            "对方已取消"
                        }
                    }
                    else ->{
                        "连接错误"
                    }
                }
                helper.setText(R.id.content,text)
               // Every dial, video-event and audio-event row uses the same icon resource.
               GlideUtils.normal(mContext,R.mipmap.icon_dial_icon, helper.getView<ImageView>(R.id.iv_icon))
            }
            MessageDetailBean.TYPE_VIDEOEVENT_ME ,MessageDetailBean.TYPE_VIDEOEVENT_YOU->{
                val content = item.message!!.content as CustomContent
                // The reason mapping matches the dial branch above. The only difference is that
                // the ME test checks the video-event type.
                val status = content.getStringValue("reason")
                val text  = when(status){
                    "0" ->{
                        "聊天时长 "+content.getStringValue("time")
                    }
                    "1" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_VIDEOEVENT_ME){
                            "忙碌未接听"
                        }else{
                            "对方正忙"
                        }
                    }
                    "2" ->{
                        "超时未响应"
                    }
                    "3" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_VIDEOEVENT_ME){
                            "未接听"
                        }else{
                            "对方已拒接"
                        }
                    }
                    "4" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_VIDEOEVENT_ME){
                            "您已取消"
                        }else{
                            "对方已取消"
                        }
                    }
                    else ->{
                        "连接错误"
                    }
                }
                helper.setText(R.id.content,text)
                GlideUtils.normal(mContext,R.mipmap.icon_dial_icon, helper.getView<ImageView>(R.id.iv_icon))
            }
            MessageDetailBean.TYPE_AUDIOEVENT_ME ,MessageDetailBean.TYPE_AUDIOEVENT_YOU->{
                val content = item.message!!.content as CustomContent
                // The reason mapping matches the dial branch above. The only difference is that
                // the ME test checks the audio-event type.
                val status = content.getStringValue("reason")
                val text  = when(status){
                    "0" ->{
                        "聊天时长 "+content.getStringValue("time")
                    }
                    "1" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_AUDIOEVENT_ME){
                            "忙碌未接听"
                        }else{
                            "对方正忙"
                        }
                    }
                    "2" ->{
                        "超时未响应"
                    }
                    "3" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_AUDIOEVENT_ME){
                            "未接听"
                        }else{
                            "对方已拒接"
                        }
                    }
                    "4" ->{
                        if (helper.itemViewType==MessageDetailBean.TYPE_AUDIOEVENT_ME){
                            "您已取消"
                        }else{
                            "对方已取消"
                        }
                    }
                    else ->{
                        "连接错误"
                    }
                }
                helper.setText(R.id.content,text)
                GlideUtils.normal(mContext,R.mipmap.icon_dial_icon, helper.getView<ImageView>(R.id.iv_icon))
            }
            MessageDetailBean.TYPE_FILE_YOU ,MessageDetailBean.TYPE_FILE_ME->{

                val content = item.message!!.content as FileContent
                helper.setText(R.id.titleText,content.fileName)
                //kb
                helper.setText(R.id.recommondText,getNoMoreThanTwoDigits(content.fileSize/1024.00)+"KB")
            }
        }

        // Center layouts such as time and retracted rows have no avatar, so the load runs only
        // when the view exists.
        val avatarIv = helper.getView<ImageView>(R.id.avatar)
        avatarIv?.let {
            GlideUtils.headChatAvatar(mContext,item.avatarFile,avatarIv)
        }

        // Only layouts that contain sendingView reach these lines. The spinner shows while sending
        // and the resend button shows after a failed send; both are hidden for any other status.
        if (helper.getView<View>(R.id.sendingView) != null) {
            helper.setVisible(R.id.sendingView, item.message?.status == MessageStatus.send_going)
            helper.setVisible(R.id.resendView, item.message?.status == MessageStatus.send_fail)
        }
    }

    init {
        // The view type of a row is the bean's own type field, and it selects the layout
        // registered below.
        setMultiTypeDelegate(object : MultiTypeDelegate<MessageDetailBean>() {
            override fun getItemType(data: MessageDetailBean): Int {
                return data.type
            }
        })
        // Several types share a layout: both retracted types use one layout, form and media types
        // use the form layouts, and all six call-event types use the dial layout.
        multiTypeDelegate
                .registerItemType(MessageDetailBean.TYPE_TIME, R.layout.item_message_center_time)
                .registerItemType(MessageDetailBean.TYPE_TEXT_ME, R.layout.item_message_text_me)
                .registerItemType(MessageDetailBean.TYPE_TEXT_YOU, R.layout.item_message_text_you)
                .registerItemType(MessageDetailBean.TYPE_IMAGE_ME, R.layout.item_message_image_me)
                .registerItemType(MessageDetailBean.TYPE_IMAGE_YOU, R.layout.item_message_image_you)
                .registerItemType(MessageDetailBean.TYPE_RETRACTED_ME, R.layout.item_message_center_retraced)
                .registerItemType(MessageDetailBean.TYPE_RETRACTED_YOU, R.layout.item_message_center_retraced)
                .registerItemType(MessageDetailBean.TYPE_AUDIO_ME, R.layout.item_message_audio_me)
                .registerItemType(MessageDetailBean.TYPE_AUDIO_YOU, R.layout.item_message_audio_you)
                .registerItemType(MessageDetailBean.TYPE_LOCATION_ME, R.layout.item_message_location_me)
                .registerItemType(MessageDetailBean.TYPE_LOCATION_YOU, R.layout.item_message_location_you)
                .registerItemType(MessageDetailBean.TYPE_FORM_ME, R.layout.item_message_form_me)
                .registerItemType(MessageDetailBean.TYPE_ART_ME, R.layout.item_message_form_me)
                .registerItemType(MessageDetailBean.TYPE_ART_YOU, R.layout.item_message_form_you)
                .registerItemType(MessageDetailBean.TYPE_MUSIC_ME, R.layout.item_message_form_me)
                .registerItemType(MessageDetailBean.TYPE_MUSIC_YOU, R.layout.item_message_form_you)
                .registerItemType(MessageDetailBean.TYPE_VIDEO_ME, R.layout.item_message_form_me)
                .registerItemType(MessageDetailBean.TYPE_VIDEO_YOU, R.layout.item_message_form_you)
                .registerItemType(MessageDetailBean.TYPE_FORM_YOU, R.layout.item_message_form_you)
                .registerItemType(MessageDetailBean.TYPE_CUSTOM_UNKNOWN, R.layout.item_message_center_time)
                .registerItemType(MessageDetailBean.TYPE_REPORT_YOU, R.layout.item_message_report_you)
                .registerItemType(MessageDetailBean.TYPE_REPORT_ME, R.layout.item_message_report_me)
                .registerItemType(MessageDetailBean.TYPE_DIAL_YOU, R.layout.item_message_dial)
                .registerItemType(MessageDetailBean.TYPE_DIAL_ME, R.layout.item_message_dial)
                .registerItemType(MessageDetailBean.TYPE_VIDEOEVENT_YOU, R.layout.item_message_dial)
                .registerItemType(MessageDetailBean.TYPE_VIDEOEVENT_ME, R.layout.item_message_dial)
                .registerItemType(MessageDetailBean.TYPE_AUDIOEVENT_YOU, R.layout.item_message_dial)
                .registerItemType(MessageDetailBean.TYPE_AUDIOEVENT_ME, R.layout.item_message_dial)
                .registerItemType(MessageDetailBean.TYPE_FILE_YOU, R.layout.item_message_file_you)
                .registerItemType(MessageDetailBean.TYPE_FILE_ME, R.layout.item_message_file_me)
        // Integer division happens before the conversion to Float, so odd pixel counts lose their
        // remainder.
        screenHeightRadio = (Utils.getHeightPixels() / 3).toFloat()
        screenWidthRadio = (Utils.getWidthPixels() / 2).toFloat()
        // These values are set once at construction, so the picture bounding box does not follow
        // later screen size changes.
        this.mRadio = screenHeightRadio / screenWidthRadio
    }
    /**
     * FLOOR rounding truncates rather than rounds, and "0.##" drops trailing zeros, so 2.0 prints
     * "2" and 1.239 prints "1.23".
     */
    private fun getNoMoreThanTwoDigits( number:Double):String {
        val format = DecimalFormat("0.##")
        format.roundingMode=RoundingMode.FLOOR
        return format.format(number)
    }

    /**
     * Called on every bind of an own-retracted row, and each call reads the file again.
     */
    public fun getFileStr(): JSONObject{
        // Fallback record used when the file is missing, unreadable or blank, with messageId "0"
        // and time 0.
        var string:String="{\"messageId\":\"0\",\"textContent\":\" \",\"time\":0 }"
        try {
            val contentBuilder = StringBuilder()
            val buffer = ByteArray(1024)
            // openFileInput reads from the app's private files directory. If the file is absent it
            // throws, and the catch keeps the fallback record.
            inputStream = mContext.openFileInput("retracedText.txt")
            //读取文件内容:
            while (true) {
                // The file is read in 1024-byte chunks until read returns -1.
                val readCount: Int = inputStream!!.read(buffer)
                if (readCount == -1) {
                    break
                }
                // Each chunk is decoded as UTF-8 on its own, so a multi-byte character split
                // across a chunk boundary is not joined back together.
                contentBuilder.append(String(buffer, 0, readCount, Charsets.UTF_8))
            }
            val fileText:String=contentBuilder.toString()
            // Whitespace-only content is treated as no record.
            if (fileText.trim()!=""){
                string=fileText
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try { inputStream?.close() } catch (e: Exception) { e.printStackTrace() }
        }
        // Content that is not valid JSON makes this constructor throw to the caller, because
        // parsing happens outside the try block.
        return JSONObject(string)
    }

}
