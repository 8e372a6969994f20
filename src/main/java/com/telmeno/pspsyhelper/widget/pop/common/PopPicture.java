/*
 * Full-screen popup that shows one image in a zoomable PhotoView and closes when the image is
 * tapped. show loads the given source into the view through GlideUtils and then displays the popup
 * over the parent view.
 */
package com.telmeno.pspsyhelper.widget.pop.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.GlideUtils;
import com.telmeno.pspsyhelper.widget.pop.CommonPopupWindow;

/**
 * 图片预览Pop
 **/
public class PopPicture {

    private View view;
    private PhotoView photoView;

    private CommonPopupWindow mCommonPopupWindow;
    private View parent;

    public PopPicture(Context context, View parent) {
        initPop(context);
        // The parent is only read by show.
        this.parent = parent;
    }

    private void initPop(final Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.pop_picture, null);
        mCommonPopupWindow = new CommonPopupWindow.Builder(context)
                .setView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .create();
        photoView = view.findViewById(R.id.photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonPopupWindow.dismiss();
            }
        });
    }

    public void show(Context context, Object o) {
        // The source object is passed to GlideUtils unchanged, and each call replaces the
        // previously shown image.
        GlideUtils.INSTANCE.normal(context, o, photoView);
        // NO_GRAVITY with zero offsets places the popup at the top-left, and with MATCH_PARENT on
        // both sides it covers the window.
        mCommonPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }
}
