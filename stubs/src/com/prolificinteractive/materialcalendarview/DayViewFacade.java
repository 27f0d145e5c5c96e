// Stand-in for com.prolificinteractive.materialcalendarview.DayViewFacade (material-calendarview
// 2.x, not served here): collects the spans and the disabled flag that decorators give a day cell.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;

    DayViewFacade() {
    }

    /** Adds a text span (e.g. a ForegroundColorSpan) to the day's number. */
    public void addSpan(@NonNull Object span) {
        spans.add(span);
    }

    /** Disabled days are shown but cannot be selected. */
    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
