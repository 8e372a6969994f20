// Stand-in for Android-PickerView: one scrolling wheel of texts (a framework NumberPicker) of which one is picked.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/**
 * Shows a list of texts and lets the user scroll to one; {@link #getCurrentItem()} is its index.
 * Usable in layouts. A change made by the user or through {@link #setCurrentItem} is reported to
 * the {@link OnItemSelectedListener}.
 */
public class WheelView extends NumberPicker {

    /** Told the index of the newly picked item. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<String> texts = Collections.emptyList();
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wheel is scrolled, never typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setItems(texts, 0);
        setOnValueChangedListener((picker, oldValue, newValue) -> notifySelected());
    }

    /** Replaces the texts and picks the item at this index (clamped), without telling the listener. */
    public void setItems(List<String> items, int selected) {
        this.texts = items;
        String[] shown = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        // The old texts must go before the range shrinks below them.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setWrapSelectorWheel(false);
        setValue(Math.max(0, Math.min(selected, shown.length - 1)));
    }

    public List<String> getItems() {
        return texts;
    }

    public int getCurrentItem() {
        return getValue();
    }

    /** Picks the item at this index (clamped) and tells the listener if the pick changed. */
    public void setCurrentItem(int index) {
        int before = getValue();
        setValue(index);
        if (getValue() != before) {
            notifySelected();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Colour of the texts (applied on Android 10 and later). */
    public void setTextColorCenter(int color) {
        // Below Android 10 this stub ignores the colour, unlike the library's WheelView, which
        // paints its own texts on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
        }
    }

    /** Size of the texts in sp (applied on Android 10 and later). */
    public void setTextSizeSp(float sp) {
        // The size is likewise ignored below Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    getResources().getDisplayMetrics()));
        }
    }

    private void notifySelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getValue());
        }
    }
}
