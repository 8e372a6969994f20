/*
 * Screen for creating or editing one case report. actionStart passes an optional report bean; when
 * one is present, its ReportID makes this an edit. When none is passed, ReportID is empty and a
 * draft is restored from SharedPreferences under AddCaseReportJson. Leaving through the toolbar or
 * the back key stores the current fields as that draft, but only for new reports. save validates
 * the three fields and submits them through IDCApiManager; on Code 0 it stores "0" under
 * AppCheckStateModify, clears the draft and finishes.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.luck.picture.lib.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostQueryReportResponse;
import com.telmeno.pspsyhelper.api.bean.idc.PostSubmitReportRequest;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;

/**
 * Description: 添加或修改报告
 */
public class AddCaseReportActivity extends BaseActivity {

    EditText etReportTitle;

    EditText etReportType;

    EditText etReportContent;

    /**
     * Either the report passed in for editing or the draft restored from preferences; null leaves
     * the fields blank.
     */
    private PostQueryReportResponse.DataBean dataBean;
    /**
     * Empty means a new report; it is set on every initView path, so it is non-null before any
     * cache, clear or save call.
     */
    private String ReportID;

    @Override
    public void setContentView(int layoutResID) {
        // Pans the window rather than resizing it when the keyboard appears, keeping the focused
        // field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.setContentView(layoutResID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // handleIntent must run first because initView branches on whether dataBean was passed in.
        handleIntent();
        initView();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        dataBean = (PostQueryReportResponse.DataBean) intent.getSerializableExtra("data");
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        etReportTitle = findViewById(com.telmeno.pspsyhelper.R.id.et_report_title);
        etReportType = findViewById(com.telmeno.pspsyhelper.R.id.et_report_type);
        etReportContent = findViewById(com.telmeno.pspsyhelper.R.id.et_report_content);
        // The toolbar's back arrow bypasses onBackPressed, so it caches the draft itself before
        // finishing.
        toolbar.setNavigationOnClickListener(view -> {
            cacheDataBean();
            finish();
        });
        findViewById(com.telmeno.pspsyhelper.R.id.iv_save).setOnClickListener(view -> save());
        if (dataBean == null) {
            ReportID = "";
            String json = SharedPreferUtil.getSharedValue("AddCaseReportJson", "");
            // An empty stored value means no draft, and clearCache writes exactly this value.
            if (json.isEmpty()) {
                dataBean = null;
            } else {
                try {
                    Gson gson = new Gson();
                    dataBean = gson.fromJson(json, PostQueryReportResponse.DataBean.class);
                } catch (Exception e) {
                    // Unparsable draft JSON is ignored and the form opens blank.
                    dataBean = null;
                }
            }
        } else {
            ReportID = dataBean.getReportID();
        }
        // A restored draft fills the same fields but keeps ReportID empty, so it still saves as a
        // new report.
        if (dataBean != null) {
            etReportTitle.setText(dataBean.getReportTitle());
            etReportType.setText(dataBean.getReportType());
            etReportContent.setText(dataBean.getRemark());
        }
    }


    @Override
    protected int getLayoutId() {
        return com.telmeno.pspsyhelper.R.layout.activity_addcasereport;
    }

    @Override
    public void onBackPressed() {
        cacheDataBean();
        super.onBackPressed();
    }

    private void cacheDataBean() {
        // Edits to an existing report are not cached, so leaving discards them. For a new report,
        // even all-empty fields are stored as JSON, which later restores as a blank form.
        if (ReportID.isEmpty()) {
            String title = etReportTitle.getText().toString().trim();
            String type = etReportType.getText().toString().trim();
            String ramark = etReportContent.getText().toString().trim();
            PostQueryReportResponse.DataBean cacheDataBean = new PostQueryReportResponse.DataBean();
            cacheDataBean.setReportTitle(title);
            cacheDataBean.setReportType(type);
            cacheDataBean.setRemark(ramark);
            SharedPreferUtil.saveSharedValue("AddCaseReportJson", new Gson().toJson(cacheDataBean));
        }
    }

    private void clearCache() {
        if (ReportID.isEmpty()) {
            SharedPreferUtil.saveSharedValue("AddCaseReportJson", "");
        }
    }

    private void save() {
        String title = etReportTitle.getText().toString().trim();
        String type = etReportType.getText().toString().trim();
        String ramark = etReportContent.getText().toString().trim();
        // Nothing is sent unless all three trimmed fields are non-empty.
        if (checkContent(title, type, ramark)) {
            PostSubmitReportRequest postSubmitReportRequest = new PostSubmitReportRequest();
            postSubmitReportRequest.setReportID(ReportID);
            postSubmitReportRequest.setReportTitle(title);
            postSubmitReportRequest.setReportType(type);
            postSubmitReportRequest.setRemark(ramark);
            showLoadingDialog("保存中", false);
            IDCApiManager.Companion.getInstance().postSubmitReport(postSubmitReportRequest, new CommonDisposableObserver<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    dismissLoadingDialog();
                    // Code 0 means success; any other code shows the server Message and keeps the
                    // screen and input for another try.
                    if (baseBean.Code == 0) {
                        ToastUtil.showToast("保存成功");
                        SharedPreferUtil.saveSharedValue("AppCheckStateModify", "0");
                        clearCache();
                        finish();
                    } else {
                        ToastUtil.showToast(baseBean.Message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the draft and input stay, since clearCache and finish run only on
                    // success.
                    dismissLoadingDialog();
                    ToastUtil.showToast("保存失败，请稍后重试");
                }
            }, this);
        }
    }

    /**
     * Checks title, then type, then content, stopping at the first empty one so only a single
     * message shows.
     */
    private boolean checkContent(String title, String type, String ramark) {
        if (title.isEmpty()) {
            ToastUtil.showToast("请输入报告标题");
            return false;
        }
        if (type.isEmpty()) {
            ToastUtil.showToast("请输入报告类型");
            return false;
        }
        if (ramark.isEmpty()) {
            ToastUtil.showToast("请输入报告内容");
            return false;
        }
        return true;
    }

    public static void actionStart(Context context, PostQueryReportResponse.DataBean dataBean) {
        Intent intent = new Intent(context, AddCaseReportActivity.class);
        // A null bean is allowed and opens the screen for a new report.
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    /**
     * 按下时若点击在当前输入框之外，隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN and always forwards the event to super, so the touch still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 判断用户是否是点击EditText的区域，如果不是，就隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText focus is considered; with any other focused view the keyboard is left
        // alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Bounds are exclusive: for a field at left 100 with width 200, right is 300, so a
            // touch at rawX 300 counts as outside and hides the keyboard.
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
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
