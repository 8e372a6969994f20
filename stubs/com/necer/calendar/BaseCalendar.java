// Stand-in for NCalendar 4.x's calendar views: a month grid of tappable day cells (TextViews) that reports the selected date and marks points through its InnerPainter.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnClickDisableDateListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page at a time: a row of weekday names (Sunday first), then six weeks of days, the
 * leading and trailing ones from the neighbouring months in grey. Tapping a day selects it (a day
 * of another month also turns to that month); a horizontal swipe turns to the next or previous
 * month and selects its first day (today in today's month). Every selection, including toToday()
 * of an already selected today, calls the OnCalendarChangedListener. Days outside the date
 * interval (1901-01-01 to 2099-12-31) are disabled: tapping one calls the
 * OnClickDisableDateListener instead.
 */
public class BaseCalendar extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int WEEKS = 6;

    private final List<DayView> dayViews = new ArrayList<>();
    private final InnerPainter painter = new InnerPainter(this);
    private final int touchSlop;
    private final LocalDate startDate = new LocalDate(1901, 1, 1);
    private final LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate pageMonth;
    private LocalDate selectedDate;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnClickDisableDateListener onClickDisableDateListener;
    private float downX;
    private float downY;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView week = new TextView(context);
            week.setText(name);
            week.setGravity(Gravity.CENTER);
            week.setTextColor(Color.parseColor("#999999"));
            header.addView(week, new LayoutParams(0, dp(30), 1f));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < WEEKS; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                DayView day = new DayView(context);
                week.addView(day, new LayoutParams(0, dp(44), 1f));
                dayViews.add(day);
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        selectedDate = LocalDate.now();
        pageMonth = selectedDate.withDayOfMonth(1);
        refresh();
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    public void setOnClickDisableDateListener(OnClickDisableDateListener listener) {
        onClickDisableDateListener = listener;
    }

    /** Turns to today's month and selects today. */
    public void toToday() {
        select(LocalDate.now());
    }

    /** Turns to the month of this date ("yyyy-MM-dd") and selects it. */
    public void jumpDate(String formatDate) {
        select(LocalDate.parse(formatDate));
    }

    public void toNextPager() {
        turnTo(pageMonth.plusMonths(1));
    }

    public void toLastPager() {
        turnTo(pageMonth.minusMonths(1));
    }

    /** Redraws every day, e.g. after the painter's points changed. */
    public void notifyCalendar() {
        for (DayView day : dayViews) {
            day.invalidate();
        }
    }

    private boolean isInInterval(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private void turnTo(LocalDate month) {
        LocalDate today = LocalDate.now();
        LocalDate date = month.getYear() == today.getYear() && month.getMonthOfYear() == today.getMonthOfYear()
                ? today : month;
        if (date.isBefore(startDate)) {
            date = startDate;
        }
        if (date.isAfter(endDate)) {
            date = endDate;
        }
        if (date.getYear() == month.getYear() && date.getMonthOfYear() == month.getMonthOfYear()) {
            select(date);
        }
    }

    private void onDayClick(LocalDate date) {
        if (!isInInterval(date)) {
            if (onClickDisableDateListener != null) {
                onClickDisableDateListener.onClickDisableDate(date);
            }
            return;
        }
        select(date);
    }

    private void select(LocalDate date) {
        selectedDate = date;
        pageMonth = date.withDayOfMonth(1);
        refresh();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, pageMonth.getYear(),
                    pageMonth.getMonthOfYear(), selectedDate);
        }
    }

    private void refresh() {
        // joda numbers Monday 1 .. Sunday 7, so this is the count of days shown before the 1st.
        LocalDate first = pageMonth.minusDays(pageMonth.getDayOfWeek() % 7);
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).bind(first.plusDays(i));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    if (dx < 0) {
                        toNextPager();
                    } else {
                        toLastPager();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One day: its number as text, its decorations from the painter. */
    private final class DayView extends TextView {
        private final RectF rect = new RectF();
        private LocalDate date;

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(date);
                }
            });
        }

        void bind(LocalDate date) {
            this.date = date;
            boolean selected = date.equals(selectedDate);
            setText(String.valueOf(date.getDayOfMonth()));
            setSelected(selected);
            if (selected) {
                setTextColor(Color.WHITE);
            } else if (!isInInterval(date)) {
                setTextColor(Color.parseColor("#DDDDDD"));
            } else if (date.getMonthOfYear() != pageMonth.getMonthOfYear()) {
                setTextColor(Color.parseColor("#BBBBBB"));
            } else if (date.equals(LocalDate.now())) {
                setTextColor(InnerPainter.THEME_COLOR);
            } else {
                setTextColor(Color.parseColor("#333333"));
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            rect.set(0, 0, getWidth(), getHeight());
            painter.onDrawDay(canvas, rect, date, isSelected());
            super.onDraw(canvas);
        }
    }
}
