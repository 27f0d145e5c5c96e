/*
 * Edits a saved address in a form holding its alias, city, area, building and apartment, then
 * sends the change to the server. The map holds the chosen city id, and either an area id or a
 * free area title, as strings. showAreas reads the city id from the map to build area suggestions
 * from the country data that initCity loads. onCreateView binds the views and loads defaults, then
 * fillView overwrites them with the address, so initCity must run first. Save validates the
 * fields, copies them into the address and sends it; on success the host activity gets RESULT_OK
 * with the edited address and is closed through back.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.Area;
import com.renvobex.app.dal.models.outcomes.BookingServiceLocation;
import com.renvobex.app.dal.models.outcomes.City;
import com.renvobex.app.dal.models.outcomes.Country;
import com.renvobex.app.dal.models.requests.RequestableAddress;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressUpdateFragment extends BaseFragment implements View.OnClickListener {

    View view;
    EditText etNickName, etCity, etBuilding, etApartment;
    AutoCompleteTextView etArea;
    Address address;
    TextView tvUpdateAdress;
    /**
     * Countries with their cities and areas, scanned by showAreas; set in initCity.
     */
    List<Country> data;
    /**
     * Service locations; their names fill the city dialog, and the first one seeds the default
     * city.
     */
    List<BookingServiceLocation> list;
    /**
     * Keys "city", "area" and "areaTitle" map to ids or titles as strings; "city" must hold a
     * parseable integer whenever showAreas runs, or Integer.valueOf throws.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * The address is kept in a field and in the arguments, so a recreated fragment gets it back.
     * It must be non-null before onCreateView, because fillView and updateAddress read it without
     * checks.
     */
    public static Fragment newInstance(Address address) {
        AddressUpdateFragment fragment = new AddressUpdateFragment();
        fragment.address = address;
        Bundle args = new Bundle();
        args.putParcelable("ADDRESS", address);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_new_address_popup, container, false);
        tvUpdateAdress = view.findViewById(R.id.tvTitleUpdateAddress);
        tvUpdateAdress.setText(R.string.title_update_address);
        etNickName = view.findViewById(R.id.etNickName);
        etCity = view.findViewById(R.id.etCity);
        // TYPE_NULL input and no focus keep the keyboard away, so a tap reaches onClick and opens
        // the city dialog instead of editing text.
        etCity.setInputType(InputType.TYPE_NULL);
        etCity.setFocusable(false);
        etCity.setOnClickListener(this);
        etArea = view.findViewById(R.id.etArea);
        // Suggestions are rebuilt on every focus change, whether gaining or losing focus, using
        // the current city id in map.
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showAreas();
            }
        });
        etBuilding = view.findViewById(R.id.etBuilding);
        etApartment = view.findViewById(R.id.etApartment);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.tvSave).setOnClickListener(this);

        // Loads location data and sets the first service location as the default city; this must
        // come before fillView, which replaces that city with the address's own.
        initCity();
        // Restores the address from the arguments when the field is empty, as after the system
        // recreates the fragment.
        if (address == null && getArguments() != null)
            address = getArguments().getParcelable("ADDRESS");
        fillView();
        AnalyticsUtils.logPage(FacebookSdk.getApplicationContext(), "Update_Address");
        return view;
    }

    /**
     * Copies the address into the form and records its city and area ids from the requestable
     * form, so area suggestions and later city changes start from the saved city.
     */
    public void fillView() {
        RequestableAddress requestableAddress = address.getRequestableAddress();
        map.put("city", String.valueOf(requestableAddress.getCity()));
        etCity.setText(address.getCity());
        map.put("area", String.valueOf(requestableAddress.getArea()));
        etArea.setText(address.getArea());
        etNickName.setText(address.getAlias());
        etBuilding.setText(address.getBuilding());
        etApartment.setText(address.getApartment());

    }

    @Override
    public void onClick(View v) {
        // Every branch runs inside one try, so any exception, for example from a null activity, is
        // logged instead of crashing.
        try {
            CUtils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
            switch (v.getId()) {
                case R.id.back:
                    getActivity().onBackPressed();
                    break;
                case R.id.etCity:
                    showCitiesDialog();
                    break;
                case R.id.etArea:
                    showAreas();
                    break;
                case R.id.tvSave:
                    if (isValid()) {
                        // A valid form is sent only when the logged-in flag is set; otherwise the
                        // tap does nothing visible.
                        if (Preferences.getBoolean("IS_LOGGED_IN"))
                            updateAddress();
                    } else {
                        showLongToast(getString(R.string.fill_missing_fields_to_save));
                    }
                    break;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    private void showCitiesDialog() {
        final List<String> cities = LocationUtils.getCities(list);//list is servicelocations;
        final CharSequence[] charSequences = cities.toArray(new CharSequence[cities.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.cities);
        builder.setItems(charSequences, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Picking the city already shown (compared ignoring case) changes nothing, so the
                // chosen area survives. A different city clears the area in the field, the map and
                // the address, then reloads suggestions for the new city id.
                if (!etCity.getText().toString().equalsIgnoreCase(charSequences[which].toString())) {
                    etCity.setText(charSequences[which]);
                    map.put("city", String.valueOf(LocationUtils.getCityIdAgainstCity(charSequences[which].toString())));
                    address.setCity(charSequences[which].toString());
                    etArea.setText("");
                    map.remove("area");
                    address.setArea("");
                    showAreas();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Finds the city whose id equals map's "city" entry and feeds its area titles to the
     * auto-complete field. The break leaves only the inner city loop, so the remaining countries
     * are still scanned. If no city matches, the adapter gets an empty array and no suggestions
     * appear.
     */
    private void showAreas() {
        List<Area> areaList = new ArrayList<>();
        List<String> areas = new ArrayList<>();
        int cityId = Integer.valueOf(map.get("city"));
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCities().size(); j++) {
                if (((City) data.get(i).getCities().get(j)).getId() == cityId) {
                    areaList.addAll(((City) data.get(i).getCities().get(j)).getAreas());
                    for (int l = 0; l < areaList.size(); l++) {
                        areas.add(areaList.get(l).getTitle());
                    }
                    break;
                }
            }
        }
        String[] items = areas.toArray(new String[areas.size()]);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items);
        etArea.setAdapter(adapter);
    }


    /**
     * Takes the form values into the address, including the city and area text, then sends the
     * version that carries the customer id; the wait dialog stays up until the callback.
     */
    public void updateAddress() {
        address.setAlias(etNickName.getText().toString());
        address.setBuilding(etBuilding.getText().toString());
        address.setApartment(etApartment.getText().toString());
        address.setCity(etCity.getText().toString());
        address.setArea(etArea.getText().toString());

        showWaitDialog();
        address.getRequestableAddressWithCustomerId().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome response, int customId, String errorMessage) {
                hideWaitDialog();
                // A null outcome and a false Boolean both count as failure and show the server's
                // message; the form stays open.
                if (response == null || !((Boolean) response.get())) {
                    showLongToast(errorMessage);
                    return;
                }
                showLongToast(getString(R.string.address_updated));
                // The edited address goes back to the calling activity under "EDIT_ADDRESS" with
                // RESULT_OK before closing through back.
                Intent intent = new Intent();
                intent.putExtra("EDIT_ADDRESS", address);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().onBackPressed();

            }
        });
    }

    /**
     * Defaults the city to the first service location and stores that location's city id. An empty
     * list or any lookup error is only logged, so the fields set before the failing step keep
     * their values and the rest stay as they were.
     */
    public void initCity() {
        try {
            data = LocationUtils.getCountries();
            list = LocationUtils.getAllServiceLocations();
            etCity.setText(list.get(0).getName());
            map.put("city", String.valueOf(LocationUtils.getCityIdForService(CUtils.getInt(list.get(0).getId()))));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    /**
     * Checks nickname, building and apartment in that order and stops at the first empty one,
     * which markRedIfEmpty highlights; the area is checked last and the city not at all.
     */
    public boolean isValid() {
        if (CUtils.markRedIfEmpty(getActivity(), etNickName)) return false;
        if (CUtils.markRedIfEmpty(getActivity(), etBuilding)) return false;
        if (CUtils.markRedIfEmpty(getActivity(), etApartment)) return false;
        if (!isRightArea())
            return false;
        return true;
    }

    /**
     * An empty area is marked red and fails. Otherwise getAreaId looks up the trimmed title within
     * the chosen city. A result of 0 keeps the text as a free title with no id; any other value is
     * stored as the id with the title cleared. Either way, the trimmed text becomes the address's
     * area.
     */
    public boolean isRightArea() {
        int areaId = LocationUtils.getAreaId(etCity.getText().toString(), etArea.getText().toString().trim());
        if (CUtils.isEmpty(etArea.getText().toString())) {
            CUtils.markRed(getActivity(), etArea);
            return false;
        } else {
            if (areaId == 0) {
                map.put("areaTitle", etArea.getText().toString());
                map.put("area", null);
            } else {
                map.put("area", String.valueOf(areaId));
                map.put("areaTitle", null);
            }

        }
        address.setArea(etArea.getText().toString().trim());
        return true;
    }
}
