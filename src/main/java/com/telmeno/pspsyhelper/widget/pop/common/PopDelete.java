/*
 * Bottom sheet with delete and cancel buttons that reports a delete tap together with a position
 * stored beforehand. Callers set the position with the chainable setPosition and then call show,
 * which anchors the popup at the bottom of the parent view.
 */
package com.telmeno.pspsyhelper.widget.pop.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.pop.CommonPopupWindow;

/**
 * 删除
 **/
public class PopDelete implements View.OnClickListener {

    private View mView;
    private CommonPopupWindow mCommonPopupWindow;
    private TextView tvDelete, tvCancel;
    private OnPopClickListener onPopClickListener;
    private View mParent;
    /**
     * Defaults to 0 and is not reset after a delete, so it keeps the last value set.
     */
    private int position = 0;

    public PopDelete(Context context, View parent) {
        init(context);
        // The parent is only read by show, so assigning it after init is fine.
        this.mParent = parent;
    }

    private void init(Context mContext) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_delete, null);
        tvDelete = mView.findViewById(R.id.tv_delete);
        tvCancel = mView.findViewById(R.id.tv_pop_cancel);
        mCommonPopupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(mView)//将布局文件转换成视图对象
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)//点击周围取消
                .setAnimationStyle(R.style.pop_takephoto_bottombar)
                .create();//构建popWindow

        setListener();
    }

    private void setListener() {
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.tv_delete:
                // Without a listener a delete tap does nothing and the popup stays open.
                if (onPopClickListener != null) {
                    // The popup is dismissed before the listener runs.
                    mCommonPopupWindow.dismiss();
                    onPopClickListener.onClikcDelete(v, position);
                }
                break;
            case R.id.tv_pop_cancel:
                mCommonPopupWindow.dismiss();
                break;
        }
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * Returns this so a caller can write setPosition(i).show().
     */
    public PopDelete setPosition(int position) {
        this.position = position;
        return this;
    }

    public void show() {
        // 也可以指定高、宽，距离参照物的具体距离
        mCommonPopupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnPopClickListener {
        void onClikcDelete(View view, int position);
    }
}
