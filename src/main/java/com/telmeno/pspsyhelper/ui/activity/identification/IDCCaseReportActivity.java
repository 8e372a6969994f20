/*
 * Shows the user's case reports in a list fetched by IDCApiManager.postQueryReport each time the
 * activity starts, so changes made in AddCaseReportActivity appear on return. Tapping a row's
 * content opens that report for editing, and tapping its right-hand child deletes it on the server
 * through postDelete. The add button opens AddCaseReportActivity with no report. listData is
 * shared by the adapter, the click listener and delete, so positions from clicks index the same
 * list the adapter shows.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostQueryReportResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IDCCaseReportActivity extends BaseActivity {

    RecyclerView recyclerView;

    private CommonAdapter<PostQueryReportResponse.DataBean> adapter;
    private List<PostQueryReportResponse.DataBean> listData;

    @Override
    protected int getLayoutId() {
        return com.telmeno.pspsyhelper.R.layout.activity_casereport_idc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initView();
        setAdapter();
        setListener();
    }

    /**
     * Reloading here rather than in afterCreate refreshes the list whenever this screen becomes
     * visible again, including after returning from the add or edit screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvAdd = findViewById(com.telmeno.pspsyhelper.R.id.tv_add);
        recyclerView = findViewById(R.id.recyclerView);

        toolbar.setNavigationOnClickListener(v -> IDCCaseReportActivity.this.finish());
        tvAdd.setOnClickListener(v -> {
            AddCaseReportActivity.actionStart(IDCCaseReportActivity.this, null);
        });
    }

    /**
     * Starts with an empty list so the RecyclerView can be laid out before the first response.
     * Each row uses the item_practice_idc layout, with the report title in tv_time and the report
     * type in tv_school. Each row also registers its content and right children for child clicks.
     */
    private void setAdapter() {
        listData = new ArrayList<>();

        adapter = new CommonAdapter<PostQueryReportResponse.DataBean>(com.telmeno.pspsyhelper.R.layout.item_practice_idc, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostQueryReportResponse.DataBean dataBean, int pos) {

                holder.setText(com.telmeno.pspsyhelper.R.id.tv_time, dataBean.getReportTitle())
                        .setText(com.telmeno.pspsyhelper.R.id.tv_school, dataBean.getReportType());
                holder.addOnClickListener(com.telmeno.pspsyhelper.R.id.content);
                holder.addOnClickListener(com.necer.R.id.right);

            }

        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Dispatches by child id: right deletes the report at that position and content opens it for
     * editing.
     */
    private void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                int id = view.getId();
                if (id == com.necer.R.id.right) {
                    delete(listData.get(position).getReportID(), position);
                } else if (id == com.telmeno.pspsyhelper.R.id.content) {
                    AddCaseReportActivity.actionStart(IDCCaseReportActivity.this, listData.get(position));
                }
            }
        });
    }

    /**
     * Code 0 replaces the list; any other code shows the server message and leaves the current
     * rows in place, as does a network error.
     */
    private void loadData() {
        IDCApiManager.Companion.getInstance()
                          .postQueryReport(new CommonDisposableObserver<PostQueryReportResponse>() {
                              @Override
                              public void onNext(PostQueryReportResponse value) {
                                  if (value.Code == 0) {
                                      setData(value.getData());
                                  } else {
                                      ToastUtil.showToast(value.Message);
                                  }
                              }

                              @Override
                              public void onError(Throwable e) {
                                  ToastUtil.showToast("请求失败，请稍后重试");
                              }
                          }, IDCCaseReportActivity.this);
    }

    /**
     * Reassigns listData to the response list and hands that same list to the adapter, keeping the
     * two in step for position lookups and removals.
     */
    private void setData(List<PostQueryReportResponse.DataBean> respBeanList) {
        this.listData = respBeanList;
        adapter.setNewData(listData);
    }

    /**
     * On Code 0, removes the row locally at the position captured at click time and redraws the
     * whole list instead of reloading from the server.
     */
    private void delete(String id, final int position) {
        IDCApiManager.Companion.getInstance()
                          .postDelete(id, new CommonDisposableObserver<BaseBean>() {
                              @Override
                              public void onNext(BaseBean value) {
                                  if (value.Code == 0) {
                                      listData.remove(position);
                                      adapter.notifyDataSetChanged();
                                  } else {
                                      ToastUtil.showToast(value.Message);
                                  }

                              }

                              @Override
                              public void onError(Throwable e) {
                                  ToastUtil.showToast("删除失败，请稍后重试");
                              }
                          }, IDCCaseReportActivity.this);
    }

    /**
     * Opens the list with no extras; the data comes from loadData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IDCCaseReportActivity.class);
        context.startActivity(intent);
    }
}
