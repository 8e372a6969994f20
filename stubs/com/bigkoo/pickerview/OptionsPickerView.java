// Stand-in for Android-PickerView: a dialog of up to three linked option wheels that returns the picked indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Three linked wheels: the second shows the options of the first wheel's pick, the third those of
 * the first two picks; a level given as null is hidden and reports index 0. Items show
 * {@link IPickerViewData#getPickerViewText()} when they implement it, else their toString().
 * {@link #returnData()} hands the three indexes to the listener, with a null View.
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.isDialog,
                builder.textColorCenter, builder.contentTextSize, "options1", "options2", "options3");
        listener = builder.listener;
        wheel1 = wheels.get("options1");
        wheel2 = wheels.get("options2");
        wheel3 = wheels.get("options3");
        // A new pick above starts the levels below at their first option.
        wheel1.setOnItemSelectedListener(index -> {
            refreshSecond(0);
            refreshThird(0);
        });
        wheel2.setOnItemSelectedListener(index -> refreshThird(0));
    }

    /** The options of the three levels; the lower levels are indexed by the picks above them. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel1.setItems(texts(this.options1), 0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        refreshSecond(0);
        refreshThird(0);
    }

    /** Sends the picked indexes to the OnOptionsSelectListener. */
    @Override
    public void returnData() {
        // The wheels may have been moved without telling their listeners: bring the lower lists in
        // line with the picks above them first.
        refreshSecond(wheel2.getCurrentItem());
        refreshThird(wheel3.getCurrentItem());
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getCurrentItem(), options2 == null ? 0 : wheel2.getCurrentItem(),
                    options3 == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }

    private void refreshSecond(int selected) {
        wheel2.setItems(texts(pick(options2, wheel1.getCurrentItem())), selected);
    }

    private void refreshThird(int selected) {
        List<?> byFirst = pick(options3, wheel1.getCurrentItem());
        Object items = wheel2.getCurrentItem() < byFirst.size() ? byFirst.get(wheel2.getCurrentItem()) : null;
        wheel3.setItems(texts(items instanceof List ? (List<?>) items : Collections.emptyList()), selected);
    }

    /** The list at this index, or an empty list when there is none. */
    private static List<?> pick(List<? extends List<?>> lists, int index) {
        if (lists == null || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int textColorCenter;
        private int contentTextSize;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Uses this layout above the wheels (or around them, if it holds WheelViews). */
        public Builder setLayoutRes(@LayoutRes int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /** Accepted; the wheels draw their own dividers. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Accepted; the wheels keep their own item spacing. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        /** true: a centred dialog; false: a panel across the bottom. */
        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
