// Stand-in for NCalendar 4.x's InnerPainter: the default painter; a filled circle for the selected day, a ring for today, a dot under each point date.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InnerPainter implements CalendarPainter {
    /** The colour of the selection, today's ring and the points. */
    public static final int THEME_COLOR = Color.parseColor("#2D8CF0");

    private final BaseCalendar calendar;
    private final Set<LocalDate> points = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    /** Marks these dates ("yyyy-MM-dd") with a point, keeping the ones already marked. */
    public void addPointList(List<String> list) {
        for (String text : list) {
            LocalDate date = parse(text);
            if (date != null) {
                points.add(date);
            }
        }
        calendar.notifyCalendar();
    }

    /** Marks exactly these dates ("yyyy-MM-dd") with a point. */
    public void setPointList(List<String> list) {
        points.clear();
        addPointList(list);
    }

    /** Accepts "yyyy-MM-dd", also with a time part after it; null (and a log line) otherwise. */
    private static LocalDate parse(String text) {
        if (text == null) {
            return null;
        }
        String day = text.length() > 10 ? text.substring(0, 10) : text;
        try {
            return LocalDate.parse(day);
        } catch (IllegalArgumentException e) {
            Log.w("InnerPainter", "not a date, no point drawn: " + text);
            return null;
        }
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean selected) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        float radius = Math.min(rect.width(), rect.height()) * 0.38f;
        paint.setColor(THEME_COLOR);
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius, paint);
        } else if (date.equals(LocalDate.now())) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 12f);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        if (points.contains(date)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selected ? Color.WHITE : THEME_COLOR);
            canvas.drawCircle(cx, cy + radius * 0.7f, radius / 8f, paint);
        }
    }
}
