/*
 * Converts date and time text between SimpleDateFormat patterns. parseDate turns a string into a
 * Date, formatDate turns a Date back into a string, and most other methods chain the two. Failures
 * are logged and become null, empty string, false or a default number instead of exceptions.
 * Day-of-week helpers read yyyy-MM-dd text into a Calendar, the list helpers build weekly Calendar
 * runs, and getCustomPicker shows a month-and-year picker dialog. No state is shared between
 * calls; each call builds its own formatter or Calendar.
 */
package com.renvobex.app.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {


    public static final String FORMAT_DATE_WITH_DASHES = "yyyy-MM-dd";
    public static final String FORMAT_VOUCHER = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String FORMAT_TIME_24h = "HH:mm";
    public static final String FORMAT_TIME_Hour_Min_Sec = "HH:mm:ss";
    public static final String FORMAT_DATE_TIME_WITH_DASHES = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME_WITH_DASHES_3 = "yyyy-MM-dd HH:mm";
    public static final String INPUT_FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted '+04:00', like the quoted 'Z' in FORMAT_VOUCHER, is matched as literal text and
     * not read as an offset, so such values are parsed in the device's default time zone.
     */
    public static final String INPUT_FORMAT_DATE_TIME_2 = "yyyy-MM-dd'T'HH:mm:ss'+04:00'";
    public static final String FORMAT_YEAR = "yyyy";
    public static final String FORMAT_DATE = "dd";
    public static final String FORMAT_DAY_MON_DATE = "EEE, MMM, d";
    public static final String FORMAT_MONTH = "MMMM";
    public static final String OUTPUT_FORMAT_DATE_TIME = "MMM d, yyyy | h:mm a";
    public static final String FORMAT_DATE_ONLY = "MM.dd.yyyy";
    public static final String FORMAT_DATE_ONLY_2 = "dd-MM-yyyy";
    public static final String FORMAT_Month_DAY_YEAR = "EEEE, dd MMMM, yyyy";
    public static final String FORMATE_DATE_MON_YEAR = "dd-MMM-yyyy";
    public static final String FORMAT_TIME_ONLY = "h:mm a";
    public static final String FORMAT_SIMPLE_DATE = "dd MMMM, yyyy";
    public static final String FORMAT_JUST_TIME_AM_PM = "ha";
    public static final String FORMAT_JUST_TIME_AM_PM_SPACE = "h a";
    /**
     * Used with parseDate, which puts a fixed date in front of the input so that an hour-only
     * value such as "9 PM" can be read with this pattern.
     */
    public static final String FORMAT_TIME_AM_PM = "yyyy-MM-dd h a";
    public static final String FORMAT_SIMPLE_DATE_WITH_DAY = "EEEE, dd MMMM, yyyy";
    public static final String FORMAT_SERVICE_REQUEST_TIME = "MMMM d, yyyy hh:mm";
    public static final String FORMAT_SERVICE_REQUEST_TIME_NEW = "MMMM d, yyyy HH:mm";
    public static final String FORMAT_SERVICE_REQUEST_TIME_2 = "MON d, yyyy hh:mm";

    /**
     * Private Constructor
     */
    private DateUtils() {
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into "MM.dd.yyyy", e.g. "2016-10-10 14:30:00" becomes
     * "10.10.2016"; a parse failure passes null on to formatDate.
     */
    public static String parseAndFormatCourseDate(String inputDateTime) {
        return formatDate(parseDate(inputDateTime, INPUT_FORMAT_DATE_TIME), FORMAT_DATE_ONLY);
    }

    /**
     * Parsing date from string
     */
    public static Date parseDate(String date, String format) {

        // A new formatter is built on each call with the default locale, so no instance is shared
        // between threads and month or day names follow the device language.
        SimpleDateFormat dateInputFormat = new SimpleDateFormat(format);
        Date result = null;

        // For this pattern the input is only an hour and a marker, so a fixed date is put in
        // front, e.g. "9 PM" becomes "2016-10-10 9 PM"; only the time of day of the result is
        // meaningful.
        if (format.equalsIgnoreCase(FORMAT_TIME_AM_PM)) {
            date = "2016-10-10 " + date;
        }

        // The formatter is lenient by default and may stop before the end of the text, so
        // "2016-13-01 extra" still parses, to January 2017. Text that cannot be read is logged and
        // leaves the result null, which callers must handle.
        try {
            result = dateInputFormat.parse(date);
        } catch (Exception e) {
            LOGGER.log(DateUtils.class, e);
        }
        return result;
    }


    /**
     * Formatting date
     */
    public static String formatDate(Date date, String format) {
        // Starts empty, so a failed format with a null date returns empty string; with a non-null
        // date the failure falls back to Date.toString().
        String str = "";
        try {
            // An invalid pattern throws from the constructor and takes the same fallback as a
            // failed format.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            str = dateFormat.format(date);
        } catch (Exception e) {
            LOGGER.log(DateUtils.class, e);
            if (date != null) {
                str = date.toString();
            }
        }
        return str;
    }

    /**
     * Change date format from one format to another
     */
    public static String changeFormat(String date, String oldFormat, String newFormat) {
        String result = "";
        // Text that CUtils.isEmpty rejects returns empty string without parsing; otherwise a parse
        // failure hands null to formatDate, whose fallback decides the result.
        if (!CUtils.isEmpty(date)) {
            Date parsedDate = parseDate(date, oldFormat);

            result = formatDate(parsedDate, newFormat);
        }
        return result;
    }

    /**
     * Fixed conversion from yyyy-MM-dd to the long day form, e.g. "2016-10-10" becomes "Monday, 10
     * October, 2016" with an English default locale.
     */
    public static String changeFormat(String date) {
        String result = "";
        if (!CUtils.isEmpty(date)) {
            Date parsedDate = parseDate(date, FORMAT_DATE_WITH_DASHES);

            result = formatDate(parsedDate, FORMAT_Month_DAY_YEAR);
        }
        return result;
    }


    /**
     * Reads HH:mm:ss and writes 12-hour time, e.g. "14:05:00" becomes "2:05 PM" with an English
     * default locale; seconds are dropped.
     */
    public static String formatTime(String inputtime) {
        String result = "";
        if (!CUtils.isEmpty(inputtime)) {
            Date parsedTime = parseDate(inputtime, FORMAT_TIME_Hour_Min_Sec);

            result = formatDate(parsedTime, FORMAT_TIME_ONLY);

        }
        return result;
    }

    /**
     * Unlike the other helpers here, this one passes the locale explicitly; each call returns a
     * new instance for the caller to own.
     */
    public static SimpleDateFormat getSimpleDateFormat(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf;
    }

    /**
     * Takes the same HH:mm:ss input as the one-argument formatTime, with the output pattern chosen
     * by the caller, e.g. FORMAT_TIME_24h turns "14:05:00" into "14:05".
     */
    public static String formatTime(String inputtime, String outputTimeFormat) {
        String result = "";
        if (!CUtils.isEmpty(inputtime)) {
            Date parsedTime = parseDate(inputtime, FORMAT_TIME_Hour_Min_Sec);

            result = formatDate(parsedTime, outputTimeFormat);

        }
        return result;
    }

    /**
     * Converts inputDateTime from inputTimeFormat to outputTimeFormat, with a short path for
     * hour-only AM/PM text. Any exception, including one from the short path, is logged and gives
     * empty string.
     */
    public static String formatTimeNew(String inputDateTime, String inputTimeFormat, String outputTimeFormat) {
        try {
            String result = "";

            // The short path runs only when the caller names FORMAT_TIME_AM_PM
            // (case-insensitively) and the text holds an upper-case AM or PM. It returns an hour
            // plus ":00" with no zero padding, ignoring minutes and outputTimeFormat.
            if (!CUtils.isEmpty(inputDateTime) && inputTimeFormat.equalsIgnoreCase(FORMAT_TIME_AM_PM)) {
                //Parsing AM PM input and forrmating in 21:00 HH:MM Format

                if (inputDateTime.contains("AM") || inputDateTime.contains("PM")) {
                    // The hour is the text before the first space, so "9 PM" gives "9". With no
                    // space, indexOf returns -1, substring throws, and the outer catch returns
                    // empty string.
                    int spaceIdx = inputDateTime.indexOf(' ');
                    String intString = inputDateTime.substring(0, spaceIdx);
                    int hours = CUtils.getInt(intString);

                    // 12-hour to 24-hour mapping: 9 PM gives 21, 12 PM stays 12, 12 AM gives 0 and
                    // 9 AM stays 9, so "9 PM" returns "21:00" and "12 AM" returns "0:00".
                    if (inputDateTime.contains("PM")) {
                        hours = (hours != 12) ? hours + 12 : hours;
                    } else {
                        hours = (hours != 12) ? hours : 0;
                    }
                    return hours + ":00";
                }

            }

            // Reached for any other input format, or for AM/PM-pattern text without an upper-case
            // marker, which then goes through parseDate's date-prefix step.
            if (!CUtils.isEmpty(inputDateTime)) {
                Date parsedTime = parseDate(inputDateTime, inputTimeFormat);

                result = formatDate(parsedTime, outputTimeFormat);

            }
            return result;
        }catch (Exception e){
            LOGGER.log(inputDateTime,e);
        }
return "";
    }

    /**
     * Same steps and results as formatTimeNew, including the AM/PM short path and the empty-string
     * result on any exception.
     */
    public static String formatTime(String inputDateTime, String inputTimeFormat, String outputTimeFormat) {

        try {
        String result = "";

        if (!CUtils.isEmpty(inputDateTime) && inputTimeFormat.equalsIgnoreCase(FORMAT_TIME_AM_PM)) {
            //Parsing AM PM input and forrmating in 21:00 HH:MM Format

            if (inputDateTime.contains("AM") || inputDateTime.contains("PM")) {
                int spaceIdx = inputDateTime.indexOf(' ');
                String intString = inputDateTime.substring(0, spaceIdx);
                int hours = CUtils.getInt(intString);

                if (inputDateTime.contains("PM")) {
                    hours = (hours != 12) ? hours + 12 : hours;
                } else {
                    hours = (hours != 12) ? hours : 0;
                }
                return hours + ":00";
            }

        }

        if (!CUtils.isEmpty(inputDateTime)) {
            Date parsedTime = parseDate(inputDateTime, inputTimeFormat);

            result = formatDate(parsedTime, outputTimeFormat);

        }
        return result;


    }catch (Exception e){
        LOGGER.log(inputDateTime,e);
    }
        return "";

    }



    /**
     * Works like the three-argument formatTime, but the short path applies to the "ha" pattern,
     * where the marker follows the hour directly: "9PM" returns "21:00", "12PM" returns "12:00"
     * and "12AM" returns "0:00".
     */
    public static String formatTimeForLaundry(String inputDateTime, String inputTimeFormat, String outputTimeFormat) {

        try {
            String result = "";

            if (!CUtils.isEmpty(inputDateTime) && inputTimeFormat.equalsIgnoreCase(FORMAT_JUST_TIME_AM_PM)) {
                //Parsing AM PM input and forrmating in 21:00 HH:MM Format

                if (inputDateTime.contains("AM") || inputDateTime.contains("PM")) {

                    int hours;

                    if (inputDateTime.contains("PM")) {
                        // The hour is the text before the first 'P'. If PM is written with a
                        // space, as in "9 PM", the text passed to CUtils.getInt is "9 " with the
                        // space kept.
                        int spaceIdx = inputDateTime.indexOf('P');
                        String intString = inputDateTime.substring(0, spaceIdx);
                        hours = CUtils.getInt(intString);
                        hours = (hours != 12) ? hours + 12 : hours;
                    } else {
                        // Reached only when the text has AM and no PM; the hour is cut at the
                        // first 'A'.
                        int spaceIdx = inputDateTime.indexOf('A');
                        String intString = inputDateTime.substring(0, spaceIdx);
                        hours = CUtils.getInt(intString);
                        hours = (hours != 12) ? hours : 0;
                    }
                    return hours + ":00";
                }

            }

            if (!CUtils.isEmpty(inputDateTime)) {
                Date parsedTime = parseDate(inputDateTime, inputTimeFormat);

                result = formatDate(parsedTime, outputTimeFormat);

            }
            return result;


        }catch (Exception e){
            LOGGER.log(inputDateTime,e);
        }
        return "";

    }

    /**
     * Uses the same pattern as FORMAT_DATE_WITH_DASHES, so true here means parseDate with that
     * constant returns a Date. Leniency and partial parsing make text like "2016-02-30" or
     * "2016-10-10x" count as parsable.
     */
    public static boolean isDateParsable(String date) {
        boolean result;
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            dateInputFormat.parse(date);
            result = true;
        } catch (Exception e) {
            LOGGER.log(date, e);
            result = false;
        }
        return result;
    }

    /**
     * Same check for HH:mm. Lenient parsing lets values such as "25:70" pass, and a trailing
     * seconds part is ignored.
     */
    public static boolean isTimeParsable(String time) {
        boolean result;
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("HH:mm");
        try {
            dateInputFormat.parse(time);
            result = true;
        } catch (Exception e) {
            LOGGER.log(time, e);
            result = false;
        }
        return result;
    }

    /**
     * The long is boxed, and DateFormat.format reads a Number as milliseconds since the epoch, so
     * a value in seconds has to be multiplied by 1000 first; e.g. 86400000 gives "02 January,
     * 1970" in a UTC time zone.
     */
    public static String secondsToDate(long time) {
        String result;
        SimpleDateFormat dateInputFormat = new SimpleDateFormat("dd MMMM, yyyy");
        try {
            result = dateInputFormat.format(time);

        } catch (Exception e) {
            LOGGER.log(DateUtils.class, e);
            result = "";
        }
        return result;
    }


    /**
     * Maps Calendar numbering (Sunday 1 to Saturday 7) to Monday 1 to Sunday 7: Monday (2) gives
     * 1, Saturday (7) gives 6 and Sunday (1) gives 7.
     */
    public static int getBackEndCompatibledayOfWeek(String date) {
        int result;
        int dayNumber;
        Calendar calendar = Calendar.getInstance();
        Date dateModel = parseDate(date, FORMAT_DATE_WITH_DASHES);
        calendar.setTime(dateModel);

        dayNumber = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayNumber != Calendar.SUNDAY) {
            result = dayNumber - 1;
        } else {
            result = 7;
        }
        return result;
    }

    /**
     * Returns Calendar's own numbering, Sunday 1 to Saturday 7, in the default time zone.
     */
    public static int getDayOfWeek(String date) {
        int result;
        Calendar calendar = Calendar.getInstance();
        Date dateModel = parseDate(date, FORMAT_DATE_WITH_DASHES);
        calendar.setTime(dateModel);
        result = calendar.get(Calendar.DAY_OF_WEEK);
        return result;
    }

    /**
     * Compares calendar fields rather than instants, so times of day are ignored and each Calendar
     * is read in its own time zone.
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR) &&
                date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH) &&
                date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Setting DAY_OF_WEEK and then DAY_OF_WEEK_IN_MONTH to 1 moves to the first such weekday of
     * the current month, which may lie in the past; e.g. Calendar.MONDAY in October 2016 gives
     * October 3. The current time of day is kept.
     */
    public static List<Calendar> getSpecificDays(int dayOfWeek) {
        List<Calendar> response = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        today.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
        response.add(today);
        // i runs from 1 to 109, so the list holds 110 Calendars, one per week, about two years.
        for (int i = 1; i < 110; i++) {
            Calendar day = Calendar.getInstance();
            // Each entry is its own Calendar copied from the anchor's instant, so changing one
            // entry leaves the others as they are.
            day.setTime(today.getTime());
            day.add(Calendar.DATE, i * 7);
            response.add(day);
        }
        return response;
    }

    public static Calendar getComingFriday() {
        Calendar today = Calendar.getInstance();
        // 6 is Calendar.FRIDAY. Sunday (1) moves +5 days and Friday moves 0. Saturday (7) moves
        // +6, to the next Friday.
        int daysLeft = today.get(Calendar.DAY_OF_WEEK);
        today.add(Calendar.DAY_OF_MONTH, (6 - daysLeft + 7) % 7);
        // After the shift the date is already a Friday, so this leaves it in place; the time of
        // day stays the current time.
        today.set(Calendar.DAY_OF_WEEK, 6);

        return today;
    }

    /**
     * Builds the same run as getSpecificDays(Calendar.FRIDAY): the first Friday of the current
     * month and 109 more, 7 days apart.
     */
    public static List<Calendar> getFridays() {
        List<Calendar> response = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_WEEK, 6);
        today.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
        response.add(today);
        for (int i = 1; i < 110; i++) {
            Calendar day = Calendar.getInstance();
            day.setTime(today.getTime());
            day.add(Calendar.DATE, i * 7);
            response.add(day);
        }
        return response;
    }

    /**
     * Returns false for text that isDateParsable rejects, so parseDate is only called on input
     * that yields a Date.
     */
    public static boolean isFriday(String date) {
        if (isDateParsable(date)) {
            Date dateModel = parseDate(date, FORMAT_DATE_WITH_DASHES);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateModel);
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same Monday 1 to Sunday 7 mapping as getBackEndCompatibledayOfWeek, but unreadable
     * text returns 1, the value for Monday, so a result of 1 alone does not show the input was
     * valid.
     */
    public static int getWeekDay(String date) {
        if (isDateParsable(date)) {
            Date dateModel = parseDate(date, FORMAT_DATE_WITH_DASHES);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateModel);
            int dayNumber = calendar.get(Calendar.DAY_OF_WEEK);
            int result;
            if (dayNumber != Calendar.SUNDAY) {
                result = dayNumber - 1;
            } else {
                result = 7;
            }
            return result;
        }
        return 1;
    }

    /**
     * Starts at today, or at day 1 of the given month and year when both are given. expiryMonth is
     * 1-based, so "03" becomes Calendar month 2. Non-numeric expiry text makes Integer.parseInt
     * throw NumberFormatException, which is not caught here.
     */
    public static void getCustomPicker(Context context, DatePickerDialog.OnDateSetListener callback, String dialogTitle, String expiryMonth, String expiryYear){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        if (expiryMonth != null && expiryYear != null){
            month = (Integer.parseInt(expiryMonth) - 1);
            year = Integer.parseInt(expiryYear);
            day = 1;
        }

        // An anonymous subclass hides the day column in onCreate, after super.onCreate has built
        // the dialog's views; the Holo light theme gives the spinner-style picker.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, callback, year, month, day) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Hide the day column so only month and year can be picked
                int day = getContext().getResources().getIdentifier("android:id/day", null, null);
                // getIdentifier returns 0 when the platform has no such id, and findViewById can
                // return null; in both cases the day column stays visible and nothing throws.
                if(day != 0){
                    View dayPicker = findViewById(day);
                    if(dayPicker != null){
                        dayPicker.setVisibility(View.GONE);
                    }
                }
            }
        };

        // The minimum is the current instant from c, which the expiry values never change, so
        // months before the current one cannot be chosen.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.setTitle(dialogTitle);
        datePickerDialog.show();

    }
}
