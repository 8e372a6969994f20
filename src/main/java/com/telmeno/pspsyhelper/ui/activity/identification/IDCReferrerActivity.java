/*
 * Lets the user view and edit a referrer's name, sex and phone number. On creation it binds the
 * views, builds a two-option sex picker, wires its selection and the retry button, then loads any
 * existing referrer from the server and fills the fields from the first returned record. Saving
 * trims the three inputs, rejects any empty one with a toast, submits them, and on success writes
 * a preference flag and closes the screen. A press outside the focused text field hides the soft
 * keyboard.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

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
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostQueryRecommandResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.NetUtil;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.widget.EmptyLayout;
import com.telmeno.pspsyhelper.widget.pop.bean.PopListBean;
import com.telmeno.pspsyhelper.widget.pop.common.PopListSingle;

import java.util.ArrayList;
import java.util.List;

public class IDCReferrerActivity extends BaseActivity {

    private EditText etName;
    private TextView tvSex;
    private EditText etTel;

    private EmptyLayout emptyLayout;

    /**
     * Picker title and its two option labels; the chosen label is written into tvSex and is later
     * submitted as the sex value.
     */
    private String xzxb = "选择性别";
    private String nan = "男";
    private String nv = "女";
    private List<PopListBean> listSex;
    private PopListSingle popListSex;

    @Override
    protected int getLayoutId() {
        return com.telmeno.pspsyhelper.R.layout.activity_referrer_idc;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Pan mode shifts the window rather than resizing it when the keyboard opens; it is set
        // before the layout is attached through super.setContentView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.setContentView(layoutResID);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters: initPop must create popListSex before setListener attaches its listener,
        // and initView must bind emptyLayout before loadData uses it.
        initView();
        initPop();
        setListener();
        loadData();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvSave = findViewById(R.id.right);
        etName = findViewById(com.telmeno.pspsyhelper.R.id.et_name);
        tvSex = findViewById(com.telmeno.pspsyhelper.R.id.tv_sex);
        etTel = findViewById(com.telmeno.pspsyhelper.R.id.et_tel);
        emptyLayout = findViewById(com.telmeno.pspsyhelper.R.id.emptyLayout);

        toolbar.setNavigationOnClickListener(v -> finish());

        tvSave.setOnClickListener(v -> save());

        findViewById(com.telmeno.pspsyhelper.R.id.rl_sex).setOnClickListener(v -> {
            // Dims the window behind the picker to 0.6 before showing it.
            setWindowDark(0.6f);
            popListSex.show();
        });
    }

    private void initPop() {
        // A separate copy of the screen layout is inflated only to give the picker a view; it has
        // no parent and is not attached to this window.
        View layout = LayoutInflater.from(this).inflate(com.telmeno.pspsyhelper.R.layout.activity_referrer_idc, null);
        listSex = new ArrayList<>();
        // Both options start unselected, so the picker never marks a previous choice.
        listSex.add(new PopListBean(nan, false));
        listSex.add(new PopListBean(nv, false));

        popListSex = new PopListSingle(this, layout, listSex);
        popListSex.setTitle(xzxb);
    }

    private void loadData() {
        // Without a connection the network-error state is shown and no request is sent; the retry
        // button calls back into this method.
        if (!NetUtil.isNetworkConnected()) {
            emptyLayout.showNetError();
            return;
        }
        emptyLayout.showLoading();
        IDCApiManager.Companion.getInstance().postQueryRecommand(new CommonDisposableObserver<PostQueryRecommandResponse>() {
            @Override
            public void onNext(PostQueryRecommandResponse postQueryRecommandResponse) {
                // The content state is shown for every response, including a nonzero Code, so the
                // form stays usable; only the first record is read, and an empty list leaves the
                // fields blank for new input.
                emptyLayout.showContent();
                if (postQueryRecommandResponse.Code == 0) {
                    if (postQueryRecommandResponse.getData().size() != 0) {
                        PostQueryRecommandResponse.DataBean dataBean = postQueryRecommandResponse.getData().get(0);
                        etName.setText(dataBean.getRealName());
                        tvSex.setText(dataBean.getSex());
                        etTel.setText(dataBean.getMobile());
                    }
                } else {
                    ToastUtil.showToast(postQueryRecommandResponse.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures switch to the error state, from which retry reloads.
                emptyLayout.showError();
            }
        }, this);
    }


    private void setListener() {
        popListSex.setOnPopItemClickListener(new PopListSingle.OnPopItemClickListener() {
            @Override
            public void onPopItemClick(View view, PopListBean bean) {
                // The selected option's name becomes the text that save reads as the sex value.
                tvSex.setText(bean.getName());
            }
        });

        emptyLayout.setOnRetryClickListener(v -> loadData());
    }


    private void save() {
        String name = etName.getText().toString().trim();
        String sex = tvSex.getText().toString().trim();
        String tel = etTel.getText().toString().trim();

        // Nothing is sent unless all three fields pass checkContent.
        if (checkContent(name, sex, tel)) {
            showLoadingDialog("保存中", false);
            IDCApiManager.Companion.getInstance().postSubmitRecommand(name, sex, tel,
                    new CommonDisposableObserver<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            // The loading dialog is dismissed in both onNext and onError, so it
                            // does not stay up after either outcome.
                            dismissLoadingDialog();
                            if (baseBean.Code == 0) {
                                ToastUtil.showToast("保存成功");
                                // Only when Code is 0 is "0" stored under the AppCheckStateModify
                                // key before the screen closes; any other Code keeps the screen
                                // open and shows the server message.
                                SharedPreferUtil.saveSharedValue("AppCheckStateModify", "0");
                                finish();
                            } else {
                                ToastUtil.showToast(baseBean.Message);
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
     * Checks name, sex and phone in that order and stops at the first empty one, so only one toast
     * appears. The inputs arrive trimmed, so input made only of whitespace counts as empty.
     */
    private boolean checkContent(String name, String sex, String tel) {
        if (name.isEmpty()) {
            ToastUtil.showToast("请输入推荐人姓名");
            return false;
        }
        if (sex.isEmpty()) {
            ToastUtil.showToast("请选择推荐人性别");
            return false;
        }
        if (tel.isEmpty()) {
            ToastUtil.showToast("请输入推荐人电话号码");
            return false;
        }

        return true;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IDCReferrerActivity.class);
        context.startActivity(intent);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined, so moves and releases pass straight through; every
        // event is still forwarded to super so the touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View v = getCurrentFocus();

            //调用方法判断是否需要隐藏键盘
            if (null != getCurrentFocus()
                    && null != getCurrentFocus().getWindowToken()) {
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * True only when the focused view is an EditText and the raw screen point lies outside it.
     * Example: a field at left 100, top 200, 300 wide and 50 high spans x 100–400 and y 200–250; a
     * press at (50, 220) is outside, so the result is true. The comparisons are strict, so a press
     * exactly on an edge also counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right && event
                    .getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }


    private void hideKeyboard(IBinder token) {
        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
