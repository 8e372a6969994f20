/*
 * Centered popup list in which each row toggles a selected flag on the caller's PopListBean
 * objects. The confirm button collects the selected beans, records each one's index and hands them
 * to the listener, then closes the popup. Selection lives in the beans themselves, so it stays in
 * the caller's list across shows. Cancel closes the popup without clearing any flag.
 */
package com.telmeno.pspsyhelper.widget.pop.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.CommonAdapter;
import com.telmeno.pspsyhelper.widget.pop.CommonPopupWindow;
import com.telmeno.pspsyhelper.widget.pop.bean.PopListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 中间列表（多选）
 */
public class PopListMultiple implements View.OnClickListener {

    private View mView;
    private RecyclerView mRecyclerView;
    private CommonAdapter<PopListBean> mAdapter;
    /**
     * mList is the caller's list as passed in and is null after the two-argument constructor until
     * setNewData is called. mListSelected is one instance reused on every confirm.
     */
    private List<PopListBean> mList, mListSelected;
    private CommonPopupWindow mCommonPopupWindow;
    private OnClickAffirmListener onClickAffirmListener;
    private View mParent;
    private TextView mTvCancel, mTvAffirm, mTvTitle;

    public PopListMultiple(Context mContext, View parent) {
        this.mParent = parent;
        init(mContext);
    }

    public PopListMultiple(Context mContext, View parent, List<PopListBean> list) {
        this.mParent = parent;
        this.mList = list;
        init(mContext);
    }

    private void init(Context mContext) {
        mListSelected = new ArrayList<>();
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_list_multiple, null);
        mRecyclerView = mView.findViewById(com.luck.picture.lib.R.id.recyclerView);
        mTvTitle = mView.findViewById(R.id.tv_pop_title);
        mTvCancel = mView.findViewById(R.id.tv_pop_cancel);
        mTvAffirm = mView.findViewById(R.id.tv_pop_affirm);

        mCommonPopupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(mView)//将布局文件转换成视图对象
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)//点击周围取消
                .create();//构建popWindow

        setAdapter(mContext);
        setListener();

    }

    private void setAdapter(Context mContext) {
        // Each row shows the name, and the selected state of both text and icon follows
        // isSelected.
        mAdapter = new CommonAdapter<PopListBean>(R.layout.item_pop_list, mList) {
            @Override
            protected void mConvert(BaseViewHolder helper, PopListBean item, int position) {
                TextView tv = helper.getView(R.id.tv_name);
                tv.setText(item.getName());
                tv.setSelected(item.isSelected());
                ImageView imageView = helper.getView(R.id.iv_icon);
                imageView.setSelected(item.isSelected());
                View line = helper.getView(R.id.line);

                // The divider is hidden only on the last row. For example, with three items rows 0
                // and 1 show it and row 2 hides it.
                if (position == mList.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(mList);

    }

    private void setListener() {
        mTvCancel.setOnClickListener(this);
        mTvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelected();
                // The listener is called only when at least one row is selected, but the popup
                // closes either way.
                if (mListSelected.size() > 0 && onClickAffirmListener != null) {
                    // The same list object is passed every time and is cleared on the next
                    // confirm, so a listener that keeps the reference will see it change.
                    onClickAffirmListener.onClickAffirm(mListSelected);
                }
                mCommonPopupWindow.dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PopListBean listBean = mList.get(position);
                // Toggles the flag on the shared bean and rebinds only that row.
                listBean.setSelected(!listBean.isSelected());
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 获取已经选择的
     */
    private void getSelected() {
        // Clearing first stops beans from an earlier confirm being added twice.
        if (mListSelected.size() > 0) {
            mListSelected.clear();
        }
        for (int i = 0; i < mList.size(); i++) {
            PopListBean bean = mList.get(i);
            if (bean.isSelected()) {
                // Example: if rows 1 and 3 are selected, the result holds two beans with positions
                // 1 and 3.
                bean.setPostion(i);
                mListSelected.add(bean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is bound to this handler.
        mCommonPopupWindow.dismiss();
    }

    public void setOnClickAffirmListener(OnClickAffirmListener onClickAffirmListener) {
        this.onClickAffirmListener = onClickAffirmListener;
    }

    public void setTitle(String s) {
        mTvTitle.setText(s);
    }

    public void setNewData(List<PopListBean> list) {
        // Click handling and getSelected read the new list from now on, and its beans keep
        // whatever selected flags they already had.
        this.mList = list;
        mAdapter.setNewData(mList);
    }

    public void show() {
        mCommonPopupWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
    }

    /**
     * 回掉接口
     */
    public interface OnClickAffirmListener {
        void onClickAffirm(List<PopListBean> list);
    }
}
