/*
 * Runs a search screen where a text field drives a result fragment placed in
 * R.id.fragment_container, and a tapped result opens the matching service screen. Each non-empty
 * edit stores the raw text in query and a UTF-8 URL-encoded copy in encodeQuery, then calls the
 * fragment's Search(). Clearing the field resets query and calls the fragment's clearSearch()
 * instead. A tapped result is first matched by its ID through ServiceProvider. IDs it does not
 * resolve fall through to a fixed table of codes that map to storage, maintenance, painting or
 * truck services.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvobex.app.R;
import com.renvobex.app.adapters.SearchNotFoundAdapter;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.OutcomeElasticSearch;
import com.renvobex.app.databinding.ElasticSearchActivityBinding;
import com.renvobex.app.fragments.ElasticSearchResultFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.ServiceProvider;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Receives result taps from SearchNotFoundAdapter through OnListInteraction.onItemClick.
 */
public class ElasticSearchActivity extends BaseActivity implements SearchNotFoundAdapter.OnListInteraction {

    /**
     * Holds the latest non-empty search text as typed, or "" once the field is emptied. It is
     * public and is assigned before the fragment's Search() or clearSearch() runs.
     */
    public String query;
    /**
     * Holds the URL-encoded form of query in UTF-8; for example, "ac repair" becomes "ac+repair"
     * because URLEncoder turns spaces into plus signs. It is not reset when the field is emptied,
     * so it keeps the last non-empty value.
     */
    public String encodeQuery;

    /**
     * Launches the screen with no extras, so the search field starts empty.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ElasticSearchActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ElasticSearchActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.elastic_search_activity);

        // Adds the result fragment that the clear button and the text watcher later look up by
        // container ID. Each lookup checks for null and for the fragment type, so nothing is
        // called if another fragment, or none, is there.
        addFragment(ElasticSearchResultFragment.newInstance());

        binding.back.setOnClickListener(v -> onBackPressed());
        binding.clearSearch.setOnClickListener(v -> {
            // Setting empty text also fires the watcher below, whose afterTextChanged calls
            // clearSearch. The fragment therefore receives clearSearch twice for one tap.
            binding.searchBar.setText("");
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null &&
                    getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ElasticSearchResultFragment) {
                ((ElasticSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).clearSearch();
            }
        });

        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted by this edit, not the total length.
                // Non-empty text shows the clear button, and an empty field hides it.
                if (s.length() > 0) {
                    binding.clearSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.clearSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    query = s.toString();
                    // Java requires every platform to support UTF-8, so the catch only logs and
                    // leaves encodeQuery at its previous value.
                    try {
                        encodeQuery = URLEncoder.encode(s.toString(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Search() is called only after both fields are set, so the fragment sees the
                    // new values. If the container holds no ElasticSearchResultFragment, the edit
                    // updates the fields and nothing else.
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null &&
                            getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ElasticSearchResultFragment) {
                        ((ElasticSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).Search();
                    }
                } else {
                    // An empty field clears the fragment's results instead of starting a search.
                    query = "";
                    if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null &&
                            getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ElasticSearchResultFragment) {
                        ((ElasticSearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).clearSearch();
                    }
                }
            }
        });
        // Requesting focus and then calling showKeyboard opens the keyboard on the search field as
        // soon as the screen appears.
        binding.searchBar.requestFocus();
        CUtils.showKeyboard(this, binding.searchBar);
    }

    @Override
    public void onBackPressed() {
        // Applies the fade pair through BaseActivity's setTransition and then calls finish(),
        // without calling super.onBackPressed().
        setTransition (this, R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Resolves the tapped result's ID with ServiceProvider first, and a match goes through
     * openService, which checks city support and logs. Unmatched IDs fall into the switch, where
     * most branches start the service activity directly with a "SERVICE" extra and often a "Type"
     * label, without the city check or the log. An ID that matches no case does nothing.
     */
    @Override
    public void onItemClick(OutcomeElasticSearch.Source item) {
        SupportedService s = ServiceProvider.getMeServiceDetailBySearchServiceCode(this, item.getID());
        if (s != null) {
            openService(s);
        } else {
            switch (item.getID()) {
                // Every storage-related code opens the storage companies service through
                // openService, so the city check applies to these codes.
                case "SERVICE_CLIMATE_CONTROLLED_STORAGE_STORAGE":
                case "SERVICE_STORAGE_CLIMATE_CONTROLLED":
                case "SERVICE_COLD_STORAGE_FOR_PERISHABLE_ITEMS":
                case "SERVICE_PACKINGUNPACKING_STORAGE":
                case "SERVICE_STORAGE_LOCAL_MOVE":
                case "SERVICE_STORAGE_INTERNATIONAL_MOVE":
                case "SERVICE_COLD_STORAGE_FOR_PERISHABLE_ITEMS_STORAGE":
                case "SERVICE_24_HOURS_ACCESS_STORAGE":
                case "SERVICE_STORAGE":
                    openService(ServiceProvider.getMeStorageCompaniesService());
                    break;

                // Curtain, blind, shutter, handyman and flooring codes all open the maintenance
                // service unchanged and send no Type extra.
                case "SERVICE_CURTAINS":
                case "SERVICE_CURTAINS__BLINDS":
                case "SERVICE_BLINDS":
                case "SERVICE_SHUTTERS":
                case "SERVICE_CUSTOM_CURTAINS":
                case "SERVICE_BASIC_HANDYMAN_SERVICES_DRILLING_ON_THE_WALL_CURTAIN_HANGING_LOCAL_MOVE":
                case "SERVICE_BASIC_HANDYMAN_SERVICES_DRILLING_ON_THE_WALL_CURTAIN_HANGING_INTERNATIONAL_MOVE":
                case "SERVICE_BUILDING__FLOORING":
                    SupportedService curtains = ServiceProvider.getMeMaintenanceService();
                    Intent curtainsIntent = new Intent(this, curtains.getActivity());
                    curtainsIntent.putExtra("SERVICE", curtains);
                    startActivity(curtainsIntent);
                    setTransition (this, R.anim.fade_in);
                    break;

                case "SERVICE_AC_AND_HEATING":
                    SupportedService air = ServiceProvider.getMeMaintenanceService();
                    // Sets the code "AH" on the service object before it is put into the Intent,
                    // so the target screen receives the changed code.
                    air.setServiceCode("AH");
                    Intent mIntent = new Intent(this, air.getActivity());
                    mIntent.putExtra("SERVICE", air);
                    mIntent.putExtra("Type", "AC and heating");
                    startActivity(mIntent);
                    setTransition (this, R.anim.fade_in);
                    break;

                case "SERVICE_OFFICE_PAINTING":
                    // The painting branches all use getMePaintingService and differ only in the
                    // Type label they pass to the target screen.
                    SupportedService office = ServiceProvider.getMePaintingService();
                    Intent obIntent = new Intent(this, office.getActivity());
                    obIntent.putExtra("SERVICE", office);
                    obIntent.putExtra("Type", "Office Painting");
                    startActivity(obIntent);
                    setTransition (this, R.anim.fade_in);
                    break;

                case "SERVICE_AC_DUCT_CLEANING":
                    // Looks the service up by name through ServicesUtil. If the lookup returns
                    // null, the tap has no effect.
                    SupportedService cac = ServicesUtil.getServiceDetails(this, "AC Cleaning");
                    if (cac!=null) {
                        Intent cacIntent = new Intent(this, cac.getActivity());
                        cacIntent.putExtra("SERVICE", cac);
                        cacIntent.putExtra("Type", "AC Duct cleaning");
                        startActivity(cacIntent);
                        setTransition(this, R.anim.fade_in);
                    }
                    break;

                case "SERVICE_HOME_PAINTING":
                    SupportedService home = ServiceProvider.getMePaintingService();
                    Intent hIntent = new Intent(this, home.getActivity());
                    hIntent.putExtra("SERVICE", home);
                    hIntent.putExtra("Type", "Home Painting");
                    startActivity(hIntent);
                    setTransition (this, R.anim.fade_in);
                    break;
                case "SERVICE_EXTERIOR_PAINTING":
                    SupportedService exterior = ServiceProvider.getMePaintingService();
                    Intent exteriorIntent = new Intent(this, exterior.getActivity());
                    exteriorIntent.putExtra("SERVICE", exterior);
                    exteriorIntent.putExtra("Type", "Exterior Painting");
                    startActivity(exteriorIntent);
                    setTransition (this, R.anim.fade_in);
                    break;

                case "SERVICE_LOCAL_SMALL_MOVE":
                    openService(ServiceProvider.getMeBookATruckService());
                    break;

                case "SERVICE_PAINT_INDIVIDUAL_ROOMS":
                    SupportedService rooms = ServiceProvider.getMePaintingService();
                    Intent roomsIntent = new Intent(this, rooms.getActivity());
                    roomsIntent.putExtra("SERVICE", rooms);
                    roomsIntent.putExtra("Type", "Paint individual rooms");
                    startActivity(roomsIntent);
                    setTransition (this, R.anim.fade_in);
                    break;

                case "SERVICE_AC_CLEANING":
                    // Duct cleaning and plain AC cleaning resolve the same "AC Cleaning" service
                    // and differ only in the Type extra.
                    SupportedService ac = ServicesUtil.getServiceDetails(this, "AC Cleaning");
                    if (ac!=null) {
                        Intent mac = new Intent(this, ac.getActivity());
                        mac.putExtra("SERVICE", ac);
                        mac.putExtra("Type", "AC cleaning");
                        startActivity(mac);
                        setTransition(this, R.anim.fade_in);
                    }
                    break;

                case "SERVICE_PAINT_INDIVIDUAL_WALLS":
                    SupportedService wall = ServiceProvider.getMePaintingService();
                    Intent rIntent = new Intent(this, wall.getActivity());
                    rIntent.putExtra("SERVICE", wall);
                    rIntent.putExtra("Type", "Paint individual walls");
                    startActivity(rIntent);
                    setTransition (this, R.anim.fade_in);
                    break;

                case "SERVICE_MOVE_IN_MOVE_OUT_PAINTING":
                case "SERVICE_PAINTING":
                    // Both codes resolve "Move Out Painting" by name and send no Type extra. A
                    // null lookup leaves the tap without effect.
                    SupportedService service = ServicesUtil.getServiceDetails(this, "Move Out Painting");
                    if (service != null) {
                        Intent intent = new Intent(this, service.getActivity());
                        intent.putExtra("SERVICE", service);
                        startActivity(intent);
                        setTransition(this, R.anim.fade_in);
                    }
                    break;
                case "SERVICE_ANNUAL_MAINTENANCE_CONTRACT":
                    SupportedService contract = ServiceProvider.getMeMaintenanceService();
                    // Sets the code "MC" on the maintenance service, in the same way the AC and
                    // heating branch sets "AH".
                    contract.setServiceCode("MC");
                    Intent contractIntent = new Intent(this, contract.getActivity());
                    contractIntent.putExtra("SERVICE", contract);
                    contractIntent.putExtra("Type", "Annual Maintenance Contract");
                    startActivity(contractIntent);
                    setTransition (this, R.anim.fade_in);
                    break;
            }
        }
    }

    /**
     * If the service is not offered in the current city, shows an alert naming
     * USER.getCurrentCity() and returns. Otherwise it logs through ServiceProvider.logBeforeStart,
     * starts s.getActivity() with s as the "SERVICE" extra, and plays a fade-in. s is dereferenced
     * at once, so it must be non-null.
     */
    private void openService(SupportedService s) {
        if (!s.isSupportedWithCurrentCity()) {
            showAlert (getString(R.string.uh_oh), getString(R.string.not_avaiable_current_in_city
                    , USER.getCurrentCity ()));
            return;
        }
        ServiceProvider.logBeforeStart(this, s);
        Intent intent = new Intent(this, s.getActivity());
        intent.putExtra("SERVICE", s);
        startActivity(intent);
        setTransition (this, R.anim.fade_in);
    }

}
