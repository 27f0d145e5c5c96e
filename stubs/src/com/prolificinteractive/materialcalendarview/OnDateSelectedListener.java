// Stand-in for com.prolificinteractive.materialcalendarview.OnDateSelectedListener
// (material-calendarview 2.x, not served here): told when the user taps a day.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {

    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
