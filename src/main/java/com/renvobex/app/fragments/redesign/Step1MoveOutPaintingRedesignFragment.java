/*
 * Runs the first step of a move-out painting booking form. Selection carousels for home type,
 * bedroom count, current and desired wall colour, furnishing and ceilings each store their choice
 * in a field and call saveStep. saveStep copies those fields into the RequestMoveOutPainting
 * booking, then refreshes the cost and the Next button state. init needs the inflated view, and it
 * ends by seeding default field values. isValid requires an explicit choice in every carousel,
 * while the date dialog and time-slot overrides limit when the job can be booked.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestMoveOutPainting;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Step1MoveOutPaintingRedesignFragment extends PlinthZohoRedesignFragment {


    CarouselViewNewForm bedroomsTab,residenceTab;
    CarouselViewNewForm colorToBe;
    CarouselViewNewForm colorNow;
    CarouselViewNewForm homeFurnished,paintCeilings,NoOfCeilings;


    /**
     * Current form values, written by the carousel listeners and the defaults at the end of init,
     * and read only by saveStep when it fills the booking.
     */
    String residenceType,newColor,oldColor;
    int noOfBedrooms,noOfCeilings;
    boolean isHomeFurnished;

    public static Step1MoveOutPaintingRedesignFragment newInstance() {
        return new Step1MoveOutPaintingRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // The inflated layout is kept in view, so inflation and init (and with it every
            // listener registration) happen only once per fragment instance.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_move_out_painting_step1_redesign, container, false);
                init();
            }
        } catch (Exception ex) {
            // Any exception from inflation or init is logged and the user is sent back home
            // instead of seeing a half-built form.
            LOGGER.log(this, ex);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        AboutServiceView aboutServiceView = view.findViewById(R.id.aboutService);
        aboutServiceView.setAboutService("About our Move Out Painting Service", getString(R.string.about_move_out_painting), R.drawable.card_painting, "Our move out painting service includes:");
        aboutServiceView.setReadMoreDetails((ServiceRedesignActivity) getActivity(), getServiceActivity().getService());

        bedroomsTab = view.findViewById(R.id.lytNoOfBedrooms);
        bedroomsTab.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                // Takes the first word of the value as the bedroom count, so a value such as "3
                // Bedrooms" gives 3, and "Studio" or an empty value gives 0; a first word that is
                // not a number makes Integer.parseInt throw.
                noOfBedrooms = (val.isEmpty() || val.equals("") || val.equals("Studio")) ? 0 : Integer.parseInt(val.split(" ")[0]);
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(v.getId()), val);
            }
        });
        residenceTab = view.findViewById(R.id.lytResidenceType);
        residenceTab.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                residenceType = val;
                boolean isApartment = residenceType.equalsIgnoreCase("Apartment");
                // Switching home type swaps both the visible titles and the underlying values of
                // the bedroom carousel between the apartment and villa arrays.
                bedroomsTab.setList(isApartment ? R.array.titles_moving_apartments : R.array.titles_moving_villas);
                bedroomsTab.setListValues(isApartment ? R.array.moving_apartments : R.array.moving_villas);

                // If a bedroom item is still selected, its value is parsed whole, unlike the
                // bedroom listener, which parses only the first word. With nothing selected, the
                // count falls back to 0 for an apartment or 2 for any other type.
                if (bedroomsTab.isSelected()) {
                    noOfBedrooms = bedroomsTab.getSelectedItem().equals("Studio") ? 0 : Integer.parseInt(bedroomsTab.getSelectedItemValue());
                } else {
                    if(isApartment){
                        noOfBedrooms=0;
                    }
                    else {
                        noOfBedrooms=2;
                    }
                }
                saveStep();

                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(v.getId()), val);
            }
        });

        colorToBe = view.findViewById(R.id.lytWallsColorToBe);
        colorToBe.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                newColor = val;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(v.getId()), val);
            }
        });
        colorNow = view.findViewById(R.id.lytWallsColor);
        colorNow.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                oldColor = val;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(v.getId()), val);
            }
        });
        homeFurnished = view.findViewById(R.id.lytHomeFurnished);
        homeFurnished.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View v, String text, String val) {
                // Only "Yes", in any letter case, counts as furnished; every other value stores
                // false.
                isHomeFurnished = val.equalsIgnoreCase("Yes");
                saveStep();
            }
        });

        LinearLayout ceilings = view.findViewById(R.id.lytCeilings);

        paintCeilings = view.findViewById(R.id.lytPaintCeiling);
        NoOfCeilings = view.findViewById(R.id.lytNoOfCeilings);

        // "Yes" (exact case) reveals the ceiling-count section and assumes 1 ceiling until a count
        // is picked. Any other answer hides the section and resets the count to 0, dropping an
        // earlier pick.
        paintCeilings.setOnItemClickListener((v, text, val) -> {
            if (val.equals("Yes")) {
                ceilings.setVisibility(View.VISIBLE);
                noOfCeilings = 1;
            } else {
                ceilings.setVisibility(View.GONE);
                noOfCeilings = 0;
            }
            saveStep();
        });

        NoOfCeilings.setOnItemClickListener((v, text, val) -> {
            noOfCeilings = CUtils.getInt(val);
            saveStep();
        });

        // These defaults match the apartment and studio case. They reach the booking only on the
        // first saveStep, and isValid still demands explicit selections regardless of them.
        residenceType = "Apartment";
        noOfBedrooms = 0;
        isHomeFurnished = false;
        newColor = "White";
        oldColor = "White";
        noOfCeilings = 0;
    }




    @Override
    public void clearTime() {
        // Clearing the time puts back the "12 PM" placeholder instead of leaving the field empty.
        tvTime.setText("12 PM");
    }

    @Override
    public void showDateDialog() {
        Calendar now = Calendar.getInstance();

        // The picker opens on the date already shown if it parses as yyyy-MM-dd, otherwise on
        // today.
        Date dateFormat = DateUtils.isDateParsable(tvDate.getText().toString()) ? DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd") : new Date();
        now.setTime(dateFormat);


        DatePickerDialog dpd = DatePickerDialog.newInstance(Step1MoveOutPaintingRedesignFragment.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        // Today is both the minimum date and the first disabled day, so the earliest selectable
        // date is tomorrow.
        dpd.setMinDate(Calendar.getInstance());
        List<Calendar> list = new ArrayList<>();
        list.add(Calendar.getInstance());
        // Outside Dubai, the coming Friday and all Fridays from DateUtils are disabled. In Dubai,
        // Fridays stay open, except that the coming Friday is blocked on a Thursday once the hour
        // passes endTime - margin. For example, with endTime 18 and margin 2, it is blocked from
        // 17:00 on.
        if (!USER.getCurrentCity().equals("Dubai")) {
            list.add(DateUtils.getComingFriday());
            list.addAll(DateUtils.getFridays());

        } else {
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > (endTime - margin)) {
                list.add(DateUtils.getComingFriday());
            }

        }

        // Booking holidays are disabled in every city.
        list.addAll(ServicesUtil.getBookingHolidays());

        dpd.setDisabledDays(list.toArray(new Calendar[list.size()]));
        dpd.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    @Override
    public List<String> getTimeSlots() {
        List<String> slots = new ArrayList<>();
        // Builds one slot per hour from the start hour up to 9 inclusive; for example, a start
        // hour of 7 gives three slots (7, 8, 9), and a start hour above 9 gives an empty list.
        for (int i = bookingTimings.getStartHour(); i <= 9; i++) {
            slots.add(makeSlot(i));
        }

        return slots;
    }

    @Override
    public List<String> getAvailableSlots(List<Timepoint> slots) {
        List<String> x = new ArrayList<>();
        for (int i = bookingTimings.getStartHour(); i <= 9; i++) {
            x.add(makeSlot(i));
        }
        return x;
    }


    @Override
    public void saveStep() {

        RequestMoveOutPainting requestBooking = getBooking();
        // Without a booking nothing is written, and the cost and Next state are left as they were.
        if (requestBooking == null) {
            return;
        }

        requestBooking.setPropertyType(residenceType);
        requestBooking.setNoOfRooms(noOfBedrooms);
        requestBooking.setIsHomeFurnished(isHomeFurnished);
        requestBooking.setNewColor(newColor);
        requestBooking.setOldColor(oldColor);
        requestBooking.setNoOfCeilings(noOfCeilings);
        // The booking is stored before super.saveStep runs, and cost and Next state are refreshed
        // afterwards, so both see the updated values.
        setBooking(requestBooking);
        super.saveStep();
        updateCost(isComplete());
        formListener.updateNextState(isComplete());
    }


    @Override
    public boolean isValid() {
        // Checks run in form order and stop at the first missing choice, so only one toast and
        // shake appear at a time. The ceiling count is required only when painting ceilings is
        // "Yes", compared in any case.
        if (residenceTab.getSelectedIndex() == -1) {
            showToast("Please select the type of the home");
            AnimUtil.shake(residenceTab);
            return false;
        } else if (bedroomsTab.getSelectedIndex() == -1) {
            showToast("Please select the size of the home");
            AnimUtil.shake(bedroomsTab);
            return false;
        } else if (colorToBe.getSelectedIndex() == -1) {
            showToast("Please select your desired color");
            AnimUtil.shake(colorToBe);
            return false;
        } else if (colorNow.getSelectedIndex() == -1) {
            showToast("Please select the color of the walls");
            AnimUtil.shake(colorNow);
            return false;
        } else if (homeFurnished.getSelectedIndex() == -1) {
            showToast("Please select is your home furnished");
            AnimUtil.shake(homeFurnished);
            return false;
        } else if (paintCeilings.getSelectedIndex() == -1) {
            showToast("Please select paint ceilings");
            AnimUtil.shake(paintCeilings);
            return false;
        } else if (paintCeilings.getSelectedItemValue().equalsIgnoreCase("Yes")) {
            if (NoOfCeilings.getSelectedIndex() == -1) {
                showToast("Please select number of ceilings");
                AnimUtil.shake(NoOfCeilings);
                return false;
            }
        }
        return true;
    }


    @Override
    public void onNextRequest() {
        // Saving first means the superclass moves on with the latest selections in the booking.
        saveStep();
        super.onNextRequest();
    }


    @Override
    public RequestMoveOutPainting getBooking() {
        // The booking held by the superclass must be a RequestMoveOutPainting, otherwise this cast
        // throws ClassCastException.
        return (RequestMoveOutPainting) super.getBooking();
    }

}
