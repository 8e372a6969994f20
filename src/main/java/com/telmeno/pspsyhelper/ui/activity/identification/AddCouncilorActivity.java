/*
 * Screen for creating or editing one supervision entry (name, orientation, type, start and end
 * month, duration), opened through actionStart with an optional DataBean. A null bean means ADD
 * mode: the form is prefilled from a JSON draft in shared preferences, and the draft is rewritten
 * whenever the user leaves through the toolbar arrow or back key. A non-null bean means UPDATE
 * mode and no draft is kept. Two year-month pickers set the dates and recompute the duration text,
 * and save() validates the fields, posts the request, and on success clears the draft and closes.
 * afterCreate must call handleIntent before initView, because initView picks the mode from
 * dataBean.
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
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.idc.PostSupersicionExpRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostSupervisionExpResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddCouncilorActivity extends BaseActivity implements View.OnClickListener {
    private EditText etCouncilorName;
    private EditText etCouncilorType;
    private EditText etCouncilorTropism;
    private EditText etTimeLength;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TimePickerView pvInTime;
    private TimePickerView pvOutTime;
    private PostSupervisionExpResponse.DataBean dataBean;
    /**
     * Set once in initView and never changed; "ADD" enables draft caching and clearing and sends
     * an empty ID, while "UPDATE" sends the ID of the passed-in bean.
     */
    private String action;//ADD表示新增  UPDATE表示更新

    /**
     * Last picked start and end months, or those restored from the bean; setHourNum needs both to
     * be non-null, and both are stored in the draft.
     */
    private Date sDate;
    private Date eDate;

    @Override
    public void setContentView(int layoutResID) {
        // Pan mode is set on the window before the layout is inflated, so a raised keyboard shifts
        // the layout instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移布局
        super.setContentView(layoutResID);

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        handleIntent();

        initView();
        initTimePicker();

    }


    private void handleIntent() {
        // This is null when the screen was started with a null item, which makes initView choose
        // ADD mode.
        dataBean = (PostSupervisionExpResponse.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        // The toolbar id is taken from the picture library's R class, not the app's own R.
        Toolbar toolbar = findViewById(com.luck.picture.lib.R.id.toolbar);

        TextView btnSave = findViewById(R.id.id_activity_toolbar_next);
        etCouncilorName = findViewById(R.id.et_councilor_name);
        etCouncilorTropism = findViewById(R.id.et_councilor_tropism);
        etCouncilorType = findViewById(R.id.et_councilor_type);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        etTimeLength = findViewById(R.id.et_time_length);

        // The draft is stored before closing, the same as in onBackPressed, so a new entry
        // survives leaving by either route.
        toolbar.setNavigationOnClickListener(v -> {
            cacheDataBean();
            finish();
        });

        btnSave.setOnClickListener(this);
        findViewById(R.id.rl_start_date).setOnClickListener(this);
        findViewById(R.id.rl_end_date).setOnClickListener(this);

        if (dataBean == null) {
            action = "ADD";
            //如果是新建一条数据的话，则需要从缓存中读取数据
            String json = SharedPreferUtil.getSharedValue("AddCouncilorJson", "");
            // An empty string is the marker that clearCache writes after a successful save; a
            // parse failure also falls back to a blank form.
            if (json.isEmpty()) {
                dataBean = null;
            } else {
                try {
                    dataBean = new Gson().fromJson(json, PostSupervisionExpResponse.DataBean.class);
                } catch (Exception ex) {
                    dataBean = null;
                }
            }

        } else {
            action = "UPDATE";
        }

        // A restored draft fills the form the same way an edited bean does, but action stays
        // "ADD", so saving still creates a new entry.
        if (dataBean != null) {
            etCouncilorName.setText(dataBean.getSupervisionName());
            etCouncilorTropism.setText(dataBean.getSupervisionOrientation());
            etCouncilorType.setText(dataBean.getSupervisionType());
            tvStartDate.setText(dataBean.getStartDate());
            tvEndDate.setText(dataBean.getEndDate());
            etTimeLength.setText(dataBean.getTimeLength());
            sDate=dataBean.getsDate();
            eDate=dataBean.geteDate();
        }
    }

    @Override
    public void onBackPressed() {
        cacheDataBean();
        super.onBackPressed();
    }

    /**
     * Snapshots all six texts and both dates into a new bean and overwrites any earlier draft; in
     * UPDATE mode it does nothing, so unsaved edits to an existing entry are dropped.
     */
    private void cacheDataBean() {
        if ("ADD".equals(action)) {
            //将对象缓存
            String _name = etCouncilorName.getText().toString().trim();
            String _tropism = etCouncilorTropism.getText().toString().trim();
            String _type = etCouncilorType.getText().toString().trim();
            String _startDate = tvStartDate.getText().toString().trim();
            String _endDate = tvEndDate.getText().toString().trim();
            String _timeLong = etTimeLength.getText().toString().trim();
            PostSupervisionExpResponse.DataBean bean = new PostSupervisionExpResponse.DataBean();
            bean.setSupervisionName(_name);
            bean.setSupervisionOrientation(_tropism);
            bean.setSupervisionType(_type);
            bean.setStartDate(_startDate);
            bean.setEndDate(_endDate);
            bean.setTimeLength(_timeLong);
            bean.setsDate(sDate);
            bean.seteDate(eDate);
            SharedPreferUtil.saveSharedValue("AddCouncilorJson", new Gson().toJson(bean));
        }
    }

    /**
     * Writing "" rather than removing the key makes the next initView take the json.isEmpty()
     * branch and show a blank form.
     */
    private void clearCache() {
        if ("ADD".equals(action)) {
            //新建数据保存成功后清空缓存
            SharedPreferUtil.saveSharedValue("AddCouncilorJson", "");
        }
    }

    private void initTimePicker() {
        // Both pickers share these calendars: the range runs from 1900-01-01 to the current
        // moment, and the initial wheel position is January 2020 (month index 0).
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        selectedDate.set(2020, 0, 1);
        //时间选择器
        pvInTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartDate.setText(DateUtils.INSTANCE.Date2String(date));
                // The raw Date is kept so setHourNum can compute from date parts instead of
                // parsing the displayed text.
                sDate=date;
                setHourNum(sDate,eDate);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.black_twenty))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        pvOutTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndDate.setText(DateUtils.INSTANCE.Date2String(date));
                eDate=date;
                setHourNum(sDate,eDate);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.black_twenty))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Fields are trimmed before validation, so input made only of spaces counts as empty; the
     * loading dialog is shown as non-cancelable until the call ends.
     */
    private void save() {
        String _name = etCouncilorName.getText().toString().trim();
        String _tropism = etCouncilorTropism.getText().toString().trim();
        String _type = etCouncilorType.getText().toString().trim();
        String _startDate = tvStartDate.getText().toString().trim();
        String _endDate = tvEndDate.getText().toString().trim();
        String _timeLong = etTimeLength.getText().toString().trim();

        if (checkContent(_name, _tropism, _type, _startDate, _endDate, _timeLong)) {
            PostSupersicionExpRequest request = new PostSupersicionExpRequest();
            request.setAction(action);
            request.setEndDate(_endDate);
            request.setImages(new ArrayList<>());
            request.setRemark("");
            request.setStartDate(_startDate);
            // In UPDATE mode dataBean came from the intent and is non-null, so reading its ID here
            // is reached only when a bean exists.
            request.setSupervisionExpID(action.equals("ADD") ? "" : dataBean.getSupervisionExpID());
            request.setSupervisionName(_name);
            request.setSupervisionOrientation(_tropism);
            request.setSupervisionType(_type);
            request.setTimeLength(_timeLong);

            showLoadingDialog("保存中", false);
            IDCApiManager.Companion.getInstance().postSupervisionExp(request, new CommonDisposableObserver<PostSupervisionExpResponse>() {
                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    ToastUtil.showToast("保存失败，请稍后重试");
                }

                @Override
                public void onNext(PostSupervisionExpResponse t) {
                    dismissLoadingDialog();
                    // Code 0 means success. Only then is the draft cleared, so a failed or
                    // rejected save keeps the draft for the next attempt.
                    if (t.Code == 0) {
                        ToastUtil.showToast("保存成功");
                        SharedPreferUtil.saveSharedValue("AppCheckStateModify", "0");
                        clearCache();
                        finish();
                    } else {
                        // A non-zero code shows the server's message and leaves the screen open
                        // with the input intact.
                        ToastUtil.showToast(t.Message);
                    }
                }
            }, this);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time and the date order is checked only after every field is filled.
     */
    private boolean checkContent(String _name, String _tropism, String _type, String _startDate, String _endDate, String _timeLong) {
        if (_name.isEmpty()) {
            ToastUtil.showToast("请输入督导姓名");
            return false;
        }

        if (_tropism.isEmpty()) {
            ToastUtil.showToast("请输入督导取向");
            return false;
        }

        if (_type.isEmpty()) {
            ToastUtil.showToast("请输入督导类型");
            return false;
        }

        if (_startDate.isEmpty()) {
            ToastUtil.showToast("请选择开始时间");
            return false;
        }

        if (_endDate.isEmpty()) {
            ToastUtil.showToast("请选择结束时间");
            return false;
        }

        if (_timeLong.isEmpty()) {
            ToastUtil.showToast("请输入督导时长");
            return false;
        }

        // Compares the displayed strings character by character rather than the stored Date
        // objects, so the result follows the text format that DateUtils.Date2String produces.
        if (_startDate.compareTo(_endDate) > 0) {
            ToastUtil.showToast("开始时间不能晚于结束时间");
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcouncilor;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_toolbar_next:
                save();
                break;

            case R.id.rl_start_date:
                pvInTime.show();
                break;

            case R.id.rl_end_date:
                pvOutTime.show();
                break;
        }
    }

    /**
     * Pass null to create a new entry; a non-null item is sent as the serializable "data" extra
     * and opens the screen in edit mode.
     */
    public static void actionStart(Context context, PostSupervisionExpResponse.DataBean item) {
        Intent intent = new Intent(context, AddCouncilorActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    //输入法隐藏
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, and the event is then dispatched as usual, so the tap still
        // reaches its target after the keyboard hides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View currentFocus = getCurrentFocus();
            if (currentFocus != null && currentFocus.getWindowToken() != null) {
                if (isShouldHideKeyboard(currentFocus, ev)) {
                    hideKeyboard(currentFocus.getWindowToken());
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the duration from the year and month differences only, ignoring days; a start after
     * the end clears the field. Example: 2018-10 to 2020-03 gives y=2, then end month 2 is less
     * than start month 9, so y=1 and m=2+12-9=5, giving "1年零5个月". 2018-10 to 2020-10 gives "2年",
     * and the same month on both sides gives "".
     */
    private void setHourNum(Date s, Date e) {
        if (s == null || e == null)
            return;
        if (s.after(e)) {
            etTimeLength.setText("");
            return;
        }
        String txt = "";
        int y = e.getYear() - s.getYear();
        // Borrows a year when the end month falls before the start month; y must be positive here,
        // because a smaller month in the same year would already have failed the s.after(e) check.
        if (e.getMonth() < s.getMonth() && y > 0) {
            y -= 1;
            int m = e.getMonth() + 12 - s.getMonth();
            txt = y > 0 ? y + "年" + (m > 0 ? "零" + m + "个月" : "") : (m > 0 ? m + "个月" : "");

        } else {
            int m = e.getMonth() - s.getMonth();
            txt = y > 0 ? y + "年" + (m > 0 ? "零" + m + "个月" : "") : (m > 0 ? m + "个月" : "");
        }
        etTimeLength.setText(txt);
    }

    /**
     * 判断是否需要隐藏键盘：焦点在EditText上且点击位置在该EditText之外时隐藏
     *
     * @param v     当前得到焦点的View
     * @param event 点击事件
     * @return 是否隐藏小键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Tests the raw screen coordinates against the view's on-screen bounds using strict
        // comparisons, so a touch exactly on an edge counts as outside; focus on anything other
        // than an EditText never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     * @param token 窗口令牌
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
