// Stand-in for Android-PickerView: the dialog shared by the pickers, holding their wheels and a custom or default layout.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the picker's content and shows it in a dialog: centred when built with isDialog(true),
 * otherwise across the bottom of the screen.
 *
 * <p>With a custom layout, its WheelViews are found by id name (year, month, day, hour, min,
 * second; options1, options2, options3) and the layout's own buttons are wired by the
 * CustomListener. A custom layout without any WheelView gets a row of wheels below it. Without a
 * custom layout, a bar with 取消 (dismiss) and 确定 (return the picked value, then dismiss) sits
 * above the wheels.
 */
public abstract class BasePickerView {

    final Context context;
    /** The wheels by id name, in the given order; hidden wheels are kept too. */
    final Map<String, WheelView> wheels = new LinkedHashMap<>();
    private final boolean isDialog;
    private final Dialog dialog;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean isDialog,
                   int textColorCenter, int contentSize, String... wheelNames) {
        this.context = context;
        this.isDialog = isDialog;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
            root.addView(custom);
            collectWheels(custom, wheelNames);
            if (wheels.isEmpty()) {
                root.addView(newWheelRow(wheelNames));
            }
            for (String name : wheelNames) {
                if (!wheels.containsKey(name)) {
                    // Missing from the custom layout: kept off screen, it still holds its value.
                    wheels.put(name, new WheelView(context));
                }
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            root.addView(newTopBar());
            root.addView(newWheelRow(wheelNames));
        }
        for (WheelView wheel : wheels.values()) {
            if (textColorCenter != 0) {
                wheel.setTextColorCenter(textColorCenter);
            }
            if (contentSize > 0) {
                wheel.setTextSizeSp(contentSize);
            }
        }
        // This stub always uses a Dialog; Android-PickerView puts a picker that is not a dialog
        // into the activity's decor view instead.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    /** Sends the picked value to the listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int width = isDialog
                    ? (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f)
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void collectWheels(View view, String[] wheelNames) {
        if (view instanceof WheelView && view.getId() != View.NO_ID) {
            String name = entryName(view);
            for (String wanted : wheelNames) {
                if (wanted.equals(name)) {
                    wheels.put(name, (WheelView) view);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), wheelNames);
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private LinearLayout newWheelRow(String[] wheelNames) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (String name : wheelNames) {
            WheelView wheel = new WheelView(context);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels.put(name, wheel);
        }
        return row;
    }

    private View newTopBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = newBarButton("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = newBarButton("确定");
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        return bar;
    }

    private TextView newBarButton(String text) {
        TextView button = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        return button;
    }
}
