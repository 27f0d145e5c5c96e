/*
 * Collects a new address through a form (nickname toggles, a city picker, an area picker with
 * search and a manual-entry option, and building and apartment fields) and hands it back to the
 * calling activity. On save, isRightArea and isValid check the fields. A logged-in user's address
 * is sent to the server, the address list is fetched again, and its last entry is returned.
 * Otherwise the fields are stored as a pending address in preferences and returned without a
 * server call. The shared map holds the ids and text gathered across these steps, and the data and
 * list fields feed the two pickers.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;
import com.nex3z.togglebuttongroup.button.LabelToggle;
import com.renvobex.app.R;
import com.renvobex.app.adapters.SearchAreaRedesignAdapter;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.Area;
import com.renvobex.app.dal.models.outcomes.BookingServiceLocation;
import com.renvobex.app.dal.models.outcomes.City;
import com.renvobex.app.dal.models.outcomes.Country;
import com.renvobex.app.dal.models.requests.AddGeolocation;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestableAddress;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAddFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, SearchAreaRedesignAdapter.OnClickListener {
    /**
     * Request fields built up across methods: "city" from initCity and the city dialog, "area" or
     * "areaTitle" from isRightArea, and alias, building, apartment and customerId from getMap.
     */
    Map<String, String> map = new HashMap<>();
    RequestableAddress address;
    EditText etNickName, etBuilding, etApartment, etCity;
    TextView etArea;
    /**
     * After a successful server add, true makes the fragment call onBackPressed instead of
     * finishing the activity.
     */
    boolean addOnly;
    Dialog addManuallyDialogBox, dialogAreas;
    SupportedService supportedService;
    SingleSelectToggleGroup nickNameGroup;
    View view;
    /**
     * City locations that showCitiesDialog turns into city names; initCity fills it from one of
     * three intent-driven sources.
     */
    List<BookingServiceLocation> list = new ArrayList<>();
    /**
     * Tree of countries, cities and areas from LocationUtils, searched by city id whenever the
     * area list is built or filtered.
     */
    List<Country> data;
    /**
     * Passed unchanged into every Address this fragment builds; it stays null when a factory
     * without it is used.
     */
    AddGeolocation addGeolocation;

    public static Fragment newInstance() {
        return new AddressAddFragment();
    }

    /**
     * Fields are set directly on the new instance, and addOnly only changes how the screen closes
     * after a server save.
     */
    public static Fragment newInstance(boolean addOnly) {
        AddressAddFragment fragment = new AddressAddFragment();
        fragment.addOnly = addOnly;
        return fragment;
    }


    public static Fragment newInstance(boolean addOnly, AddGeolocation addGeolocation) {
        AddressAddFragment fragment = new AddressAddFragment();
        fragment.addOnly = addOnly;
        fragment.addGeolocation = addGeolocation;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_address_popup_new_design, container, false);
        etNickName = view.findViewById(R.id.etNickName);
        etCity = view.findViewById(R.id.etCity);
        // With no input type and focus disabled, a tap on the city field fires onClick and opens
        // the city dialog instead of a keyboard.
        etCity.setInputType(InputType.TYPE_NULL);
        nickNameGroup = view.findViewById(R.id.nickNameGroup);
        // Home is preselected and its label is copied into the nickname field, so the form starts
        // with a nickname; each later toggle replaces that text, which the user can still edit.
        nickNameGroup.check(R.id.home);
        LabelToggle checked = view.findViewById(nickNameGroup.getCheckedId());
        etNickName.setText(checked.getText().toString());
        nickNameGroup.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                Log.d("Checked Address", checkedId + " " + ((LabelToggle) view.findViewById(checkedId)).getText().toString());
                etNickName.setText(((LabelToggle) view.findViewById(checkedId)).getText().toString());
            }
        });
        etCity.setFocusable(false);
        etCity.setOnClickListener(this);
        etArea = view.findViewById(R.id.etArea);
        // Both gaining focus and a click open the area picker, so either kind of interaction
        // reaches it.
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    showAreas();
            }
        });
        etArea.setOnClickListener(this);
        etBuilding = view.findViewById(R.id.etBuilding);
        etApartment = view.findViewById(R.id.etApartment);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.tvSave).setOnClickListener(this);
        // Must run after etCity is looked up, because initCity writes the default city name into
        // it.
        initCity();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Add_Address");
        // Read here but only used later, when the city dialog filters its choices.
        supportedService = getActivity().getIntent().getParcelableExtra("SUPPORTED_SERVICE");
        CUtils.updateProfilePrefrence(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (v.getId()) {
                case R.id.tvSave:
                    // The area check runs before the field check and on its own line, so it always
                    // marks the area field and updates the map, even when isValid() fails.
                    // Example: empty area and empty nickname both get marked, and the toast names
                    // the area because that result is tested first.
                    boolean isValid = isRightArea();
                    if (isValid() && isValid) {
                        if (Preferences.getBoolean("IS_LOGGED_IN"))
                            addAddress();
                        else
                            saveAddress();
                    } else {
                        if (!isValid) {
                            showLongToast(getString(R.string.please_choose_valid_area));
                        } else {
                            showLongToast(getString(R.string.fill_missing_to_save_address));
                        }

                    }
                    break;
                case R.id.etCity:
                    // A caller can lock the city by passing SELECTED_CITY_ONLY as true; the tap is
                    // then ignored.
                    if (!getActivity().getIntent().getBooleanExtra("SELECTED_CITY_ONLY", false)) {
                        showCitiesDialog();
                    }
                    break;
                case R.id.etArea:
                case R.id.dropdownAnchor:
                    showAreas();
                    break;
                case R.id.back:
                    getActivity().onBackPressed();
                    break;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    private void showCitiesDialog() {

        List<String> charSequences = LocationUtils.getCities(list);
        if (supportedService != null) {
            // Removing an item shifts later items down one place, so i-- makes the loop look at
            // the same index again. Example: in [A, B, C] with B unsupported, B is removed, i goes
            // back to 1 and C is checked next.
            for (int i = 0; i < charSequences.size(); i++) {
                if (!supportedService.isSupportedWith(charSequences.get(i).toString())) {
                    charSequences.remove(i);
                    i--;
                }
            }
        }

        CharSequence cities[] = charSequences.toArray(new CharSequence[charSequences.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cities");
        builder.setItems(cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The map and area are only changed when a different city is picked. The area is
                // cleared because areas belong to a city and the old one would not match the new
                // city id.
                if (!etCity.getText().toString().equalsIgnoreCase(cities[which].toString())) {
                    etCity.setText(cities[which]);
                    map.put("city", String.valueOf(LocationUtils.getCityId(cities[which].toString())));
                    etArea.setText("");
                    map.remove("area");
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        // With zero or one city left, the dialog is built but never shown, so the city stays as
        // initCity set it.
        if (cities.length > 1) {
            alert.show();
        }
    }

    private void showAreas() {
        List<Area> areaList = new ArrayList<Area>();
        int cityId = 0;

        List<String> areas = new ArrayList<>();
        try {
            // A missing "city" entry makes parseInt throw, and the id falls back to 0; then only a
            // city whose id is 0 would match, so the list holds just the custom-area entry.
            String cityIdString = map.get("city");
            cityId = Integer.parseInt(cityIdString);
        } catch (Exception e) {
            e.printStackTrace();
            cityId = 0;
        }
        for (int i = 0; i < data.size(); i++) {
            // Each country is scanned and the inner loop stops at the first matching city in that
            // country. areaList keeps what was added from earlier matches.
            for (int j = 0; j < data.get(i).getCities().size(); j++) {
                if (data.get(i).getCities().get(j).getId() == cityId) {
                    areaList.addAll(data.get(i).getCities().get(j).getAreas());
                    for (int k = 0; k < areaList.size(); k++) {
                        areas.add(areaList.get(k).getTitle());
                    }
                    break;
                }
            }

        }
        dialogAreas = new Dialog(getContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        int width = (int) (getResources().getDisplayMetrics().widthPixels);
        // The dialog spans the full screen width and 80% of its height.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);
        dialogAreas.getWindow().setLayout(width, height);
        dialogAreas.setCancelable(true);
        dialogAreas.setContentView(R.layout.select_area_dialogue_box);
        dialogAreas.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView close = dialogAreas.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAreas.dismiss();
            }
        });

        // Sentinel entry that is always kept last; it is passed to the adapter along with the "Add
        // area manually" label, and the adapter reports it through itemAddNewAddress.
        areas.add("ADD_CUSTOM_AREA");
        RecyclerView recyclerView = dialogAreas.findViewById(R.id.areaRecyclerView);
        EditText etSearch = dialogAreas.findViewById(R.id.search_bar);
        // Effective-final copy of cityId so the text watcher below can read it.
        int finalCityId = cityId;
        // The adapter is given the same areas list that the watcher clears and refills, so
        // notifyDataSetChanged shows the new contents without a new adapter.
        SearchAreaRedesignAdapter areaAdapter = new SearchAreaRedesignAdapter(getContext(), areas, "Add area manually", this);
        recyclerView.setAdapter(areaAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke rebuilds the list from data instead of narrowing the previous
                // result, so deleting characters brings entries back.
                areas.clear();
                if (s.toString().length() > 0) {
                    List<Area> areaList = new ArrayList<Area>();
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < data.get(i).getCities().size(); j++) {
                            if (data.get(i).getCities().get(j).getId() == finalCityId) {
                                areaList.addAll(data.get(i).getCities().get(j).getAreas());
                                for (int k = 0; k < areaList.size(); k++) {
                                    // Case-insensitive substring match, with duplicate titles
                                    // added once. Example: typing "mar" keeps "Al Marina" and
                                    // "Marj" but not "Sahel".
                                    if (areaList.get(k).getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                                        if (!areas.contains(areaList.get(k).getTitle()))
                                            areas.add(areaList.get(k).getTitle());
                                    }
                                }
                                break;
                            }
                        }

                    }
                } else {
                    // An empty search box restores the full area list for the city, without the
                    // duplicate check used while filtering.
                    for (int i = 0; i < data.size(); i++) {
                        List<Area> areaList = new ArrayList<Area>();
                        for (int j = 0; j < data.get(i).getCities().size(); j++) {
                            if (data.get(i).getCities().get(j).getId() == finalCityId) {
                                areaList.addAll(data.get(i).getCities().get(j).getAreas());
                                for (int k = 0; k < areaList.size(); k++) {
                                    areas.add(areaList.get(k).getTitle());
                                }
                                break;
                            }
                        }

                    }
                }
                // Appended again after the rebuild so the manual-entry option stays at the end
                // whatever the filter.
                areas.add("ADD_CUSTOM_AREA");
                areaAdapter.notifyDataSetChanged();


            }
        });
        dialogAreas.show();

    }

    private void addNewCustomArea() {
        addManuallyDialogBox = new Dialog(getContext());

        int width = (int) (getResources().getDisplayMetrics().widthPixels);
        int height = (int) (getResources().getDisplayMetrics().heightPixels);
        addManuallyDialogBox.getWindow().setLayout(width, height);
        // Not cancelable, so the dialog closes only through Cancel or OK.
        addManuallyDialogBox.setCancelable(false);
        addManuallyDialogBox.setContentView(R.layout.add_manually_dialog_box);
        addManuallyDialogBox.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        TextView cancel = addManuallyDialogBox.findViewById(R.id.tvCancel);
        cancel.setOnClickListener(view -> {
            addManuallyDialogBox.dismiss();
        });
        EditText etNewArea = addManuallyDialogBox.findViewById(R.id.etManualAddress);
        CUtils.showKeyboard(getContext(), etNewArea);

        TextView ok = addManuallyDialogBox.findViewById(R.id.tvOk);
        // OK copies the typed text as the area and closes both this dialog and the area picker it
        // was opened from. The typed name is later matched by isRightArea and, when unknown, sent
        // as areaTitle.
        ok.setOnClickListener(view -> {
            etArea.setText(etNewArea.getText().toString());
            dialogAreas.dismiss();
            addManuallyDialogBox.dismiss();
        });
        addManuallyDialogBox.show();
    }


    /**
     * Server path for logged-in users. The Address is built from the visible fields, not from the
     * shared map, and the wait dialog stays up until getAddedAddressAndReturn finishes or the send
     * fails.
     */
    public void addAddress() {
        showWaitDialog();
        String street = etBuilding.getText().toString();
        address = new Address(etNickName.getText().toString(), etCity.getText().toString(), etArea.getText().toString().trim(), street, etApartment.getText().toString(), addGeolocation).getRequestableAddressWithCustomerId();
        address.send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String message) {
                // The outcome value is cast to Boolean, and a null outcome is treated as failure;
                // the server message is shown in either failure case.
                if (outcome != null && (Boolean) outcome.get()) {
                    // Log Add Address Event
                    AnalyticsUtils.logUsabilityEvent(FacebookSdk.getApplicationContext(), "Address_Added", LocationUtils.getAddressString(address.getSimpleAddress()));
                    getAddedAddressAndReturn();
                } else {
                    hideWaitDialog();
                    showLongToast(message);
                }
            }
        });
    }

    /**
     * Guest path: nothing goes to the server. The map, filled up by getMap, is saved as
     * PENDING_ADDRESS, and the same field values are returned as Address objects under both
     * PENDING_ADDRESS and ADDRESS, with ADDRESS_ADDED false so the caller can tell it apart from a
     * saved address.
     */
    public void saveAddress() {
        Preferences.update("PENDING_ADDRESS", getMap());
        AnalyticsUtils.logUsabilityEvent(FacebookSdk.getApplicationContext(), "Address_Added");
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_ADDED", false);
        intent.putExtra("CONTINUE", getActivity().getIntent().getBooleanExtra("CONTINUE", false));
        intent.putExtra("PENDING_ADDRESS", new Address(etNickName.getText().toString(), etCity.getText().toString(), etArea.getText().toString().trim(), etBuilding.getText().toString(), etApartment.getText().toString(), addGeolocation));
        intent.putExtra("ADDRESS", new Address(etNickName.getText().toString(), etCity.getText().toString(), etArea.getText().toString().trim(), etBuilding.getText().toString(), etApartment.getText().toString(), addGeolocation));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Adds the trimmed text fields and the customer id to the shared map and returns that same map
     * object. City and area entries come from earlier steps, so isRightArea must have run first
     * for the area to be present.
     */
    public Map<String, String> getMap() {
        map.put("alias", etNickName.getText().toString().trim());
        map.put("building", etBuilding.getText().toString().trim());
        map.put("apartment", etApartment.getText().toString().trim());

        map.put("customerId", String.valueOf(USER.getCustomerId()));
        return map;
    }

    public void initCity() {
        try {
            // City source order: an explicit SUPPORTED_CITIES list first, then the locations for a
            // SERVICE id, then all service locations.
            if (getActivity().getIntent().hasExtra("SUPPORTED_CITIES")) {
                List<String> stringArrayList = getActivity().getIntent().getStringArrayListExtra("SUPPORTED_CITIES");
                for (int i = 0; i < stringArrayList.size(); i++) {
                    list.add(new BookingServiceLocation(stringArrayList.get(i)));
                }
            } else if (getActivity().getIntent().hasExtra("SERVICE")) {
                list = LocationUtils.getServiceLocations(getActivity().getIntent().getIntExtra("SERVICE", 0));
            } else {
                list = LocationUtils.getAllServiceLocations();
            }
            data = LocationUtils.getCountries();
            // CITY defaults to 1 when absent. The name shown and the id stored come from two
            // different LocationUtils lookups based on that value.
            int cityId = getActivity().getIntent().getIntExtra("CITY", 1);
            etCity.setText(LocationUtils.getServiceCityLocale(cityId));

            map.put("city", String.valueOf(LocationUtils.getCityIdForService(cityId)));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    public boolean isValid() {
        // True only when none of the three markRedIfEmpty calls returns true; && stops at the
        // first such field, so later fields are not marked on that pass.
        return !CUtils.markRedIfEmpty(getActivity(), etNickName) && !CUtils.markRedIfEmpty(getActivity(), etBuilding) && !CUtils.markRedIfEmpty(getActivity(), etApartment);
    }

    public boolean isRightArea() {
        // An area id of 0 is taken to mean the typed area is not a known area of the selected
        // city.
        int areaId = LocationUtils.getAreaId(etCity.getText().toString(), etArea.getText().toString().trim());

        if (CUtils.isEmpty(etArea.getText().toString())) {
            CUtils.markRed(getActivity(), etArea);
            return false;
        } else if (areaId != 0) {
            map.put("area", String.valueOf(areaId));
        } else {
            map.put("areaTitle", etArea.getText().toString());
            map.put("area", null);

        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selecting an item moves focus on to the building field.
        etBuilding.requestFocus(View.FOCUS_DOWN);
    }

    /**
     * Fetches the full address list again and treats its last element as the address just added,
     * returning it with ADDRESS_ADDED true. The wait dialog is hidden on every outcome; a null
     * outcome leaves the screen open with nothing else done.
     */
    public void getAddedAddressAndReturn() {
        new RequestAddresses().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String message) {
                hideWaitDialog();
                if (outcome != null) {
                    List<Address> addressList = (List<Address>) outcome.get();
                    Address address = addressList.get(addressList.size() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("CONTINUE", getActivity().getIntent().getBooleanExtra("CONTINUE", false));
                    intent.putExtra("ADDRESS_ADDED", true);
                    intent.putExtra("ADDRESS", address);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    if (addOnly) {
                        getActivity().onBackPressed();
                    } else {
                        getActivity().finish();
                    }
                    // Runs after setResult and the close call, so the fade animation applies to
                    // the screen being closed.
                    setTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Called by the area adapter when an area is chosen: it fills the field, hides the keyboard
     * and closes the picker if it is still open.
     */
    @Override
    public void itemClicked(String areaName) {
        etArea.setText(areaName);
        CUtils.hideKeyboard(getContext(), view);
        if (dialogAreas != null && dialogAreas.isShowing()) {
            dialogAreas.dismiss();
        }
    }

    @Override
    public void itemAddNewAddress() {
        addNewCustomArea();
    }
}
