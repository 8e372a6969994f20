/*
 * Lets a user write an article with a title and a rich-text body, add photos from the camera or
 * gallery, and publish the result as one HTML string. A picked photo goes from onActivityResult to
 * insertImage, which turns away images much taller than the screen, and then to upLoadImage, which
 * posts the file and places the returned URL into richEdit. Publishing calls getEditContent first,
 * which builds the HTML and also fills the title, author, userId and coverUrl fields that
 * uploadNews then sends. After a successful publish the screen returns RESULT_OK to the caller
 * that opened it through APIs.actionStart.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.mine.UploadImageResponseCMS
import com.telmeno.pspsyhelper.api.bean.mine.UploadNewsRequest
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.KeyBoardHelperUtil
import com.telmeno.pspsyhelper.util.TimeUtil
import com.telmeno.pspsyhelper.util.Utils
import com.telmeno.pspsyhelper.widget.XRichEditText.RichTextEditor
import com.telmeno.pspsyhelper.widget.pop.common.PopTakePhoto
import kotlinx.android.synthetic.main.activity_article_edit.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Date

/**
 * 文章编辑
 */
class MyArticleEditActivity: BaseActivity() {
    /**
     * Request codes for PictureSelector, matched in onActivityResult, where both codes are handled
     * the same way.
     */
    private val PHOTO_REQUEST_TAKEPHOTO = 1
    private val PHOTO_REQUEST_GALLERY = 2
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var popTakePhoto: PopTakePhoto //拍照悬浮框
    private lateinit var keyBoardHelperUtil: KeyBoardHelperUtil//键盘监听工具
    /**
     * Read once when the activity object is built and used by insertImage as the height limit.
     */
    private val screenHeight = Utils.getScreenHeight()
    /**
     * HTML wrappers that getEditContent puts around each block, so the text block "hi" becomes
     * textStart + "hi" + textEnd.
     */
    private val textStart = "<div id=\"content\" style=\"width: 100%;font-family: SimSuncss;font-size: 14;color: #333333;\">"
    private val textEnd = "</div>"
    private val imageStart = "<div style=\"width:auto; height:auto; margin: 0.625rem,0.625rem,0.625rem,0.625rem;\">    <img src=\""
    private val imageEnd = "\"/></div>"

    /**
     * These four fields are empty until getEditContent fills them just before each publish, and
     * uploadNews sends them as they are.
     */
    private  var coverUrl = ""
    private var userId = ""
    private var title = ""
    private var author = ""

    object APIs {
        /**
         * Opens the editor for a result with request code 18, so the caller can look for the
         * RESULT_OK that uploadNews sets after a successful publish.
         */
        fun actionStart(activity: BaseActivity) {
            activity.startActivityForResult(Intent(activity, MyArticleEditActivity::class.java),
                REQUEST_PUBLISH)
        }

        private const val REQUEST_PUBLISH = 18
    }

    override fun getLayoutId(): Int = R.layout.activity_article_edit

    /**
     * initView has to run before setListener, because the listeners use popTakePhoto and
     * keyBoardHelperUtil, which are lateinit and throw if read before they are set.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView() {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        popTakePhoto = PopTakePhoto(this, findViewById(R.id.addImage))
        keyBoardHelperUtil = KeyBoardHelperUtil(this)
        keyBoardHelperUtil.onCreate()

    }

    private fun setListener() {
        //导航键点击监听
        toolbar.setNavigationOnClickListener {
            finish()
        }
        publistText.setOnClickListener {  uploadNews() }
        //标题获取焦点监听
        titleEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                // The drawable id is also stored in the tag so the click listener can check it.
                // The f2f2f2 icon makes clicks do nothing, and the b4b4b4 icon, set when the body
                // gets focus, lets them open the popup.
                addImage.setImageResource(R.drawable.ic_insert_photo_f2f2f2_24dp)
                addImage.tag = R.drawable.ic_insert_photo_f2f2f2_24dp
            }
        }
        //内容获取焦点监听
        richEdit.setOnRichFocusListener {
            addImage.setImageResource(R.drawable.ic_insert_photo_b4b4b4_24dp)
            addImage.tag = R.drawable.ic_insert_photo_b4b4b4_24dp
        }
        //添加图片按钮
        addImage.setOnClickListener {view->
            if (view.tag == null || view.tag == R.drawable.ic_insert_photo_f2f2f2_24dp) return@setOnClickListener
            // This is reached only after the body editor has had focus. Before any focus the tag
            // is null and the click is ignored.
            setWindowDark(0.6f)

            popTakePhoto.show()
        }
        //键盘收起按钮
        keyboardDownView.setOnClickListener {
            closeKeyboard()
        }
        //键盘监听，键盘弹出时显示收起按钮，键盘收起时隐藏
        keyBoardHelperUtil.setOnKeyBoardStatusChangeListener(object : KeyBoardHelperUtil.OnKeyBoardStatusChangeListener {
            override fun OnKeyBoardPop(keyBoardheight: Int) {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the views
                // around it do not shift when the keyboard opens.
                keyboardDownView.visibility = View.VISIBLE
            }

            override fun OnKeyBoardClose(oldKeyBoardheight: Int) {
                keyboardDownView.visibility = View.INVISIBLE
            }
        })

        //拍照悬浮框点击监听
        popTakePhoto.setOnPopClickListener(object : PopTakePhoto.OnPopClickListener {
            override fun onClikcTake(view: View) {
                takePhoto()
            }
            override fun onClickSelect(view: View) {
                photoAlbum()
            }
        })

    }


    /**
     * 拍照
     */
    private fun takePhoto() {
        // Opens the camera, then a 1:1 crop whose frame can be dragged, with compression. The
        // result comes back to onActivityResult with code 1.
        PictureSelector
            .create(this)
            .openCamera(PictureMimeType.ofImage())
            .enableCrop(true)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .forResult(PHOTO_REQUEST_TAKEPHOTO)
    }

    /**
     * 从相册选择
     */
    private fun photoAlbum() {
        // Lets the user pick exactly one image, since the minimum and maximum are both 1, and
        // offers a camera entry in the grid. The result comes back with code 2.
        PictureSelector
            .create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
            .isCamera(true)
            .freeStyleCropEnabled(true)
            .compress(true)// 是否压缩 true or false
            .withAspectRatio(9, 16)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .forResult(PHOTO_REQUEST_GALLERY)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data returns early, so nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return

        if (requestCode == PHOTO_REQUEST_TAKEPHOTO || requestCode == PHOTO_REQUEST_GALLERY) {
            // Only the first item is used, since both pickers allow one image. For the path, the
            // compressed file wins over the cropped one, which wins over the original, so an image
            // that is both cut and compressed uses compressPath.
            val localMedia: LocalMedia = PictureSelector.obtainMultipleResult(data)[0]
            //图片路径。注：需要判断是否已压缩、裁剪、开启原图
            val mImagePath: String = if (localMedia.isCompressed) localMedia.compressPath
            else if (localMedia.isCut) localMedia.cutPath
            else localMedia.path
            insertImage(mImagePath)
        }
    }

    /**
     * 插入图片路径不对，插入公网链接
     *不支持长图
     */
    private fun insertImage(mImagePath: String) {
        val options= BitmapFactory.Options()
        options.inJustDecodeBounds=true
        // With inJustDecodeBounds set, only the size is read into options and no bitmap memory is
        // used.
        BitmapFactory.decodeFile(mImagePath, options) // 此时返回 bm 为空

        LogUtil.d("kunggka55", "options.outHeight= ${options.outHeight}   screenHeight + 80= ${screenHeight + 80}")
        // For example, with a screenHeight of 1920 the limit is 2020, so an image 2400 pixels tall
        // is refused and one 1800 pixels tall is uploaded.
        if (options.outHeight > screenHeight + 100) {
            showToast("不支持长图片")
        } else {
            upLoadImage(mImagePath)
        }
    }


    /**
     * 上传选中的图片并显示在编辑器上
     */
    private fun upLoadImage(path: String) {
        val file = File(path)
        // The network is checked before the loading dialog opens, so an early return leaves no
        // dialog to close.
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog("正在上传图片")

        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "File"/*字段*/,
                file.name,
                RequestBody.create(MediaType.parse("image/*"), file)
            )
            .build()


        MineApiManager.instance.postUploadImage(body, object : CommonDisposableObserver<UploadImageResponseCMS>() {
            override fun onNext(t: UploadImageResponseCMS) {
                // Both onNext and onError close the dialog opened above.
                dismissLoadingDialog()
                if (t.Code ==0) {
                    // Code 0 means success. Only the first returned entry's fileURL is used, and
                    // it is passed together with the local path.
                    richEdit.insertImage(path, t.data.first().fileURL)
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.upload_error)
            }
        }, this)
    }

    /**
     * 上传文章
     */
    private fun uploadNews() {
        // getEditContent must run before the title check, because it is the call that reads
        // titleEdit into title. An empty title or an empty body shows article_empty.
        val content = getEditContent()
        if (content == null || title.isEmpty()) {
            showToast(R.string.article_empty)
            return
        }
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        showLoadingDialog(getString(R.string.uploading))
        MineApiManager.instance.postUploadNews(UploadNewsRequest(userId, title, content, author, coverUrl), object :
            CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    // -1 is the value of Activity.RESULT_OK, which actionStart's caller receives.
                    setResult(-1)
                    finish()
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.upload_error)
            }
        }, this)

    }

    /**
     *编译上传新闻API需要的参数
     */
    private fun getEditContent(): String? {
        val date = Date()
        // The date line in the article is the moment of publishing, formatted by TimeUtil.
        val time = TimeUtil.toDateStr(date)
        title = titleEdit.text.trim().toString()
        // If nothing is stored, the author falls back to "" and the user id to "-1".
        author = SharedPreferUtil.getSharedValue("RealName", "")
        userId = SharedPreferUtil.getSharedValue("UserID", "-1")
        val editList = richEdit.buildEditData()
        // Only a single empty text block counts as empty, so an editor that holds just one image,
        // or several blocks, still publishes.
        if (editList.first().inputStr.isEmpty() && editList.size == 1) {
            return null
        }
        val content = StringBuffer()
        // The title and author are escaped so that characters like & or < show as text and are not
        // read as markup.
        val titleHtml = TextUtils.htmlEncode(title)
        val authorHtml = TextUtils.htmlEncode(author)
        content.append("<h3 style=\"text-align: center;\">$titleHtml</h3>")
        content.append("<i style=\"font-size: 12pt;\">作者：$authorHtml</i><br><i style=\"font-size: 12pt;\">$time</i><br><i>&nbsp</i>")
        // The cover is the image path of the first image block, or "" if the article has no image.
        coverUrl   = editList.find { it.imagePath != null }?.imagePath ?: ""

        editList.forEach {
            val text = it.inputStr
            if (text != null) {
                // The text is HTML-encoded first, and spaces and newlines are replaced afterwards,
                // so the inserted &nbsp; and <br/> are not escaped again. For example, "a b\nc"
                // becomes "a&nbsp;b<br/>c".
                content.append(textStart + TextUtils.htmlEncode(text).replace(" ", "&nbsp;").replace("\n", "<br/>") + textEnd)
            } else if (it.imagePath != null) {
                // The image path is escaped in the same way, because it is placed inside the src
                // attribute's quotes.
                content.append(imageStart + TextUtils.htmlEncode(it.imagePath) + imageEnd)
            }
        }
        return content.toString()
    }

    /**
     * 隐藏键盘
     */
    private fun closeKeyboard() {
        // The keyboard is hidden only when an input method is active and the focused view has a
        // window token; otherwise nothing happens.
        if (inputMethodManager.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

}
