/*
 * Lists the user's professional qualifications fetched from the server and lets them be added,
 * edited or deleted through AddPQActivity. afterCreate sets up the views, the adapter and the row
 * listener once, and onStart re-sends a SELECT request whenever the screen becomes visible. A
 * success response replaces listData, which both the row listener and the delete callback index by
 * adapter position. A delete changes the local list only after the server returns code 0.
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
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostQualificationRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostQualificationResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IDCPQActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView tvAdd;
    private RecyclerView recyclerView;
    private CommonAdapter<PostQualificationResponse.DataBean> adapter;
    /**
     * Rows on screen, replaced by setData on each load and shortened by a confirmed delete.
     */
    private List<PostQualificationResponse.DataBean> listData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pq_idc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initView must run first because setAdapter uses recyclerView, and setListener needs the
        // adapter created by setAdapter.
        initView();
        setAdapter();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart shows changes made in AddPQActivity as soon as this screen is
        // visible again.
        loadData();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvAdd = findViewById(R.id.tv_add);
        recyclerView = findViewById(R.id.recyclerView);
        toolbar.setNavigationOnClickListener(view -> finish());
        // A null record means there is no existing entry to show, unlike a row tap, which passes
        // its record.
        tvAdd.setOnClickListener(view -> AddPQActivity.actionStart(this, null));
    }

    private void setAdapter() {
        // The adapter starts with an empty non-null list so the screen can draw before the
        // response arrives.
        listData = new ArrayList<>();
        adapter = new CommonAdapter<PostQualificationResponse.DataBean>
                (R.layout.item_practice_idc, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostQualificationResponse.DataBean item, int position) {
                // Each row shows the time as sent by the server and the qualification level name.
                holder.setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_school, item.getQualificationLevelName());
                // Both child views must be registered, or their taps never reach the
                // OnItemChildClickListener below.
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
                switch (view.getId()) {
                    case R.id.content:
                        AddPQActivity.actionStart(IDCPQActivity.this, listData.get(position));
                        break;
                    case R.id.right:
                        // Sends the record's QualificationID; the row is removed locally only in
                        // the success callback.
                        delete(listData.get(position).getQualificationID(), position);
                        break;
                }
            }
        });
    }

    private void loadData() {
        PostQualificationRequest request = new PostQualificationRequest();
        // The SELECT action asks the server for the stored list.
        request.setAction("SELECT");
        IDCApiManager.Companion.getInstance().postQualification(request, new CommonDisposableObserver<PostQualificationResponse>() {
            @Override
            public void onNext(PostQualificationResponse response) {
                // A non-zero Code shows the server's message and leaves the rows unchanged.
                if (response.Code == 0) {
                    setData(response.getData());
                } else {
                    ToastUtil.showToast(response.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On any error the list stays as it was and a generic retry toast is shown.
                ToastUtil.showToast("请求失败，请稍后重试");
            }
        }, this);
    }

    private void setData(List<PostQualificationResponse.DataBean> list) {
        // Keeping listData and the adapter on the same list lets listData.get(position) match the
        // row that was tapped.
        listData = list;
        this.adapter.setNewData(listData);
    }

    private void delete(String qualificationID, final int position) {
        IDCApiManager.Companion.getInstance().deletePQById(qualificationID, new CommonDisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.Code == 0) {
                    // Uses the position captured at tap time, then redraws all rows because later
                    // indices shift.
                    listData.remove(position);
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

    /**
     * Starts this screen without extras; data is fetched in onStart.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IDCPQActivity.class);
        context.startActivity(intent);
    }
}
