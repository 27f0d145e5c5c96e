/*
 * Runs the first step of an international move booking: residence type and bedroom carousels, a
 * moving date, origin and destination countries and addresses, optional extra services and
 * free-text comments. Nearly every user change calls saveStep, which copies all fields into the
 * RequestQuotes booking held by the parent fragment and refreshes the cost display according to
 * isComplete. Countries are picked from a full-screen searchable dialog whose adapter calls back
 * into itemClicked, and the countryCheck flag set in onClick decides which field receives the
 * pick. Addresses come from GoogleAddressesActivity and return through onActivityResult, routed by
 * request code; onNextRequest advances only after isValid passes.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.GoogleAddressesActivity;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.adapters.SearchAreaAdapter;
import com.renvobex.app.dal.models.outcomes.Country;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for the date and location fields, the date picker's callback and
 * the country list's item callback, so those three entry points all land in this fragment.
 */
public class Step1InternationalMoveRedesignFragment extends BookingRedesignFragment implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener, SearchAreaAdapter.OnClickListener {

    EditText etAddressFrom, etAddressTo, etCountryFrom, etCountryTo,etAdditionalComments;
    TextView tvDate, tvTime;
    /**
     * Uses the same yyyy-MM-dd pattern that showDateDialog parses back, so text written to tvDate
     * can reopen the picker on the chosen day.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    DecimalFormat formatter = new DecimalFormat("00");
    CheckBox chHandyman, chStorage;
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE_FROM = 1111;
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE_TO = 1112;
    int totalHours, startTime, endTime, margin;
    Dialog dialog;
    NestedScrollView scroller;
    /**
     * Reloaded each time the country dialog opens; the search filter reads this list as its
     * source.
     */
    List<Country> countries = new ArrayList<>();
    List<String > coutryCodeStringsList;
    /**
     * Hold the carousel selections; seeded in init and written to the booking by saveStep.
     */
    String residenceType, noOfBedrooms;

    public Step1InternationalMoveRedesignFragment() {

    }

    public static Step1InternationalMoveRedesignFragment newInstance() {
        return new Step1InternationalMoveRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The inflated view is kept in the parent's field, so inflation and listener setup run
            // only once; re-creating the view would lose entered data and add listeners twice.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_international_move_step1_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    public void init() {
        AboutServiceView aboutService = view
                .findViewById(R.id.aboutService);
        aboutService.setAboutService("About our International Moving Service", getString(R.string.about_international_move), R.drawable.card_int_move, "How to use our international moving service:");
        aboutService.setReadMoreDetails((ServiceRedesignActivity) getActivity(), getServiceActivity().getService());

        // Final because the residence listener below swaps this carousel's option lists.
        final CarouselViewNewForm bedroomsTab = view.findViewById(R.id.lytNoOfBedrooms);
        bedroomsTab.setOnItemClickListener((view, title, value) -> {
            noOfBedrooms = value;
            saveStep();
            AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
        });

        CarouselViewNewForm residenceTab = view.findViewById(R.id.lytResidenceType);
        // A residence change swaps the bedroom options between the apartment and villa arrays,
        // then re-reads the bedroom value because the old one may not exist in the new list. The
        // match against "Apartment" ignores case; any other value picks the villa arrays.
        residenceTab.setOnItemClickListener((view,title,value)->{
                residenceType = value;
                boolean isApartment = residenceType.equalsIgnoreCase("Apartment");
                bedroomsTab.setList(isApartment ? R.array.titles_moving_apartments : R.array.titles_moving_villas);
                bedroomsTab.setListValues(isApartment ? R.array.moving_apartments: R.array.moving_villas);
                noOfBedrooms = bedroomsTab.getSelectedItemValue();
                saveStep();
            AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            });
        // Seeded from the carousels' current state so saveStep has values even if the user never
        // taps either carousel.
        residenceType = residenceTab.getSelectedItem();
        noOfBedrooms = bedroomsTab.getSelectedItemValue();

        tvDate =  view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);

        etCountryFrom = view.findViewById(R.id.etCountryFrom);
        etAddressFrom =  view.findViewById(R.id.etAddressFrom);
        etCountryTo =  view.findViewById(R.id.etCountryTo);
        etAddressTo =  view.findViewById(R.id.etAddressTo);
        chHandyman = view.findViewById(R.id.chHandyman);
        chStorage = view.findViewById(R.id.chStorage);
        chHandyman.setOnCheckedChangeListener((compoundButton, b) -> saveStep());
        chStorage.setOnCheckedChangeListener((compoundButton, b) -> saveStep());

        etAdditionalComments =  view.findViewById(R.id.etDescription);
        etAdditionalComments.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAdditionalComments.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The 200 ms delay gives the keyboard time to open before scrolling to the bottom, so the
        // comments box is not left hidden behind it.
        etAdditionalComments.setOnClickListener(v -> {
            scroller.postDelayed(() -> scroller.fullScroll(ScrollView.FOCUS_DOWN), 200);
        });
        // These four fields act as buttons: TYPE_NULL keeps the keyboard away, and making them
        // unfocusable lets the first tap reach onClick instead of only taking focus.
        etAddressFrom.setInputType(InputType.TYPE_NULL);
        etAddressFrom.setFocusable(false);
        etAddressFrom.setOnClickListener(this);

        etAddressTo.setInputType(InputType.TYPE_NULL);
        etAddressTo.setFocusable(false);
        etAddressTo.setOnClickListener(this);

        etCountryFrom.setInputType(InputType.TYPE_NULL);
        etCountryFrom.setFocusable(false);
        etCountryFrom.setOnClickListener(this);

        etCountryTo.setInputType(InputType.TYPE_NULL);
        etCountryTo.setFocusable(false);
        etCountryTo.setOnClickListener(this);

        scroller =  view.findViewById(R.id.scroller);
        scroller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() != R.id.etDescription) {
                    CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
                }
                // Returning false leaves the touch unconsumed, so scrolling still works after the
                // keyboard is hidden.
                return false;
            }
        });
    }

    private void showCountries() {
        countries = LocationUtils.getCountries();
        List<String> coutryStringsList = new ArrayList<>();
        coutryCodeStringsList = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            coutryStringsList.add(countries.get(i).getName());
            coutryCodeStringsList.add(countries.get(i).getName());
        }
        String[] array = new String[coutryStringsList.size()];
        array = coutryStringsList.toArray(array);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, array);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps edits in the booking when the user leaves this step.
        saveStep();
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceActivity().setTitle(getServiceActivity().getService().getName());
        getServiceActivity().toggleMenu(true);

        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step1");
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any picker opens so it does not cover the dialog or the new
        // screen.
        CUtils.hideKeyboard(getActivity(), getView());
        switch (v.getId()) {
            case R.id.etAddressFrom:
                // Passes the code MAPPER derives from the country name currently in the field,
                // plus a request code that onActivityResult uses to route the result back to the
                // right field.
                GoogleAddressesActivity.start(this, MAPPER.getCountryCode(etCountryFrom.getText().toString()), PLACE_AUTOCOMPLETE_REQUEST_CODE_FROM);
                break;
            case R.id.etAddressTo:
                GoogleAddressesActivity.start(this, MAPPER.getCountryCode(etCountryTo.getText().toString()), PLACE_AUTOCOMPLETE_REQUEST_CODE_TO);
                break;

            case R.id.etCountryFrom:
                showCountriesDialog();
                // Setting the flag right after showing the dialog is enough, because itemClicked
                // only runs on a later tap in that dialog; false means the origin field.
                countryCheck = false;
                break;

            case R.id.etCountryTo:
                showCountriesDialog();
                countryCheck = true;
                break;
            case R.id.tvDate:
                showDateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh full-screen dialog on every call and stores it in the dialog field. It is not
     * cancelable, so it closes only through the close icon or a selection in itemClicked.
     */
    private void showCountriesDialog() {
        countries = LocationUtils.getCountries();
        List<String> coutryStringsList = new ArrayList<>();
        coutryCodeStringsList = new ArrayList<>();
        for (int i = 0; i < countries.size(); i++) {
            coutryStringsList.add(countries.get(i).getName());
            coutryCodeStringsList.add(countries.get(i).getName());
        }
        dialog = new Dialog(getContext(),android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        dialog.getWindow().setLayout(width, height);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.select_country_dialogue_box);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView close = (ImageView) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialog.dismiss();
            }
        });
        RecyclerView listOfAreas = dialog.findViewById(R.id.areaRecyclerView);
        EditText searchBar = dialog.findViewById(R.id.search_bar);
        // The adapter is given coutryStringsList itself; the search filter below mutates that same
        // list in place and then notifies, so the list must not be replaced with a new one.
        SearchAreaAdapter searchAreaAdapter = new SearchAreaAdapter(getContext(), coutryStringsList, this);
        listOfAreas.setAdapter(searchAreaAdapter);
        listOfAreas.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the visible list from the full country list on each edit. Matching is a
                // case-insensitive substring test: typing "ind" keeps every name containing "ind",
                // and clearing the box restores all countries.
                coutryStringsList.clear();
                if (s.toString().length() > 0) {
                    for(int i=0;i<countries.size();i++){
                        if (countries.get(i).getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            coutryStringsList.add(countries.get(i).getName());
                        }
                    }
                } else {
                    for(int i=0;i<countries.size();i++){
                        coutryStringsList.add(countries.get(i).getName());
                    }
                }
                searchAreaAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();

    }

    public void onNextRequest() {
        // Nothing is saved or advanced while validation fails; isValid has already shown the user
        // which field is wrong.
        if (isValid()) {
            saveStep();
            super.onNextRequest();
        }
    }

    /**
     * Does nothing when the parent has no booking yet, so the cost is not updated either. Other
     * services are cleared before the checked ones are re-added, so unchecking a box removes it
     * and repeated saves do not pile up duplicates.
     */
    public void saveStep() {
        RequestQuotes booking = getBooking();
        if (booking != null) {
            booking.setResidenceType(residenceType);
            booking.setNoOfBeds(noOfBedrooms);
            booking.setDate(tvDate.getText().toString());
            booking.setCountryFrom(etCountryFrom.getText().toString());
            booking.setAddressFrom(etAddressFrom.getText().toString());
            booking.setCountryTo(etCountryTo.getText().toString());
            booking.setAddressTo(etAddressTo.getText().toString());
            booking.getOtherServices().clear();
            if (chHandyman.isChecked()) {
                booking.addOtherServices("Handyman");
            }
            if (chStorage.isChecked()) {
                booking.addOtherServices("Storage");
            }
            booking.setAdditionalComments(etAdditionalComments.getText().toString());
            setBooking(booking);
            super.saveStep();
            // The cost view is told whether the form is complete, which decides how the price is
            // presented.
            updateCost(isComplete());
        }
    }

    /**
     * Requires a parsable date, all four location fields filled, and a logged-in or signed-up
     * user. Unlike isValid it shows no feedback and does not compare the two countries.
     */
    public boolean isComplete() {
        return isDateParsable() && !CUtils.isEmpty(etCountryFrom.getText().toString()) && !CUtils.isEmpty(etAddressFrom.getText().toString()) && !CUtils.isEmpty(etCountryTo.getText().toString()) && !CUtils.isEmpty(etAddressTo.getText().toString()) &&
                (USER.isLoggedIn() || USER.hasSignedUp());
    }

    public String getSelectedDate() {
        // Returns an empty string before the view exists, so isDateParsable then reports false.
        return tvDate != null ? tvDate.getText().toString() : "";
    }

    /**
     * Checks fields in screen order and stops at the first problem, scrolling to it, showing a
     * toast and shaking the field. The date is not checked here; equal countries are rejected
     * ignoring case, so "Spain" and "spain" count as the same.
     */
    public boolean isValid() {
        if (CUtils.isEmpty(etCountryFrom.getText().toString())) {
            scroller.scrollTo(0, etCountryFrom.getBottom());
            showToast("Please fill in the form first.");
            AnimUtil.shake(etCountryFrom);
            return false;
        }
        if (CUtils.isEmpty(etAddressFrom.getText().toString())) {
            scroller.scrollTo(0, etAddressFrom.getBottom());
            showToast("Please fill in the form first.");
            AnimUtil.shake(etAddressFrom);
            return false;
        }
        if (CUtils.isEmpty(etCountryTo.getText().toString())) {
            scroller.scrollTo(0, etCountryTo.getBottom());
            showToast("Please fill in the form first.");
            AnimUtil.shake(etCountryTo);
            return false;
        }
        if (CUtils.isEmpty(etAddressTo.getText().toString())) {
            scroller.scrollTo(0, etAddressTo.getBottom());
            showToast("Please fill in the form first.");
            AnimUtil.shake(etAddressTo);
            return false;
        }
        if (etCountryFrom.getText().toString().equalsIgnoreCase(etCountryTo.getText().toString())) {
            scroller.scrollTo(0, etCountryFrom.getBottom());
            showToast("Please select different moving from and moving to countries.");
            AnimUtil.shake(etCountryTo);
            return false;
        }
        return true;
    }

    public boolean isDateParsable() {
        return DateUtils.isDateParsable(getSelectedDate());
    }

    public void showDateDialog() {
        Calendar now = Calendar.getInstance();
        // Opens on the date already in tvDate, or on today when the text is empty or unparsable.
        now.setTime(!DateUtils.isDateParsable(tvDate.getText().toString()) ? new Date()
                : DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd"));
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        // Past days are blocked by the minimum date, and today is always disabled too. Tomorrow is
        // disabled as well when the current hour is 17 or later: opened at 17:30 the earliest
        // selectable day is the day after tomorrow, at 16:59 it is tomorrow. Booking holidays from
        // ServicesUtil are added to the disabled days.
        dpd.setMinDate(Calendar.getInstance());

        List<Calendar> calendars = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        calendars.add(Calendar.getInstance());
        c.add(Calendar.DATE, 1);

        if (new Date().getHours() >= 17) {
            calendars.add(c);
        }

        calendars.addAll(ServicesUtil.getBookingHolidays());
        dpd.setDisabledDays(calendars.toArray(new Calendar[calendars.size()]));

        dpd.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }


    public RequestQuotes getBooking() {
        // The parent stores the booking under a more general type; this step needs a RequestQuotes
        // and the cast throws if it holds anything else.
        return (RequestQuotes) super.getBooking();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar keeps the current time of day, but only the date part is formatted, so the
        // time has no effect. monthOfYear is zero-based, the same as Calendar's own month field.
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, monthOfYear, dayOfMonth);
        tvDate.setText(dateFormatter.format(newDate.getTime()));
        saveStep();
    }

public String getCountryCode( String country){
    return "";
}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by the request code passed when the address screen was started;
        // results other than RESULT_OK leave the field unchanged.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE_FROM) {
            if (resultCode == Activity.RESULT_OK) {
                String address = data.getStringExtra("ADDRESS");
                boolean isCustomAddressSelected = data.getBooleanExtra("ADDRESS_CUSTOM", false);
                // A custom, free-typed address gets the country name appended, so "Villa 12" with
                // "Spain" in the country field becomes "Villa 12, Spain".
                if (isCustomAddressSelected) {
                    address += ", " + etCountryFrom.getText().toString();
                }
                etAddressFrom.setText(address);
                saveStep();
            }
        } else if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE_TO) {
            if (resultCode == Activity.RESULT_OK) {
                String address = data.getStringExtra("ADDRESS");
                boolean isCustomAddressSelected = data.getBooleanExtra("ADDRESS_CUSTOM", false);
                if (isCustomAddressSelected) {
                    address += ", " + etCountryTo.getText().toString();
                }
                etAddressTo.setText(address);
                saveStep();
            }
        }
    }

    /**
     * Tells itemClicked where the next country pick goes: true for the destination field, false
     * for the origin field.
     */
    private boolean countryCheck = false;

    @Override
    public void itemClicked(String area) {
        if (countryCheck) {
            etCountryTo.setText(area);
        } else {
            etCountryFrom.setText(area);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
