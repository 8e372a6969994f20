// Stand-in for Android-PickerView: a dialog of year/month/day/hour/minute/second wheels that returns the picked Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for the fields switched on by {@link Builder#setType}; the others are hidden and keep the
 * values of the start date. Year, month and day stay inside the range of
 * {@link Builder#setRangDate} (default 1900-01-01 to 2100-12-31), and the day wheel follows the
 * length of the picked month. {@link #returnData()} hands the picked Date to the listener, with
 * a null View.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};

    private final OnTimeSelectListener listener;
    private final String[] labels;
    private final Calendar rangeStart;
    private final Calendar rangeEnd;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private final WheelView second;
    private int firstYear;
    private int firstMonth;
    private int firstDay;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.isDialog,
                builder.textColorCenter, builder.contentSize, NAMES);
        listener = builder.listener;
        labels = builder.labels;
        rangeStart = builder.rangeStart;
        rangeEnd = builder.rangeEnd;
        year = wheels.get("year");
        month = wheels.get("month");
        day = wheels.get("day");
        hour = wheels.get("hour");
        minute = wheels.get("min");
        second = wheels.get("second");
        WheelView[] all = {year, month, day, hour, minute, second};
        for (int i = 0; i < all.length; i++) {
            all[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        year.setOnItemSelectedListener(index -> refreshMonths(monthValue()));
        month.setOnItemSelectedListener(index -> refreshDays(dayValue()));
        setDate(builder.date);
    }

    /** Sends the date on the wheels to the OnTimeSelectListener. */
    @Override
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(pickedDate(), null);
        }
    }

    private void setDate(Calendar date) {
        Calendar picked = (Calendar) date.clone();
        if (picked.before(rangeStart)) {
            picked = (Calendar) rangeStart.clone();
        } else if (picked.after(rangeEnd)) {
            picked = (Calendar) rangeEnd.clone();
        }
        firstYear = rangeStart.get(Calendar.YEAR);
        year.setItems(numbers(firstYear, rangeEnd.get(Calendar.YEAR), 0), picked.get(Calendar.YEAR) - firstYear);
        refreshMonths(picked.get(Calendar.MONTH) + 1);
        refreshDays(picked.get(Calendar.DAY_OF_MONTH));
        hour.setItems(numbers(0, 23, 3), picked.get(Calendar.HOUR_OF_DAY));
        minute.setItems(numbers(0, 59, 4), picked.get(Calendar.MINUTE));
        second.setItems(numbers(0, 59, 5), picked.get(Calendar.SECOND));
    }

    /** Months of the picked year inside the range; keeps the wanted month when it is allowed. */
    private void refreshMonths(int wantedMonth) {
        int y = yearValue();
        firstMonth = y == rangeStart.get(Calendar.YEAR) ? rangeStart.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = y == rangeEnd.get(Calendar.YEAR) ? rangeEnd.get(Calendar.MONTH) + 1 : 12;
        month.setItems(numbers(firstMonth, lastMonth, 1), wantedMonth - firstMonth);
        refreshDays(dayValue());
    }

    /** Days of the picked month inside the range; keeps the wanted day when it is allowed. */
    private void refreshDays(int wantedDay) {
        int y = yearValue();
        int m = monthValue();
        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(y, m - 1, 1);
        boolean startMonth = y == rangeStart.get(Calendar.YEAR) && m == rangeStart.get(Calendar.MONTH) + 1;
        boolean endMonth = y == rangeEnd.get(Calendar.YEAR) && m == rangeEnd.get(Calendar.MONTH) + 1;
        firstDay = startMonth ? rangeStart.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = endMonth ? rangeEnd.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setItems(numbers(firstDay, lastDay, 2), wantedDay - firstDay);
    }

    private int yearValue() {
        return firstYear + year.getCurrentItem();
    }

    private int monthValue() {
        return firstMonth + month.getCurrentItem();
    }

    private int dayValue() {
        return firstDay + day.getCurrentItem();
    }

    private Date pickedDate() {
        // The wheels may have been moved without telling their listeners: bring the month and day
        // lists in line with the picked year and month first.
        refreshMonths(monthValue());
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(yearValue(), monthValue() - 1, dayValue(),
                hour.getCurrentItem(), minute.getCurrentItem(), second.getCurrentItem());
        return picked.getTime();
    }

    /** The numbers from..to as texts (two digits except years), each followed by its label. */
    private List<String> numbers(int from, int to, int field) {
        List<String> texts = new ArrayList<>();
        for (int n = from; n <= to; n++) {
            String text = field == 0 ? String.valueOf(n) : String.format(Locale.ROOT, "%02d", n);
            texts.add(text + labels[field]);
        }
        return texts;
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date = Calendar.getInstance();
        private Calendar rangeStart = calendar(1900, 0, 1, 0, 0, 0);
        private Calendar rangeEnd = calendar(2100, 11, 31, 23, 59, 59);
        private int textColorCenter;
        private int contentSize;
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Uses this layout above the wheels (or around them, if it holds WheelViews). */
        public Builder setLayoutRes(@LayoutRes int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type.clone();
            return this;
        }

        /** The unit after each year, month, day, hour, minute and second value. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{nonNull(year), nonNull(month), nonNull(day),
                    nonNull(hours), nonNull(mins), nonNull(seconds)};
            return this;
        }

        /** Accepted; every item shows its label. */
        public Builder isCenterLabel(boolean centerLabel) {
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
        public Builder setContentSize(int sp) {
            this.contentSize = sp;
            return this;
        }

        /** The date the wheels start on. */
        public Builder setDate(Calendar date) {
            this.date = (Calendar) date.clone();
            return this;
        }

        /** The earliest and latest dates that can be picked. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.rangeStart = (Calendar) start.clone();
            this.rangeEnd = (Calendar) end.clone();
            return this;
        }

        /** true: a centred dialog; false: a panel across the bottom. */
        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }

        private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day, hour, minute, second);
            return calendar;
        }

        private static String nonNull(String label) {
            return label == null ? "" : label;
        }
    }
}
