// Stand-in for NCalendar 4.x's OnClickDisableDateListener: told when the user taps a date outside the calendar's date interval.
package com.necer.listener;

import org.joda.time.LocalDate;

public interface OnClickDisableDateListener {
    void onClickDisableDate(LocalDate localDate);
}
