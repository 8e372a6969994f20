package com.telmeno.pspsyhelper.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * The menu shown over a long-pressed chat message: a dark bar of item texts ("复制", "撤回", ...)
 * above the anchor view (below it when there is no room above). A tap on an item calls the item
 * click listener with the item's position; the message it is about is remembered as msgPosition.
 * When the menu closes, for whatever reason, restoreState() runs, so a subclass can undo what it
 * did to the message while the menu was open.
 */
public class ChatMsgPopupList {

    private final Context context;
    private List<String> itemData;
    private int msgPosition;
    private View anchorView;
    private AdapterView.OnItemClickListener onItemClickListener;
    private PopupWindow popupWindow;

    public ChatMsgPopupList(Context context) {
        this.context = context;
    }

    public List<String> getItemData() {
        return itemData;
    }

    public void setItemData(List<String> itemData) {
        this.itemData = itemData;
    }

    public int getMsgPosition() {
        return msgPosition;
    }

    public void setMsgPosition(int msgPosition) {
        this.msgPosition = msgPosition;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Called with parent null, the item's view, its position in itemData and that position as id.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows the items of itemData at the anchor view; nothing is shown without an anchor or items.
     * A menu still open is closed first.
     */
    public void show() {
        // Closing the previous menu first runs its restoreState() and drops its window before
        // popupWindow is replaced. Without this, the old bar would stay on screen with nothing
        // left to dismiss it.
        hide();
        if (anchorView == null || itemData == null || itemData.isEmpty()) {
            return;
        }
        // showAtLocation needs the anchor's window token, so a detached anchor cannot host the
        // menu.
        if (anchorView.getWindowToken() == null) {
            // The anchor is not on screen, so there is nothing to show the menu over: it counts as
            // opened and closed at once.
            restoreState();
            return;
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(dp(6));
        bar.setBackground(background);
        for (int i = 0; i < itemData.size(); i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0x66FFFFFF);
                // The width is at least 1 px, because dp(0.5f) truncates to 0 when density is
                // below 2. For example, 0.5 × 1.5 = 0.75 becomes 0.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Math.max(1, dp(0.5f)),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                lp.topMargin = dp(8);
                lp.bottomMargin = dp(8);
                bar.addView(divider, lp);
            }
            bar.addView(itemView(i));
        }

        // Being focusable lets the back key and outside taps dismiss the menu, and every dismissal
        // goes through the listener below.
        popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is what lets PopupWindow dismiss on outside touches on older
        // platforms. Transparent keeps the bar's own rounded background visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The field is cleared before restoreState(), so isShowing() is already false
                // inside it, and a show() called from there starts clean.
                popupWindow = null;
                restoreState();
            }
        });

        // The bar is measured before it is shown, because the position below needs its size. Each
        // MeasureSpec constant used as a whole spec means "unspecified, size 0", which gives the
        // bar its natural size.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The bar is centred over the anchor. With the anchor at x 100, width 400, and the bar 300
        // wide: 100 + 200 − 150 = 150.
        int x = location[0] + anchorView.getWidth() / 2 - bar.getMeasuredWidth() / 2;
        // This keeps the bar inside the screen horizontally. A bar wider than the screen is pinned
        // at 0.
        x = Math.max(0, Math.min(x, screenWidth - bar.getMeasuredWidth()));
        // The bar is placed 4dp above the anchor, and moved 4dp below it when its top would be
        // within 48dp of the screen's top.
        int y = location[1] - bar.getMeasuredHeight() - dp(4);
        if (y < dp(48)) {
            y = location[1] + anchorView.getHeight() + dp(4);
        }
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Closes the menu if it is open (restoreState() then runs).
     */
    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Runs each time the menu has closed. Does nothing here.
     */
    public void restoreState() {
    }

    private TextView itemView(final int position) {
        TextView item = new TextView(context);
        item.setText(itemData.get(position));
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setGravity(Gravity.CENTER);
        item.setPadding(dp(14), dp(9), dp(14), dp(9));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // With a listener set, the menu stays open and the listener decides whether to
                    // hide() it. Without one, a tap only closes it.
                    onItemClickListener.onItemClick(null, v, position, position);
                } else {
                    hide();
                }
            }
        });
        return item;
    }

    /**
     * The result is truncated, not rounded. At density 2.75, dp(6) = 16.5 gives 16 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
