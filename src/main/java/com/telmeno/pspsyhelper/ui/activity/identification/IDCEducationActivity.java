/*
 * Shows the user's education records from the server and lets them be added, edited or deleted.
 * afterCreate builds the views, the adapter and the row listener once. onStart sends a SELECT
 * request every time the screen becomes visible, so changes made in AddEducationActivity appear on
 * return. A success response replaces listData, which the row-tap handler and the delete callback
 * both index by adapter position; a confirmed delete removes that row locally.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostStudyProcessRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostStudyProcessResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IDCEducationActivity extends BaseActivity implements View.OnClickListener {

    private CommonAdapter<PostStudyProcessResponse.DataBean> adapter;
    /**
     * Rows on screen: empty until the first load, replaced by setData after each SELECT and
     * shortened by a confirmed delete.
     */
    private List<PostStudyProcessResponse.DataBean> listData;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_idc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The order matters: setAdapter attaches to the recyclerView found in initView, and
        // setListener registers on the adapter that setAdapter creates, so swapping them would hit
        // a null field.
        initView();
        setAdapter();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in afterCreate re-fetches each time the activity returns to the
        // foreground, for example after AddEducationActivity finishes.
        loadData();
    }

    private void initView() {
        // The add button is handled in onClick below, which opens the editor with a null record.
        findViewById(R.id.tv_add).setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setAdapter() {
        // The adapter gets a non-null empty list so it can draw before the first response arrives.
        listData = new ArrayList<>();
        adapter = new CommonAdapter<PostStudyProcessResponse.DataBean>
                (R.layout.item_education_idc, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostStudyProcessResponse.DataBean item, int position) {
                String time;
                try {
                    // Keeps the first seven characters of each date, e.g. "2015-09-01" and
                    // "2019-06-30" give "2015-09——2019-06".
                    time = item.getStartDate().substring(0, 7) + "——" + item.getEndDate().substring(0, 7);
                } catch (Exception e) {
                    // If either date is null or shorter than seven characters, substring throws
                    // and the raw values are joined instead; a null date prints as "null".
                    time = item.getStartDate() + "——" + item.getEndDate();
                }
                // The specialty line joins degree and major courses with a tab, a bar and a tab.
                holder.setText(R.id.tv_time, time)
                        .setText(R.id.tv_school, item.getSchool())
                        .setText(R.id.tv_specialty, item.getDegree() + "\t|\t" + item.getMajorCourses());
                // Registering both child views sends their taps to the OnItemChildClickListener
                // set in setListener.
                holder.addOnClickListener(R.id.content);
                holder.addOnClickListener(R.id.right);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into listData.
                switch (view.getId()) {
                    //修改
                    case R.id.content:
                        // Passes the tapped record, unlike the add button, which passes null.
                        AddEducationActivity.actionStart(IDCEducationActivity.this, listData.get(position));
                        break;
                    //删除item
                    case R.id.right:
                        // The row stays on screen until the server confirms the delete for this
                        // StudyProcessID.
                        delete(listData.get(position).getStudyProcessID(), position);
                        break;
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        PostStudyProcessRequest request = new PostStudyProcessRequest();
        request.setAction("SELECT");
        IDCApiManager.Companion.getInstance().postStudyProcess(request, new CommonDisposableObserver<PostStudyProcessResponse>() {
            @Override
            public void onNext(PostStudyProcessResponse response) {
                // Code 0 means success; any other code shows the server's Message and leaves the
                // current rows unchanged.
                if (response.Code == 0) {
                    setData(response.getData());
                } else {
                    ToastUtil.showToast(response.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error delivered to the observer shows a generic retry toast and keeps the
                // list as it was.
                ToastUtil.showToast("请求失败，请稍后重试");
            }
        }, this);
    }

    private void setData(List<PostStudyProcessResponse.DataBean> list){
        // Reassigning the field keeps the row-tap and delete handlers pointed at the list the
        // adapter now displays.
        listData = list;
        adapter.setNewData(listData);
    }

    private void delete(String flowID, final int position) {
        IDCApiManager.Companion.getInstance().deleteEducationById(flowID, new CommonDisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.Code == 0) {
                    // The position is the one captured when the row was tapped.
                    listData.remove(position);
                    // Redraws every row, because removing an index shifts all the rows after it.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(baseBean.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("删除失败，请稍后重试");
            }
        }, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                AddEducationActivity.actionStart(this, null);
                break;
        }
    }

    /**
     * Starts this screen with no extras; it loads its own data in onStart.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IDCEducationActivity.class);
        context.startActivity(intent);
    }
}
