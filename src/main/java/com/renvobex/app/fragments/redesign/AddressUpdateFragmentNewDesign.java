/*
 * Shows a form for editing a saved address and sends the edited address back to the calling
 * activity. onCreateView builds the form and preselects the Home nickname. It seeds the city from
 * intent extras in initCity, then lets fillView overwrite the form with the passed address. The
 * shared map holds the city and area ids, and the city id in it decides which areas the
 * full-screen area picker lists. The picker can also open a second dialog for typing an area by
 * hand. Save checks three fields and, for a logged-in user, sends the edited address through
 * updateAddress, returning it as the EDIT_ADDRESS result when the request succeeds.
 */
package com.renvobex.app.fragments.redesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.renvobex.app.dal.models.outcomes.Country;
import com.renvobex.app.dal.models.requests.AddGeolocation;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestableAddress;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.BaseFragment;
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
import java.util.Objects;

public class AddressUpdateFragmentNewDesign extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, SearchAreaRedesignAdapter.OnClickListener {

    EditText etNickName, etCity, etBuilding, etApartment;
    TextView etArea, tvUpdateAdress;
    boolean addOnly;
    Address address;
    AddGeolocation addGeolocation;

    /**
     * String values keyed "city", "area", "areaTitle", "alias", "building", "apartment" and
     * "customerId"; the "city" entry must parse as an int for showAreas to find any areas.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Service locations chosen in initCity; showCitiesDialog turns them into the city names it
     * offers.
     */
    List<BookingServiceLocation> list;
    SupportedService supportedService;
    /**
     * Country tree from LocationUtils.getCountries, searched by city id in showAreas and in its
     * search filter.
     */
    List<Country> data;
    SingleSelectToggleGroup nickNameGroup;
    View view;
    /**
     * dialog is the area picker; itemClicked and the manual dialog's OK button both close it
     * through this field.
     */
    Dialog dialog,addManuallyDialogBox;

    /**
     * The address is kept in a field and in the arguments, and fillView prefills the form only
     * when it is non-null.
     */
    public static Fragment newInstance(Address address) {
        AddressUpdateFragmentNewDesign fragment = new AddressUpdateFragmentNewDesign();
        fragment.address = address;
        Bundle args = new Bundle();
        args.putParcelable("ADDRESS", address);
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_address_popup_new_design, container, false);
        etNickName = view.findViewById(R.id.etNickName);
        etCity = view.findViewById(R.id.etCity);
        // Input type 0, together with setFocusable(false) below, keeps the keyboard from editing
        // the city, so a tap only reaches onClick and opens the city list.
        etCity.setInputType(0);
        nickNameGroup = view.findViewById(R.id.nickNameGroup);
        // Home is preselected and its label copied into the nickname, so the nickname is filled
        // even if the user never touches the toggles.
        nickNameGroup.check(R.id.home);
        etNickName.setText(((LabelToggle) view.findViewById(nickNameGroup.getCheckedId())).getText().toString());

        // The saved nickname is the label text of the checked toggle, copied into etNickName on
        // every change.
        nickNameGroup.setOnCheckedChangeListener(new SingleSelectToggleGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SingleSelectToggleGroup group, int checkedId) {
                Log.d("Checked Address", checkedId + " " + ((LabelToggle) view.findViewById(checkedId)).getText().toString());
                etNickName.setText(((LabelToggle)view.findViewById(checkedId)).getText().toString());
            }
        });
        etCity.setFocusable(false);
        etCity.setOnClickListener(this);
        etArea = view.findViewById(R.id.etArea);
        // The area picker opens on focus as well as on click, so reaching the field by keyboard
        // navigation also shows it.
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showAreas();
                }
            }
        });
        etArea.setOnClickListener(this);
        etBuilding = view.findViewById(R.id.etBuilding);
        etApartment = view.findViewById(R.id.etApartment);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.tvSave).setOnClickListener(this);
        // initCity must run before fillView so that the passed address's city and area replace the
        // ones taken from the intent.
        initCity();
        // Falls back to the arguments when the field is null, as it is when the fragment was
        // recreated by the system rather than built by newInstance.
        if (address == null && getArguments() != null) {
            address = getArguments().getParcelable("ADDRESS");
        }
        fillView();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Add_Address");
        // Read after the form is filled; only showCitiesDialog uses it, to drop unsupported
        // cities.
        supportedService = getActivity().getIntent().getParcelableExtra("SUPPORTED_SERVICE");
        CUtils.updateProfilePrefrence(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any exception from a click is logged, so a failing handler does not crash the screen.
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (v.getId()) {
                case R.id.etCity:
                    // When the caller sets SELECTED_CITY_ONLY, the city cannot be changed here.
                    if (!getActivity().getIntent().getBooleanExtra("SELECTED_CITY_ONLY", false)) {
                        showCitiesDialog();
                    }
                    break;
                case R.id.dropdownAnchor:
                case R.id.etArea:
                    showAreas();
                    break;
                case R.id.tvSave:
                    // Only nickname, building and apartment are required; with a valid form but no
                    // login, the tap does nothing.
                    if (isValid()) {
                        if (Preferences.getBoolean("IS_LOGGED_IN")) {
                            updateAddress();
                        }
                    } else {
                        showLongToast(getString(R.string.fill_missing_fields_to_save));
                    }
                    break;
                case R.id.back:
                    getActivity().onBackPressed();
                default:
                    break;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    public void fillView() {
        try {
            // With no address the form keeps the values from initCity and the Home toggle.
            if (address != null) {
                RequestableAddress requestableAddress = address.getRequestableAddress();
                // The map gets the numeric ids from the requestable address, while the text fields
                // get the display names.
                map.put("city", String.valueOf(requestableAddress.getCity()));
                etCity.setText(address.getCity());
                map.put("area", String.valueOf(requestableAddress.getArea()));
                etArea.setText(address.getArea());
                etNickName.setText(address.getAlias());
                // An empty alias leaves the toggle group as it is; any alias other than Home,
                // Office or Other takes the same branch as Home.
                if (!CUtils.isEmpty(address.getAlias())) {
                    switch (address.getAlias()) {
                        case "Home":
                            nickNameGroup.check(1);
                            break;
                        case "Office":
                            nickNameGroup.check(2);
                            break;
                        case "Other":
                            nickNameGroup.check(3);
                            break;
                        default:
                            nickNameGroup.check(1);
                            break;
                    }
                }

                etBuilding.setText(address.getBuilding());
                etApartment.setText(address.getApartment());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void showCitiesDialog() {
        // Starts from all city names of the locations chosen in initCity.
        List<String> all = LocationUtils.getCities(list);
        if (supportedService != null) {
            // Stepping i back after a removal makes the loop look again at the slot the next city
            // slid into; for [A, B, C] with B unsupported, B is removed at i = 1, i goes to 0, the
            // loop moves to 1 and checks C.
            for (int i = 0; i < all.size(); i++) {
                if (!supportedService.isSupportedWith(all.get(i))) {
                    all.remove(i);
                    --i;
                }
            }
        }
        final CharSequence[] charSequences = all.toArray(new CharSequence[all.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Cities");
        builder.setItems(charSequences, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Picking a different city stores its id and clears the area from both the field
                // and the map, since the old area belongs to the old city; picking the same city
                // keeps the area.
                if (!etCity.getText().toString().equalsIgnoreCase(charSequences[item].toString())) {
                    etCity.setText(charSequences[item]);
                    map.put("city", String.valueOf(LocationUtils.getCityId(charSequences[item].toString())));
                    etArea.setText("");
                    map.remove("area");
                }
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        // With one city or none the list is never shown, so the city stays as it is.
        if (charSequences.length > 1) {
            alert.show();
        }
    }

    private void showAreas() {
        List<Area> areas = new ArrayList<>();
        List<String> areaTitle = new ArrayList<>();
        int cityId = 0;
        try {
            // A missing "city" entry makes requireNonNull throw and a non-numeric one makes
            // parseInt throw; both are caught and cityId stays 0, which finds no areas unless a
            // city has id 0.
            String cityIdFromMap = Objects.requireNonNull(map.get("city"));

            cityId = Integer.parseInt(cityIdFromMap);
        } catch (Exception e) {
            e.printStackTrace();
        }


        int i, j;
        // break leaves only the inner loop, so the outer loop still checks every remaining
        // country.
        for (i = 0; i < data.size(); i++) {
            for (j = 0; j < data.get(i).getCities().size(); j++) {
                if (data.get(i).getCities().get(j).getId() == cityId) {
                    areas.addAll(data.get(i).getCities().get(j).getAreas());
                    for (int k = 0; k < areas.size(); k++) {
                        areaTitle.add(areas.get(k).getTitle());
                    }
                    break;
                }
            }
        }

        // Built anew on each call and kept in the field, so later handlers close the picker that
        // is currently open.
        dialog = new Dialog(getContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);


        int width = (int) (getResources().getDisplayMetrics().widthPixels);

        // The picker spans the full screen width and 80% of its height; on a 1080 x 2000 pixel
        // screen that is 1080 x 1600.
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);


        dialog.getWindow().setLayout(width, height);
        // Not cancelable: it closes through the close icon, picking an area, or OK in the
        // manual-entry dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.select_area_dialogue_box);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(v -> dialog.dismiss());

        RecyclerView recyclerView = dialog.findViewById(R.id.areaRecyclerView);
        EditText search = dialog.findViewById(R.id.search_bar);
        // The adapter gets the areaTitle list itself, so the filter below can refill that list in
        // place and just notify; this fragment receives its itemClicked and itemAddNewAddress
        // calls.
        final SearchAreaRedesignAdapter adapter = new SearchAreaRedesignAdapter(getContext(), areaTitle, "Add area manually", this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // A final copy of the city id for use inside the anonymous TextWatcher.
        final int finalCityId = cityId;
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds both lists from data instead of filtering the current ones.
                areas.clear();
                areaTitle.clear();
                if(s.toString().length()>0){
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < data.get(i).getCities().size(); j++) {
                            if (data.get(i).getCities().get(j).getId() == finalCityId) {
                                areas.addAll(data.get(i).getCities().get(j).getAreas());
                                for (int k = 0; k < areas.size(); k++) {
                                    // Matching is a case-insensitive substring test, and each
                                    // title is added at most once; typing "mar" keeps "Marina" and
                                    // "Al Mars".
                                    if (areas.get(k).getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                                        if(!areaTitle.contains(areas.get(k).getTitle())){
                                            areaTitle.add(areas.get(k).getTitle());
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }else{
                    for (int i = 0; i < data.size(); i++) {
                        for (int j = 0; j < data.get(i).getCities().size(); j++) {
                            if (data.get(i).getCities().get(j).getId() == finalCityId) {
                                areas.addAll(data.get(i).getCities().get(j).getAreas());
                                for (int k = 0; k < areas.size(); k++) {
                                   areaTitle.add(areas.get(k).getTitle());
                                }
                                break;
                            }
                        }
                    }
                }
                // This marker entry is appended after every rebuild, but not to the list built
                // before the dialog first opens.
                areaTitle.add("ADD_CUSTOM_AREA");

                adapter.notifyDataSetChanged();

            }
        });
        dialog.show();
    }

    public void updateAddress() {
        // Writes the form text into the address passed in, so a null address makes this throw;
        // onClick catches and logs that.
        address.setAlias(etNickName.getText().toString());
        address.setBuilding(etBuilding.getText().toString());
        address.setApartment(etApartment.getText().toString());
        address.setCity(etCity.getText().toString());
        address.setArea(etArea.getText().toString());

        // The wait dialog is hidden first in the callback on both the success and the failure
        // path.
        showWaitDialog();
        address.getRequestableAddressWithCustomerId().send(new IRequestCallback() {

            @Override
            public void onOutcome(Outcome outcome, int code, String error) {
                hideWaitDialog();
                // Success needs a non-null outcome holding true; the updated address then goes
                // back as EDIT_ADDRESS with RESULT_OK, and any other result shows the returned
                // error.
                if (outcome != null && outcome.<Boolean>get()) {
                    showLongToast(getString(R.string.address_updated));
                    Intent intent = new Intent();
                    intent.putExtra("EDIT_ADDRESS", address);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                } else {
                    showLongToast(error);
                }
            }
        });
    }

    public void saveAddress() {
        // Stores the map from getMap under PENDING_ADDRESS, then returns two equal Address objects
        // built from the form, with ADDRESS_ADDED false and CONTINUE copied from the caller's
        // intent.
        Preferences.update("PENDING_ADDRESS", getMap());
        AnalyticsUtils.logUsabilityEvent(FacebookSdk.getApplicationContext(), "Address_Added");
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_ADDED", false);
        intent.putExtra("CONTINUE", getActivity().getIntent().getBooleanExtra("CONTINUE",false));
        intent.putExtra("PENDING_ADDRESS", new Address(etNickName.getText().toString(), etCity.getText().toString(), etArea.getText().toString().trim(), etBuilding.getText().toString(), etApartment.getText().toString(),addGeolocation));
        intent.putExtra("ADDRESS", new Address(etNickName.getText().toString(), etCity.getText().toString(), etArea.getText().toString().trim(), etBuilding.getText().toString(), etApartment.getText().toString(),addGeolocation));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Adds the trimmed form values and the customer id to the shared map and returns that same
     * map, so the city and area ids set earlier are still in it.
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
            // Locations come from the first extra present: SUPPORTED_CITIES, then SERVICE,
            // otherwise every service location.
            if (getActivity().getIntent().hasExtra("SUPPORTED_CITIES")) {
                List<String> supportedCities = getActivity().getIntent().getStringArrayListExtra("SUPPORTED_CITIES");
                list = new ArrayList<>();
                for (int i = 0; i < supportedCities.size(); i++) {
                    list.add(new BookingServiceLocation(supportedCities.get(i)));
                }
            } else if (getActivity().getIntent().hasExtra("SERVICE")) {
                list = LocationUtils.getServiceLocations(getActivity().getIntent().getIntExtra("SERVICE", 0));
            } else {
                list = LocationUtils.getAllServiceLocations();
            }
            data = LocationUtils.getCountries();
            // The CITY extra defaults to 1; it sets both the shown city name and the city id in
            // the map. An exception in this method is logged, and list or data may stay null.
            int city = getActivity().getIntent().getIntExtra("CITY", 1);
            etCity.setText(LocationUtils.getServiceCityLocale(city));
            map.put("city", String.valueOf(LocationUtils.getCityIdForService(city)));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    public boolean isValid() {
        // The && chain stops at the first field for which markRedIfEmpty returns true, so fields
        // after it are not checked or marked in that call.
        return (!CUtils.markRedIfEmpty(getActivity(), etNickName)) &&
                (!CUtils.markRedIfEmpty(getActivity(), etBuilding)) &&
                (!CUtils.markRedIfEmpty(getActivity(), etApartment));
    }

    public boolean isRightArea() {
        // An area id of 0 means the typed title matched no known area in the city.
        int areaId = LocationUtils.getAreaId(etCity.getText().toString(), etArea.getText().toString().trim());
        if (CUtils.isEmpty(etArea.getText().toString())) {
            CUtils.markRed(getActivity(), etArea);
            return false;
        } else if (areaId == 0) {
            // An unknown area is sent by its typed title, and its id entry is set to null.
            map.put("areaTitle", etArea.getText().toString());
            map.put("area", null);
        } else {
            map.put("area", String.valueOf(areaId));
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Moves focus down to the building field after a list item is picked.
        etBuilding.requestFocus(View.FOCUS_DOWN);
    }

    public void getAddedAddressAndReturn() {
        new RequestAddresses().send(new IRequestCallback() {

            @Override
            public void onOutcome(Outcome outcome, int code, String error) {
                hideWaitDialog();
                if (outcome != null) {
                    // Takes the last address in the returned list; an empty list throws here.
                    List<Address> list = outcome.get();
                    Address address = list.get(list.size() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("CONTINUE", getActivity().getIntent().getBooleanExtra("CONTINUE",false));
                    intent.putExtra("ADDRESS_ADDED", true);
                    intent.putExtra("ADDRESS", address);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    // With addOnly the screen goes back; otherwise the activity finishes. The fade
                    // transition is set in both cases.
                    if (addOnly) {
                        getActivity().onBackPressed();
                    } else {
                        getActivity().finish();
                    }
                    setTransition(R.anim.fade_in, R.anim.fade_out);
                }

            }
        });
    }


    private void addNewCustomArea() {

        addManuallyDialogBox = new Dialog(getContext());

        int width = (int) (getResources().getDisplayMetrics().widthPixels);
        // The manual-entry dialog spans the full screen width and height.
        int height = (int) (getResources().getDisplayMetrics().heightPixels);

        addManuallyDialogBox.getWindow().setLayout(width, height);
        addManuallyDialogBox.setCancelable(false);
        addManuallyDialogBox.setContentView(R.layout.add_manually_dialog_box);

        addManuallyDialogBox.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        TextView textViewCancel = addManuallyDialogBox.findViewById(R.id.tvCancel);
        // Cancel closes only this dialog, leaving the area picker open behind it.
        textViewCancel.setOnClickListener(v -> addManuallyDialogBox.dismiss());

        EditText etManualAddress = addManuallyDialogBox.findViewById(R.id.etManualAddress);

        CUtils.showKeyboard(getContext(), etManualAddress);

        TextView textViewOk = addManuallyDialogBox.findViewById(R.id.tvOk);

        // OK puts the typed text into the area field and closes both this dialog and the area
        // picker.
        textViewOk.setOnClickListener(v -> {
            etArea.setText(etManualAddress.getText().toString());
            dialog.dismiss();
            addManuallyDialogBox.dismiss();
        });

        addManuallyDialogBox.show();

    }

    @Override
    public void itemClicked(String area) {
        // Only the area text changes here; the picker is closed if it is still showing.
        etArea.setText(area);
        if(dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void itemAddNewAddress() {
        addNewCustomArea();
    }
}
