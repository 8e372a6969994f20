/*
 * Screen for entering a person's basic identity details (name, sex, birth date, city, phone,
 * email) and uploading ID photos. On creation it sets up views, popups, a date picker and a
 * horizontal image list, then select() loads any existing record, and setData merges that record
 * with a locally cached draft. A photo goes from the source popup through onActivityResult to
 * uploadImage, which adds the returned image ID to listImage. refreshListImage keeps a placeholder
 * tile in that list until two photos exist. Saving checks every field plus two images, then posts
 * ADD or UPDATE depending on whether select() found a record; leaving without saving caches the
 * form as JSON in shared preferences.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.idc.ImageBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostBasicRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostBasicResponse;
import com.telmeno.pspsyhelper.api.bean.idc.UploadImageResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.GlideUtils;
import com.telmeno.pspsyhelper.core.NetUtil;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.entity.ImageSelectBean;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.util.DateUtils;
import com.telmeno.pspsyhelper.widget.EmptyLayout;
import com.telmeno.pspsyhelper.widget.pop.bean.PopListBean;
import com.telmeno.pspsyhelper.widget.pop.common.PopCity;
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
 * 证件照
 * 姓名 性别 生日 居住地址 手机 邮箱信息
 * 图片上传
 */
public class IDCBasicInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName, etTel, etEmail;
    private TextView tvSex, tvBirthday, tvAddress, tvSave;
    private RecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    private NestedScrollView scrollView;
    private CommonAdapter<ImageSelectBean> adapter;
    private PopCity popCity;//城市选择
    private PopListSingle popListSex;//性别选择
    private PopPicture popPicture;//图片点击后放大展示
    private PopTakePhoto popTakePhoto;//选拍照/相册弹窗
    private PopDelete popDelete;//长按删除事件
    /**
     * Package-visible so TakePhotoClickListener can request camera and storage permissions through
     * it; it is created in afterCreate before any popup can be shown.
     */
    RxPermissions rxPermissions;
    /**
     * Backing list of the image adapter: real images (isAdd true) plus, while fewer than two
     * exist, the shared addImageBean placeholder; refreshListImage keeps this shape.
     */
    private List<ImageSelectBean> listImage;
    private Toolbar toolbar;
    private String xzxb = "选择性别";
    private List<PopListBean> listSex;
    private TimePickerView pvTime;
    /**
     * Placeholder tile with an empty ID and the upload icon; its isAdd is false, which the click
     * handlers use to open the photo-source popup instead of the preview.
     */
    private ImageSelectBean addImageBean;
    private String nan = "男";
    private String nv = "女";
    private LocalMedia localMedia;
    /**
     * Must stay equal to the literal codes passed to forResult in TakePhotoClickListener, or
     * onActivityResult will not match the picked photo.
     */
    private final int REQUEST_TAKE_PHOTO = 101, REQUEST_SELECT_PHOTO = 102;
    /**
     * Action values sent to the server: SELECT loads the record, ADD/UPDATE save the form, and
     * ADD/DELETE also upload and remove single images.
     */
    private final String SELECT = "SELECT", UPDATE = "UPDATE", ADD = "ADD", DELETE = "DELETE";
    /**
     * Set by select(); true when the server already has a record, so the save button sends UPDATE
     * instead of ADD.
     */
    private boolean isAddAlready = false;
    /**
     * True when the server record already has images; then the form is not cached on exit and a
     * cached draft is not applied in setData.
     */
    private boolean isPosted = false;//图片上传以后

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basicinfo_idc;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Pan mode is set before the content view so the window shifts to keep a focused field
        // above the keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.setContentView(layoutResID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before setListener attaches item listeners, and
        // select() runs last because its callback fills the views and listImage.
        rxPermissions = new RxPermissions(this);
        initView();
        initPop();
        initTimePicker();
        setAdapter();
        setListener();
        select();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        etName = findViewById(R.id.et_name);
        tvSex = findViewById(R.id.tv_sex);
        tvSave = findViewById(R.id.tv_save);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvAddress = findViewById(R.id.tv_address);
        etTel = findViewById(R.id.et_tel);
        etEmail = findViewById(R.id.et_email);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.emptyLayout);
        scrollView = findViewById(R.id.scrollView);
        RelativeLayout rlSex = findViewById(R.id.rl_sex);
        RelativeLayout rlBirthday = findViewById(R.id.rl_birthday);
        RelativeLayout rlAddress = findViewById(R.id.rl_address);
        rlSex.setOnClickListener(this);
        rlBirthday.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    private void initPop() {
        // A second inflation of the same layout serves only as the anchor view the popups are
        // built with; it is never attached to the window.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_basicinfo_idc, null);
        popTakePhoto = new PopTakePhoto(this, view);
        popPicture = new PopPicture(this, view);
        popDelete = new PopDelete(this, view);
        //性别选择
        listSex = new ArrayList<>();
        // Both options start unselected; the chosen name text is written into tvSex and later
        // mapped to "1" or "0" in addOrUpdate.
        listSex.add(new PopListBean(nan, false));
        listSex.add(new PopListBean(nv, false));
        popListSex = new PopListSingle(this, view, listSex);
        popListSex.setTitle(xzxb);
    }

    /**
     * 时间选择器初始化
     */
    private void initTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January: the range runs from 1 January 1900 to
        // the current moment, and the wheel opens on 1 January 1990.
        startDate.set(1900, 0, 1);
        selectedDate.set(1990, 0, 1);
        // This listener runs when returnData() is called from the custom confirm button; the
        // picked date is formatted by DateUtils into tvBirthday.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                tvBirthday.setText(DateUtils.INSTANCE.Date2String(date));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.tv_pop_title);
                        tvTitle.setText(R.string.csrq);
                        final TextView tvQx = (TextView) v.findViewById(R.id.tv_back);
                        final TextView tvQr = (TextView) v.findViewById(R.id.tv_finish);
                        tvQx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        tvQr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel values to onTimeSelect
                                // before the dialog closes; cancel only dismisses, leaving the
                                // previous birthday text.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(getResources().getColor(R.color.black_twenty))
                .setLineSpacingMultiplier(2.6f)//设置两横线上下间距
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build();

        popCity = new PopCity(this);
    }

    /**
     * 条目初始化
     */
    private void setAdapter() {
        listImage = new ArrayList<>();
        addImageBean = new ImageSelectBean("", R.mipmap.icon_uploading, false, false);
        adapter = new CommonAdapter<ImageSelectBean>(R.layout.item_imageselect, listImage) {
            @Override
            protected void mConvert(BaseViewHolder holder, ImageSelectBean entity, int pos) {
                ImageView iv = holder.getView(R.id.iv_select);
                GlideUtils.INSTANCE.normal(IDCBasicInfoActivity.this, entity.getUrl(), iv);
            }
        };
        // Nested scrolling is turned off so the horizontal list does not take scroll gestures from
        // the surrounding NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // On the empty list this inserts the placeholder, so the upload tile is visible before
        // select() returns.
        refreshListImage();
    }

    //物理返回键
    @Override
    public void onBackPressed() {
        // The draft is cached before super so it is written while the views still hold the typed
        // text.
        cacheDataBean();
        super.onBackPressed();
    }

    //数据缓存
    private void cacheDataBean() {
        // Once the server has images nothing is cached, and an older draft stays in preferences
        // until a successful save clears it.
        if (!isPosted) {
            String name = etName.getText().toString().trim();
            String sex = tvSex.getText().toString().trim();
            String birthday = tvBirthday.getText().toString().trim();
            String address = tvAddress.getText().toString().trim();
            String tel = etTel.getText().toString().trim();
            String email = etEmail.getText().toString().trim();
            PostBasicResponse.DataBean dataBean = new PostBasicResponse.DataBean();
            dataBean.setRealName(name);
            dataBean.setSex(sex);
            dataBean.setBirthDate(birthday);
            dataBean.setResidenceAddress(address);
            dataBean.setMobile(tel);
            dataBean.setEMail(email);
            // Every field is stored trimmed, even when empty; setData treats an empty cached field
            // as "use the server value". Sex is stored as the displayed text.
            SharedPreferUtil.saveSharedValue("AddBasicJson", new Gson().toJson(dataBean));

        }
    }

    private void clearCache() {
        // An empty string is what setData checks for, so no draft is applied on the next load.
        SharedPreferUtil.saveSharedValue("AddBasicJson", "");
    }

    /**
     * 事件监听
     */
    private void setListener() {
        // Navigation up mirrors the back key: cache the draft, then finish.
        toolbar.setNavigationOnClickListener(v -> {
            cacheDataBean();
            finish();
        });
        popListSex.setOnPopItemClickListener(new PopListSingle.OnPopItemClickListener() {
            @Override
            public void onPopItemClick(View v, PopListBean select) {
                tvSex.setText(select.getName());
            }
        });
        popTakePhoto.setOnPopClickListener(new TakePhotoClickListener(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isAdd true means a real uploaded image, so a tap previews it; the placeholder
                // opens the camera/gallery choice with the window dimmed to 0.6.
                if (listImage.get(position).isAdd()) {
                    popPicture.show(IDCBasicInfoActivity.this, listImage.get(position).getUrl());
                } else {
                    setWindowDark(0.6f);
                    popTakePhoto.show();
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only real images can be deleted; a long press on the placeholder is consumed
                // (returns true) but does nothing.
                if (listImage.get(position).isAdd()) {
                    setWindowDark(0.6f);
                    // The position is stored in the popup and handed back to onClikcDelete, which
                    // passes it to deleteImage.
                    popDelete.setPosition(position).show();
                }
                return true;
            }
        });
        popDelete.setOnPopClickListener(new PopDelete.OnPopClickListener() {
            @Override
            public void onClikcDelete(View v, int clickPosition) {
                deleteImage(clickPosition);
            }
        });
        // Retry re-runs the same load, network check included.
        emptyLayout.setOnRetryClickListener(view -> select());

        popCity.setOnPopClickListtener(new PopCity.OnPopClickListtener() {
            @Override
            public void onFinishClick(View v, String address) {
                tvAddress.setText(address);
            }
        });
    }

    private void select() {
        // Without a connection no request is made and the empty layout shows the network error
        // with its retry button.
        if (!NetUtil.isNetworkConnected()) {
            emptyLayout.showNetError();
            return;
        }
        emptyLayout.showLoading();
        PostBasicRequest request = new PostBasicRequest();
        request.setAction(SELECT);
        IDCApiManager.Companion.getInstance().postCounselorBasic(request, new CommonDisposableObserver<PostBasicResponse>() {
            @Override
            public void onNext(PostBasicResponse basicIDC) {
                emptyLayout.showContent();
                // Code 0 is success; an empty data list means no record yet, so saving will use
                // ADD; otherwise saving uses UPDATE and the first record fills the form.
                if (basicIDC.Code == 0) {
                    // 信息未添加
                    if (basicIDC.getData().size() == 0) {
                        isAddAlready = false;
                    } else {
                        isAddAlready = true;
                        setData(basicIDC.getData());
                    }
                } else {
                    ToastUtil.showToast(basicIDC.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure isAddAlready keeps its previous value, which is false on the first
                // load.
                emptyLayout.showError();
                ToastUtil.showToast("加载失败");
            }
        }, this);
    }

    private void setData(List<PostBasicResponse.DataBean> data) {
        // Only the first record is used; select() calls this only when the list is non-empty.
        PostBasicResponse.DataBean dataBean = data.get(0);
        isPosted = dataBean.getImages() != null && !dataBean.getImages().isEmpty();
        String json = SharedPreferUtil.getSharedValue("AddBasicJson", "");
        // The draft is applied only when one exists and the record has no images; each field
        // prefers a non-empty cached value, e.g. cached name "" with server name "A" shows "A",
        // while cached "B" shows "B".
        if (!json.isEmpty() && !isPosted) {
            PostBasicResponse.DataBean itemBean = new Gson().fromJson(json, PostBasicResponse.DataBean.class);
            etName.setText(itemBean.getRealName().isEmpty() ? dataBean.getRealName() : itemBean.getRealName());
            tvSex.setText(itemBean.getSex().isEmpty() ? dataBean.getSex() : itemBean.getSex());
            tvBirthday.setText(itemBean.getBirthDate().isEmpty() ? dataBean.getBirthDate() : itemBean.getBirthDate());
            tvAddress.setText(itemBean.getResidenceAddress().isEmpty() ? dataBean.getResidenceAddress() : itemBean.getResidenceAddress());
            etTel.setText(itemBean.getMobile().isEmpty() ? dataBean.getMobile() : itemBean.getMobile());
            etEmail.setText(itemBean.getEMail().isEmpty() ? dataBean.getEMail() : itemBean.getEMail());
        }else{
            etName.setText(dataBean.getRealName());
            tvSex.setText(dataBean.getSex());
            tvBirthday.setText(dataBean.getBirthDate());
            tvAddress.setText(dataBean.getResidenceAddress());
            etTel.setText(dataBean.getMobile());
            etEmail.setText(dataBean.getEMail());
        }

        // Server images are added with isAdd true and the last flag true; listImage already holds
        // the placeholder, so refreshListImage reorders or drops it, e.g. [placeholder, a, b]
        // becomes [a, b].
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            for (PostBasicResponse.DataBean.ImagesBean imagesBean : dataBean.getImages()) {
                listImage.add(new ImageSelectBean(imagesBean.getImageID(), imagesBean.getUrl(), true, true));
            }
            refreshListImage();
        }
    }

    /**
     * 添加、更新基本信息
     *
     * @param type 操作类型
     */
    private void addOrUpdate(String type) {
        String name = etName.getText().toString().trim();
        String sex = tvSex.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        // checkContent shows a toast for the first failing field and returns false, so nothing is
        // sent.
        if (checkContent(name, sex, birthday, address, tel, email)) {
            PostBasicRequest request = new PostBasicRequest();
            // Sex is sent as "1" only for the exact text 男; any other non-empty text becomes "0".
            // The image list carries only the IDs of real images.
            request.setAction(type)
                    .setRealName(name)
                    .setSex(sex.equals("男") ? "1" : "0")
                    .setBirthDate(birthday)
                    .setResidenceAddress(address)
                    .setMobile(tel)
                    .seteMail(email)
                    .setImages(getUpDatedImages());

            // The non-cancelable dialog is dismissed in both the success and error callbacks.
            showLoadingDialog("保存中", false);
            IDCApiManager.Companion.getInstance().postCounselorBasic(request, new CommonDisposableObserver<PostBasicResponse>() {
                @Override
                public void onNext(PostBasicResponse basicIDC) {
                    dismissLoadingDialog();
                    if (basicIDC.Code == 0) {
                        ToastUtil.showToast("保存成功");
                        // After success the draft is cleared, "AppCheckStateModify" is reset to
                        // "0", every real image gets setBindUser(true), and the screen closes.
                        clearCache();
                        //完善资料状态重置
                        SharedPreferUtil.saveSharedValue("AppCheckStateModify","0");
                        //已上传图片的绑定人设为true
                        for(ImageSelectBean bean:listImage){
                            if(bean.isAdd()){
                                bean.setBindUser(true);
                            }
                        }
                        finish();
                    } else {
                        ToastUtil.showToast(basicIDC.Message);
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

    private List<ImageBean> getUpDatedImages() {
        List<ImageBean> list = new ArrayList<>();
        for (ImageSelectBean bean : listImage) {
            // Skips the placeholder, whose isAdd is false, so only server-assigned image IDs are
            // sent.
            if (bean.isAdd()) {
                list.add(new ImageBean(bean.getImageID()));
            }
        }

        return list;
    }

    private boolean checkContent(String name, String sex, String birthday, String address, String tel, String email) {
        // Checks run in form order and stop at the first empty value, so one toast appears at a
        // time.
        if (name.isEmpty()) {
            ToastUtil.showToast("请输入姓名");
            return false;
        }
        if (sex.isEmpty()) {
            ToastUtil.showToast("请选择性别");
            return false;
        }
        if (birthday.isEmpty()) {
            ToastUtil.showToast("请选择出生日期");
            return false;
        }
        if (address.isEmpty()) {
            ToastUtil.showToast("请选择居住城市");
            return false;
        }
        if (tel.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return false;
        }
        if (email.isEmpty()) {
            ToastUtil.showToast("请输入邮箱地址");
            return false;
        }
        // At least two real images are required; the placeholder never counts.
        if (getUpDatedImages().size() < 2) {
            ToastUtil.showToast("请上传两张身份证正反面照片");
            return false;
        }
        return true;
    }

    /**
     * 删除图片
     *
     * @param clickPosition 图片在列表中的位置
     */
    private void deleteImage(int clickPosition) {
        showLoadingDialog("删除中", false);
        // Deletion reuses the image upload endpoint with Action DELETE, the stored UserID ("-1"
        // when none is stored) and the image's server ID.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action", DELETE)
                .addFormDataPart("UserID", SharedPreferUtil.getSharedValue("UserID", "-1"))
                .addFormDataPart("ImageID", listImage.get(clickPosition).getImageID())
                .build();
        IDCApiManager.Companion.getInstance().uploadImage(body, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse basicIDC) {
                dismissLoadingDialog();
                if (basicIDC.Code == 0) {
                    // The item is removed at its original position only after the server confirms;
                    // refreshListImage then restores the placeholder, e.g. [a, b] minus a gives
                    // [b], then [b, placeholder].
                    listImage.remove(clickPosition);
                    refreshListImage();
                } else {
                    ToastUtil.showToast(basicIDC.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast("删除失败，请稍后重试");
            }
        }, this);
    }

    /**
     * 上传图片
     *
     * @param imgUrl 图片路径
     */
    private void uploadImage(String imgUrl) {
        showLoadingDialog("上传中", false);
        File file = new File(imgUrl);
        // ADD sends an empty ImageID; the server answers with the new ID as the first element of
        // its data list.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Action", ADD)
                .addFormDataPart("UserID", SharedPreferUtil.getSharedValue("UserID", "-1"))
                .addFormDataPart("ImageID", "")
                .addFormDataPart("File", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        IDCApiManager.Companion.getInstance().uploadImage(body, new CommonDisposableObserver<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse uploadImageResponse) {
                dismissLoadingDialog();
                if (uploadImageResponse.Code == 0) {
                    // The new tile keeps the local path for display and the server ID for saving;
                    // from [placeholder] this gives [placeholder, new], and refreshListImage moves
                    // the placeholder to the end.
                    listImage.add(new ImageSelectBean(uploadImageResponse.getData().get(0), imgUrl, true, false));
                    refreshListImage();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so a dismissed picker leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
            case REQUEST_SELECT_PHOTO:
                // Both request codes share one path; only the first selected item is used, since
                // both pickers return one image.
                localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String url;
                // Prefers the compressed file, then the cropped file, then the original path,
                // since both pickers enable crop and compression.
                if (localMedia.isCompressed()) {
                    url = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    url = localMedia.getCutPath();
                } else {
                    url = localMedia.getPath();
                }
                uploadImage(url);
                break;
        }
    }

    private void refreshListImage() {
        // Keeps at most one placeholder and puts it last: an empty list gets it, one real image
        // gets it appended, two items with the placeholder first are rotated, and three or more
        // items drop it.
        if (listImage.size() == 0) {
            listImage.add(addImageBean);
        } else if (listImage.size() == 1) {
            if (listImage.get(0).isAdd()) {
                listImage.add(addImageBean);
            }
        } else if (listImage.size() == 2) {
            if (!listImage.get(0).isAdd()) {
                ImageSelectBean item = listImage.get(0);
                listImage.remove(0);
                listImage.add(item);
            }
        } else {
            //大于2张移除listImage里面的addImageBean
            if (listImage.contains(addImageBean)) {
                listImage.remove(addImageBean);
            }
        }
        // The same list instance is handed back to the adapter so every tile is redrawn.
        adapter.setNewData(listImage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sex:
                setWindowDark(0.6f);
                popListSex.show();
                break;
            case R.id.rl_birthday:
                pvTime.show();
                break;
            case R.id.rl_address:
                popCity.show();
                break;
            case R.id.tv_save:
                // Sends UPDATE when info already exists on the server, ADD otherwise.
                addOrUpdate(isAddAlready ? UPDATE : ADD);
                break;
        }
    }

    /**
     * Static entry point; it needs no extras because the screen loads its own data.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, IDCBasicInfoActivity.class));
    }


    //用于点击不是EditText的地方隐藏键盘

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            // Only on ACTION_DOWN with a focused view attached to a window is the touch checked
            // against that view.
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        // The event is always dispatched afterwards, so hiding the keyboard does not consume the
        // tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only for a focused EditText touched outside its on-screen rectangle; the
        // bounds are exclusive, e.g. a field at left 100, top 200, 300 wide and 50 high keeps the
        // keyboard only for 100<x<400 and 200<y<250.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token means no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
