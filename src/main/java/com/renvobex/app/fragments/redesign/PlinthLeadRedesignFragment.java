/*
 * Runs the first booking step for a service. The user picks an address, writes a description,
 * chooses a timing option with an optional date and hour, and attaches photos. init wires the
 * views, and each user change is written into the shared lead request by saveStep, which also runs
 * on resume and pause. Addresses come from a network request and are filtered to the service's
 * cities on a background task, after which one is selected by default. Photos pass from camera or
 * gallery through a permission check into photoList, and UploadFileToServer uploads each one,
 * collecting successful URLs into attachmentsString.
 */
package com.renvobex.app.fragments.redesign;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.adapters.AddressAdapter;
import com.renvobex.app.adapters.redesign.PhotoLeadRedesignAdapter;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.BookingTimings;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.JSONParser;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.AnimUtil;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlinthLeadRedesignFragment extends LeadRedesignFragment implements AddressAdapter.OnListInteraction, View.OnClickListener, View.OnTouchListener, DatePickerDialog.OnDateSetListener, PhotoLeadRedesignAdapter.IPhotoOption {

    /**
     * The request codes tell apart gallery results, camera results and the two permission prompts.
     * PHOTO_LIMIT is compared with the size of photoList, and that size includes the camera tile.
     */
    private static final int PICK_IMAGE = 4011, TAKE_PICTURE = 4010, PERMISSIONS_CAMERA = 3010, PERMISSIONS_GALLERY = 3011, PHOTO_LIMIT = 5;
    /**
     * Destination URI for the camera capture. openCamera sets it and the TakePicture callback
     * reads it and then clears it.
     */
    Uri imageUri;

    @Override
    public void onResume() {
        super.onResume();
        // Title and menu are reset on every resume, because another step or screen may have
        // changed them.
        getLeadActivity().setTitle(getLeadActivity().getService().getName());
        getLeadActivity().toggleMenu(true);

        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Step1");
        // Re-applies the remembered address so the city, address card and lead match it again
        // after returning from another screen.
        if (selectedAddress != null) pickAddress(selectedAddress);

        // Writes the current form into the lead on each resume, even before the user has changed
        // anything.
        saveStep();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps unsaved edits in the lead when the user leaves the step.
        saveStep();
    }

    //region _____________________VARIABLES_____________________

    final List<Address> list = new ArrayList<>();
    AddressAdapter adapter;
    RecyclerView recyclerView;
    BookingTimings bookingTimings;
    PhotoLeadRedesignAdapter photoAdapter;
    /**
     * The camera tile sits at index 0 once init has run, followed by picked photos. The slot being
     * filled by the camera or gallery is always the last entry, which is why getLastIndexofList is
     * used throughout.
     */
    ArrayList<Photo> photoList = new ArrayList<>();
    RecyclerView photosGridView;

    //endregion

    String attachmentsString = "";
    /**
     * The same yyyy-MM-dd pattern is used to show tvDate, to compare it in onDateSet and to parse
     * it in showDateDialog.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Needs the base class's view to be inflated, since every lookup goes through it. Later
     * methods rely on the fields bound here.
     */
    public void init() {
        // The photo grid is optional per layout. When it is absent, photoList keeps its empty
        // initial list and no camera tile exists.
        if (view.findViewById(R.id.rvPhotos) != null) {
            //Photos
            photoList = new ArrayList<>();
            photoList.add(new Photo(Photo.TYPE.CAMERA));
            photosGridView = view.findViewById(R.id.rvPhotos);
            // Four columns per row, with the camera tile taking the first cell.
            photosGridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            photoAdapter = new PhotoLeadRedesignAdapter(this, photoList);
            photosGridView.setAdapter(photoAdapter);
            // Nested scrolling is turned off so the grid scrolls with the outer NestedScrollView
            // instead of on its own.
            photosGridView.setNestedScrollingEnabled(false);
        }

        //Address
        recyclerView = view.findViewById(R.id.rvAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        tvAddNewAddress = view.findViewById(R.id.tvAddNewAddress);
        tvAddNewAddress.setOnClickListener(this);

        tvDescriptionLabel = (TextView) view.findViewById(R.id.tvDescriptionLabel);
        tvDescriptionLabel.setText(MAPPER.getLabelHints("Unknown", R.id.tvDescriptionLabel));

        etDescription = view.findViewById(R.id.etDescription);
        etDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Setting only the raw input type, without the multi-line flag, lets the keyboard show the
        // Done action set just above.
        etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);

        if (etDescription != null) {
            etDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // scroller is assigned further down in init. A click can only come after init
                    // returns, so it is bound by then.
                    scroller.scrollTo(0, etDescription.getBottom());
                }
            });
        }

        etDescription.setHint(MAPPER.getLabelHints(getLeadActivity().getService().getName(), R.id.etDescription));

        lytDateTime = view.findViewById(R.id.lytDateTime);
        tvDate = view.findViewById(R.id.tvDate);
        tvDate.setOnClickListener(this);

        tvTime = view.findViewById(R.id.tvTime);
        tvTime.setOnClickListener(this);

        rgTiming = view.findViewById(R.id.rgTiming);

        if (rgTiming != null) {
            // On each change, all buttons are greyed, the checked one is coloured, its label
            // becomes serviceTiming, and the date/time block is shown only for rbDateTime.
            rgTiming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Casts every child of the group to RadioButton, so the group must hold
                    // nothing else.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        ((RadioButton) group.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected));
                    }

                    RadioButton radioButton = view.findViewById(checkedId);
                    radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                    serviceTiming = radioButton.getText().toString();
                    saveStep();
                    lytDateTime.setVisibility(checkedId == R.id.rbDateTime ? View.VISIBLE : View.GONE);
                }
            });
        }

        // Default timing label until the user checks a button. It is set after the listener is
        // attached, so checking a button overwrites it.
        serviceTiming = getString(R.string.specific_day_time);
        progressBar = view.findViewById(R.id.progressBar);
        scroller = view.findViewById(R.id.scroller);

        // Addresses are fetched only for a logged-in user with no list yet. Clearing
        // selectedAddress lets the default selection in AddressListManipulator pick one.
        if (USER.isLoggedIn() && list.isEmpty()) {
            selectedAddress = null;
            updateAddressList(true, false);
        }

        // Today's booking hours apply until a date is chosen. onDateSet then replaces them with
        // that date's hours.
        bookingTimings = ServicesUtil.getBookingTiming(new Date());
    }

    /**
     * silently becomes AddressListManipulator's selectByDefault, and continueOnSuccess makes it
     * call formListener.onNext once the list is built. The progress bar shown here is hidden in
     * that task's onPostExecute.
     */
    public void updateAddressList(boolean silently, final boolean continueOnSuccess) {
        progressBar.setVisibility(View.VISIBLE);
        RequestAddresses requestAddresses = new RequestAddresses();
        requestAddresses.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome out, int statusCode, String msg) {
                if (out != null) {
                    // The old entries are cleared before the background filter runs, so
                    // onPostExecute refills the list from scratch.
                    list.clear();
                    // The outcome payload is cast to a list of addresses without a check.
                    new AddressListManipulator((List<Address>) out.get(), silently, continueOnSuccess).execute();
                }
            }
        });

        // Touching the scroll area reaches onTouch, which hides the keyboard.
        view.findViewById(R.id.scroller).setOnTouchListener(this);

    }

    /**
     * The address that saveStep writes into the lead. It stays null until the user picks one or a
     * default is selected.
     */
    Address selectedAddress;

    //region ========================LIST CALLBACK ADAPTER=====================

    @Override
    public void onItemClick(Address address) {

        // Adapter callback for a tapped address. It does the same work as pickAddress, plus a
        // usability analytics event.
        selectedAddress = address;

        AnalyticsUtils.logUsabilityEvent(getActivity(), "Address_Selected", "Address", LocationUtils.getAddressString(selectedAddress));
        // The city is set before onCurrencyChange so that hook already sees the new city.
        USER.setCurrentCity(selectedAddress.getCity());
        onCurrencyChange();

        initAddress(selectedAddress);
        saveStep();
    }

    /**
     * Used for selections made in code, from onResume and the default selection, so no analytics
     * event is logged.
     */
    public void pickAddress(Address address) {
        selectedAddress = address;
        USER.setCurrentCity(selectedAddress.getCity());
        onCurrencyChange();

        initAddress(selectedAddress);
        saveStep();
    }

    //endregion=================================================================================



    NestedScrollView scroller;
    LinearLayout lytDateTime;
    RadioGroup rgTiming;
    TextView tvDate;
    TextView tvTime;
    TextView tvAddNewAddress;
    View progressBar;
    protected TextView tvDescriptionLabel;
    EditText etDescription;
    String serviceTiming;

    @Override
    public void onClick(View v) {

        // The keyboard is hidden before any action, so dialogs and other screens do not open over
        // it.
        CUtils.hideKeyboard(getActivity(), getView());

        switch (v.getId()) {
            case R.id.tvAddNewAddress:
                getAddressAndContinue(false);
                break;
            case R.id.tvDate:
                showDateDialog();
                break;
            case R.id.tvTime:
                // Hour slots depend on the chosen day's booking timings, so a date must be
                // parsable first. Otherwise tvDate shakes to point the user at it.
                if (DateUtils.isDateParsable(getSelectedDate()))
                    showTimeDialog();
                else {
                    showToast(R.string.choose_date_first);
                    AnimUtil.shake(tvDate);
                }
                break;
        }
    }

    //region ============================NAVIGATION=====================

    @Override
    public void onNextRequest() {
        // A guest who has neither logged in nor signed up is sent to login, and the login result
        // comes back to this fragment's onActivityResult. Anyone else is validated, saved and
        // moved on. isFormFilled returns true here, so only the user's state decides the branch.
        if (isFormFilled() && !USER.isLoggedIn() && !USER.hasSignedUp()) {
            LoginActivity.start(this);
            setTransition(R.anim.fade_in);
        } else
        if (isValid()) {
            saveStep();
            formListener.onNext();
        }
    }

    public void getAddressAndContinue(final boolean isContinuing) {
        // The current selection and service go to the address screen. The chosen address returns
        // through onActivityResult with request code 102.
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, selectedAddress, getLeadActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    //endregion


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the event is not consumed and the scroll view still scrolls. Touches on
        // the description field keep its keyboard open.
        if(v.getId()!=R.id.etDescription)
            CUtils.hideKeyboard(getActivity(), view);
        return false;
    }

    @Override
    public void saveStep() {
        // Reads the lead, changes it, writes it back with setLead, then lets the base class save,
        // in that order. Changes made after super.saveStep would not be included.
        RequestCreateLead request = getLead();

        // Falls back to an empty description when the field is not bound yet.
        request.getHouseholdRequestModel().setDescription(etDescription != null ? etDescription.getText().toString() : "");

        // With no selected address, the address and location fields keep whatever the lead already
        // held.
        if (selectedAddress != null) {
            request.getHouseholdRequestModel().setAddress(selectedAddress.getRequestableAddress());
        }

        if (selectedAddress != null) {
            List<Integer> locationIds = new ArrayList<>();
            // Exactly one location id, the service city id for the address's city.
            locationIds.add(LocationUtils.getServiceCityIdForCity(selectedAddress.getCity()));

            request.getHouseholdRequestModel().setServiceLocationIdsToAdd(locationIds);
        }

        request.getHouseholdRequestModel().setCustomerId(USER.getCustomerId());
        // The contact model is replaced with a new empty one on every save.
        request.getHouseholdRequestModel().setContactInformationModel(new RequestCreateLead.ContactInformationModel());

        setLead(request);

        CUtils.hideKeyboard(getActivity(), view);

        super.saveStep();
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Makes hourly slots after the start hour up to and including the end hour.
     */
    public List<String> getTimeSlots() {
        // Example: start 8, end 12 gives 9 AM, 10 AM, 11 AM and 12 PM. When the end hour is not
        // after the start hour, the list is empty.
        List<String> timeSlots = new ArrayList<>();
        int endTime = bookingTimings.getEndHour();
        int starTime = bookingTimings.getStartHour();
        // The pre-increment in the condition skips the start hour and still includes the end hour.
        for (int i = starTime; ++i <= endTime; )
            timeSlots.add(makeSlot(i));

        return timeSlots;
    }

    public String makeSlot(int i) {
        return getHourWithAmPm(i);
    }

    /**
     * 15 gives 15 % 12 = 3, so "3 PM". 12 is handled on its own because 12 % 12 would show "0 PM".
     * 0 gives "0 AM".
     */
    public String getHourWithAmPm(int hour) {
        String suffix = (hour < 12) ? " AM" : " PM";
        return hour == 12 ? (hour + suffix) : (hour % 12 + suffix);
    }

    /**
     * Index of the last chosen slot, kept across openings of the time dialog so it starts
     * pre-selected.
     */
    int checkedItem = 0;

    //region ============================TIME AND DATE DIALOGS=====================
    public void showDateDialog() {
        Calendar min = Calendar.getInstance();
        min.add(Calendar.DAY_OF_MONTH, 1);

        Calendar date = Calendar.getInstance();
        // The picker opens on the date already shown, or on today when the label is still the
        // placeholder.
        date.setTime(DateUtils.isDateParsable(tvDate.getText().toString()) ? DateUtils.parseDate(tvDate.getText().toString(), "yyyy-MM-dd") : new Date());

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);

        datePickerDialog.setMinDate(Calendar.getInstance());

        List<Calendar> disabledDays = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Today is always disabled, so the earliest selectable day is tomorrow, unless the 5 PM
        // rule below also removes tomorrow.
        disabledDays.add(Calendar.getInstance());

        calendar.add(Calendar.DATE, 1);

        if (new Date().getHours() >= 17) { // from 5 PM on, tomorrow is disabled as well
            disabledDays.add(calendar);
        }

        // Fridays and booking holidays are added to the same list, so the picker greys all of
        // them.
        disabledDays.addAll(DateUtils.getFridays());

        disabledDays.addAll(ServicesUtil.getBookingHolidays());

        datePickerDialog.setDisabledDays(disabledDays.toArray(new Calendar[disabledDays.size()]));

        datePickerDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.tag_date_dialog));
    }

    public void showTimeDialog() {
        // This local list of slot labels hides the address field list for the rest of the method.
        final List<String> list = getTimeSlots();

        // Clamps a stale index when the new date has fewer slots. Example: index 6 with 4 slots
        // becomes 3. With no slots it becomes -1, but then the dialog is not shown.
        if (checkedItem >= list.size())
            checkedItem = list.size() - 1;

        final CharSequence[] charSequences = list.toArray(new CharSequence[list.size()]);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.select_time);
        // Tapping an item only records its index. The OK button commits it.
        alertDialog.setSingleChoiceItems(charSequences, checkedItem, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem = which;
            }
        });
        alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label, analytics event and save change only when the chosen slot differs
                // from the one already shown.
                if (!(tvTime.getText().toString().equalsIgnoreCase(list.get(checkedItem)))) {
                    tvTime.setText(charSequences[checkedItem]);
                    AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Time", tvTime.getText().toString());
                    saveStep();
                }
                dialog.dismiss();
            }
        });

        // With no slots for the day, an alert is shown instead of an empty chooser.
        if (charSequences.length == 0)
            showAlert(getString(R.string.uh_oh), getString(R.string.no_slots_available));
        else {
            // The dialog cannot be cancelled, so it closes only through OK.
            alertDialog.setCancelable(false);
            AlertDialog alert = alertDialog.create();
            alert.show();
        }
    }

    public String getSelectedTime() {
        String time = DateUtils.formatTime(tvTime.getText().toString(), "yyyy-MM-dd h a", "HH:mm");
        // Appends seconds to the converted HH:mm value, so "15:00" becomes "15:00:00".
        time += ":00";
        return time;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.getInstance keeps the current time of day, and only the year, month and day are
        // replaced.
        Calendar date = Calendar.getInstance();
        date.set(year, monthOfYear, dayOfMonth);

        if (!dateFormatter.format(date.getTime()).equalsIgnoreCase(getSelectedDate())) {
            tvDate.setText(dateFormatter.format(date.getTime()));
            // A new date makes the previously chosen hour invalid, because the slots depend on the
            // date, so the hour label is reset.
            clearTime();

            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booking_Date", tvDate.getText().toString());

            long rawDate = date.getTimeInMillis();

            // Milliseconds divided by 1000 give epoch seconds. The value includes the current time
            // of day from the calendar above.
            AnalyticsUtils.updateUserAttribute(getActivity(), getLeadActivity().getService().getBookingEvent() + "_at", rawDate / 1000);

            bookingTimings = ServicesUtil.getBookingTiming(date.getTime());
        }

        // Saves even when the same date is picked again.
        saveStep();
    }

    /**
     * @return Task is filled with valid data
     */
    public boolean isComplete() {
        // isFormFilled returns true here, so completion depends only on the user being logged in
        // or signed up.
        return isFormFilled() && (USER.isLoggedIn() || USER.hasSignedUp());
    }

    public boolean isFormFilled() {
        return true;
    }

    /**
     * @return It is being used in continue button to validate the data and jump on next screen
     */
    public boolean isValid() {

        if (!isFormFilled()) {
            return false;
        }
        return true;
    }

    public boolean isDateTimeValid() {
        // && binds tighter than ||. The result is true when no date/time is required, and
        // otherwise only when both the date and the time parse.
        return !isDateTimeRequired() || DateUtils.isDateParsable(getSelectedDate()) && DateUtils.isTimeParsable(getSelectedTime());
    }

    public boolean isDateTimeRequired() {
        // Date and time are required when the layout has no timing group at all, or when the
        // rbDateTime button is checked.
        return rgTiming == null || ((RadioButton) view.findViewById(R.id.rbDateTime)).isChecked();
    }
    public String getSelectedDate() {
        // Gives an empty string before tvDate is bound, so the parse checks fail instead of
        // throwing.
        if (tvDate != null) return tvDate.getText().toString();

        return "";
    }

    public void clearTime() {
        tvTime.setText(R.string.select_time);
    }

    public void clearDate() {
        tvDate.setText(R.string.select_date);
    }

    public void initAddress(final Address billingAddress) {

        // This local view is the address card and hides the fragment's view field inside the
        // method.
        View view = this.view.findViewById(R.id.lytAddress);

        // A null address only makes the add link visible again. The card's visibility is left as
        // it was.
        if (billingAddress != null) {
            view.setVisibility(View.VISIBLE);

            ((TextView) view.findViewById(R.id.tvAddressTitle)).setText(billingAddress.getAlias());
            ((TextView) view.findViewById(R.id.tvAddress)).setText(LocationUtils.getAddressString(billingAddress));
            view.findViewById(R.id.tvChange).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvChange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAddressAndContinue(false);
                }
            });

            tvAddNewAddress.setVisibility(View.GONE);
        } else
            tvAddNewAddress.setVisibility(View.VISIBLE);

    }

    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Address address;
        // Results other than OK are used only for the photo codes, where the slot added for the
        // cancelled pick is removed.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 102) { //Address Added

                // Returned by the address screen. The extra ADDRESS carries the chosen or newly
                // created address.
                boolean isDefault = data.getBooleanExtra("ADDRESS_ADDED", false);
                address = data.getParcelableExtra("ADDRESS");

                initAddress(address);
                // Unchecks every listed address before the returned one is marked as selected.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        list.get(i).setSelected(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                if (address != null) {
                    // An address already listed is moved to the top instead of standing twice.
                    for (int position = list.size() - 1; position >= 0; position--) {
                        if (list.get(position).getId() == address.getId()) {
                            list.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }
                    address.setSelected(true);
                    list.add(0, address);
                    USER.setCurrentCity(address.getCity());
                    onCurrencyChange();
                    adapter.notifyItemInserted(0);

                    // onItemClick updates the card, city and lead, and logs the selection.
                    onItemClick(address);
                }

                if (list == null || list.isEmpty())
                    tvAddNewAddress.setText(R.string.add_an_address);
                else tvAddNewAddress.setText(R.string.add_new_address);
            }
            if (requestCode == 103) {
                //Login code here
                if (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP")) {
                    saveStep();
                    formListener.onNext();
                    setTransition(R.anim.slide_in_right);
                }
            }

            if (requestCode == TAKE_PICTURE) {
                // Uploads into the last slot, which holds the photo's URI.
                uploadFile(photoList.get(getLastIndexofList()).getUri());
            } else if (requestCode == PICK_IMAGE) {
                // The gallery result URI is stored in the empty slot that openGallery added before
                // launching.
                uploadFile(data.getData());
            }
        } else if (requestCode == TAKE_PICTURE || requestCode == PICK_IMAGE) {
            // The size check avoids an index of -1 when the list is already empty.
            if (photoList.size() > 0) {
                photoList.remove(getLastIndexofList());
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The upload starts before the limit check. Example: the camera tile plus five photos gives
     * size 6, which is above 5, so the newest entry is removed and the limit notice is shown.
     */
    public void uploadFile(Photo photo) {
        new UploadFileToServer(photo).execute();
        if(photoList.size() > PHOTO_LIMIT) {
            photoList.remove(photoList.size() - 1);
            photoAdapter.notifyDataSetChanged();
            view.findViewById(R.id.tvPhotoLimit).setVisibility(View.VISIBLE);
        }
    }

    private int getLastIndexofList() {
        return photoList.size() - 1;
    }

    public void uploadFile(Uri uri) {
        // Fills the last slot, which openGallery or the camera callback has just appended.
        photoList.get(getLastIndexofList()).setUri(uri);
        uploadFile(photoList.get(getLastIndexofList()));
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCamera() {
        // Permissions are checked first. Camera capture opens only once they are granted.
        getPermissions(PHOTO_OPTION.CAMERA);
    }

    public void openCamera() {
        try {
            // On failure the stack trace is printed and no camera is launched.
            imageUri = EFFJava.createImageUri(requireActivity());
            mGetContent.launch(imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGallery() {
        // Same permission path as the camera, ending in openGallery once the permissions are
        // granted.
        getPermissions(PHOTO_OPTION.GALLERY);
    }

    public void openGallery() {
        // The empty slot is added before the picker opens, so the result or a cancellation always
        // affects the last index.
        Photo photo = new Photo();
        photoList.add(photo);

        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Photos"), PICK_IMAGE);
    }

    @Override
    public void onRemove(int position) {
        // Positions past the end are ignored, but the adapter is still refreshed.
        if (position < photoList.size())
            photoList.remove(position);

        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadAgain(int position) {
        // Re-runs the upload on the same Photo object, and onPreExecute clears its failed flag.
        uploadFile(photoList.get(position));
    }

    enum PHOTO_OPTION {
        CAMERA, GALLERY
    }

    /**
     * Both options ask for the same permission pair. The request code only records whether to open
     * the camera or the gallery afterwards.
     */
    public void getPermissions(PHOTO_OPTION photoOption) {
        int permissions = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        // From API 33, media read access comes from READ_MEDIA_IMAGES. Older versions check
        // WRITE_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= 33) {
            int READ_PERMISSIONS = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES);
            int CAM_PERMISSION = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);
            if (READ_PERMISSIONS != PackageManager.PERMISSION_GRANTED ||
                    CAM_PERMISSION != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, photoOption == PHOTO_OPTION.CAMERA ? PERMISSIONS_CAMERA : PERMISSIONS_GALLERY);
            } else {
                if (photoOption == PHOTO_OPTION.CAMERA) openCamera();
                else openGallery();
            }
        } else {
            if (permissions != PackageManager.PERMISSION_GRANTED || camPermission != PackageManager.PERMISSION_GRANTED) {
                if (photoOption == PHOTO_OPTION.CAMERA)
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_CAMERA);
                else
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSIONS_GALLERY);

            } else {
                if (photoOption == PHOTO_OPTION.CAMERA) openCamera();
                else openGallery();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both requested permissions must be granted, and they sit at indexes 0 and 1 in the order
        // they were requested.
        if (((requestCode == PERMISSIONS_CAMERA || requestCode == PERMISSIONS_GALLERY) && grantResults.length > 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == PERMISSIONS_CAMERA) openCamera();
            else openGallery();
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Uri> mGetContent = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean isSaved) {
            // Uploads only when the camera reported a saved image, into a slot of its own as the
            // gallery's. imageUri is cleared in both cases so a stale URI is never reused.
            if (isSaved) {
                photoList.add(new Photo());
                uploadFile(imageUri);
            }
            imageUri = null;
        }
    });

    /**
     * Uploads one photo off the main thread. Its uploading and failed flags drive the adapter's
     * display of that photo.
     */
    class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        long totalSize = 0;
        Photo photo;

        public UploadFileToServer(Photo photo) {
            this.photo = photo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The flags are reset before each attempt, so a retried photo stops showing as failed.
            photo.setUploading(true);
            photo.setUploadFailed(false);
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Returns the server's response text. onPostExecute reads the success and filePath
            // fields from it.
            return EFFJava.uploadFile1(requireActivity(), photo.getUri());
        }

        @Override
        protected void onPostExecute(String result) {

            // A detached fragment skips all UI and list updates for the finished upload.
            if (getActivity() != null) {
                // A non-empty success field counts as success, and the photo keeps the server's
                // filePath as its URL.
                if (!CUtils.isEmpty(JSONParser.parse(result, "success"))) {
                    this.photo.setUrl(JSONParser.parse(result, "filePath"));

                    this.photo.setUploading(false);
                    photoAdapter.notifyDataSetChanged();
                    this.photo.setUploadFailed(false);
                    // The attachment list is rebuilt only after a successful upload.
                    updateAttachmentsString();
                } else {
                    this.photo.setUploading(false);
                    this.photo.setUploadFailed(true);
                    photoAdapter.notifyDataSetChanged();
                }
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Left empty here. It is called each time the current city changes.
     */
    public void onCurrencyChange() {
    }

    @Override
    public void onFilterEmpty() {
    }

    /**
     * Filters the fetched addresses on a background thread to those in the service's cities, then
     * fills the list and picks a default selection on the main thread.
     */
    private class AddressListManipulator extends AsyncTask<Void, Void, String> {

        boolean selectByDefault;
        List<Address> tempList;
        boolean continueToCheckout;

        private AddressListManipulator(List<Address> list, boolean selectByDefault, boolean continueToCheckout) {
            this.selectByDefault = selectByDefault;
            tempList = list;
            this.continueToCheckout = continueToCheckout;
        }

        @Override
        protected String doInBackground(Void... params) {

            try {
                List<String> cities = LocationUtils.getCities(LocationUtils.getServiceLocations(getLeadActivity().getServiceId()));
                List<Integer> ids = new ArrayList<>();
                // ids stay empty when the fragment is detached or the service is null. Every
                // address then fails the match below and is removed.
                if (getActivity() != null) {
                    int currentCityId = LocationUtils.getCityId(USER.getCurrentCity());
                    if (getLeadActivity().getService() != null) {
                        for (int i = 0; i < cities.size(); i++) {
                            ids.add(LocationUtils.getCityId(cities.get(i)));
                        }
                    }
                }
                if (tempList != null && tempList.size() > 0) {
                    Address address;
                    for (int i = 0; i < tempList.size(); i++) {
                        address = tempList.get(i);
                        {
                            boolean found = false;
                            for (int j = 0; j < ids.size(); j++) {
                                if (address.getRequestableAddress().getCity() == ids.get(j)) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                // Stepping i back keeps the next address, now shifted into index
                                // i, from being skipped. Example: with index 1 removed from [A, B,
                                // C], C moves to index 1 and is checked next.
                                tempList.remove(i);
                                i--;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception stops the filtering and is logged, and tempList keeps whatever has
                // not been removed yet.
                LOGGER.log(this, e);
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Only an attached fragment updates the list, the selection or the navigation.
            if (isAdded()) {
                try {
                    // list was cleared in the request callback, so this leaves exactly the
                    // filtered addresses.
                    list.addAll(tempList);
                    if (!list.isEmpty() && selectByDefault) {
                        boolean found = false;
                        for (int i = 0; i < list.size(); i++) {
                            // Prefers the first address in the user's current city, matched by
                            // name and ignoring case, and falls back to the first entry.
                            if (list.get(i).getCity().equalsIgnoreCase(USER.getCurrentCity())) {
                                list.get(i).setSelected(true);
                                pickAddress(list.get(i));
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            list.get(0).setSelected(true);
                            pickAddress(list.get(0));
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // Advances only when the caller asked for it through continueOnSuccess.
                    if (continueToCheckout)
                        formListener.onNext();
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }

            // The progress bar and the add-link label are updated even when the fragment is
            // detached.
            if (progressBar != null) progressBar.setVisibility(View.GONE);

            if (list == null || list.isEmpty())
                tvAddNewAddress.setText(getString(R.string.add_an_address));
            else tvAddNewAddress.setText(getString(R.string.add_new_address));
        }
    }

    public void updateAttachmentsString() {
        // Rebuilt from scratch on each call, so removed photos drop out of it.
        attachmentsString = "";
        for (int i = 0; photoList != null && i < photoList.size(); i++) {
            if (!CUtils.isEmpty(photoList.get(i).getUrl()) && photoList.get(i).getType() != Photo.TYPE.CAMERA) {//To make sure the camera icon is not added too
                // Each URL ends with a newline. Two uploaded photos give "url1\nurl2\n".
                attachmentsString += photoList.get(i).getUrl() + "\n";
            }
        }
    }

}
