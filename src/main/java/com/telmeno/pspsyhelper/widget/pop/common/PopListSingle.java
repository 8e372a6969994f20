/*
 * Centered popup list in which tapping a row makes its bean the only selected one, records its
 * index, closes the popup and reports the bean. Selection is kept as flags on the caller's
 * PopListBean objects, so reopening the popup shows the last choice highlighted. The title and
 * data can be set after construction.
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

import java.util.List;

/**
 * 列表（单选）
 **/
public class PopListSingle {

    private View mView;
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private CommonAdapter<PopListBean> mAdapter;
    /**
     * The caller's list, which is null after the two-argument constructor until setNewData; item
     * clicks and cleanSelected iterate it.
     */
    private List<PopListBean> mList;
    private CommonPopupWindow mCommonPopupWindow;
    private OnPopItemClickListener onPopItemClickListener;
    private View mParent;

    public PopListSingle(Context mContext, View parent) {
        this.mParent = parent;
        init(mContext);
    }

    public PopListSingle(Context mContext, View parent, List<PopListBean> list) {
        this.mParent = parent;
        this.mList = list;
        init(mContext);
    }

    private void init(Context mContext) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_list_single, null);
        mRecyclerView = mView.findViewById(com.luck.picture.lib.R.id.recyclerView);
        mTvTitle = mView.findViewById(R.id.tv_pop_title);

        mCommonPopupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(mView)//将布局文件转换成视图对象
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)//点击周围取消
                .create();//构建popWindow

        setAdapter(mContext);
        setListener();
    }

    private void setAdapter(Context mContext) {
        mAdapter = new CommonAdapter<PopListBean>(R.layout.item_pop_list, mList) {
            @Override
            protected void mConvert(BaseViewHolder helper, PopListBean item, int position) {
                TextView tv = helper.getView(R.id.tv_name);
                tv.setText(item.getName());
                // The text and icon selected state follows the bean's flag, which the click
                // handler keeps to a single row.
                tv.setSelected(item.isSelected());
                ImageView imageView = helper.getView(R.id.iv_icon);
                imageView.setSelected(item.isSelected());
                View line = helper.getView(R.id.line);

                // The divider is hidden on the last row only.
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
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is reset first and then only the tapped bean is set, so exactly one
                // bean ends up selected.
                PopListBean listBean = mList.get(position);
                cleanSelected();
                listBean.setSelected(true);
                listBean.setPostion(position);
                // A full refresh is used because the previously selected row also changes and its
                // index is not tracked.
                mAdapter.notifyDataSetChanged();
                // The popup is dismissed before the listener is told.
                mCommonPopupWindow.dismiss();
                if (onPopItemClickListener != null) {
                    onPopItemClickListener.onPopItemClick(view, mList.get(position));
                }
            }
        });
    }

    /**
     * 重置
     */
    private void cleanSelected() {
        // Covers every bean, including the one about to be selected.
        for (PopListBean bean : mList) {
            bean.setSelected(false);
        }
    }

    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }

    public void setTitle(String s) {
        mTvTitle.setText(s);
    }

    public void setNewData(List<PopListBean> list) {
        // The new list's existing selected flags are used as they are.
        this.mList = list;
        mAdapter.setNewData(mList);
    }

    public void show() {
        mCommonPopupWindow.showAtLocation(mParent, Gravity.CENTER, 0, 0);
    }

    /**
     * 回掉接口
     */
    public interface OnPopItemClickListener {
        void onPopItemClick(View view, PopListBean bean);
    }
}
