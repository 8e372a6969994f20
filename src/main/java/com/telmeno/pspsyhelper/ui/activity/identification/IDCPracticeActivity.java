/*
 * Lists the user's counselling practice records from the server and lets them be added, edited or
 * deleted through AddPracticeActivity. afterCreate builds the views, the adapter and the row-tap
 * listener once. onStart re-sends a SELECT request every time the screen becomes visible, so edits
 * show on return. A success response replaces listData, which the row listener and the delete
 * callback both index by adapter position; a delete touches the local list only after the server
 * confirms it.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;
import com.telmeno.pspsyhelper.api.bean.idc.PostConsultingExpRequest;
import com.telmeno.pspsyhelper.api.bean.idc.PostConsultingExpResponse;
import com.telmeno.pspsyhelper.api.manager.IDCApiManager;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.core.CommonDisposableObserver;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class IDCPracticeActivity extends BaseActivity {

    private CommonAdapter<PostConsultingExpResponse.DataBean> adapter;
    /**
     * Rows on screen: empty at first, replaced by setData after each load and shortened after a
     * confirmed delete.
     */
    private List<PostConsultingExpResponse.DataBean> listData;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_idc;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // setAdapter needs the recyclerView found by initView, and setListener needs the adapter,
        // so this order cannot change.
        initView();
        setAdapter();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than once refreshes the list whenever the user comes back
        // from AddPracticeActivity.
        loadData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        // A null record is passed because there is no existing entry yet; row taps pass the tapped
        // record instead.
        findViewById(R.id.tv_add).setOnClickListener(v -> AddPracticeActivity.actionStart(this, null));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setAdapter() {
        // A non-null empty list lets the adapter draw before the first response.
        listData = new ArrayList<>();
        adapter = new CommonAdapter<PostConsultingExpResponse.DataBean>
                (R.layout.item_practice_idc, listData) {
            @Override
            protected void mConvert(@NonNull BaseViewHolder holder, PostConsultingExpResponse.DataBean item, int position) {
                String time;
                try {
                    // Trims both dates to seven characters, e.g. "2018-03-15" and "2020-01-10"
                    // give "2018-03——2020-01".
                    time = item.getStartDate().substring(0, 7) + "——" + item.getEndDate().substring(0, 7);
                } catch (Exception e) {
                    // A null date or one shorter than seven characters makes substring throw; the
                    // raw values are then joined, with null printed as "null".
                    time = item.getStartDate() + "——" + item.getEndDate();
                }
                // The shared row layout shows the practice address in its tv_school view.
                holder.setText(R.id.tv_time, time)
                        .setText(R.id.tv_school, item.getAddress());
                // Only taps on these two registered child views reach the listener set in
                // setListener.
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
                        // The position indexes listData, which is the list the adapter displays
                        // after setData.
                        AddPracticeActivity.actionStart(IDCPracticeActivity.this, listData.get(position));
                        break;
                    case R.id.right:
                        // Sends the ConsultingExpID; the row stays until the success callback
                        // removes it.
                        delete(listData.get(position).getConsultingExpID(), position);
                        break;
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        PostConsultingExpRequest request = new PostConsultingExpRequest();
        request.setAction("SELECT");
        IDCApiManager.Companion.getInstance().postConsultingExp(request, new CommonDisposableObserver<PostConsultingExpResponse>() {
            @Override
            public void onNext(PostConsultingExpResponse response) {
                // Code 0 is success; other codes show the server's Message and keep the current
                // rows.
                if (response.Code == 0) {
                    setData(response.getData());
                } else {
                    ToastUtil.showToast(response.Message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error reported to the observer shows a retry toast and leaves the list
                // untouched.
                ToastUtil.showToast("请求失败，请稍后重试");
            }
        }, this);
    }

    private void setData(List<PostConsultingExpResponse.DataBean> list){
        // Reassigning the field keeps the click and delete handlers indexing the same list the
        // adapter shows.
        listData = list;
        adapter.setNewData(listData);
    }

    private void delete(String flowID, final int position) {
        IDCApiManager.Companion.getInstance().deletePracticeById(flowID, new CommonDisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.Code == 0) {
                    // Removes the index captured at tap time, and the next line redraws every row
                    // because later indices shift.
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
     * Opens this screen with no extras; its data is loaded in onStart.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, IDCPracticeActivity.class);
        context.startActivity(intent);
    }
}
