/*
 * Shows the user's training records in a list and lets the user open, add or delete entries.
 * Records are fetched with a SELECT request each time the screen starts, so the list refreshes on
 * return from the add/edit screen. listData holds the rows the adapter shows. A row click opens
 * the edit screen with that record, and the delete control removes the record on the server and
 * then locally at the same position.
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
import com.telmeno.pspsyhelper.api.bean.idc.PostTrainingRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostTringingResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训经历界面
 */

public class IDCTrainingActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * Replaced wholesale by setData on each load; the click and delete handlers index into it by
     * adapter position, so it must stay the list the adapter displays.
     */
    private List<PostTringingResponse.DataBean> listData;
    private CommonAdapter<PostTringingResponse.DataBean> adapter;

    @Override
    protected int getLayoutId() {
        return com.telmeno.pspsyhelper.R.layout.activity_training_idc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
        setAdapter();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Loading here rather than in afterCreate reruns the query every time the activity becomes
        // visible again, such as after AddTrainingActivity finishes.
        loadData();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);

        // Passing null opens AddTrainingActivity with no record to edit.
        findViewById(com.telmeno.pspsyhelper.R.id.tv_add).setOnClickListener(view -> AddTrainingActivity.actionStart(IDCTrainingActivity.this, null));

        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setAdapter() {
        listData = new ArrayList<>();
        adapter = new CommonAdapter<PostTringingResponse.DataBean>(com.telmeno.pspsyhelper.R.layout.item_education_idc, listData) {
            @Override
            protected void mConvert(BaseViewHolder helper, PostTringingResponse.DataBean item, int layoutPosition) {
                String date = null;
                try {
                    // Keeps the first seven characters of each date: 2019-05-01 and 2020-01-15
                    // become 2019-05——2020-01. A value shorter than seven characters, or null,
                    // throws, and the catch then joins both values unshortened.
                    date = item.getTrainingStartDate().substring(0, 7) + "——" + item.getTrainingEndDate().substring(0, 7);
                } catch (Exception e) {
                    date = item.getTrainingStartDate() + "——" + item.getTrainingEndDate();
                }
                helper.setText(com.telmeno.pspsyhelper.R.id.tv_date, date).setText(com.telmeno.pspsyhelper.R.id.tv_school, item.getTrainingInstitutions())
                        .setText(com.telmeno.pspsyhelper.R.id.tv_specialty, item.getTrainingSubject());

                // Registers both child views with the item-child click listener set up in
                // setListener; only registered children report clicks there.
                helper.addOnClickListener(com.telmeno.pspsyhelper.R.id.content);
                helper.addOnClickListener(com.necer.R.id.right);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A content click opens the record for editing; a right click deletes it by its
                // UserTrainingID at the clicked position.
                switch (view.getId()) {
                    case com.telmeno.pspsyhelper.R.id.content:
                        AddTrainingActivity.actionStart(IDCTrainingActivity.this, listData.get(position));
                        break;

                    case com.necer.R.id.right:
                        delete(listData.get(position).getUserTrainingID(),position);
                        break;

                }
            }
        });
    }


    private void loadData() {
        PostTrainingRequest request = new PostTrainingRequest();
        // The training endpoint handles more than one action; this action string makes the request
        // a read.
        request.setAction("SELECT");

        IDCApiManager.Companion.getInstance().postTraining(request, new CommonDisposableObserver<PostTringingResponse>() {
            @Override
            public void onNext(PostTringingResponse postTringingResponse) {
                if (postTringingResponse.Code == 0) {
                    // A nonzero Code keeps the current list and shows the server message instead.
                    setData(postTringingResponse.getData());
                } else {
                    ToastUtil.showToast(postTringingResponse.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("请求失败，请稍后重试");
            }
        }, this);
    }


    private void setData(List<PostTringingResponse.DataBean> listData) {
        this.listData = listData;
        // setNewData hands the adapter this same list, so later removals from listData change the
        // displayed rows.
        adapter.setNewData(this.listData);
    }


    private void delete(String userTrainingID,int position) {
        IDCApiManager.Companion.getInstance().deleteTrainingById(userTrainingID,
                new CommonDisposableObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.Code==0){
                            // The position was captured at click time; the local row is removed
                            // only after the server reports Code 0, and a full notify redraws the
                            // list.
                            listData.remove(position);
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showToast(baseBean.Message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("删除失败，请稍后重试");
                    }
                }, this);
    }


    public static void actionStart(Context context) {
        // Starts the screen without extras; the list is fetched in onStart.
        Intent intent = new Intent(context, IDCTrainingActivity.class);
        context.startActivity(intent);
    }
}
