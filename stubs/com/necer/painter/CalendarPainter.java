// Stand-in for NCalendar 4.x's CalendarPainter: draws the decorations of one day cell (selection, today, point) beneath its number.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean selected);
}
