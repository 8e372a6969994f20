/*
 * Shows a form for adding or editing one training record (institution, start and end month,
 * subject, trainer, duration and one certificate photo) and posts it to the server. A record
 * passed in the intent puts the screen in UPDATE mode. Without one it is in ADD mode: it restores
 * a JSON draft from shared preferences, writes the draft back when the user leaves by back or
 * toolbar navigation, and clears it after a successful save. The photo is taken or picked through
 * PictureSelector once permission is granted, then uploaded at once as a multipart request. Its
 * server image ID lives in addImageBean, which the save, delete, draft and click handlers all
 * read. Picking both months fills the duration field, and save checks every field before sending.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.idc.ImageBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostTrainingRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostTringingResponse;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs as its own click listener, so onClick dispatches by view ID for the save button, the two
 * date rows and the photo view.
 */
public class AddTrainingActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView tvSave;
    private EditText etOrganitationName;
    private TextView tvBeginDate;
    private TextView tvEndDate;
    private EditText etContent;
    private EditText etTeacherName;
    private EditText etHourNum;
    private ImageView ivUploading;


    /**
     * Month pickers for the start and end date, built once in initTimePicker and shown from
     * onClick; each writes its own text view and Date field.
     */
    private TimePickerView pvInTime;
    private TimePickerView pvOutTime;

    RxPermissions rxPermissions;

    //总状态：ADD 或 UPDATE
    private String action;
    /**
     * The record being edited, or the restored draft in ADD mode; null means an empty form. save
     * reads its UserTrainingID only in UPDATE mode.
     */
    private PostTringingResponse.DataBean dataBean;

    /**
     * Holds the single certificate photo: its server image ID, what to display (a placeholder
     * resource or a path/URL), whether a photo is present (isAdd) and whether it is bound to a
     * saved record. Every photo path reads or changes this one object.
     */
    private ImageSelectBean addImageBean;

    private PopTakePhoto popTakePhoto;
    private PopPicture popPicture;
    private PopDelete popDelete;

    /**
     * Request codes passed to PictureSelector.forResult; onActivityResult handles both the same
     * way.
     */
    private final int REQUEST_TAKE_PHOTO = 101;
    private final int REQUEST_SELECT_PHOTO = 102;

    /**
     * Parses the stored start and end texts back into Dates in initView so setHourNum can work on
     * an existing record.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Start and end month as Dates; setHourNum does nothing until both are non-null.
     */
    private Date sDate, eDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addtraining;
    }


    /**
     * 保持界面平移
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {
        // Set before the content view is attached, so the window pans to keep the focused field
        // above the keyboard rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.setContentView(layoutResID);
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters: handleIntent must run before initView, which decides the mode from
        // dataBean, and initPop must run before setListener, which attaches listeners to the
        // popups.
        rxPermissions = new RxPermissions(this);

        handleIntent();
        initView();
        initPop();
        initTimePicker();
        setListener();


    }

    private void handleIntent() {
        // actionStart passes null when adding, so this stays null and initView switches to ADD
        // mode.
        dataBean = (PostTringingResponse.DataBean) getIntent().getSerializableExtra("data");
    }


    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvSave = findViewById(R.id.tv_save);
        etOrganitationName = findViewById(R.id.et_organitation_name);
        tvBeginDate = findViewById(R.id.tv_begin_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        etContent = findViewById(R.id.et_content);
        etTeacherName = findViewById(R.id.et_teacher_name);
        etHourNum = findViewById(R.id.et_hour_num);
        ivUploading = findViewById(R.id.iv_uploading);

        // Toolbar navigation saves the draft the same way the back key does before closing.
        toolbar.setNavigationOnClickListener(view -> {
            cacheDataBean();
            finish();
        });
        tvSave.setOnClickListener(this);
        findViewById(R.id.rl_begin_date).setOnClickListener(this);
        findViewById(R.id.rl_end_date).setOnClickListener(this);
        ivUploading.setOnClickListener(this);

        //获取数据
        if (dataBean == null) {
            //新增
            action = "ADD";
            // An empty stored value means no draft; a value that Gson cannot parse is dropped,
            // leaving the form blank instead of crashing.
            String sharedvalue = SharedPreferUtil.getSharedValue("AddTrainingJson", "");
            if (sharedvalue.isEmpty()) {
                dataBean = null;
            } else {
                try {
                    dataBean = new Gson().fromJson(sharedvalue, PostTringingResponse.DataBean.class);
                } catch (Exception e) {
                    dataBean = null;
                }
            }

        } else {
            //修改
            action = "UPDATE";
        }

        // Fills the form from either the edited record or the draft. The duration text is restored
        // as stored, not recomputed.
        if (dataBean != null) {
            etOrganitationName.setText(dataBean.getTrainingInstitutions());
            tvBeginDate.setText(dataBean.getTrainingStartDate());
            tvEndDate.setText(dataBean.getTrainingEndDate());
            etContent.setText(dataBean.getTrainingSubject());
            etTeacherName.setText(dataBean.getTrainerInfo());
            etHourNum.setText(dataBean.getTrainingTime());

            try {
                // If either text fails to parse, for example an empty date in a draft, the trace
                // is printed and that Date stays unset, so the duration updates only after the
                // user picks that month again.
                sDate = simpleDateFormat.parse(dataBean.getTrainingStartDate());
                eDate = simpleDateFormat.parse(dataBean.getTrainingEndDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only the first image of the record is used. With none, the placeholder is shown and
            // isAdd is false, so a tap opens the take-photo popup instead of the preview.
            if (dataBean.getImages().size() < 1) {
                addImageBean = new ImageSelectBean("", R.mipmap.icon_uploading, false, false);
            } else {
                PostTringingResponse.DataBean.ImagesBean imagesBean = dataBean.getImages().get(0);
                addImageBean = new ImageSelectBean(imagesBean.getImageID(), imagesBean.getUrl(), true, true);
            }

        } else {
            addImageBean = new ImageSelectBean("", R.mipmap.icon_uploading, false, false);
        }
        GlideUtils.INSTANCE.normal(this, addImageBean.getUrl(), ivUploading);

    }

    private void initPop() {
        // The popups receive a freshly inflated copy of this screen's layout as their parent view,
        // not the live content view.
        View pareView = LayoutInflater.from(this).inflate(R.layout.activity_addtraining, null);
        popTakePhoto = new PopTakePhoto(this, pareView);
        popPicture = new PopPicture(this, pareView);
        popDelete = new PopDelete(this, pareView);
    }


    private void initTimePicker() {

        // Calendar months count from 0, so month 0 is January. Selection runs from the start of
        // 1900 to today (endDate is left at the current time), and both pickers open on the
        // default date.
        Calendar defaultDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        defaultDate.set(2020, 0, 1);

        // The type flags show only year and month. Each selection updates the label and the Date
        // and then recomputes the duration.
        pvInTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvBeginDate.setText(DateUtils.INSTANCE.Date2String(date));
                sDate = date;
                Log.e("wan", "date:" + date);
                setHourNum(sDate, eDate);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.black_twenty))
                .setContentSize(20)
                .setDate(defaultDate)
                .setRangDate(startDate, endDate)
                .build();


        pvOutTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndDate.setText(DateUtils.INSTANCE.Date2String(date));
                eDate = date;
                Log.e("wan", "date:" + date);
                setHourNum(sDate, eDate);

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.black_twenty))
                .setContentSize(20)
                .setDate(defaultDate)
                .setRangDate(startDate, endDate)
                .build();
    }


    @Override
    public void onBackPressed() {
        // Saves the draft before the normal back handling finishes the screen.
        cacheDataBean();
        super.onBackPressed();
    }

    /**
     * Only in ADD mode: snapshots the trimmed field texts, the photo (if any) and both Dates into
     * a DataBean and stores its JSON under the same key initView reads. Edits to an existing
     * record are never cached.
     */
    private void cacheDataBean(){
        if ("ADD".equals(action)) {
            String institution = etOrganitationName.getText().toString().trim();
            String beginDate = tvBeginDate.getText().toString().trim();
            String endDate = tvEndDate.getText().toString().trim();
            String subject = etContent.getText().toString().trim();
            String teacherName = etTeacherName.getText().toString().trim();
            String hours = etHourNum.getText().toString().trim();

            PostTringingResponse.DataBean cache = new PostTringingResponse.DataBean();
            cache.setTrainingInstitutions(institution);
            cache.setTrainingStartDate(beginDate);
            cache.setTrainingEndDate(endDate);
            cache.setTrainingSubject(subject);
            cache.setTrainerInfo(teacherName);
            cache.setTrainingTime(hours);
            cache.setImages(getCacheImageList());
            cache.setsDate(sDate);
            cache.seteDate(eDate);

            SharedPreferUtil.saveSharedValue("AddTrainingJson", new Gson().toJson(cache));
        }

    }

    private void clearCache(){
        if ("ADD".equals(action)) {
            // Writing an empty string makes initView treat the draft as absent.
            SharedPreferUtil.saveSharedValue("AddTrainingJson", "");
        }
    }

    private void setListener() {
        // The camera flow asks for camera and storage write permission, the gallery flow for
        // storage read. Each opens a single-image, 1:1 freeform crop with compression, and the
        // result returns in onActivityResult.
        popTakePhoto.setOnPopClickListener(new PopTakePhoto.OnPopClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClikcTake(View view) {
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(AddTrainingActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .hideBottomControls(false)
                                .freeStyleCropEnabled(true)
                                .forResult(REQUEST_TAKE_PHOTO);
                    } else {
                        ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                    }
                });

            }

            @SuppressLint("CheckResult")
            @Override
            public void onClickSelect(View view) {
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        PictureSelector.create(AddTrainingActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .isCamera(true)
                                .enableCrop(true)
                                .compress(true)
                                .withAspectRatio(1, 1)
                                .hideBottomControls(false)
                                .freeStyleCropEnabled(true)
                                .forResult(REQUEST_SELECT_PHOTO);
                    } else {
                        ToastUtil.showToast("已拒绝授予权限，请前往手机设置中授予权限");
                    }
                });

            }
        });


        //根据是否添加过照片，控制以下显示
        ivUploading.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deleting is offered only when a photo is present. Returning true consumes the
                // long press, so the short-click preview does not also open.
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
                deleteImage();
            }
        });

    }

    private void deleteImage() {
        // Sends the same upload endpoint with Action DELETE and the current image ID. UserID falls
        // back to "-1" when none is stored.
        showLoadingDialog("删除中", false);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action", "DELETE")
                .addFormDataPart("UserID", SharedPreferUtil.getSharedValue("UserID", "-1"))
                .addFormDataPart("ImageID", addImageBean.getImageID())
                .build();
        IDCApiManager.Companion.getInstance().uploadImage(body, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse o) {
                dismissLoadingDialog();
                // Code 0 counts as success: the bean goes back to the placeholder state and the
                // view reloads. Any other code leaves the photo unchanged and shows the server
                // message.
                if (o.Code == 0) {
                    addImageBean.setImageID("");
                    addImageBean.setUrl(R.mipmap.icon_uploading);
                    addImageBean.setAdd(false);
                    addImageBean.setBindUser(false);
                    GlideUtils.INSTANCE.normal(AddTrainingActivity.this, addImageBean.getUrl(), ivUploading);
                } else {
                    ToastUtil.showToast(o.Message);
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
        // A cancelled picker or one with no intent data is ignored, so the current photo stays.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        List<LocalMedia> selectList;
        LocalMedia media;
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
            case REQUEST_SELECT_PHOTO:
                // Only one image can be selected, so the first entry is the result.
                selectList = PictureSelector.obtainMultipleResult(data);
                media = selectList.get(0);
                String path = "";
                // Prefers the compressed file, then the cropped one, then the original. Both flows
                // enable crop and compress, so the compressed path is normally taken.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                }
                uploadImage(path);
                break;
        }


    }

    private void uploadImage(final String path) {
        showLoadingDialog("上传中", false);
        File file = new File(path);
        // Action ADD with an empty ImageID asks the server for a new image; the file goes in the
        // "File" part under its own name.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action", "ADD")
                .addFormDataPart("UserID", SharedPreferUtil.getSharedValue("UserID", "-1"))
                .addFormDataPart("ImageID", "")
                .addFormDataPart("File", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        IDCApiManager.Companion.getInstance().uploadImage(body, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse o) {
                dismissLoadingDialog();
                if (o.Code == 0) {
                    // The new image's ID is read from the first data entry. The local path is used
                    // for display, and bindUser stays false until the record itself is saved.
                    addImageBean.setImageID(o.getData().get(0));
                    addImageBean.setUrl(path);
                    addImageBean.setAdd(true);
                    addImageBean.setBindUser(false);
                    GlideUtils.INSTANCE.normal(AddTrainingActivity.this, addImageBean.getUrl(), ivUploading);
                } else {
                    ToastUtil.showToast(o.Message);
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
        String organizationName = etOrganitationName.getText().toString().trim();
        String beginDateText = tvBeginDate.getText().toString().trim();
        String endDateText = tvEndDate.getText().toString().trim();
        String contentText = etContent.getText().toString().trim();
        String teacherNameText = etTeacherName.getText().toString().trim();
        String hourNumText = etHourNum.getText().toString().trim();
        // Nothing is sent unless every check passes; checkContent has already shown a toast for
        // the first failure.
        if (checkContent(organizationName, beginDateText, endDateText, contentText, teacherNameText, hourNumText)) {
            PostTrainingRequest trainingRequest = new PostTrainingRequest();
            trainingRequest.setAction(action);
            trainingRequest.setRemark("");
            trainingRequest.setTrainerInfo(teacherNameText);
            trainingRequest.setTrainingEndDate(endDateText);
            trainingRequest.setTrainingInstitutions(organizationName);
            trainingRequest.setTrainingStartDate(beginDateText);
            trainingRequest.setTrainingSubject(contentText);
            trainingRequest.setTrainingTime(hourNumText);
            // A new record sends an empty ID; an update sends the ID of the record received in the
            // intent.
            trainingRequest.setUserTrainingID(action.equals("ADD") ? "" : this.dataBean.getUserTrainingID());
            // Always sends one image entry built from addImageBean's ID; validation has already
            // required a photo.
            trainingRequest.setImages(getSaveImageList());
            showLoadingDialog("保存中", false);
            IDCApiManager.Companion.getInstance().postTraining(trainingRequest, new CommonDisposableObserver<PostTringingResponse>() {
                @Override
                public void onNext(PostTringingResponse response) {
                    dismissLoadingDialog();
                    if (response.Code == 0) {
                        ToastUtil.showToast("保存成功");
                        // On success the stored "AppCheckStateModify" flag is set to "0", and the
                        // draft is cleared before finish(). finish() does not go through
                        // onBackPressed, so the draft is not written again.
                        SharedPreferUtil.saveSharedValue("AppCheckStateModify","0");
                        addImageBean.setBindUser(true);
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

    }

    /**
     * Builds the request's image list from the one current ID.
     */
    private List<ImageBean> getSaveImageList() {
        List<ImageBean> list = new ArrayList<>();
        list.add(new ImageBean(addImageBean.getImageID()));
        return list;
    }

    /**
     * Adds an entry only when a photo is present, so a draft without one restores to the
     * placeholder. The display URL is stored as a string whether it is a path or a resource value.
     */
    private List<PostTringingResponse.DataBean.ImagesBean> getCacheImageList() {
        List<PostTringingResponse.DataBean.ImagesBean> list = new ArrayList<>();
        if(addImageBean.isAdd()){
            PostTringingResponse.DataBean.ImagesBean imagesBean = new PostTringingResponse.DataBean.ImagesBean();
            imagesBean.setImageID(addImageBean.getImageID());
            // String.valueOf keeps whatever getUrl returns in text form for JSON.
            imagesBean.setUrl(String.valueOf(addImageBean.getUrl()));
            list.add(imagesBean);
        }
        return list;
    }

    /**
     * Fills the duration field with whole years and months between the two picked months. It
     * clears the field when the start is after the end and does nothing while either Date is
     * missing.
     */
    private void setHourNum(Date sDate, Date eDate) {
        if (sDate == null || eDate == null) {
            return;
        }

        if (sDate.after(eDate)) {
            etHourNum.setText("");
            return;
        }

        String hourNumStr = "";
        // Date.getYear and getMonth return the year offset from 1900 and a 0-based month; only
        // differences are used, so the offsets cancel.
        int year = eDate.getYear() - sDate.getYear();
        int month = 0;
        // Borrows a year when the end month is earlier. From October 2018 (month 9) to March 2020
        // (month 2): year 2 drops to 1 and month = 2 + 12 - 9 = 5, giving "1年零5个月".
        if (eDate.getMonth() < sDate.getMonth() && year > 0) {
            //结束月份小于开始月份，向年借位
            year = year - 1;
            month = eDate.getMonth() + 12 - sDate.getMonth();
            if (year > 0) {
                hourNumStr = year + "年" + (month > 0 ? "零" + month + "个月" : "");
            } else {
                hourNumStr = month > 0 ? month + "个月" : "";
            }

        } else {
            //无需借位
            month = eDate.getMonth() - sDate.getMonth();


            // No borrow: March 2019 to March 2020 gives year 1, month 0 → "1年". Identical months
            // give year 0, month 0 → an empty field, which checkContent then rejects.
            if (year > 0) {
                hourNumStr = year + "年" + (month > 0 ? "零" + month + "个月" : "");
            } else {
                hourNumStr = month > 0 ? month + "个月" : "";
            }
        }
        etHourNum.setText(hourNumStr);
    }


    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast:
     * institution, start, end, subject, trainer, duration, photo, then date order.
     */
    private boolean checkContent(String organizationName, String beginDateText, String endDateText, String contentText, String teacherNameText, String hourNumText) {
        if (organizationName.isEmpty()) {
            ToastUtil.showToast("请输入机构名称");
            return false;
        }

        if (beginDateText.isEmpty()) {
            ToastUtil.showToast("请选择开始时间");
            return false;
        }

        if (endDateText.isEmpty()) {
            ToastUtil.showToast("请选择结束时间");
            return false;
        }


        if (contentText.isEmpty()) {
            ToastUtil.showToast("请输入培训内容");
            return false;
        }

        if (teacherNameText.isEmpty()) {
            ToastUtil.showToast("请输入培训师姓名");
            return false;
        }

        if (hourNumText.isEmpty()) {
            ToastUtil.showToast("请输入培训时长");
            return false;
        }

        if (!addImageBean.isAdd()) {
            ToastUtil.showToast("请上传培训证书照片");
            return false;
        }


        // Compares the displayed texts, not sDate and eDate, so a later start text is rejected by
        // string order.
        if (beginDateText.compareTo(endDateText) > 0) {
            ToastUtil.showToast("开始时间不能晚于结束时间");
            return false;
        }

        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save: {
                save();
                break;
            }
            case R.id.rl_begin_date: {
                pvInTime.show();
                break;
            }
            case R.id.rl_end_date: {
                pvOutTime.show();
                break;
            }
            case R.id.iv_uploading: {
                // A short tap previews an existing photo. Without one, it dims the window and
                // opens the take-photo popup.
                if (addImageBean.isAdd()) {
                    popPicture.show(this, addImageBean.getUrl());
                } else {
                    setWindowDark(0.6f);
                    popTakePhoto.show();
                }
                break;
            }
        }

    }



    /**
     * Pass null to open an empty form (ADD) or a record to edit (UPDATE). The record travels as a
     * Serializable extra, which handleIntent casts back.
     */
    public static void actionStart(Context context, PostTringingResponse.DataBean dataBean) {
        Intent intent = new Intent(context, AddTrainingActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    /**
     * 点击空白区域自动隐藏软键盘
     *
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Runs only on ACTION_DOWN, and only when a focused view has a window token, before the
        // touch reaches any child.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

                View v = getCurrentFocus();

                if (isShouldHideKeyboard(v, ev)) {

                    hideKeyboard(v.getWindowToken());

                }

            }

        }

        // Always forwards the event, so hiding the keyboard never blocks the tap itself.
        return super.dispatchTouchEvent(ev);

    }


    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {

        // Returns true only when the focused view is an EditText and the touch lies outside its
        // on-screen rectangle. Touches inside, or focus on any other view, keep the keyboard.
        if (v != null && v instanceof EditText) {

            int[] l = {0, 0};

            v.getLocationOnScreen(l);

            int left = l[0],

                    top = l[1],

                    bottom = top + v.getHeight(),

                    right = left + v.getWidth();

            // The bounds are strict: for a field at left 100 and width 200, right is 300, and a
            // touch at rawX exactly 300 counts as outside and hides the keyboard.
            return !(event.getRawX() > left && event.getRawX() < right

                    && event.getRawY() > top && event.getRawY() < bottom);

        }

        return false;

    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     */

    private void hideKeyboard(IBinder token) {

        if (token != null) {

            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly rather than
            // by focusing a field.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);

        }

    }

}
