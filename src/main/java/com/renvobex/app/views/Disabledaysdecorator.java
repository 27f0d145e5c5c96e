/*
 * Calendar decorator that greys out and disables days, chosen by the constructor used: a list
 * marks exactly those days, a single date marks every day before it, and no argument marks every
 * day before today.
 */
package com.renvobex.app.views;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

public class Disabledaysdecorator implements DayViewDecorator {

    public List<CalendarDay> disableDays;
    public CalendarDay dateCheck;
    public Disabledaysdecorator(CalendarDay date) {
        this.dateCheck=date;
    }

    public Disabledaysdecorator(List<CalendarDay> days) {
        this.disableDays=days;
    }

    public Disabledaysdecorator() {
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The list takes precedence over the date; isBefore is strict, so the given date, or
        // today, stays enabled.
        if (disableDays!=null){
            return disableDays.contains(day);
        }else if (dateCheck!=null){
            return day.isBefore(dateCheck);
        }else{
        return day.isBefore(CalendarDay.today());
        }
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.rgb(192,192,192)));
        view.setDaysDisabled(true);
    }
}
