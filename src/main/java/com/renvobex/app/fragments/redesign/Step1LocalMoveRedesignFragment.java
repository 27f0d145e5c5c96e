/*
 * Runs the first step of a local-move booking. The user picks a residence type and a bedroom count
 * from two carousels. Each pick is written into the shared RequestLocalMove booking, together with
 * the from and to addresses held by the parent fragment, and the cost is then refreshed. Picking a
 * residence type swaps the bedroom carousel between apartment and villa lists, so the two fields
 * stay consistent. Pressing next sends a complete but anonymous user to login; otherwise, if the
 * form is valid, it saves and moves on to step 2.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.dal.models.requests.RequestLocalMove;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.AboutServiceView;
import com.renvobex.app.views.CarouselViewNewForm;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Step1LocalMoveRedesignFragment extends PlinthMovingRedesignFragment {
    /**
     * Hold the latest carousel values. init seeds them from each carousel's current selection, and
     * the select listeners update them afterwards.
     */
    String residenceType, noOfBedrooms;

    public static Step1LocalMoveRedesignFragment newInstance() {
        return new Step1LocalMoveRedesignFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Inflation and init run only while view is unset; when view is already set it is
            // returned as is, so the listeners are not registered a second time.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_local_move_step1_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            // Any exception thrown while inflating or in init is logged, and the user is sent back
            // home instead of seeing a half-built form.
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        AboutServiceView aboutServiceView = view.findViewById(R.id.aboutService);
        aboutServiceView.setAboutService(
                "About our Moving Service",
                getString(R.string.about_local_moving),
                R.drawable.card_move_new,
                "How to use our local moving service:"
        );
        // The host must be a ServiceRedesignActivity; otherwise this cast throws, and the catch in
        // onCreateView turns that into backToHome.
        aboutServiceView.setReadMoreDetails((ServiceRedesignActivity) getActivity(), getServiceActivity().getService());

        CarouselViewNewForm lytNoOfBedrooms = view.findViewById(R.id.lytNoOfBedrooms);
        lytNoOfBedrooms.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String id, String value) {
                noOfBedrooms = value;
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            }
        });

        // set the onSelectListener for Residence type
        CarouselViewNewForm lytResidenceType = view.findViewById(R.id.lytResidenceType);
        lytResidenceType.setOnItemClickListener(new CarouselViewNewForm.OnSelectListener() {
            @Override
            public void onSelect(View view, String id, String value) {
                residenceType = value;
                // Only "Apartment", matched without case, selects the apartment arrays; every
                // other residence type gets the villa arrays.
                boolean isApartment = residenceType.equalsIgnoreCase("Apartment");
                lytNoOfBedrooms.setList(isApartment ? R.array.titles_moving_apartments : R.array.titles_moving_villas);
                lytNoOfBedrooms.setListValues(isApartment ? R.array.moving_apartments : R.array.moving_villas);
                // The stored bedroom value may not exist in the newly loaded list, so the current
                // selection is read again before saving.
                noOfBedrooms = lytNoOfBedrooms.getSelectedItemValue();
                saveStep();
                AnalyticsUtils.logUsabilityEvent(getActivity(), MAPPER.getEvent(view.getId()), value);
            }
        });

        // Seeding both values here lets saveStep write real data even before the user taps either
        // carousel.
        residenceType = lytResidenceType.getSelectedItemValue();
        noOfBedrooms = lytNoOfBedrooms.getSelectedItemValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step1");
    }

    @Override
    public void onClick(View v) {
        CUtils.hideKeyboard(getActivity(), getView());
        super.onClick(v);
    }

    @Override
    public void onNextRequest() {
        // The login check comes before validation: a complete form from a user who is neither
        // logged in nor signed up opens LoginActivity, and isValid is only consulted otherwise.
        if (isComplete() && !USER.isLoggedIn() && !USER.hasSignedUp()) {
            LoginActivity.start(this);
            setTransition(R.anim.fade_in);
        } else if (isValid()) {
            saveStep();
            continueToStep2();
        }
    }

    @Override
    public void saveStep() {
        RequestLocalMove booking = getBooking();

        // With no booking, nothing is saved and the cost is not updated.
        if (booking != null) {
            booking.setResidenceType(residenceType);
            booking.setNoOfRooms(noOfBedrooms);

            // Addresses are written only once chosen; an unset location leaves whatever the
            // booking already held.
            if (movingFrom != null) {
                booking.setMovingFrom(LocationUtils.getAddressString(movingFrom));
                booking.setFromCity(LocationUtils.getCityCode(movingFrom.getCity()));
                booking.setAddressFrom(movingFrom);
            }

            if (movingTo != null) {
                booking.setMovingTo(LocationUtils.getAddressString(movingTo));
                booking.setToCity(LocationUtils.getCityCode(movingTo.getCity()));
                booking.setAddressTo(movingTo);
            }

            booking.setMoveSizeType("full");
            // Builds the size label from the rooms value set above, e.g. "2" and "Apartment" give
            // "2 BR Apartment", and "Studio" gives "Studio Apartment"; setMovingSize receives the
            // same string. The rooms value must be non-null, or equalsIgnoreCase throws.
            booking.setMoveSize((booking.getNoOfRooms().equalsIgnoreCase("Studio") ? "Studio " : booking.getNoOfRooms() + " BR ") + residenceType);
            booking.setMovingSize((!booking.getNoOfRooms().equalsIgnoreCase("Studio") ? booking.getNoOfRooms() + " BR " : "Studio ") + residenceType);

            // The booking is stored before super.saveStep, and the cost is recomputed last, so it
            // sees the updated fields.
            setBooking(booking);
            super.saveStep();
            updateCost(isComplete());
        }
    }

    @Override
    public void showDateDialog() {
        Calendar date = Calendar.getInstance();
        // The dialog opens on the date already shown in tvDate when it parses as yyyy-MM-dd;
        // otherwise it opens on today.
        if (!DateUtils.isDateParsable(tvDate.getText().toString())) {
            date.setTime(new Date());
        } else {
            date.setTime(DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd"));
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_1);
        // Past dates cannot be picked.
        dpd.setMinDate(Calendar.getInstance());

        List<Calendar> disabledDays = new ArrayList<>();
        Calendar disabledDate = Calendar.getInstance();

        // Today is always disabled. Tomorrow is added only from 17:00 local time, so at 17:30 the
        // earliest pickable day is the day after tomorrow, unless that day is a booking holiday.
        disabledDays.add(Calendar.getInstance());
        disabledDate.add(Calendar.DATE, 1);
        Date currentDate = new Date();
        int currentHour = currentDate.getHours();
        if (currentHour >= 17) { // after 5pm
            disabledDays.add(disabledDate);
        }
        disabledDays.addAll(ServicesUtil.getBookingHolidays());
        // The array is sized to the list, so toArray fills it in place.
        Calendar[] disabledDaysArray = new Calendar[disabledDays.size()];
        dpd.setDisabledDays(disabledDays.toArray(disabledDaysArray));

        dpd.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    @Override
    public RequestLocalMove getBooking() {
        // The parent's booking must be a RequestLocalMove, or this cast throws.
        return (RequestLocalMove) super.getBooking();
    }
}
