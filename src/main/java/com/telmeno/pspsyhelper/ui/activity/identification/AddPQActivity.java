/*
 * Lets the user create or edit one qualification record (a name, a year-month date and one
 * certificate photo) and post it to the server. The screen runs in UPDATE mode when started with a
 * "data" extra through actionStart. Otherwise it runs in ADD mode and restores a draft kept as
 * JSON in shared preferences. The photo is uploaded or deleted with its own multipart request as
 * soon as it is picked or long-pressed, and addImageBean holds the resulting server image ID that
 * save() later sends. In ADD mode, leaving by back or toolbar navigation caches the draft, and a
 * successful save clears it.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.idc.ImageBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostQualificationRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostQualificationResponse;
import com.telmeno.pspsyhelper.api.bean.idc.UploadImageResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.GlideUtils;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.entity.ImageSelectBean;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.util.DateUtils;
import com.telmeno.pspsyhelper.widget.pop.common.PopDelete;
import com.telmeno.pspsyhelper.widget.pop.common.PopPicture;
import com.telmeno.pspsyhelper.widget.pop.common.PopTakePhoto;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类描述：新增资质
 */
public class AddPQActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in afterCreate before any listener can fire; the photo popup callbacks use it to ask
     * for camera and storage permissions at runtime.
     */
    RxPermissions rxPermissions;

    /**
     * Comes from the intent in UPDATE mode, or from the cached JSON draft in ADD mode; save()
     * reads its QualificationID when action is UPDATE.
     */
    private PostQualificationResponse.DataBean dataBean;
    private Toolbar toolbar;
    private TextView tvSave;
    private EditText etOrganitationName;
    private TextView tvGetDate;
    private ImageView ivUploading;
    private PopTakePhoto popTakePhoto;
    private PopPicture popPicture;
    private PopDelete popDelete;
    private TimePickerView pvTime;
    /**
     * Either "ADD" or "UPDATE", fixed in initView; it is sent as the request action and decides
     * whether the draft is cached and cleared.
     */
    private String action;
    /**
     * The single photo slot: isAdd true means it holds an uploaded server image ID, which
     * checkContent requires and which switches a tap from the picker to the preview; its url is
     * either the placeholder resource or an image path or URL.
     */
    private ImageSelectBean addImageBean;

    /**
     * Tells the camera result apart from the gallery result in onActivityResult; both paths end in
     * uploadImage.
     */
    private final int REQUEST_TAKE_PHOTO = 101;
    private final int REQUEST_SELECT_PHOTO = 102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addpq;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters: handleIntent must run before initView, which picks the mode from
        // dataBean, and iniPop must run before setListener, which attaches listeners to the
        // popups.
        rxPermissions = new RxPermissions(this);
        handleIntent();
        initView();
        iniPop();
        initTimePicker();
        setListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /*
         * 点击空白位置 隐藏软键盘
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so the keyboard is hidden once per tap; the event still
            // goes to super below, so the touched view handles it as usual.
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A focus that is not an EditText returns false, so the keyboard is left alone. Example:
        // an EditText at left 40, top 300, width 600 and height 120 covers x 40..640 and y
        // 300..420. A tap at (100, 350) is inside and returns false, while a tap at (100, 500)
        // returns true. Because the comparisons are strict, a tap exactly on the edge counts as
        // outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS the keyboard stays up if the user explicitly forced it open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void handleIntent() {
        // Null when no extra was passed, which initView treats as ADD mode; the cast expects the
        // type that actionStart puts in.
        dataBean = (PostQualificationResponse.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvSave = findViewById(R.id.tv_save);
        etOrganitationName = findViewById(R.id.et_organitation_name);
        tvGetDate = findViewById(R.id.tv_get_date);
        ivUploading = findViewById(R.id.iv_uploading);
        if (dataBean == null) {
            action = "ADD";
            // An empty stored value means there is no draft, and a JSON parse failure falls back
            // to a blank form instead of crashing.
            String addPQJson = SharedPreferUtil.getSharedValue("AddPQJson","");
            if (addPQJson.isEmpty()) {
                dataBean = null;
            } else {
                try {
                    Gson gson = new Gson();
                    dataBean = gson.fromJson(addPQJson,PostQualificationResponse.DataBean.class);
                } catch (Exception e) {
                    dataBean = null;
                }
            }
        } else {
            action = "UPDATE";
        }

        if (dataBean != null) {
            etOrganitationName.setText(dataBean.getQualificationLevelName());
            tvGetDate.setText(dataBean.getTime());
            // Only the first image of the record is shown and edited. With no image, the
            // placeholder slot has isAdd false, so the user must upload a photo before saving.
            if (dataBean.getImages().size() < 1) {
                //如果不存在图片，显示默认图片
                addImageBean = new ImageSelectBean("", R.mipmap.icon_uploading, false, false);
            } else {
                PostQualificationResponse.DataBean.ImagesBean imagesBean = dataBean.getImages().get(0);
                // An existing image keeps its server ID and is marked as added and already bound
                // to the user.
                addImageBean = new ImageSelectBean(imagesBean.getImageID(), imagesBean.getUrl(), true, true);
            }
        } else {
            addImageBean = new ImageSelectBean("", R.mipmap.icon_uploading, false, false);
        }
        // The slot's url may be a resource ID or a string; both are handed to GlideUtils to draw
        // the preview.
        GlideUtils.INSTANCE.normal(this, addImageBean.getUrl(), ivUploading);
    }

    /**
     * 初始化popwindow
     */
    private void iniPop() {
        // The popups need a parent view as their anchor, and a freshly inflated copy of the layout
        // is passed rather than the activity's own content view.
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_addpq, null);
        popTakePhoto = new PopTakePhoto(this, parent);
        popPicture = new PopPicture(this, parent);
        popDelete = new PopDelete(this, parent);
    }

    /**
     * 日期选择器
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1900. The range runs from there to
        // the current date (endDate is left at now), and the wheel opens on 1 January 1990.
        startDate.set(1900,0,1);
        selectedDate.set(1990,0,1);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v){//选中事件回调
                // The formatted text placed here is what save() later sends as Time.
                tvGetDate.setText(DateUtils.INSTANCE.Date2String(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.black_twenty))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .build();
    }

    @Override
    public void onBackPressed() {
        // The draft is cached before leaving so unsaved ADD input survives; in UPDATE mode nothing
        // is stored.
        cacheDataBean();
        super.onBackPressed();
    }

    private void cacheDataBean() {
        if ("ADD".equals(action)) {
            String qualificationName = etOrganitationName.getText().toString().trim();
            String getDate = tvGetDate.getText().toString().trim();

            // This local shadows the field. The draft is built from the current screen values, and
            // its image list is empty while no photo is uploaded.
            PostQualificationResponse.DataBean dataBean = new PostQualificationResponse.DataBean();
            dataBean.setQualificationLevelName(qualificationName);
            dataBean.setTime(getDate);
            dataBean.setImages(getCacheImageList());
            SharedPreferUtil.saveSharedValue("AddPQJson", new Gson().toJson(dataBean));
        }
    }

    private void clearCache() {
        if ("ADD".equals(action)) {
            // An empty value is what initView reads as "no draft".
            SharedPreferUtil.saveSharedValue("AddPQJson", "");
        }
    }

    private void setListener() {
        // Mirrors onBackPressed so toolbar navigation also keeps the draft.
        toolbar.setNavigationOnClickListener(v -> {
            cacheDataBean();
            finish();
        });
        tvSave.setOnClickListener(this);
        ivUploading.setOnClickListener(this);
        findViewById(R.id.rl_get_date).setOnClickListener(this);

        popTakePhoto.setOnPopClickListener(new PopTakePhoto.OnPopClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onClikcTake(View view) {
                // Both permissions are requested together; the emitted boolean is true only when
                // every requested permission is granted.
                rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // All requested permissions are granted
                        PictureSelector.create(AddPQActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1,1)
                                .hideBottomControls(false)
                                .freeStyleCropEnabled(true)
                                .forResult(REQUEST_TAKE_PHOTO);
                    } else {
                        // At least one permission is denied
                        ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                    }
                });
            }

            @Override
            @SuppressLint("CheckResult")
            public void onClickSelect(View view) {
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // All requested permissions are granted
                        PictureSelector.create(AddPQActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1,1)
                                .hideBottomControls(false)
                                .freeStyleCropEnabled(true)
                                .forResult(REQUEST_SELECT_PHOTO);
                    } else {
                        // At least one permission is denied
                        ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                    }
                });
            }
        });

        ivUploading.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Delete is offered only when an uploaded image is held; returning true consumes
                // the long press so no click follows.
                if (addImageBean.isAdd()) {
                    setWindowDark(0.6f);
                    popDelete.show();
                }
                return true;
            }
        });

        popDelete.setOnPopClickListener(new PopDelete.OnPopClickListener() {
            @Override
            public void onClikcDelete(View view, int position) {
                // The position argument is ignored because there is a single image slot.
                deleteImage();
            }
        });
    }

    private void deleteImage() {
        showLoadingDialog("删除中",false);
        // The delete goes to the same upload endpoint with Action DELETE, the stored user ID ("-1"
        // if none) and the slot's image ID.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action","DELETE")
                .addFormDataPart("UserID",SharedPreferUtil.getSharedValue("UserID","-1"))
                .addFormDataPart("ImageID",addImageBean.getImageID())
                .build();
        IDCApiManager.Companion.getInstance().uploadImage(multipartBody, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse response) {
                dismissLoadingDialog();
                // Code 0 means success: the slot goes back to the placeholder with isAdd false, so
                // saving is blocked until a new upload. On failure the slot is left unchanged.
                if (response.Code == 0) {
                    addImageBean.setImageID("");
                    addImageBean.setUrl(R.mipmap.icon_uploading);
                    addImageBean.setAdd(false);
                    addImageBean.setBindUser(false);
                    GlideUtils.INSTANCE.normal(AddPQActivity.this, addImageBean.getUrl(), ivUploading);
                } else {
                    ToastUtil.showToast(response.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast("删除失败，请稍后重试");
            }
        }, this);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, and no upload starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                LocalMedia media = selectList.get(0);
                // For example, a cropped image whose compression did not happen yields getCutPath,
                // and an image that was neither cropped nor compressed yields getPath.
                String imagePath = media.isCompressed() ? media.getCompressPath() : (media.isCut() ? media.getCutPath() : media.getPath());
                uploadImage(imagePath);
                break;
            case REQUEST_SELECT_PHOTO:
                // 图片选择结果回调
                List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                LocalMedia media2 = selectList2.get(0);
                String imagePath2 = media2.isCompressed() ? media2.getCompressPath() : (media2.isCut() ? media2.getCutPath() : media2.getPath());
                // Same path choice as the camera case, followed by the same upload.
                uploadImage(imagePath2);
                break;
            default:
                break;
        }
    }

    private void uploadImage(String path) {
        showLoadingDialog("上传中",false);
        File file = new File(path);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action","ADD")
                .addFormDataPart("UserID",SharedPreferUtil.getSharedValue("UserID","-1"))
                .addFormDataPart("ImageID","")
                .addFormDataPart("File", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        IDCApiManager.Companion.getInstance().uploadImage(multipartBody, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse response) {
                dismissLoadingDialog();
                if (response.Code == 0) {
                    // The first entry of the response data becomes the slot's image ID. The url is
                    // set to the local path so the preview shows the file without fetching it
                    // again, and bindUser stays false until a save succeeds.
                    addImageBean.setImageID(response.getData().get(0));
                    addImageBean.setUrl(path);
                    addImageBean.setAdd(true);
                    addImageBean.setBindUser(false);
                    GlideUtils.INSTANCE.normal(AddPQActivity.this, addImageBean.getUrl(), ivUploading);
                } else {
                    ToastUtil.showToast(response.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast("上传失败，请稍后重试");
            }
        }, this);


    }

    private void save() {
        String qualificationName = etOrganitationName.getText().toString().trim();
        String getDate = tvGetDate.getText().toString().trim();
        if (!checkContent(qualificationName, getDate)) {
            return;
        }
        PostQualificationRequest request = new PostQualificationRequest();
        request.setAction(action);
        request.setQualificationLevelName(qualificationName);
        request.setTime(getDate);
        request.setRemark("");
        // In UPDATE mode the ID comes from the record passed in the intent.
        request.setQualificationID(action.equals("ADD") ? "" : dataBean.getQualificationID());
        request.setImages(getSaveImageList());
        showLoadingDialog("保存中", false);
        IDCApiManager.Companion.getInstance().postQualification(request, new CommonDisposableObserver<PostQualificationResponse>() {
            @Override
            public void onNext(PostQualificationResponse response) {
                dismissLoadingDialog();
                if (response.Code == 0) {
                    ToastUtil.showToast("保存成功");
                    // Stores "0" under AppCheckStateModify in shared preferences once the record
                    // is saved.
                    SharedPreferUtil.saveSharedValue("AppCheckStateModify","0");
                    addImageBean.setBindUser(true);
                    // The draft is cleared before finish(). Because finish() does not go through
                    // onBackPressed, the draft is not cached again.
                    clearCache();
                    finish();
                } else {
                    ToastUtil.showToast(response.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast("保存失败，请稍后重试");
            }
        }, this);
    }

    private List<ImageBean> getSaveImageList() {
        List<ImageBean> list = new ArrayList<>();
        // Reached only after checkContent has passed, so the slot holds an uploaded image; the
        // request carries exactly this one ID.
        ImageBean imageBean = new ImageBean(addImageBean.getImageID());
        list.add(imageBean);
        return list;
    }

    private List<PostQualificationResponse.DataBean.ImagesBean> getCacheImageList() {
        List<PostQualificationResponse.DataBean.ImagesBean> list = new ArrayList<>();
        if (addImageBean.isAdd()) {
            PostQualificationResponse.DataBean.ImagesBean imagesBean = new PostQualificationResponse.DataBean.ImagesBean();
            imagesBean.setImageID(addImageBean.getImageID());
            // String.valueOf turns whatever getUrl holds into text; the placeholder case never
            // reaches here because of the isAdd check.
            imagesBean.setUrl(String.valueOf(addImageBean.getUrl()));
            list.add(imagesBean);
        }
        return list;
    }

    private boolean checkContent(String qualificationName, String getDate) {
        // Checks run in order (name, date, photo), and the first failure shows its toast and
        // stops, so the user sees one message at a time.
        if (qualificationName.isEmpty()) {
            ToastUtil.showToast( "请输入资质名称");
            return false;
        }
        if (getDate.isEmpty()) {
            ToastUtil.showToast("请选择获取时间");
            return false;
        }
        if (!addImageBean.isAdd()) {
            ToastUtil.showToast("请上传资质证书照片");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.iv_uploading:
                // A held image opens the preview with its url; otherwise the window is dimmed and
                // the camera/gallery chooser opens.
                if (addImageBean.isAdd()) {
                    popPicture.show(this, addImageBean.getUrl());
                } else {
                    setWindowDark(0.6f);
                    popTakePhoto.show();
                }
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.rl_get_date:
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen with dataBean as the "data" extra that handleIntent reads back; passing
     * null opens it in ADD mode.
     */
    public static void actionStart(Context context, PostQualificationResponse.DataBean dataBean) {
        Intent intent = new Intent(context, AddPQActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }
}
