/*
 * Bottom sheet offering take photo, select and cancel buttons. The first two are passed to the
 * registered listener and cancel only closes the popup. The popup slides in with a bottom-bar
 * animation and is anchored at the bottom of the parent view.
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
 * 拍照
 **/
public class PopTakePhoto implements View.OnClickListener {

    private View mView;
    private CommonPopupWindow mCommonPopupWindow;
    /**
     * The three buttons are looked up in init and share this class's click handler.
     */
    private TextView tvTake, tvSelect, tvCancel;
    private OnPopClickListener onPopClickListener;
    private View mParent;

    public PopTakePhoto(Context context, View parent) {
        init(context);
        // The parent is only used by show, so setting it after init is fine.
        this.mParent = parent;
    }

    private void init(Context mContext) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_takephoto, null);
        tvTake = mView.findViewById(R.id.tv_take);
        tvSelect = mView.findViewById(R.id.tv_select);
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
        tvTake.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id.
        switch (v.getId()) {
            case R.id.tv_take:
                // Without a listener a take or select tap leaves the popup open. With one, the
                // callback runs first and the popup closes afterwards.
                if (onPopClickListener != null) {
                    onPopClickListener.onClikcTake(v);
                    mCommonPopupWindow.dismiss();
                }
                break;
            case R.id.tv_select:
                if (onPopClickListener != null) {
                    onPopClickListener.onClickSelect(v);
                    mCommonPopupWindow.dismiss();
                }
                break;
            case R.id.tv_pop_cancel:
                // Cancel closes the popup whether or not a listener is set.
                mCommonPopupWindow.dismiss();
                break;
        }
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public void show() {
        // 也可以指定高、宽，距离参照物的具体距离
        mCommonPopupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Callback for the two action buttons; each receives the tapped view.
     */
    public interface OnPopClickListener {
        void onClikcTake(View view);

        void onClickSelect(View view);
    }
}
