// Stand-in for NCalendar 4.x's OnCalendarChangedListener: told the selected date whenever it changes.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /** year and month (1-12) are those of the shown page, localDate the selected date. */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
