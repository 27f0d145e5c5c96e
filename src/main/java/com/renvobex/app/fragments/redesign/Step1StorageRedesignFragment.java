/*
 * Collects the first step of a storage booking: storage type and size from two carousels, one
 * what-to-store radio choice, any number of extra-service checkboxes, free-text comments, and a
 * from/till date range picked on two inline calendars. Every selection calls saveStep, which
 * copies the current widget state into the RequestQuotes booking held by the base fragment and
 * then refreshes the cost using isComplete. The from calendar's choice moves the till calendar and
 * rebuilds its decorator list through decorators2 and tillMinDecorator. onNextRequest moves on
 * only when isValid passes. isValid may open GooglePinActivity to pin the address, and a
 * successful result retries onNextRequest through onActivityResult.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.facebook.FacebookSdk;
import com.nex3z.flowlayout.FlowLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.renvobex.app.R;
import com.renvobex.app.activities.GooglePinActivity;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;
import com.renvobex.app.views.Disabledaysdecorator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Serves as the click handler for the two date labels and the size hint, and as the callback for
 * the DatePickerDialog opened by showDateDialog.
 */
public class Step1StorageRedesignFragment extends BookingCommonQuotesRedesignFragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    public static Step1StorageRedesignFragment newInstance() {
        return new Step1StorageRedesignFragment();
    }
    TextView tvDateFrom;
    TextView tvDateTill;
    EditText etAdditionalComments;
    /**
     * Used only by onDateSet for dates from the dialog. The inline calendars write labels with
     * dateFormatterForText instead, and saveStep and isDateParsable convert from that pattern.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Label format for dates picked on the inline calendars: day, full month name and year.
     * startTime, declared on the same line, is filled from bookingTimings in init along with
     * totalHours, endTime and margin.
     */
    SimpleDateFormat dateFormatterForText = new SimpleDateFormat("dd MMMM, yyyy");    int startTime;
    int totalHours;
    /**
     * Number of hours before endTime after which today is added to getDisabledDays' list. It is
     * forced to 4 when the current city is Dubai, otherwise it comes from bookingTimings.
     */
    int margin;


    int endTime;

    /**
     * Hour bands relative to startTime and endTime, tested by is().
     */
    enum TIME {
        OFFICE, AFTER_MIDNIGHT, BEFORE_MIDNIGHT, OFFICE_HOUR_TO_MIDNIGHT
    }

    NestedScrollView scroller;
    TextView tvShowPopup;
    FlowLayout lytExtraServices;
    RadioGroup lytWhatToStore;
    String storageType, storageSize;
    TextView tvStorageSize;

    DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Evaluated once, when the fragment object is created, from the date at that moment.
     */
    BookingTimings bookingTimings = ServicesUtil.getBookingTiming(new Date());
    private MaterialCalendarView calendarView;
    private MaterialCalendarView calendarView2;

    /**
     * Both lists start with a no-argument Disabledaysdecorator. Entries are appended later. Only
     * the from-date entry of decorators2 is replaced on each from selection.
     */
    List<DayViewDecorator> decorators1 = new ArrayList<DayViewDecorator>() {
        {
            add(new Disabledaysdecorator());
        }
    };


    List<DayViewDecorator> decorators2 = new ArrayList<DayViewDecorator>() {
        {
            add(new Disabledaysdecorator());
        }
    };
    /**
     * Remembers the decorator made for the last from selection so the next selection can remove it
     * from decorators2 before adding a new one. It is null until the first selection, and removing
     * null from the list then changes nothing.
     */
    private DayViewDecorator tillMinDecorator;
    /**
     * isValid refuses to continue until this is true. Only the radio listeners in init set it, and
     * they do so on any check change, including an uncheck.
     */
    boolean isItemSelected = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The inflated view is kept across calls, so init runs once per view. This keeps the
            // radio buttons, checkboxes and decorators from being added again when the fragment's
            // view is recreated.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_storage_step1_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            // Any failure while inflating or in init is logged and the user is sent back home
            // instead of seeing a half-built form.
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        totalHours = bookingTimings.getWorkingHours();
        startTime = bookingTimings.getStartHour();
        endTime = bookingTimings.getEndHour();
        // For example, with endTime 18 and margin 4, getDisabledDays adds today once the current
        // hour is above 14, that is from 15:00 on.
        margin = USER.getCurrentCity().equals("Dubai") ? 4 : bookingTimings.getMarginHours();


        final AboutServiceView aboutService = view.findViewById(R.id.aboutService);
        aboutService.setAboutService("About our Storage service",
                getString(R.string.about_storage),
                R.drawable.card_storage,
                "How to use our storage service:");
        // The host activity must be a ServiceRedesignActivity, or this cast throws and
        // onCreateView sends the user home.
        aboutService.setReadMoreDetails((ServiceRedesignActivity) getActivity(), getServiceActivity().getService());

        CarouselViewNewForm lytStorageType = view.findViewById(R.id.lytStorageType);
        lytStorageType.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String text, String value) {
                storageType = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            }
        });
        // Reads the carousel's initial selection so the booking has a storage type even if the
        // user never taps the carousel.
        storageType = lytStorageType.getSelectedItem();

        etAdditionalComments = view.findViewById(R.id.etDescription);
        // Together with the raw plain-text input type on the next line, the keyboard shows a Done
        // action instead of a newline key.
        etAdditionalComments.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAdditionalComments.setRawInputType(InputType.TYPE_CLASS_TEXT);


        scroller = view.findViewById(R.id.scroller);

        lytWhatToStore = view.findViewById(R.id.lytWhatToStore);

        // These labels are both shown and saved as the booking's what-to-store values in saveStep,
        // so changing the wording changes the stored data.
        String[] listWhatToStore = {"Furniture/Personal items", "Car", "Perishable items", "Documents", "Other"};
        int maxCount = listWhatToStore.length;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < maxCount; i++) {
            //-----------------------Setting RadioButtons -----------------------
            final RadioButton checkBoxForAmenity = (RadioButton) inflater.inflate(R.layout.item_custom_radio_button, null);
            checkBoxForAmenity.setText(listWhatToStore[i]);
            lytWhatToStore.addView(checkBoxForAmenity);
        }

        for (int i = 0; i < lytWhatToStore.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) lytWhatToStore.getChildAt(i);
            // Fires for both the newly checked button and the one the group unchecks, so one
            // change of choice logs two analytics events.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton radioButton, boolean isChecked) {
                  CUtils.hideKeyboard(getActivity(),view);
                    isItemSelected = true;
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Extra_Services", isChecked ? "Checked: " + radioButton.getText() : "Unchecked: " + radioButton.getText());


                }
            });
        }

        lytExtraServices = view.findViewById(R.id.lytExtraServices);

        // As with the what-to-store labels, each checked label's text is what saveStep stores in
        // the booking's other services.
        String[] listExtraServices = {"Packing", "Pick up and delivery", "Redelivery to final destination", "Climate controlled storage", "24 hour access", "Cold storage (for perishable items)"};
        int max = listExtraServices.length;
        for (int i = 0; i < max; i++) {
            //-----------------------Setting CheckBoxes -----------------------
            final CheckBox checkBoxForAmenity = (CheckBox) inflater.inflate(R.layout.item_custom_checkbox_redesign, null);
            checkBoxForAmenity.setText(listExtraServices[i]);
            lytExtraServices.addView(checkBoxForAmenity);
        }

        for (int i = 0; i < lytExtraServices.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) lytExtraServices.getChildAt(i);
            // Only hides the keyboard and logs the change; the checked state is read later, when
            // saveStep runs.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    CUtils.hideKeyboard(getActivity(),view);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Extra_Services", isChecked ? "Checked: " + checkBox.getText() : "Unchecked: " + checkBox.getText());
                }
            });

        }


        CarouselViewNewForm lytStorageSize = view.findViewById(R.id.lytStorageSize);
        lytStorageSize.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String value) {
                storageSize = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), "storage_size", storageSize);
            }
        });
        // Initial size selection, so isComplete and isValid can pass without the user touching the
        // size carousel.
        storageSize = lytStorageSize.getSelectedItem();

        tvShowPopup = (TextView) view.findViewById(R.id.tvShowPopup);
        tvShowPopup.setOnClickListener(this);
        tvDateFrom = (TextView) view.findViewById(R.id.tvDateFrom);
        tvDateFrom.setOnClickListener(this);
        tvDateTill = (TextView) view.findViewById(R.id.tvDateTill);
        tvDateTill.setOnClickListener(this);

        calendarView = view.findViewById(R.id.calenderView);
        calendarView2 = view.findViewById(R.id.calenderView2);


        // getDisabledDays() also adds the holiday decorators
        List<Calendar> disableDays = new ArrayList<>();
        // Must run before the addDecorators calls below so the holiday decorators are already in
        // both lists when they are attached.
        disableDays.addAll(getDisabledDays());

        // Gives the from calendar a decorator built from tomorrow's date. The till calendar
        // instead gets its date-based decorator from the from selection.
        decorators1.add(new Disabledaysdecorator(CalendarDay.from(LocalDate.now().plusDays(1))));

        calendarView.addDecorators(decorators1);

        calendarView.setOnDateChangedListener((widget, date, selected) -> {

            if (selected){

                Calendar cal = Calendar.getInstance();
                // CalendarDay months run from 1 to 12 while Calendar.MONTH runs from 0, so a
                // CalendarDay month of 3 becomes Calendar month 2, which is March.
                cal.set(Calendar.MONTH, date.getMonth()-1);
                cal.set(Calendar.DAY_OF_MONTH, date.getDay());
                cal.set(Calendar.YEAR, date.getYear());
                tvDateFrom.setText(dateFormatterForText.format(cal.getTime()));

                // A pick collapses the from calendar, because toggle flips whatever visibility it
                // currently has.
                toggle(calendarView);
                try {
                    // The till calendar opens on the day after the chosen from date. Each from
                    // selection replaces the previous from-date decorator in decorators2.
                    calendarView2.setCurrentDate(CalendarDay.from(date.getDate().plusDays(1)));
                    // All decorators are removed and the whole list is attached again, so the
                    // replaced from-date decorator takes the place of the old one.
                    calendarView2.removeDecorators();
                    decorators2.remove(tillMinDecorator);
                    tillMinDecorator = new Disabledaysdecorator(CalendarDay.from(date.getDate().plusDays(1)));
                    decorators2.add(tillMinDecorator);
                    calendarView2.addDecorators(decorators2);
                }catch (Exception e){
                    // A failure here is only printed. The from label is already set and saveStep
                    // still runs.
                    e.printStackTrace();

                }

                saveStep();

            }
        });






        // Until a from date is chosen, the till calendar carries only the initial and holiday
        // decorators.
        calendarView2.addDecorators(decorators2);
        calendarView2.setOnDateChangedListener((widget, date, selected) -> {

            if (selected){
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.MONTH, date.getMonth()-1);
                cal.set(Calendar.DAY_OF_MONTH, date.getDay());
                cal.set(Calendar.YEAR, date.getYear());
                tvDateTill.setText(dateFormatterForText.format(cal.getTime()));

                // Collapses the till calendar after a pick, the same way the from listener does.
                toggle(calendarView2);
                saveStep();

            }
        });

    }


    /**
     * Returns false on Thursday and Friday, and on Wednesday from hour endTime on. With endTime
     * 18, Wednesday at 17:59 gives true and at 18:00 gives false, because OFFICE_HOUR_TO_MIDNIGHT
     * accepts hours above endTime-1.
     */
    public boolean isFridaySelectable() {
        Calendar myDate = Calendar.getInstance();

        if (myDate.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY || myDate.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
            return false;
        if (myDate.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY && is(myDate.get(Calendar.HOUR_OF_DAY), TIME.OFFICE_HOUR_TO_MIDNIGHT))
            return false;
        else return true;
    }

    /**
     * With startTime 9 and endTime 18, hour 8 is AFTER_MIDNIGHT, hours 9 to 18 are OFFICE, and 19
     * is BEFORE_MIDNIGHT. Hour 18 is both OFFICE and OFFICE_HOUR_TO_MIDNIGHT, because that band
     * starts at endTime. Any other hour, or a band not matched, gives false.
     */
    public boolean is(int hour, TIME time) {
        boolean acceptable = false;

        switch (time) {
            case AFTER_MIDNIGHT:
                if (hour >= 0 && hour < startTime) acceptable = true;
                break;
            case OFFICE:
                if (hour >= startTime && hour <= endTime) acceptable = true;
                break;
            case BEFORE_MIDNIGHT:
                if (hour > endTime && hour <= 23) acceptable = true;
                break;
            case OFFICE_HOUR_TO_MIDNIGHT:
                if (hour > endTime-1 && hour <= 23) acceptable = true;
                break;
        }

        return acceptable;

    }

    /**
     * Besides returning today (after the margin cut-off) plus the holiday calendars, each call
     * appends one more holiday decorator to both decorators1 and decorators2.
     */
    public List<Calendar> getDisabledDays() {
        List<Calendar> disableDays = new ArrayList<>();

        // Adds the current moment, which stands for today, when the hour is past endTime minus
        // margin.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > (endTime - margin))
            disableDays.add(Calendar.getInstance());
        disableDays.addAll(ServicesUtil.getBookingHolidaysTemp());
        decorators1.add(new Disabledaysdecorator(ServicesUtil.getBookingHolidaysCalendarDays()));
        decorators2.add(new Disabledaysdecorator(ServicesUtil.getBookingHolidaysCalendarDays()));

        return disableDays;
    }

    /**
     * Grows the calendar into view when it is GONE; otherwise shrinks it and sets it to GONE, so
     * repeated calls alternate between the two.
     */
    void toggle(MaterialCalendarView mCalenderView) {
        if (mCalenderView.getVisibility() == View.GONE) {
            Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_top);
            mCalenderView.setVisibility(View.VISIBLE);
            mCalenderView.startAnimation(slideDown);
        } else {
            Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink_from_bottom);
            mCalenderView.setVisibility(View.GONE);
            mCalenderView.startAnimation(slideDown);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps the booking in step with the form when the user leaves the screen,
        // even without a further selection.
        saveStep();
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceActivity().setTitle(getServiceActivity().getService().getName());
        getServiceActivity().toggleMenu(true);

        // Logs the page view each time the fragment resumes, not only on first display.
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step1");
        
    }

    @Override
    public void onClick(View v) {
        CUtils.hideKeyboard(getActivity(), getView());
        switch (v.getId()) {
            case R.id.tvDateFrom:
               toggle(calendarView);
                break;
            case R.id.tvDateTill:
                // The from label still showing the select_date placeholder means no from date has
                // been picked yet, so the till calendar stays closed.
                if (tvDateFrom.getText().equals(getString(R.string.select_date)))
                    showToast("Please select from date first");
                else toggle(calendarView2);
                break;
            case R.id.tvShowPopup:
                // Maps box counts and home sizes to the square-foot options in the size carousel.
                showAlert("- Less than 5 boxes: Choose 10 sq ft\n" +
                        "- 15-20 boxes: Choose 25 sq ft\n" +
                        "- 35-40 boxes or equivalent: Choose 50 sq ft\n" +
                        "- A full Studio - Choose 75 sq ft\n" +
                        "- A 1 BR Apt - Choose 100 sq ft\n" +
                        "- A 2 BR Apt/Villa - Choose 150 sq ft\n" +
                        "- A 3 BR Apt/Villa or larger - Choose 250 sq ft");
                break;
        }

    }


    @Override
    public void onNextRequest() {
        // Saves and passes control to the base class only when every check in isValid passes.
        // isValid may instead start the address pin screen.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    @Override
    public void saveStep() {
        RequestQuotes booking = getBooking();
        // Without a booking nothing is written, and the base saveStep and updateCost are skipped
        // too.
        if (booking == null) return;
        booking.setStorageType(storageType);
        booking.setStorageSize(storageSize);
        // The labels hold the day, full month name and year text. That text is converted to
        // yyyy-MM-dd before it is stored in the booking.
        booking.setStoreFrom(DateUtils.changeFormat(getSelectedDateFrom(), "dd MMMM, yyyy", "yyyy-MM-dd"));
        booking.setStoreTill(DateUtils.changeFormat(getSelectedDateTill(), "dd MMMM, yyyy", "yyyy-MM-dd"));
        booking.setAdditionalComments(etAdditionalComments.getText().toString());

        // Cleared and rebuilt from the current checkboxes, so unchecked services drop out and
        // repeated saves add no duplicates.
        booking.getOtherServices().clear();
        for (int i = 0; lytExtraServices != null && i < lytExtraServices.getChildCount(); i++) {
            if (((CheckBox) lytExtraServices.getChildAt(i)).isChecked())
                booking.addOtherServices(((CheckBox) lytExtraServices.getChildAt(i)).getText().toString());
        }

        // Rebuilt the same way from the radio group. Because the group allows one checked button,
        // at most one entry is added.
        booking.getWhatToStore().clear();
        for (int i = 0; lytWhatToStore != null && i < lytWhatToStore.getChildCount(); i++) {
            if (((RadioButton) lytWhatToStore.getChildAt(i)).isChecked())
                booking.addWhatToStore(((RadioButton) lytWhatToStore.getChildAt(i)).getText().toString());
        }


        setBooking(booking);
        super.saveStep();
        // Called after the base save, so the cost refresh sees the booking just written.
        updateCost(isComplete());
    }

    @Override
    public boolean isComplete() {
        // Lighter than isValid: it needs both dates, a storage size and a logged-in or signed-up
        // user, but not the what-to-store choice or an address.
        return isDateParsable() && !CUtils.isEmpty(storageSize) && (USER.isLoggedIn() || USER.hasSignedUp());
    }

    public String getSelectedDateFrom() {
        // Returns an empty string until init has found the label.
        return tvDateFrom != null ? tvDateFrom.getText().toString() : "";
    }

    public String getSelectedDateTill() {
        return tvDateTill != null ? tvDateTill.getText().toString() : "";
    }


    @Override
    public boolean isValid() {
        {
            if (!isDateParsable()) {
                // Scrolls to the top, where the date labels are, before shaking them.
                scroller.scrollTo(0, 0);
                if (!DateUtils.isDateParsable(DateUtils.changeFormat(getSelectedDateFrom(), "dd MMMM, yyyy", "yyyy-MM-dd")) ||
                        !DateUtils.isDateParsable(DateUtils.changeFormat(getSelectedDateTill(), "dd MMMM, yyyy", "yyyy-MM-dd"))) {
                    showToast(getString(R.string.choose_date));
                    AnimUtil.shake(tvDateFrom);
                    AnimUtil.shake(tvDateTill);
                }

                return false;
            }

            // An empty storageSize can only come from the carousel's initial value, since its
            // listener stores whatever value is selected.
            if (CUtils.isEmpty(storageSize)) {
                showToast("Please select storage size");
                return false;
            }


            if (!isItemSelected) {
                showToast("Please select the storage item");
                AnimUtil.shake(lytWhatToStore);
                return false;
            }

            // A selected address with no area or no geolocation sends the user to the pin screen
            // and stops here. onActivityResult later calls onNextRequest again with the returned
            // address.
            if (CUtils.isEmpty(getServiceActivity().getSelectedAddress().getArea())
                    || getServiceActivity().getSelectedAddress().getAddressGeolocation() == null) {
                Address address = getServiceActivity().getSelectedAddress();
                getGeolocationAddressAndContinue(address);
                return false;
            }
        }
        return true;
    }

    public void getGeolocationAddressAndContinue(Address address) {
        GooglePinActivity.start(this, address);
        // Makes the pin screen enter from the bottom.
        setTransition(R.anim.slide_in_from_bottom);
    }

    public boolean isDateParsable() {
        return DateUtils.isDateParsable(DateUtils.changeFormat(getSelectedDateFrom(), "dd MMMM, yyyy", "yyyy-MM-dd")) &&
                DateUtils.isDateParsable(DateUtils.changeFormat(getSelectedDateTill(), "dd MMMM, yyyy", "yyyy-MM-dd"));
    }

    public void showDateDialog() {
        showDateDialog("From");
    }

    /**
     * Opens the dialog on the date already in the matching label when that text parses, otherwise
     * on today. The tag, "From" or "Till", is how onDateSet tells which label to fill.
     */
    public void showDateDialog(String tag) {
        Calendar now = Calendar.getInstance();
        if (tag.equalsIgnoreCase("Till"))
            now.setTime(!DateUtils.isDateParsable(getSelectedDateTill()) ? new Date() : DateUtils.parseDate(getSelectedDateTill(), "yyyy-MM-dd"));
        else
            now.setTime(!DateUtils.isDateParsable(getSelectedDateFrom()) ? new Date() : DateUtils.parseDate(getSelectedDateFrom(), "yyyy-MM-dd"));
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        if (tag.equalsIgnoreCase("Till")) {
            Calendar startDate = Calendar.getInstance();
            // For "Till" the earliest selectable day is the from label's date parsed as
            // yyyy-MM-dd; for "From" it is today.
            startDate.setTime(DateUtils.parseDate(getSelectedDateFrom(), "yyyy-MM-dd"));
            dpd.setMinDate(startDate);
        } else
            dpd.setMinDate(Calendar.getInstance());

        // Despite its name, this list holds today, tomorrow when the hour is 17 or later, and
        // every booking holiday. For example, at 17:30 both today and tomorrow are disabled.
        List<Calendar> fridays = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        fridays.add(Calendar.getInstance());
        today.add(Calendar.DATE, 1);
        Date now_ = new Date();
        if (now_.getHours() >= 17)
            fridays.add(today);
        fridays.addAll(ServicesUtil.getBookingHolidays());

        Calendar[] days = new Calendar[fridays.size()];
        days = fridays.toArray(days);
        dpd.setDisabledDays(days);
        dpd.show(requireActivity().getSupportFragmentManager(), tag);
    }

    @Override
    public RequestQuotes getBooking() {
        return super.getBooking();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);
        // Choosing a from date resets the till label to "Till", so a new range must be completed.
        if (view.getTag().equalsIgnoreCase("From")) {
            tvDateFrom.setText(dateFormatter.format(cal.getTime()));
            tvDateTill.setText("Till");
        } else
            tvDateTill.setText(dateFormatter.format(cal.getTime()));
        saveStep();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1102 is handled. Anything else is left to the
        // base class call above.
        if (resultCode == Activity.RESULT_OK && requestCode == 1102) {
            data.getBooleanExtra("ADDRESS_ADDED", false);
            Address address = data.getParcelableExtra("EDIT_ADDRESS");
            // A result with no address leaves the selected address unchanged and does not advance.
            if (address != null) {
                getServiceActivity().setSelectedAddress(address);
                // Runs isValid again with the pinned address, so a complete form moves on to the
                // next step without another tap.
                onNextRequest();
            }
        }
    }
}
