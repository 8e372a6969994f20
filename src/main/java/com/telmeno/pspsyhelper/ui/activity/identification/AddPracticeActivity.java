/*
 * Lets the user add or edit one practice-experience record and posts it through
 * IDCApiManager.postConsultingExp. The record covers organization, start and end month, duration,
 * contact name and phone. A record passed in the Intent puts the screen in UPDATE mode. Without
 * one it runs in ADD mode and restores any draft kept as JSON in shared preferences under
 * "AddPracticeJson"; leaving an ADD screen by back or the toolbar writes the form to that draft,
 * and a successful save empties it. Picking either month fills the duration field from both picked
 * dates, and touching outside a focused EditText hides the keyboard.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.R;
import com.telmeno.pspsyhelper.api.bean.idc.PostConsultingExpRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostConsultingExpResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class AddPracticeActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView tvSave;
    private EditText etOrganitationName, etHourNum, etLinkman, etTel;

    /**
     * The window pans over the form instead of resizing when the keyboard opens; the mode is
     * applied before delegating to the base class.
     */
    @Override
    public void setContentView(int layoutResID) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.setContentView(layoutResID);
    }

    /**
     * Order matters: handleIntent must fill dataBean before initView, which chooses ADD or UPDATE
     * from whether it is null.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        handleIntent();
        initView();
        initTimePicker();
    }

    @Override
    protected int getLayoutId() {
        return com.telmeno.pspsyhelper.R.layout.activity_addpractice;
    }

    /**
     * A null extra, as actionStart passes for a new record, leaves dataBean null so initView
     * treats the screen as ADD.
     */
    private void handleIntent() {
        dataBean = (PostConsultingExpResponse.DataBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Saves the draft before the default back handling finishes the activity; in UPDATE mode
     * cacheDataBean writes nothing.
     */
    @Override
    public void onBackPressed() {
        cacheDataBean();
        super.onBackPressed();
    }

    /**
     * Only in ADD mode, builds a fresh DataBean from the trimmed field texts plus the picked Date
     * objects and stores it as Gson JSON. Keeping sDate and eDate lets initView restore them, so
     * picking just one month again after reopening can still recompute the duration.
     */
    private void cacheDataBean() {

        if ("ADD".equals(action)) {
            String organitationName = etOrganitationName.getText().toString().trim();
            String startDate = tvStartDate.getText().toString().trim();
            String endDate = tvEndDate.getText().toString().trim();
            String hourNum = etHourNum.getText().toString().trim();
            String linkman = etLinkman.getText().toString().trim();
            String tel = etTel.getText().toString().trim();

            PostConsultingExpResponse.DataBean dataBean = new PostConsultingExpResponse.DataBean();
            dataBean.setAddress(organitationName);
            dataBean.setStartDate(startDate);
            dataBean.setEndDate(endDate);
            dataBean.setTimeLength(hourNum);
            dataBean.setVisitorName(linkman);
            dataBean.setVisitorPhone(tel);
            dataBean.setsDate(sDate);
            dataBean.seteDate(eDate);

            SharedPreferUtil.saveSharedValue("AddPracticeJson", new Gson().toJson(dataBean));
        }
    }

    /**
     * An empty string is what initView reads as no draft, so this marks the draft as used after a
     * successful ADD save.
     */
    private void clearCache() {
        if ("ADD".equals(action)) {
            SharedPreferUtil.saveSharedValue("AddPracticeJson", "");
        }
    }

    /**
     * Month pickers for the start and end dates, built in initTimePicker and opened from the two
     * date rows.
     */
    private TimePickerView pvInTime;
    private TimePickerView pvOutTime;
    private TextView tvStartDate, tvEndDate;

    /**
     * The record being edited, or the restored draft in ADD mode; action holds "ADD" or "UPDATE"
     * and is sent as is, while sDate and eDate are the last picked or restored dates read by
     * setHourNum.
     */
    private PostConsultingExpResponse.DataBean dataBean;
    private String action;
    private Date sDate, eDate;

    /**
     * Binds views and listeners, decides the mode, then fills the form. A non-null Intent bean
     * means UPDATE; otherwise the mode is ADD and the saved draft is parsed, and an empty or
     * unparsable draft leaves dataBean null so the form starts empty.
     */
    private void initView() {

        toolbar = findViewById(R.id.toolbar);
        tvSave = findViewById(com.telmeno.pspsyhelper.R.id.tv_save);
        etOrganitationName = findViewById(com.telmeno.pspsyhelper.R.id.et_organitation_name);
        tvStartDate = findViewById(com.telmeno.pspsyhelper.R.id.tv_start_date);
        tvEndDate = findViewById(com.telmeno.pspsyhelper.R.id.tv_end_date);
        etHourNum = findViewById(com.telmeno.pspsyhelper.R.id.et_hour_num);
        etLinkman = findViewById(com.telmeno.pspsyhelper.R.id.et_linkman);
        etTel = findViewById(com.telmeno.pspsyhelper.R.id.et_tel);

        // The toolbar arrow keeps the same draft as the system back button before finishing.
        toolbar.setNavigationOnClickListener(v -> {
            cacheDataBean();
            AddPracticeActivity.this.finish();
        });

        tvSave.setOnClickListener(v -> save());

        // pvInTime and pvOutTime are assigned afterwards in initTimePicker; these clicks can only
        // arrive once afterCreate has run both methods.
        findViewById(com.telmeno.pspsyhelper.R.id.rl_start_date).setOnClickListener(v -> pvInTime.show());
        findViewById(com.telmeno.pspsyhelper.R.id.rl_end_date).setOnClickListener(v -> pvOutTime.show());

        if (dataBean == null) {
            action = "ADD";
            String s = SharedPreferUtil.getSharedValue("AddPracticeJson", "");
            if (s.isEmpty()) {
                dataBean = null;
            } else {
                try {
                    dataBean = new Gson().fromJson(s, PostConsultingExpResponse.DataBean.class);
                } catch (Exception e) {
                    dataBean = null;
                }
            }
        } else {
            action = "UPDATE";
        }

        // Shows the stored strings as they are and restores the Date objects, so a later pick of
        // either month can recompute the duration against the other.
        if (dataBean != null) {
            etOrganitationName.setText(dataBean.getAddress());
            tvStartDate.setText(dataBean.getStartDate());
            tvEndDate.setText(dataBean.getEndDate());
            etHourNum.setText(dataBean.getTimeLength());
            etLinkman.setText(dataBean.getVisitorName());
            etTel.setText(dataBean.getVisitorPhone());

            sDate = dataBean.getsDate();
            eDate = dataBean.geteDate();
        }

    }

    /**
     * Builds two pickers that share one range, from 1 January 1900 to the current time, and one
     * initial position of January 2020 (month index 0). Each selection writes the formatted date
     * to its label, stores the Date and calls setHourNum, which does nothing until both dates are
     * known.
     */
    private void initTimePicker() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        selectedDate.set(2020, 0, 1);
        // setType enables only the year and month wheels, labelled with the year and month
        // characters; the other labels stay empty.
        pvInTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartDate.setText(DateUtils.INSTANCE.Date2String(date));
                sDate = date;
                setHourNum(sDate, eDate);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.telmeno.pspsyhelper.R.color.black_twenty))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();

        // Same settings as pvInTime; only the target label and the eDate field differ.
        pvOutTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndDate.setText(DateUtils.INSTANCE.Date2String(date));
                eDate = date;
                setHourNum(sDate, eDate);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.telmeno.pspsyhelper.R.color.black_twenty))
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
    }

    /**
     * Reads the trimmed fields, validates them, then posts one request whose action is ADD or
     * UPDATE. ADD sends an empty consultingExpID, and UPDATE sends the ID from the bean passed in
     * the Intent.
     */
    private void save() {
        String organitationName = etOrganitationName.getText().toString().trim();
        String startDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        String hourNum = etHourNum.getText().toString().trim();
        String linkman = etLinkman.getText().toString().trim();
        String tel = etTel.getText().toString().trim();

        if (checkContent(organitationName, startDate, endDate, hourNum, linkman, tel)) {

            PostConsultingExpRequest request = new PostConsultingExpRequest();
            request.setAction(action);
            request.setAddress(organitationName);
            request.setTimeLength(hourNum);
            request.setVisitorName(linkman);
            request.setVisitorPhone(tel);
            request.setConsultingExpID(action.equals("ADD") ? "" : dataBean.getConsultingExpID());
            request.setStartDate(startDate);
            request.setEndDate(endDate);

            // The loading dialog is dismissed in both onNext and onError, so each outcome closes
            // it.
            showLoadingDialog("保存中", false);
            IDCApiManager.Companion.getInstance()
                              .postConsultingExp(request, new CommonDisposableObserver<PostConsultingExpResponse>() {
                                  @Override
                                  public void onNext(PostConsultingExpResponse value) {
                                      dismissLoadingDialog();
                                      // Code 0 means success: "AppCheckStateModify" is set to "0",
                                      // the ADD draft is cleared and the screen closes. Any other
                                      // code shows the server's message and keeps the form for
                                      // another try.
                                      if (value.Code == 0) {
                                          ToastUtil.showToast("保存成功");
                                          SharedPreferUtil.saveSharedValue("AppCheckStateModify", "0");
                                          clearCache();
                                          finish();
                                      } else {
                                          ToastUtil.showToast(value.Message);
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
     * Checks the fields in order and stops at the first empty one, so only one toast shows at a
     * time. The last check compares the two date label texts lexicographically with
     * String.compareTo, so a start text that sorts after the end text is rejected.
     */
    private boolean checkContent(String organitationName, String startDate, String endDate,
                                 String hourNum, String linkman, String tel) {
        if (organitationName.isEmpty()) {
            ToastUtil.showToast("请输入单位名称");
            return false;
        }
        if (startDate.isEmpty()) {
            ToastUtil.showToast("请选择开始时间");
            return false;
        }
        if (endDate.isEmpty()) {
            ToastUtil.showToast("请选择结束时间");
            return false;
        }
        if (hourNum.isEmpty()) {
            ToastUtil.showToast("请输入小时数");
            return false;
        }
        if (linkman.isEmpty()) {
            ToastUtil.showToast("请输入联系人姓名");
            return false;
        }
        if (tel.isEmpty()) {
            ToastUtil.showToast("请输入电话号码");
            return false;
        }
        if (startDate.compareTo(endDate) > 0) {
            ToastUtil.showToast("开始时间不能晚于结束时间");
            return false;
        }
        return true;
    }


    /**
     * Pass null to add a new record or an existing bean to edit it; the bean travels as the "data"
     * extra read by handleIntent.
     */
    public static void actionStart(Context context, @Nullable PostConsultingExpResponse.DataBean dataBean) {
        Intent intent = new Intent(context, AddPracticeActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    /**
     * On each ACTION_DOWN, hides the keyboard when the focused view is an EditText and the touch
     * lies outside it. The event is always passed on to super, so the tap still reaches its
     * target. isShouldHideKeyboard returns false for a null focus, so v is not dereferenced when
     * null.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Writes the whole-year and month span between the two picked dates into the hours field,
     * using Date.getYear and getMonth (months counted from 0). Returns unchanged until both dates
     * are set, and clears the field if the start is later. When the end month is earlier, one year
     * is borrowed: November 2019 (month 10) to February 2021 (month 1) gives 2 - 1 = 1 year and 1
     * + 12 - 10 = 3 months, so "1年零3个月". March to July of one year gives "4个月", and the same month
     * gives empty text.
     */
    private void setHourNum(Date startDate, Date endDate) {

        if (startDate == null || endDate == null) {
            return;
        }

        if (startDate.after(endDate)) {
            etHourNum.setText("");
            return;
        }

        int timeLengthY = endDate.getYear() - startDate.getYear();
        int timeLengthM;
        String time = "";
        if (endDate.getMonth() < startDate.getMonth()) {
            // This always holds here, since an earlier end month in the same year was already
            // turned away by the after check.
            if (timeLengthY > 0) {
                timeLengthY = timeLengthY - 1;
                timeLengthM = endDate.getMonth() + 12 - startDate.getMonth();
                if (timeLengthY > 0) {
                    time = timeLengthY + "年" + (timeLengthM > 0 ? "零" + timeLengthM + "个月" : "");
                } else if (timeLengthM > 0) {
                    time = timeLengthM + "个月";
                }
            }
        } else {
            timeLengthM = endDate.getMonth() - startDate.getMonth();
            if (timeLengthY > 0) {
                // Months are left off when zero, so exactly two years yields "2年".
                time = timeLengthY + "年" + (timeLengthM > 0 ? "零" + timeLengthM + "个月" : "");
            } else if (timeLengthM > 0) {
                time = timeLengthM + "个月";
            }
        }
        etHourNum.setText(time);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Builds the view's screen rectangle from getLocationOnScreen and its size, and compares
        // it with the raw screen coordinates of the touch. The bounds are exclusive, so a touch
        // exactly on an edge counts as outside and hides the keyboard. Focus on anything other
        // than an EditText never hides it.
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
        return false;
    }

    /**
     *  获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token, which getWindowToken gives for a view not attached to a window, skips the
        // call; HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
