/*
 * Calendar decorator that greys out every day whose java.time weekday number (Monday 1 to Sunday
 * 7) is in listOfDays, and disables those days unless enable is true. Example: a list of [5, 6]
 * marks Fridays and Saturdays.
 */
package com.renvobex.app.views;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

public class DisableFridayssdecorator implements DayViewDecorator {
    public boolean enable;
    public List<Integer> listOfDays;

    public DisableFridayssdecorator(boolean daysEnable, List<Integer> list) {
        enable=daysEnable;
        listOfDays=list;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return listOfDays.contains(day.getDate().getDayOfWeek().getValue());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.rgb(192,192,192)));
        // setDaysDisabled receives the inverse of enable, so true keeps the greyed days
        // selectable.
        view.setDaysDisabled(!enable);
    }
}
