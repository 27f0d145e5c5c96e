// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView
// (material-calendarview 2.x, not served here): a month calendar with arrows to change the month,
// single selection by tapping a day, and decorators applied to the day cells.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private static final int WEEKS = 6;
    /**
     * A fixed selection colour; the library takes its default from the theme's accent colour and
     * lets mcv_selectionColor change it.
     */
    private static final int SELECTION_COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    private final TextView leftArrow;
    private final TextView rightArrow;
    private final TextView title;
    private final TextView[] cells = new TextView[WEEKS * 7];
    private final List<DayViewDecorator> decorators = new ArrayList<>();

    private YearMonth shownMonth = YearMonth.now();
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs goes only to LinearLayout and no mcv_* attribute is read, whereas the library
     * reads its mcv_* settings from the XML attributes.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftArrow = headerText(context, "\u2039");
        title = headerText(context, "");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        rightArrow = headerText(context, "\u203A");
        header.addView(leftArrow, new LayoutParams(dp(48), dp(48)));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrow, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // In this stub the month changes only through these arrows; the library's pager also lets
        // the user swipe between months.
        leftArrow.setOnClickListener(v -> showMonth(shownMonth.minusMonths(1)));
        rightArrow.setOnClickListener(v -> showMonth(shownMonth.plusMonths(1)));

        LinearLayout weekDays = new LinearLayout(context);
        weekDays.setOrientation(HORIZONTAL);
        // Weeks always start on Sunday here; the library takes the first day of the week from the
        // locale unless told otherwise.
        DayOfWeek day = DayOfWeek.SUNDAY;
        for (int i = 0; i < 7; i++) {
            TextView label = cellText(context);
            label.setText(day.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            label.setTextColor(Color.GRAY);
            weekDays.addView(label, new LayoutParams(0, dp(32), 1f));
            day = day.plus(1);
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int w = 0; w < WEEKS; w++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int d = 0; d < 7; d++) {
                TextView cell = cellText(context);
                cell.setOnClickListener(this::onCellClicked);
                cells[w * 7 + d] = cell;
                row.addView(cell, new LayoutParams(0, dp(40), 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        showMonth(shownMonth);
    }

    public View getLeftArrow() {
        return leftArrow;
    }

    public View getRightArrow() {
        return rightArrow;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorators(Collection<? extends DayViewDecorator> decorators) {
        if (decorators == null) {
            return;
        }
        this.decorators.addAll(decorators);
        refreshCells();
    }

    public void removeDecorators() {
        decorators.clear();
        refreshCells();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        addDecorators(Arrays.asList(decorators));
    }

    /** Shows the month that holds the given day. */
    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            showMonth(YearMonth.of(day.getYear(), day.getMonth()));
        }
    }

    /** The selected day, or null when none is selected. */
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Selects or clears a day without telling the listener. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            selectedDate = day;
        } else if (day.equals(selectedDate)) {
            selectedDate = null;
        }
        refreshCells();
    }

    private void onCellClicked(View cell) {
        Object tag = cell.getTag();
        if (!(tag instanceof CalendarDay)) {
            return;
        }
        CalendarDay day = (CalendarDay) tag;
        if (isDisabled(day)) {
            return;
        }
        selectedDate = day;
        refreshCells();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }

    private void showMonth(YearMonth month) {
        shownMonth = month;
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        refreshCells();
    }

    private void refreshCells() {
        LocalDate first = shownMonth.atDay(1);
        // Columns start on Sunday: getValue() is 1 (Monday) .. 7 (Sunday).
        int offset = first.getDayOfWeek().getValue() % 7;
        int length = shownMonth.lengthOfMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > length) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackground(null);
                cell.setEnabled(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(shownMonth.atDay(dayOfMonth));
            DayViewFacade facade = decorate(day);
            SpannableString text = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            boolean selected = day.equals(selectedDate);
            cell.setTag(day);
            cell.setEnabled(!facade.daysDisabled);
            cell.setTextColor(selected ? Color.WHITE : (facade.daysDisabled ? Color.LTGRAY : Color.BLACK));
            cell.setText(text);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTION_COLOR);
                cell.setBackground(circle);
            } else {
                cell.setBackground(null);
            }
        }
    }

    private boolean isDisabled(CalendarDay day) {
        return decorate(day).daysDisabled;
    }

    /** Runs every decorator that wants this day; the day is disabled if any of them disables it. */
    private DayViewFacade decorate(CalendarDay day) {
        DayViewFacade result = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                result.spans.addAll(facade.spans);
                result.daysDisabled |= facade.daysDisabled;
            }
        }
        return result;
    }

    private TextView headerText(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return view;
    }

    private TextView cellText(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
