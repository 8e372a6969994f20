/*
 * Builder gathers a content view (given, or inflated from a layout), a size, touch and animation
 * options, a dim level and a child-view callback; create() builds the popup from them and returns
 * it. create() applies the options, then hands the content view to the callback so the caller can
 * wire up its children. If dimming was asked for and the context is an Activity, the activity's
 * window alpha changes as soon as create() runs, not when the popup is shown, and goes back to 1
 * on dismiss.
 */
package com.telmeno.pspsyhelper.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a view or layout; a background level below 1 dims the activity while
 * the popup shows.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Gets the content view and the layout id it came from, which is 0 when the view was passed
     * directly with setView(View).
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /**
     * Only Builder calls this; the true makes the popup focusable here, but create() then sets
     * focusability from outsideTouchable.
     */
    private CommonPopupWindow(View view, int width, int height) {
        super(view, width, height, true);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int layoutResId;
        /**
         * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so by default the popup takes the size of its
         * content.
         */
        private int width = -2;
        private int height = -2;
        private boolean outsideTouchable = true;
        /**
         * -1 keeps PopupWindow's own animation; create() applies a style only when another value
         * was set.
         */
        private int animationStyle = -1;
        /**
         * 1 means no dimming; 0.5f, for example, makes the activity's window half transparent.
         */
        private float backGroundLevel = 1f;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            this.layoutResId = 0;
            return this;
        }

        public Builder setView(int layoutResId) {
            // Inflated at once with no parent; calling setView again replaces both the view and
            // the id.
            this.view = LayoutInflater.from(context).inflate(layoutResId, null);
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            final CommonPopupWindow popup = new CommonPopupWindow(view, width, height);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(outsideTouchable);
            // Focusability follows outsideTouchable, so setOutsideTouchable(false) also makes the
            // popup non-focusable.
            popup.setFocusable(outsideTouchable);
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            // The callback runs before create() returns; if setView was never called, it gets a
            // null view and id 0.
            if (listener != null) {
                listener.getChildView(view, layoutResId);
            }
            // With a non-Activity context the level is ignored; a later setOnDismissListener on
            // the popup replaces this listener and leaves the window dim.
            if (backGroundLevel < 1f && context instanceof Activity) {
                final Activity activity = (Activity) context;
                setAlpha(activity, backGroundLevel);
                popup.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setAlpha(activity, 1f);
                    }
                });
            }
            return popup;
        }

        private static void setAlpha(Activity activity, float alpha) {
            // The attributes are read, changed and written back, because the alpha only takes
            // effect through setAttributes.
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }
}
