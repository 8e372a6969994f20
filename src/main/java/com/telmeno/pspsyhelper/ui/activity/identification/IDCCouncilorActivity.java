/*
 * Lists supervision-experience records, requested with action "SELECT" through
 * IDCApiManager.postSupervisionExp every time the activity starts. Tapping a row's content opens
 * AddCouncilorActivity with that record, and its right-hand child removes the record through
 * deleteCouncilorById. The add button opens AddCouncilorActivity with null. One list object,
 * listData, backs the adapter and is indexed by the click and delete handlers, which keeps their
 * positions aligned with the rows shown.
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
import com.luck.picture.lib.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostSupersicionExpRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostSupervisionExpResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IDCCouncilorActivity extends BaseActivity {

    private RecyclerView recyclerView;

    private CommonAdapter<PostSupervisionExpResponse.DataBean> adapter;
    private List<PostSupervisionExpResponse.DataBean> listData;

    @Override
    protected int getLayoutId() {
        return com.telmeno.pspsyhelper.R.layout.activity_councilor_idc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initView();
        setAdapter();
        setListener();

    }

    /**
     * Loading here rather than in afterCreate refetches the list each time the screen comes back
     * into view, so records saved in AddCouncilorActivity show up on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);

        toolbar.setNavigationOnClickListener(v -> IDCCouncilorActivity.this.finish());
        findViewById(com.telmeno.pspsyhelper.R.id.tv_add).setOnClickListener(v-> AddCouncilorActivity.actionStart(IDCCouncilorActivity.this, null));
    }

    /**
     * The list starts empty until the first response arrives. Rows share the item_practice_idc
     * layout, with the time length in tv_time and the supervision orientation in tv_school. The
     * content and right children are registered so the adapter reports their clicks.
     */
    private void setAdapter() {
        listData = new ArrayList<>();

        adapter = new CommonAdapter<PostSupervisionExpResponse.DataBean>(com.telmeno.pspsyhelper.R.layout.item_practice_idc, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostSupervisionExpResponse.DataBean dataBean, int pos) {

                holder.setText(com.telmeno.pspsyhelper.R.id.tv_time, dataBean.getTimeLength())
                        .setText(com.telmeno.pspsyhelper.R.id.tv_school, dataBean.getSupervisionOrientation());
                holder.addOnClickListener(com.telmeno.pspsyhelper.R.id.content);
                holder.addOnClickListener(com.necer.R.id.right);

            }

        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The right child deletes the record at the clicked position by its SupervisionExpID; the
     * content child opens the record for editing.
     */
    private void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                int id = view.getId();
                if (id == com.necer.R.id.right) {
                    delete(listData.get(position).getSupervisionExpID(), position);
                } else if (id == com.telmeno.pspsyhelper.R.id.content) {
                    AddCouncilorActivity.actionStart(IDCCouncilorActivity.this, listData.get(position));
                }
            }
        });
    }

    /**
     * Only the action is set on the request; "SELECT" asks for the list. Code 0 replaces the rows,
     * while any other code or a network error shows a toast and keeps the current rows.
     */
    private void loadData() {
        PostSupersicionExpRequest request = new PostSupersicionExpRequest();
        request.setAction("SELECT");

        IDCApiManager.Companion.getInstance()
                          .postSupervisionExp(request, new CommonDisposableObserver<PostSupervisionExpResponse>() {
                              @Override
                              public void onNext(PostSupervisionExpResponse value) {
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
                          }, IDCCouncilorActivity.this);
    }

    /**
     * Points listData at the response list and gives that same list to the adapter, so later get
     * and remove calls by position act on what is displayed.
     */
    private void setData(List<PostSupervisionExpResponse.DataBean> respBeanList) {
        this.listData = respBeanList;
        adapter.setNewData(listData);
    }

    /**
     * On Code 0, drops the row at the position captured at click time and redraws the whole list
     * rather than reloading; other codes show the server message.
     */
    private void delete(String id, final int position) {
        IDCApiManager.Companion.getInstance()
                          .deleteCouncilorById(id, new CommonDisposableObserver<BaseBean>() {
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
                          }, IDCCouncilorActivity.this);
    }

    /**
     * Opens the list with no extras; the records are fetched by loadData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IDCCouncilorActivity.class);
        context.startActivity(intent);
    }
}
