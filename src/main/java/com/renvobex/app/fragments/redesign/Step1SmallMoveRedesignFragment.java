/*
 * Runs the small-move (book a truck) step. It gathers the packing and assembling choices and a
 * free-text item list, and takes the moving-from and moving-to addresses from the base class. Each
 * radio change calls saveStep. saveStep writes everything into a RequestSmallMove, fills fixed
 * move-size values, and prices the booking from the small-moving price table loaded once in init.
 * isComplete always returns true, so the cost always refreshes as complete, while isValid alone
 * gates moving to the next step. The date picker blocks today, tomorrow after 17:00, and booking
 * holidays.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceSmallMoveRedesignActivity;
import com.renvobex.app.dal.models.MovingPrices;
import com.renvobex.app.dal.models.requests.RequestSmallMove;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.views.AboutServiceView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Step1SmallMoveRedesignFragment extends PlinthMovingRedesignFragment {

    EditText etItemsList;
    RadioGroup rgPacking, rgAssembling;
    /**
     * Loaded once in init; while it is null, updatePrice finds no tariff or transport charge and
     * prices the move at 0.
     */
    MovingPrices movingPrices;
    boolean needPacking = false;
    boolean needAssembling = false;

    public static Step1SmallMoveRedesignFragment newInstance() {
        return new Step1SmallMoveRedesignFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            // Inflating only when view is null keeps init and its listeners from being applied
            // twice.
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_small_move_step2_redesign, container, false);
                init();
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
            backToHome();
        }
        return view;
    }

    @Override
    public void init() {
        super.init();
        AboutServiceView aboutServiceView = view.findViewById(R.id.aboutService);
        aboutServiceView.setAboutService("About our Booking a Truck Service", getString(R.string.about_book_a_truck), R.drawable.card_small_move, "What our Book a Truck service includes:");
        aboutServiceView.setReadMoreDetails((ServiceSmallMoveRedesignActivity) getActivity(), getServiceActivity().getService());
        etItemsList = view.findViewById(R.id.etItemsList);
        rgPacking = view.findViewById(R.id.rgPacking);
        if (rgPacking != null) {
            rgPacking.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Every child is reset to the unselected colour before the checked one is
                    // highlighted; the cast expects each child of the group to be a RadioButton.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        RadioButton btnRadio1 = (RadioButton) group.getChildAt(i);
                        btnRadio1.setTextColor(getResources().getColor(R.color.unselected));
                    }
                    RadioButton btnCheck = view.findViewById(checkedId);
                    btnCheck.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                    // Any checked button other than rbPackingYes, including a "No" button, means
                    // packing is not needed.
                    needPacking = checkedId == R.id.rbPackingYes;
                    saveStep();
                }
            });
        }
        rgAssembling = view.findViewById(R.id.rgAssembling);
        if (rgAssembling != null) {
            rgAssembling.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        RadioButton btnRadio1 = (RadioButton) group.getChildAt(i);
                        btnRadio1.setTextColor(getResources().getColor(R.color.unselected));
                    }
                    RadioButton btnCheck = view.findViewById(checkedId);
                    btnCheck.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                    // Any checked button other than rbAssemblyYes means assembling is not needed.
                    needAssembling = checkedId == R.id.rbAssemblyYes;
                    saveStep();
                }
            });
        }

        movingPrices = PRICING.getSmallMovingPrices(getContext());
        // The inherited description field and its label are hidden; the item list is saved as the
        // comments instead.
        etDescription.setVisibility(View.GONE);
        // A plain text raw input type together with IME_ACTION_DONE gives the item list a Done key
        // on the keyboard.
        etItemsList.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etItemsList.setRawInputType(InputType.TYPE_CLASS_TEXT);
        view.findViewById(R.id.lblDescription).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a "Step2" page view each time the fragment resumes, not only the first time.
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(),"Step2");
    }

    @Override
    public void onClick(View v) {
        CUtils.hideKeyboard(getActivity(), getView());
        super.onClick(v);
    }

    @Override
    public void onNextRequest() {
        if (isValid()) {
            saveStep();
            formListener.onNext();
        }
    }

    @Override
    public void saveStep() {
        RequestSmallMove booking = getBooking();
        if (booking != null) {
            booking.setNeedPacking(needPacking);
            booking.setNeedAssembling(needAssembling);
            // The item text is stored three times: as items, as comments, and joined to the
            // tariff. For example, tariff "T" and items "sofa" give "T\n\nsofa"; with no tariff,
            // only "sofa" is stored.
            booking.setItems(etItemsList.getText().toString());
            booking.setComments(etItemsList.getText().toString());
            if(!CUtils.isEmpty(getBooking().getTarrif()))
                    booking.setTarrifPlusitemsList(getBooking().getTarrif() + "\n\n" + etItemsList.getText().toString());
            else
                booking.setTarrifPlusitemsList( etItemsList.getText().toString());

            // An address is written only once it has been chosen; until then, any earlier value on
            // the booking stays.
            if (movingFrom != null) {
                booking.setMovingFrom(LocationUtils.getAddressString(movingFrom));
                booking.setAddressFrom(movingFrom);
                booking.setFromCity(LocationUtils.getCityCode(movingFrom.getCity()));
            }
            if (movingTo != null) {
                booking.setMovingTo(LocationUtils.getAddressString(movingTo));
                booking.setToCity(LocationUtils.getCityCode(movingTo.getCity()));
                booking.setAddressTo(movingTo);
            }
            // These move-size values are fixed for this service and do not depend on any input.
            booking.setMoveSize("Small Move");
            booking.setMoveCategory("budget");
            booking.setMoveSizeType("small");
            // Price fields are recomputed on every save, so a change to any field reprices the
            // booking.
            updatePrice();
            setBooking(booking);
            super.saveStep();
            updateCost(isComplete());
        }
    }


    @Override
    public RequestSmallMove getBooking() {
        return (RequestSmallMove) super.getBooking();
    }

    @Override
    public boolean isValid() {
        if (movingFrom == null) {
            AnimUtil.shake(lytMovingFrom);
            showToast("Please select the moving from address.");
            return false;
        }
        if (movingTo == null) {
            AnimUtil.shake(lytMovingTo);
            showToast("Please select the moving to address.");
            return false;
        }
        if (CUtils.isEmpty(etItemsList)) {
            AnimUtil.shake(etItemsList);
            showToast("Please list the items to continue.");
            return false;
        }
        return super.isValid();
    }


    /**
     * The origin city is read from the booking's address, not from movingFrom, and the destination
     * from getAddressTo. The destination key is matched exactly, while the origin comparison
     * ignores case.
     */
    public void updatePrice() {
        try {
            int amountToCharge = 0;
            int transportationCost = -1;
            int i = 0;
            // Only the first charge entry whose origin matches the city is used. If it lacks the
            // destination, the cost stays -1 and is stored as 0.
            while (movingPrices != null && i < movingPrices.getTransportationCharges().size()) {
                if (movingPrices.getTransportationCharges().get(i).getFrom().equalsIgnoreCase(getBooking().getAddress().getCity())) {
                    if (movingPrices.getTransportationCharges().get(i).getTo().containsKey(getBooking().getAddressTo().getCity())) {
                        transportationCost = movingPrices.getTransportationCharges().get(i).getTo().get(getBooking().getAddressTo().getCity());
                    }
                    break;
                }
                i++;
            }
            // The first tariff whose name matches the booking's tariff, ignoring case, sets the
            // base amount; if none matches, it stays 0.
            for (int j = 0; movingPrices != null && j < movingPrices.getTariffList().size(); j++) {
                if (movingPrices.getTariffList().get(j).getName().equalsIgnoreCase(getBooking().getTarrif())) {
                    amountToCharge = movingPrices.getTariffList().get(j).getStartingPrice();
                    break;
                }
            }
            transportationCost = Math.max(transportationCost, 0);
            // For example, a starting price of 300 plus transport of 150 stores price "450". With
            // no destination match, transport goes from -1 to 0 and the price is "300".
            int price = amountToCharge + transportationCost;
            getBooking().setTransportationCost(String.valueOf(transportationCost));
            getBooking().setTarrifPrice(String.valueOf(amountToCharge));
            getBooking().setPrice(String.valueOf(price));
        } catch (Exception Ex) {
            LOGGER.log(this, Ex);
        }
    }

    @Override
    public void showDateDialog() {
        Calendar now = Calendar.getInstance();
        Date dateFromView;
        // The dialog opens on the date shown in tvDate when it parses as yyyy-MM-dd; otherwise it
        // opens on today.
        if (!DateUtils.isDateParsable(tvDate.getText().toString())) {
            dateFromView = new Date();
        } else {
            dateFromView = DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd");
        }
        now.setTime(dateFromView);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(Step1SmallMoveRedesignFragment.this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        // The minimum date is today, but today is also disabled, so the earliest bookable day is
        // tomorrow.
        datePickerDialog.setMinDate(Calendar.getInstance());
        List<Calendar> dates = new ArrayList<>();
        Calendar todayCal = Calendar.getInstance();
        Calendar tomorrowCal = Calendar.getInstance();
        dates.add(todayCal);
        tomorrowCal.add(Calendar.DATE, 1);
        // From 17:00 local time, tomorrow is disabled too. For example, at 18:00 on Monday, the
        // earliest bookable day is Wednesday unless that is a holiday.
        if (new Date().getHours() >= 17) {
            dates.add(tomorrowCal);
        }
        dates.addAll(ServicesUtil.getBookingHolidays());
        datePickerDialog.setDisabledDays(dates.toArray(new Calendar[dates.size()]));
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    @Override
    public boolean isComplete() {
        // Always true, so updateCost in saveStep never sees an incomplete step.
        return true;
    }
}
