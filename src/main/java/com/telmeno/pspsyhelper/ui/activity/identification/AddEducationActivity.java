/*
 * Collects one education record (school, start and end month, degree, specialty and a single
 * certificate photo) and either adds it or updates an existing one on the server. afterCreate
 * reads an optional record from the intent, and initView uses it to choose UPDATE mode; without
 * it, ADD mode restores a draft saved earlier in shared preferences. Pickers and popups write
 * straight into the text views, while a photo from the camera or gallery is uploaded at once and
 * its server ID kept in addImageBean. save validates the fields, posts them with that ID and
 * clears the draft. In ADD mode, leaving through back or the toolbar stores the current input as a
 * draft.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telmeno.pspsyhelper.api.bean.idc.ImageBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostStudyProcessRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostStudyProcessResponse;
import com.telmeno.pspsyhelper.api.bean.idc.UploadImageResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.GlideUtils;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.entity.ImageSelectBean;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.util.DateUtils;
import com.telmeno.pspsyhelper.widget.pop.bean.PopListBean;
import com.telmeno.pspsyhelper.widget.pop.common.PopDelete;
import com.telmeno.pspsyhelper.widget.pop.common.PopListSingle;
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
 * Implements OnClickListener so that one onClick switch handles taps on the date rows, the degree
 * row, the save button and the image view.
 */
public class AddEducationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Record being edited: set from the intent in UPDATE mode, or from a restored draft in ADD
     * mode, otherwise null; save reads its StudyProcessID only in UPDATE mode.
     */
    private PostStudyProcessResponse.DataBean dataBean;

    private PopListSingle popListDegree;
    private PopTakePhoto popTakePhoto;
    private PopDelete popDelete;
    private PopPicture popPicture;

    /**
     * Four fixed degree entries for the single-choice popup; the chosen entry's name is copied
     * into tvDegree.
     */
    private List<PopListBean> listDegree;

    /**
     * Year-and-month pickers whose chosen dates are formatted into tvInDate and tvOutDate.
     */
    private TimePickerView pvInTime, pvOutTime;

    private Toolbar toolbar;

    private EditText etSchoolName, etSpecialty;

    private TextView tvInDate, tvOutDate, tvDegree, tvSave;

    private ImageView ivUploading;

    /**
     * Either "ADD" or "UPDATE", set once in initView; it is sent as the request action and limits
     * draft caching and clearing to ADD mode.
     */
    private String action;

    /**
     * State of the single certificate slot: isAdd is true once an image exists on the server,
     * imageID holds its server ID, and url is either a placeholder resource or a path or URL
     * string.
     */
    private ImageSelectBean addImageBean;

    /**
     * Both request codes are handled the same way in onActivityResult.
     */
    private final int REQUEST_TAKE_PHOTO = 101, REQUEST_SELECT_PHOTO = 102;


    RxPermissions rxPermissions;

    @Override
    public void setContentView(int layoutResID) {
        // Pan mode shifts the window instead of resizing it when the keyboard opens, so the form
        // keeps its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.setContentView(layoutResID);
    }

    @Override
    protected int getLayoutId() {
        return com.telmeno.pspsyhelper.R.layout.activity_addeducation;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The RxPermissions instance is created first because the photo popup listeners use it for
        // permission requests.
        rxPermissions = new RxPermissions(this);
        // The order matters: initView tests the dataBean that handleIntent sets, and setListener
        // attaches listeners to the toolbar and popups created by initView and initPop.
        handleIntent();
        initView();
        initPop();
        initTimePicker();
        setListener();
    }

    private void handleIntent() {
        // Null when the activity was started without a "data" extra, for example through
        // actionStart(context, null), which makes initView choose ADD mode.
        dataBean = (PostStudyProcessResponse.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvSave = findViewById(com.telmeno.pspsyhelper.R.id.save);
        etSchoolName = findViewById(com.telmeno.pspsyhelper.R.id.et_school_name);
        tvInDate = findViewById(com.telmeno.pspsyhelper.R.id.tv_in_date);
        tvOutDate = findViewById(com.telmeno.pspsyhelper.R.id.tv_out_date);
        tvDegree = findViewById(com.telmeno.pspsyhelper.R.id.tv_degree);
        etSpecialty = findViewById(com.telmeno.pspsyhelper.R.id.et_specialty);
        ivUploading = findViewById(com.telmeno.pspsyhelper.R.id.iv_uploading);

        tvSave.setOnClickListener(this);
        findViewById(com.telmeno.pspsyhelper.R.id.rl_in_date).setOnClickListener(this);
        findViewById(com.telmeno.pspsyhelper.R.id.rl_out_date).setOnClickListener(this);
        findViewById(com.telmeno.pspsyhelper.R.id.rl_degree).setOnClickListener(this);
        ivUploading.setOnClickListener(this);

        // No record passed in means ADD mode; a restored draft still stays in ADD mode, so saving
        // it creates a new record.
        if (dataBean == null) {
            action = "ADD";
            String json = SharedPreferUtil.getSharedValue("AddEducationJson", "");
            // An empty string marks "no draft", which is also the value clearCache writes.
            if (json.isEmpty()) {
                dataBean = null;
            } else {
                try {
                    // A draft that Gson cannot parse is dropped rather than crashing the screen.
                    dataBean = new Gson().fromJson(json, PostStudyProcessResponse.DataBean.class);
                } catch (Exception e) {
                    dataBean = null;
                }
            }
        } else {
            action = "UPDATE";
        }

        if (dataBean != null) {
            etSchoolName.setText(dataBean.getSchool());
            tvInDate.setText(dataBean.getStartDate());
            tvOutDate.setText(dataBean.getEndDate());
            tvDegree.setText(dataBean.getDegree());
            etSpecialty.setText(dataBean.getMajorCourses());
            // Only the first image of a record is used; an empty list leaves the slot as a
            // placeholder with isAdd false.
            if (dataBean.getImages().size() < 1) {
                addImageBean = new ImageSelectBean("", com.telmeno.pspsyhelper.R.mipmap.icon_uploading, false, false);
            } else {
                PostStudyProcessResponse.DataBean.ImagesBean imagesBean = dataBean.getImages().get(0);
                addImageBean = new ImageSelectBean(imagesBean.getImageID(), imagesBean.getUrl(), true, true);
            }
        } else {
            addImageBean = new ImageSelectBean("", com.telmeno.pspsyhelper.R.mipmap.icon_uploading, false, false);
        }
        // Glide loads either the placeholder resource or the image URL or path, depending on what
        // the slot holds.
        GlideUtils.INSTANCE.normal(this, addImageBean.getUrl(), ivUploading);
    }

    private void initPop() {
        // A separate inflated copy of the layout, not the view shown on screen, is passed to each
        // popup's constructor.
        View decorView = LayoutInflater.from(this).inflate(com.telmeno.pspsyhelper.R.layout.activity_addeducation, null);

        listDegree = new ArrayList<>();
        listDegree.add(new PopListBean("专科", false));
        listDegree.add(new PopListBean("本科", false));
        listDegree.add(new PopListBean("硕士", false));
        listDegree.add(new PopListBean("博士", false));

        popListDegree = new PopListSingle(this, decorView, listDegree);
        popListDegree.setTitle(getString(com.telmeno.pspsyhelper.R.string.xlxw));

        popTakePhoto = new PopTakePhoto(this, decorView);

        popPicture = new PopPicture(this, decorView);

        popDelete = new PopDelete(this, decorView);
    }


    private void initTimePicker() {
        // endDate stays at the current moment, so neither picker offers a date in the future.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January: the range starts at 1900-01-01
        // and the initial selection is January 1990.
        startDate.set(1900, 0, 1);
        selectedDate.set(1990, 0, 1);

        //时间选择器
        pvInTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvInDate.setText(DateUtils.INSTANCE.Date2String(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.telmeno.pspsyhelper.R.color.black_twenty))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        //时间选择器
        pvOutTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvOutDate.setText(DateUtils.INSTANCE.Date2String(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.telmeno.pspsyhelper.R.color.black_twenty))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    @Override
    public void onBackPressed() {
        // The draft is saved before the default back handling finishes the activity.
        cacheDataBean();
        super.onBackPressed();
    }

    /**
     * Only ADD mode keeps a draft. For example, typing a school name and pressing back stores a
     * JSON bean with that school, empty strings for the other fields and an image list; the next
     * ADD start restores it in initView.
     */
    private void cacheDataBean() {
        if ("ADD".equals(action)) {
            String school = etSchoolName.getText().toString().trim();
            String inDate = tvInDate.getText().toString().trim();
            String outDate = tvOutDate.getText().toString().trim();
            String degree = tvDegree.getText().toString().trim();
            String specialty = etSpecialty.getText().toString().trim();
            PostStudyProcessResponse.DataBean cacheBean = new PostStudyProcessResponse.DataBean();
            cacheBean.setSchool(school);
            cacheBean.setStartDate(inDate);
            cacheBean.setEndDate(outDate);
            cacheBean.setDegree(degree);
            cacheBean.setMajorCourses(specialty);
            // The cached image list is empty unless an image is currently uploaded, so a restored
            // draft shows the placeholder in that case.
            cacheBean.setImages(getCacheImageList());
            SharedPreferUtil.saveSharedValue("AddEducationJson", new Gson().toJson(cacheBean));
        }
    }

    private void clearCache() {
        // An empty value is what initView reads as "no draft".
        if ("ADD".equals(action))
            SharedPreferUtil.saveSharedValue("AddEducationJson", "");
    }

    private void setListener() {
        // The toolbar's back arrow works like the back key: it caches the draft, then finishes.
        toolbar.setNavigationOnClickListener(view -> {
            cacheDataBean();
            finish();
        });
        popListDegree.setOnPopItemClickListener(new PopListSingle.OnPopItemClickListener() {
            @Override
            public void onPopItemClick(View v, PopListBean bean) {
                tvDegree.setText(bean.getName());
            }
        });
        popTakePhoto.setOnPopClickListener(new PopTakePhoto.OnPopClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onClikcTake(View v) {
                // RxPermissions emits a single boolean that is true only when both the camera and
                // storage permissions are granted.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Opens the camera with a square, freely adjustable crop and
                                // compression; the result returns to onActivityResult under
                                // REQUEST_TAKE_PHOTO.
                                PictureSelector.create(AddEducationActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .enableCrop(true)// 是否裁剪 true or false
                                        .compress(true)// 是否压缩 true or false
                                        .withAspectRatio(1, 1)
                                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                        .forResult(REQUEST_TAKE_PHOTO);
                            } else {
                                ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                            }
                        });
            }

            @Override
            @SuppressLint("CheckResult")
            public void onClickSelect(View v) {
                // The gallery needs read permission only; selection is fixed at exactly one image,
                // with the same crop and compression settings.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                PictureSelector.create(AddEducationActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)// 最大图片选择数量 int
                                        .minSelectNum(1)// 最小选择数量 int
                                        .isCamera(true)// 是否显示拍照按钮 true or false
                                        .enableCrop(true)// 是否裁剪 true or false
                                        .compress(true)// 是否压缩 true or false
                                        .withAspectRatio(1, 1)
                                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                        .forResult(REQUEST_SELECT_PHOTO);
                            } else {
                                ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                            }
                        });
            }
        });

        ivUploading.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion is offered only when an uploaded image exists. Returning true consumes
                // the long press, so the normal click preview does not also run.
                if (addImageBean.isAdd()) {
                    setWindowDark(0.6f);
                    popDelete.show();
                }

                return true;
            }
        });

        popDelete.setOnPopClickListener(new PopDelete.OnPopClickListener() {
            @Override
            public void onClikcDelete(View v, int texIndex) {
                // The text index passed by the delete popup is ignored, because there is only one
                // image slot.
                deleteImage();
            }
        });
    }

    private void deleteImage() {
        showLoadingDialog("删除中", false);
        // The delete request reuses the upload endpoint with Action DELETE, the stored UserID
        // (defaulting to "-1") and the slot's current ImageID.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action", "DELETE")
                .addFormDataPart("UserID", SharedPreferUtil.getSharedValue("UserID", "-1"))
                .addFormDataPart("ImageID", addImageBean.getImageID())
                .build();
        IDCApiManager.Companion.getInstance().uploadImage(requestBody, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse uploadImageResponse) {
                dismissLoadingDialog();
                // Code 0 means success. The slot resets to the placeholder with isAdd false, so
                // checkContent blocks saving until a new photo is uploaded.
                if (uploadImageResponse.Code == 0) {
                    addImageBean.setImageID("");
                    addImageBean.setUrl(com.telmeno.pspsyhelper.R.mipmap.icon_uploading);
                    addImageBean.setAdd(false);
                    addImageBean.setBindUser(false);
                    GlideUtils.INSTANCE.normal(AddEducationActivity.this, addImageBean.getUrl(), ivUploading);
                } else {
                    ToastUtil.showToast(uploadImageResponse.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog is dismissed on both the success and error paths, so it never
                // stays on screen.
                dismissLoadingDialog();
                ToastUtil.showToast("删除失败，请稍后重试");
            }
        }, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.telmeno.pspsyhelper.R.id.rl_in_date:
                pvInTime.show();
                break;
            case com.telmeno.pspsyhelper.R.id.rl_out_date:
                pvOutTime.show();
                break;
            case com.telmeno.pspsyhelper.R.id.rl_degree:
                // The window is dimmed to 0.6 before a bottom popup is shown.
                setWindowDark(0.6f);
                popListDegree.show();
                break;
            case com.telmeno.pspsyhelper.R.id.save:
                save(action);
                break;
            case com.telmeno.pspsyhelper.R.id.iv_uploading:
                // Tapping an existing image previews it; tapping the placeholder opens the
                // take-or-select popup.
                if (addImageBean.isAdd()) {
                    popPicture.show(this, addImageBean.getUrl());
                } else {
                    setWindowDark(0.6f);
                    popTakePhoto.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, which leaves the slot unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (null == data) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
            case REQUEST_SELECT_PHOTO:
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                // Both selectors return exactly one image, so only the first entry is read.
                LocalMedia localMedia = medias.get(0);
                String uploadPath;
                // The path is chosen in order of preference: compressed, then cropped, then
                // original. A cropped and compressed photo uploads its compressed file.
                if (localMedia.isCompressed()) {
                    uploadPath = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    uploadPath = localMedia.getCutPath();
                } else {
                    uploadPath = localMedia.getPath();
                }
                uploadImage(uploadPath);
                break;

        }
    }

    private void uploadImage(final String path) {
        showLoadingDialog("上传中", false);
        File file = new File(path);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action", "ADD")
                .addFormDataPart("UserID", SharedPreferUtil.getSharedValue("UserID", "-1"))
                .addFormDataPart("ImageID", "")
                .addFormDataPart("File", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        IDCApiManager.Companion.getInstance().uploadImage(multipartBody, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse uploadImageResponse) {
                dismissLoadingDialog();
                if (uploadImageResponse.Code == 0) {
                    // The first element of Data is taken as the new image ID. The URL is set to
                    // the local path, so the preview loads from the device without a download.
                    addImageBean.setImageID(uploadImageResponse.getData().get(0));
                    addImageBean.setUrl(path);
                    addImageBean.setAdd(true);
                    // bindUser stays false until save succeeds, which sets it to true.
                    addImageBean.setBindUser(false);
                    GlideUtils.INSTANCE.normal(AddEducationActivity.this, addImageBean.getUrl(), ivUploading);
                } else {
                    ToastUtil.showToast(uploadImageResponse.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast("上传失败，请稍后重试");
            }
        }, this);
    }

    private void save(String action) {
        String school = etSchoolName.getText().toString().trim();
        String inDate = tvInDate.getText().toString().trim();
        String outDate = tvOutDate.getText().toString().trim();
        String degree = tvDegree.getText().toString().trim();
        String specialty = etSpecialty.getText().toString().trim();
        if (checkContent(school, inDate, outDate, degree, specialty)) {
            PostStudyProcessRequest request = new PostStudyProcessRequest();
            request.setAction(action);
            request.setStartDate(inDate);
            request.setEndDate(outDate);
            request.setSchool(school);
            request.setDegree(degree);
            request.setMajorCourses(specialty);
            // ADD sends an empty ID. UPDATE is only chosen when the intent carried a record, so
            // dataBean is non-null on that branch.
            request.setStudyProcessID("ADD".equals(action) ? "" : dataBean.getStudyProcessID());
            // The image ID goes into the request, while the record's text fields come from the
            // screen.
            request.setImages(getSaveImageList());
            showLoadingDialog("保存中", false);
            IDCApiManager.Companion.getInstance().postStudyProcess(request, new CommonDisposableObserver<PostStudyProcessResponse>() {
                @Override
                public void onNext(PostStudyProcessResponse postStudyProcessResponse) {
                    dismissLoadingDialog();
                    if (postStudyProcessResponse.Code == 0) {
                        ToastUtil.showToast("保存成功");
                        // On success "0" is written under AppCheckStateModify, the image is marked
                        // bound, the draft is cleared and the screen closes; on failure the screen
                        // stays open and the draft is kept.
                        SharedPreferUtil.saveSharedValue("AppCheckStateModify", "0");
                        addImageBean.setBindUser(true);
                        clearCache();
                        finish();
                    } else {
                        ToastUtil.showToast(postStudyProcessResponse.Message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    ToastUtil.showToast("保存失败，请稍后重试");
                }
            }, this);
        }
    }

    private List<ImageBean> getSaveImageList() {
        List<ImageBean> imageList = new ArrayList<>();
        // Always exactly one entry; checkContent has already required that an image is uploaded.
        imageList.add(new ImageBean(addImageBean.getImageID()));
        return imageList;
    }

    private List<PostStudyProcessResponse.DataBean.ImagesBean> getCacheImageList() {
        List<PostStudyProcessResponse.DataBean.ImagesBean> imageList = new ArrayList<>();
        if (addImageBean.isAdd()) {
            PostStudyProcessResponse.DataBean.ImagesBean imagesBean = new PostStudyProcessResponse.DataBean.ImagesBean();
            imagesBean.setImageID(addImageBean.getImageID());
            // String.valueOf turns whichever value the slot's url holds into text, so it can be
            // stored in the draft JSON.
            imagesBean.setUrl(String.valueOf(addImageBean.getUrl()));
            imageList.add(imagesBean);
        }
        return imageList;
    }

    /**
     * Fields are checked in screen order, and the first empty one shows a toast and stops the
     * save; the uploaded certificate image is checked last.
     */
    private boolean checkContent(String school, String inDate, String outDate, String degree, String specialty) {
        if (school.isEmpty()) {
            ToastUtil.showToast("请输入学校名称");
            return false;
        }
        if (inDate.isEmpty()) {
            ToastUtil.showToast("请选择入学时间");
            return false;
        }
        if (outDate.isEmpty()) {
            ToastUtil.showToast("请选择毕业时间");
            return false;
        }
        if (degree.isEmpty()) {
            ToastUtil.showToast("请选择学历/学位");
            return false;
        }
        if (specialty.isEmpty()) {
            ToastUtil.showToast("请输入专业名称");
            return false;
        }
        if (!addImageBean.isAdd()) {
            ToastUtil.showToast("请上传学历证书照片");
            return false;
        }
        return true;
    }

    /**
     * Pass null to add a new record or an existing bean to edit it; the bean travels as a
     * Serializable extra under "data".
     */
    public static void actionStart(Context context, PostStudyProcessResponse.DataBean dataBean) {
        Intent starter = new Intent(context, AddEducationActivity.class);
        starter.putExtra("data", dataBean);
        context.startActivity(starter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides at the start of a touch outside the
        // focused field.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }

        // The event is always passed on, so the touch still reaches its target after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev);
    }

    // True when the touch falls outside the focused EditText
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Non-EditText focus returns false. Raw screen coordinates are compared with the field's
        // on-screen box using strict inequalities; for example, a field at left 100 and width 400
        // treats a touch at rawX 500, on its right edge, as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // HIDE_NOT_ALWAYS hides the keyboard only if it was not forced open, and a null token
        // skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
