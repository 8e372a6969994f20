/*
 * Lets the user view and edit their own profile: nickname, real name, sex, birth date, marriage
 * state, mobile number and head photo, plus links to a QR card and a self-introduction screen.
 * Fields are first filled from SharedPreferences. Each edit goes through an input dialog, popup
 * list or date picker and is checked, then postSubmit sends a request bean carrying only that
 * field. A POST_REQUEST code tells the success branch which view and preference key to update.
 * Head photos come from PictureSelector through onActivityResult and are uploaded by postSaveImg;
 * real name and avatar changes are also pushed to the JMessage user profile.
 */
package com.telmeno.pspsyhelper.ui.activity.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.api.BasicCallback

import com.bigkoo.pickerview.TimePickerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.api.bean.BaseBean
import com.telmeno.pspsyhelper.api.bean.home.PostDictionaryClassResponse
import com.telmeno.pspsyhelper.api.bean.mine.SaveImageResponse
import com.telmeno.pspsyhelper.api.bean.mine.SetUserInfoForBCDoctorRequestBean
import com.telmeno.pspsyhelper.api.manager.HomeApiManager
import com.telmeno.pspsyhelper.api.manager.MineApiManager
import com.telmeno.pspsyhelper.core.CommonDisposableObserver
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.core.SharedPreferUtil
import com.telmeno.pspsyhelper.extension.glide_headPhoto
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.DateUtils
import com.telmeno.pspsyhelper.util.RegexUtils
import com.telmeno.pspsyhelper.widget.GotoPermission
import com.telmeno.pspsyhelper.widget.dialog.InputDialog
import com.telmeno.pspsyhelper.widget.dialog.MyPermissionDialog
import com.telmeno.pspsyhelper.widget.dialog.ReminderDialog
import com.telmeno.pspsyhelper.widget.pop.bean.PopListBean
import com.telmeno.pspsyhelper.widget.pop.common.PopListSingle
import com.telmeno.pspsyhelper.widget.pop.common.PopTakePhoto
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_per_center.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Overrides BaseActivity's getLayoutId and afterCreate hooks, and uses its loading dialog and
 * window dimming helpers throughout.
 */
class PerCenterActivity : BaseActivity() {


    /**
     * Starts the screen with an intent that carries no extras; everything shown is read from
     * SharedPreferences, so callers pass nothing.
     */
    object APIs {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PerCenterActivity::class.java))
        }
    }

    /**
     * Request codes handed to PictureSelector and matched in onActivityResult; both codes lead to
     * the same upload path.
     */
    private val PHOTO_REQUEST_TAKEPHOTO = 1// 拍照
    internal val PHOTO_REQUEST_GALLERY = 2// 相册

    /**
     * Codes tagging which InputDialog field was edited: nickname 1, real name 2, mobile 3. They
     * are only compared inside the dialog's listener, so sharing values with the photo codes does
     * not clash.
     */
    private val INPUT_REQUEST_VIRTUAL_NAME = 1
    private val INPUT_REQUEST_REAL_NAME = INPUT_REQUEST_VIRTUAL_NAME + 1
    private val INPUT_REQUEST_MOBILE = INPUT_REQUEST_VIRTUAL_NAME + 2

    /**
     * Codes passed to postSubmit so its success branch knows which field to refresh: nickname 1,
     * dept id 2, real name 3, sex 4, birthday 5, marriage state 6, mobile 7.
     */
    private val POST_REQUEST_VIRTUAL_NAME = 1
    private val POST_REQUEST_DEPT_ID = POST_REQUEST_VIRTUAL_NAME + 1
    private val POST_REQUEST_REAL_NAME = POST_REQUEST_VIRTUAL_NAME + 2
    private val POST_REQUEST_SEX = POST_REQUEST_VIRTUAL_NAME + 3
    private val POST_REQUEST_BIRTHDAY = POST_REQUEST_VIRTUAL_NAME + 4
    private val POST_REQUEST_MARRIAGE_STATE = POST_REQUEST_VIRTUAL_NAME + 5
    private val POST_REQUEST_MOBILE = POST_REQUEST_VIRTUAL_NAME + 6


    /**
     * All of these are assigned in initView or initDialog; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogIntput: InputDialog
    internal lateinit var popTakePhoto: PopTakePhoto//拍照
    internal lateinit var rxPermissions: RxPermissions
    private lateinit var listPopSex: PopListSingle
    private lateinit var listPopMarriage: PopListSingle
    internal lateinit var pvTime: TimePickerView


    /**
     * Order matters: the marriage list load fills listPopMarriage and setListener attaches to
     * every dialog, so both must run after initDialog has built them.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
        getMarriageListData()
        setListener()
    }

    override fun getLayoutId() = R.layout.activity_per_center

    /**
     * Fills each field from the preference keys that postSubmit and postSaveImg write after a
     * successful change, falling back to an empty string when a key is absent.
     */
    private fun initView() {
        tv_nick_name.text = SharedPreferUtil.getSharedValue("VirtualName", "")
        tv_org_name.text = SharedPreferUtil.getSharedValue("DeptName", "")
        tv_real_name.text = SharedPreferUtil.getSharedValue("RealName", "")
        tv_sex.text = SharedPreferUtil.getSharedValue("Sex", "")
        tv_birth_date.text = SharedPreferUtil.getSharedValue("Birthday", "")
        tv_hunyin_state.text = SharedPreferUtil.getSharedValue("MarriageStateValue", "")
        tv_lianxifangshi.text = SharedPreferUtil.getSharedValue("Mobile", "")
        iv_headPhoto.glide_headPhoto(this, SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""))
        rxPermissions = RxPermissions(this)
    }

    /**
     * The introduction is re-read each time the screen returns to the foreground, unlike the
     * fields initView reads once, so a value stored while another screen was on top shows up here.
     */
    override fun onResume() {
        super.onResume()
        tv_introduction.text = SharedPreferUtil.getSharedValue("SelfIntroduction", "")
    }

    @SuppressLint("InflateParams")
    private fun initDialog() {
        dialogIntput = InputDialog(this)
        // A fresh, unattached copy of this screen's layout, passed to the popups as their anchor
        // view instead of the live content view.
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_per_center, null)
        popTakePhoto = PopTakePhoto(this, rootView)

        // The sex options are two fixed strings; the chosen item's name is both the Sex value sent
        // and the text displayed.
        val listSex = ArrayList<PopListBean>()
        listSex.add(PopListBean(getString(R.string.nan), false))
        listSex.add(PopListBean(getString(R.string.nv), false))
        listPopSex = PopListSingle(this, rootView, listSex)
        listPopSex.setTitle(getString(R.string.xzxb))

        // Created with no items; getMarriageListData supplies them once the dictionary request
        // succeeds, so the list stays empty when offline or on failure.
        listPopMarriage = PopListSingle(this, rootView)
        listPopMarriage.setTitle(getString(R.string.hyzk))

        // Picker range runs from 1 January 1900 to the moment of creation and opens on 1 January
        // 1990; Calendar months are zero-based, so 0 is January.
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        selectedDate.set(1990, 0, 1)
        // Fires when returnData is called. The chosen date is formatted by DateUtils.Date2String
        // and submitted as the birthday, and the displayed date changes only after the server
        // accepts it. Only the year, month and day wheels are enabled.
        pvTime = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, v ->
            val requestBean = SetUserInfoForBCDoctorRequestBean(SharedPreferUtil.getSharedValue("UserID", "-1"))
            requestBean.BirthDate = DateUtils.Date2String(date)
            postSubmit(POST_REQUEST_BIRTHDAY, requestBean)
        })
                .setLayoutRes(R.layout.pickerview_custom_time) { v ->

                    v.findViewById<TextView>(R.id.tv_pop_title).setText(R.string.csrq)
                    // The custom layout supplies its own cancel and confirm buttons, wired here in
                    // place of the picker's built-in ones.
                    val tvCancel = v.findViewById<TextView>(R.id.tv_time_cancel)
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_time_sure)

                    tvCancel.setOnClickListener {
                        pvTime.dismiss()
                    }
                    tvSubmit.setOnClickListener {
                        // returnData runs the select listener above, so it must come before
                        // dismiss for the choice to be submitted.
                        pvTime.returnData()
                        pvTime.dismiss()
                    }

                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(resources.getColor(R.color.black_twenty))
                .setLineSpacingMultiplier(2.6f)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build()
    }


    /**
     * Posts a TYPE_PERCENTER event on the default EventBus before finishing, so subscribers hear
     * that this screen is closing; the toolbar back arrow routes here too.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_PERCENTER))
        super.onBackPressed()
    }

    private fun setListener() {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // checkPermission returns true for a denied permission, so this branch runs only when
        // camera, read storage and write storage are all granted and opens the photo source popup
        // straight away. Otherwise a dialog first explains the two permission groups needed.
        ll_head_photo.setOnClickListener {
            if (!checkPermission(Manifest.permission.CAMERA) && !checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PHOTO_REQUEST_GALLERY) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)

                }
                setWindowDark(0.6f)
                popTakePhoto.show()
            } else {//缺少权限时先说明所需权限，再申请
                val dialog = MyPermissionDialog.Builder().setDialogContent("\t\t\t\t选择头像要获取以下权限：")
                        .setDialogItemNumber(2)
                        .setDialogItemOne(R.mipmap.icon_permissions_photo, "相机权限", "允许应用启动相机，拍摄照片等。")
                        .setDialogItemTwo(R.mipmap.icon_permissions_cunchu, "存储权限", "允许应用读取，写入本地数据等。")
                        .builder(this@PerCenterActivity)
                // The left button declines and only shows a toast; the right button asks for all
                // three permissions at once.
                dialog.setMyalertDialogClickListener(object : MyPermissionDialog.MyAlertDailogClickListener {
                    override fun onLeftOnclicck() {
                        dialog.dismiss()
                        showToast("暂无权限~")
                    }

                    override fun onRightOnclick() {
                        dialog.dismiss()
                        // requestEachCombined emits a single Permission summarising all three. It
                        // is granted only when every one is granted.
                        // shouldShowRequestPermissionRationale is set when a denied one may still
                        // be asked again. Otherwise at least one was denied permanently, and only
                        // the system settings can change it.
                        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(
                                object : io.reactivex.functions.Consumer<Permission> {
                                    override fun accept(permission: Permission) {
                                        if (permission.granted) {
                                            showToast("同意了权限")
                                            if (ContextCompat.checkSelfPermission(this@PerCenterActivity,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PHOTO_REQUEST_GALLERY) {
                                                ActivityCompat.requestPermissions(this@PerCenterActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)

                                            }
                                            setWindowDark(0.6f)
                                            popTakePhoto.show()

                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            showToast("您已拒绝授予权限")
                                        } else {
                                            showGotoSettingDialog("选择头像需要相机权限与存储权限，检测到您尚未开启所需要的权限，是否立即前往设置中心开启权限？")
                                        }
                                    }
                                })
                    }
                })
                dialog.show()
            }
        }

        // Prefills the dialog with the current nickname; the result arrives in the OnInputListener
        // below under INPUT_REQUEST_VIRTUAL_NAME.
        ll_nick_name.setOnClickListener {
            dialogIntput.setTitle(getString(R.string.nicheng))
                    .setContent(tv_nick_name.text.toString().trim())
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .setRequestCode(INPUT_REQUEST_VIRTUAL_NAME)
                    .show()
        }

        ll_qr_code.setOnClickListener {
            // The QR card opens only when the stored AppCheckState is exactly "3"; a missing key
            // reads as "0" and is refused with a toast.
            if ("3" == SharedPreferUtil.getSharedValue("AppCheckState", "0")) {
                QRCardActivity.APIs.actionStart(this)
            } else {

                showToast("请完成咨询师认证")
            }
        }
        ll_real_name.setOnClickListener {
            dialogIntput.setTitle(getString(R.string.xingming))
                    .setContent(tv_real_name.text.toString().trim())
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .setRequestCode(INPUT_REQUEST_REAL_NAME)
                    .show()
        }
        ll_sex.setOnClickListener {
            setWindowDark(0.6f)
            listPopSex.show()
        }
        ll_hunyin_state.setOnClickListener {
            setWindowDark(0.6f)
            listPopMarriage.show()
        }
        ll_birth_date.setOnClickListener {
            pvTime.show()
        }
        // Uses the phone keyboard; the text is checked by RegexUtils.checkMobile before anything
        // is sent.
        ll_lianxifangshi.setOnClickListener {
            dialogIntput.setTitle(getString(R.string.lxfs))
                    .setContent(tv_lianxifangshi.text.toString().trim())
                    .setInputType(InputType.TYPE_CLASS_PHONE)
                    .setRequestCode(INPUT_REQUEST_MOBILE)
                    .show()
        }
        ll_introduction.setOnClickListener {
            SelfIntroductionActivity.APIs.actionStart(this)

        }
        // Nickname and real name must be 1 to 12 characters: empty input and a 13-character input
        // are both refused with a toast and no request, while 12 characters are submitted. A
        // mobile number is sent only if RegexUtils.checkMobile accepts it. Each accepted value
        // goes into a new request bean for the stored UserID ("-1" when absent) carrying just that
        // one field.
        dialogIntput.setOnInputListener(object : InputDialog.OnInputListener {
            override fun onInput(input: String, requestCode: Int) {
                if (requestCode == INPUT_REQUEST_VIRTUAL_NAME) {
                    if (input.isEmpty()) {
                        showToast("修改失败，内容不可为空~")
                    } else if (input.isNotEmpty() and (input.length > 12)) {
                        showToast("修改失败，昵称过长~")
                    } else {
                        val requestBean = SetUserInfoForBCDoctorRequestBean(SharedPreferUtil.getSharedValue("UserID", "-1"))
                        requestBean.VirtualName = input
                        postSubmit(POST_REQUEST_VIRTUAL_NAME, requestBean)
                    }
                } else if (requestCode == INPUT_REQUEST_REAL_NAME) {
                    if (input.isEmpty()) {
                        showToast("修改失败，内容不可为空~")
                    } else if (input.isNotEmpty() and (input.length > 12)) {
                        showToast("修改失败，姓名过长~")
                    } else {
                        val requestBean = SetUserInfoForBCDoctorRequestBean(SharedPreferUtil.getSharedValue("UserID", "-1"))
                        requestBean.RealName = input
                        postSubmit(POST_REQUEST_REAL_NAME, requestBean)
                    }
                } else if (requestCode == INPUT_REQUEST_MOBILE) {
                    if (RegexUtils.checkMobile(input)) {
                        val requestBean = SetUserInfoForBCDoctorRequestBean(SharedPreferUtil.getSharedValue("UserID", "-1"))
                        requestBean.Mobile = input
                        postSubmit(POST_REQUEST_MOBILE, requestBean)
                    } else {
                        showToast("请输入正确的手机号码")
                    }
                }
            }

        })
        // Both choices open PictureSelector; the chosen image comes back through onActivityResult.
        popTakePhoto.setOnPopClickListener(object : PopTakePhoto.OnPopClickListener {
            override fun onClikcTake(view: View) {
                takePhoto()
            }

            override fun onClickSelect(view: View) {
                photoAlbum()
            }
        })
        listPopSex.setOnPopItemClickListener(object : PopListSingle.OnPopItemClickListener {
            override fun onPopItemClick(view: View, bean: PopListBean) {
                val requestBean = SetUserInfoForBCDoctorRequestBean(SharedPreferUtil.getSharedValue("UserID", "-1"))
                requestBean.Sex = bean.name
                postSubmit(POST_REQUEST_SEX, requestBean)
            }
        })
        // The request carries the option's id, but the screen shows its name. The name is
        // therefore kept in marriageValue until postSubmit's success branch displays and stores
        // it.
        listPopMarriage.setOnPopItemClickListener(object : PopListSingle.OnPopItemClickListener {
            override fun onPopItemClick(view: View, bean: PopListBean) {
                val requestBean = SetUserInfoForBCDoctorRequestBean(SharedPreferUtil.getSharedValue("UserID", "-1"))
                requestBean.MarriageState = bean.id
                marriageValue = bean.name
                postSubmit(POST_REQUEST_MARRIAGE_STATE, requestBean)
            }
        })
    }

    /**
     * Display name of the marriage option being submitted. It holds only the latest pick, so a
     * second pick before the first reply overwrites it.
     */
    private var marriageValue: String = ""

    /**
     * @description 获取婚姻状况字典列表
     *
     */
    private fun getMarriageListData() {
        // Runs once at creation; without a network it shows a toast and returns, leaving the
        // marriage popup empty for the life of the screen.
        if (!NetUtil.isNetworkConnected()) {
            showToast(getString(R.string.network_error))
            return
        }
        ///显示弹框
        showLoadingDialog()
        // Requests the "MarriageState" dictionary. On Code 0 each entry becomes an unselected item
        // built from its dicValue and dicKey, replacing the popup's list; otherwise the server
        // Message is shown. The loading dialog is dismissed on both success and error.
        HomeApiManager.builder().postDictionaryClass("MarriageState", object : CommonDisposableObserver<PostDictionaryClassResponse>() {
            override fun onNext(t: PostDictionaryClassResponse) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    val items = ArrayList<PopListBean>()
                    for (bean in t.data) {
                        items.add(PopListBean(bean.dicValue, bean.dicKey, false))
                    }
                    listPopMarriage.setNewData(items)
                } else {
                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {
                dismissLoadingDialog()
                showToast(R.string.post_error)
            }
        }, this)
    }

    /**
     * Sends one field change. Only when the server answers Code 0 does it copy the value from the
     * request bean, not from the response, into the TextView and preference key chosen by
     * requestCode. A non-zero Code shows the server Message and leaves the view and preferences
     * unchanged.
     */
    private fun postSubmit(requestCode: Int, requestBean: SetUserInfoForBCDoctorRequestBean) {

        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        ///显示弹框
        showLoadingDialog("正在修改信息。。。")

        MineApiManager.instance.setUserInfoForBCDoctor(requestBean, object : CommonDisposableObserver<BaseBean>() {
            override fun onNext(t: BaseBean) {
                dismissLoadingDialog()
                if (t.Code == 0) {
                    when (requestCode) {
                        POST_REQUEST_VIRTUAL_NAME -> {
                            tv_nick_name.text = requestBean.VirtualName
                            SharedPreferUtil.saveSharedValue("VirtualName", requestBean.VirtualName)
                        }
                        POST_REQUEST_REAL_NAME -> {
                            tv_real_name.text = requestBean.RealName
                            SharedPreferUtil.saveSharedValue("RealName", requestBean.RealName)
                            // The real name also becomes the JMessage nickname when a JMessage
                            // user is present. The result is only logged, so a failure there
                            // leaves the saved real name in place.
                            var myInfo = JMessageClient.getMyInfo()
                            if (myInfo != null) {
                                myInfo.nickname = requestBean.RealName
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, object : BasicCallback() {
                                    override fun gotResult(p0: Int, p1: String?) {
                                        LogUtil.d("AppLog", "updateMyInfo RealName p0= " + p0 + "  p1= " + p1)
                                    }

                                })
                            }
                        }
                        POST_REQUEST_MOBILE -> {
                            tv_lianxifangshi.text = requestBean.Mobile
                            SharedPreferUtil.saveSharedValue("Mobile", requestBean.Mobile)
                        }
                        POST_REQUEST_SEX -> {
                            tv_sex.text = requestBean.Sex
                            SharedPreferUtil.saveSharedValue("Sex", requestBean.Sex)
                        }
                        POST_REQUEST_BIRTHDAY -> {
                            tv_birth_date.text = requestBean.BirthDate
                            SharedPreferUtil.saveSharedValue("Birthday", requestBean.BirthDate)
                        }
                        POST_REQUEST_MARRIAGE_STATE -> {
                            // Uses marriageValue because the request bean holds only the option
                            // id.
                            tv_hunyin_state.text = marriageValue
                            SharedPreferUtil.saveSharedValue("MarriageStateValue", marriageValue)
                        }
                    }
                } else {

                    showToast(t.Message)
                }
            }

            override fun onError(e: Throwable) {

                dismissLoadingDialog()
                showToast(R.string.post_error)
            }
        }, this)
    }

    /**
     * Opens the camera for one image, then a crop step that starts at a 1:1 ratio the user may
     * reshape (free-style crop), with compression enabled.
     */
    private fun takePhoto() {

        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .enableCrop(true)
            .compress(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .freeStyleCropEnabled(true)
            .forResult(PHOTO_REQUEST_TAKEPHOTO)
    }

    /**
     * Same crop and compression as takePhoto, but picks from the gallery, with exactly one image
     * allowed and a camera entry inside the picker.
     */
    private fun photoAlbum() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
            .isCamera(true)
            .enableCrop(true)
            .compress(true)
            .withAspectRatio(1, 1)
            .hideBottomControls(false)
            .freeStyleCropEnabled(true)
            .forResult(PHOTO_REQUEST_GALLERY)
    }

    /**
     * 检查权限是否被拒绝
     */
    fun checkPermission(permission: String): Boolean {
        // Returns true when the permission is denied, so callers negate it to test for granted.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns a non-OK result or no data and is ignored.
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return
        when (requestCode) {
            PHOTO_REQUEST_TAKEPHOTO, PHOTO_REQUEST_GALLERY -> {
                //返回多选图片路径
                val selectList = PictureSelector.obtainMultipleResult(data)

                var path: String
                // Takes the most processed version of the first result: the compressed file if
                // compression ran, else the cropped file, else the original path.
                if (selectList.get(0).isCompressed) {
                    path = selectList.get(0).compressPath
                } else if (selectList.get(0).isCut) {
                    path = selectList.get(0).cutPath
                } else {
                    path = selectList.get(0).path
                }

                postSaveImg(File(path))
            }
        }
    }

    private fun postSaveImg(file: File) {
        if (!NetUtil.isNetworkConnected()) {
            showToast(R.string.network_error)
            return
        }
        ///显示弹框
        showLoadingDialog("正在上传头像。。。")

        val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        requestBodyBuilder.addFormDataPart("UserID", SharedPreferUtil.getSharedValue("UserID", "1"))
        requestBodyBuilder.addFormDataPart("File", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))

        MineApiManager.instance.postSaveImage(requestBodyBuilder.build(), object : CommonDisposableObserver<SaveImageResponse>() {
            override fun onNext(saveImageResponse: SaveImageResponse) {
                dismissLoadingDialog()
                // On Code 0 the server's first HeadPhotoURL is shown and stored, and the same
                // local file is sent as the JMessage avatar, whose result is only logged.
                // Otherwise the server Message is shown.
                if (saveImageResponse.Code == 0) {
                    iv_headPhoto.glide_headPhoto(this@PerCenterActivity, saveImageResponse.Data.first().HeadPhotoURL)
                    SharedPreferUtil.saveSharedValue("HeadPhotoUrl", saveImageResponse.Data.get(0).HeadPhotoURL)

                    JMessageClient.updateUserAvatar(file, object : BasicCallback() {
                        override fun gotResult(p0: Int, p1: String?) {
                            LogUtil.d("AppLog", "updateUserAvatar p0= " + p0 + "  p1= " + p1)
                        }

                    })

                } else {

                    showToast(saveImageResponse.Message)
                }
            }

            override fun onError(e: Throwable) {

                dismissLoadingDialog()
                showToast(R.string.post_error)
            }
        }, this)
    }

    /**
     * A two-button reminder in which only the right button has an action, calling GotoPermission
     * with this activity; the left and center handlers do nothing.
     */
    fun showGotoSettingDialog(reminber: String) {
        var dialog = ReminderDialog.Builder()
                .bottomNum(2)
                .title("提示")
                .reminder(reminber)
                .left("下次再说")
                .right("去设置")
                .build(this@PerCenterActivity)
        dialog.setOnReminderClickListener(object : ReminderDialog.OnReminderClickListener {
            override fun onRightClick() {
                GotoPermission(this@PerCenterActivity)

            }

            override fun onCenterClick() {
            }

            override fun onLeftClick() {
            }

        })
        dialog.show()
    }
}
