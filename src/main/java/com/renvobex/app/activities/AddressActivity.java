/*
 * Routes the address screens through one container activity. Each start overload, and editAddress,
 * packs its own set of extras into an Intent and launches it for a result under RESULT. onCreate
 * then reads only SAVED_LOCATIONS, SELECTABLE, ADDRESS_GEOLOCATION and EDIT_ADDRESS to pick the
 * single fragment to add. The extra keys are string literals repeated across methods, so each key
 * written here must match, spelling for spelling, the key its reader asks for.
 */
package com.renvobex.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.AddGeolocation;
import com.renvobex.app.fragments.AddressAddFragment;
import com.renvobex.app.fragments.redesign.AddressSelectFragment;
import com.renvobex.app.fragments.redesign.AddressUpdateFragmentNewDesign;
import com.renvobex.app.fragments.redesign.AddressesSavedRedesignFragment;

import java.util.ArrayList;

public class AddressActivity extends BaseActivity {
    /**
     * Request code 102 comes back in onActivityResult to whichever fragment or activity started
     * the screen.
     */
    public static final int RESULT = 102;

    public static void start(Fragment f, boolean myAddresses) {
        // f must be attached to an activity, because its getActivity() is the Intent's context;
        // since f itself calls startActivityForResult, the result goes to f's own
        // onActivityResult.
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        // SELECTABLE is not sent, so onCreate reads it as false: true here shows the
        // saved-addresses list, and false falls through to adding a new address.
        i.putExtra("SAVED_LOCATIONS", myAddresses);
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, boolean myAddresses, boolean selectable, boolean movingFromActivity) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("SAVED_LOCATIONS", myAddresses);
        i.putExtra("SELECTABLE", selectable);
        // IS_MOVING_FROM is stored for the launched screen, but onCreate does not consult it when
        // choosing a fragment.
        i.putExtra("IS_MOVING_FROM", movingFromActivity);
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, boolean myAddresses, boolean selectable, boolean movingFromActivity, Address address, Address otherAddress) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("SAVED_LOCATIONS", myAddresses);
        i.putExtra("SELECTABLE", selectable);
        i.putExtra("IS_MOVING_FROM", movingFromActivity);
        i.putExtra("SELECTED_ADDRESS", address);
        // Only the other address's id is sent; when otherAddress is null the key is left out
        // entirely, so a reader finds it absent rather than holding a value.
        if (otherAddress != null)
            i.putExtra("OTHER_ADDRESS", otherAddress.getId());
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, int city, int service, boolean myAddresses, boolean selectable, boolean movingFromActivity, Address address, Address otherAddress) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        // Same extras as the previous overload, plus CITY and SERVICE as ints.
        i.putExtra("CITY", city);
        i.putExtra("SERVICE", service);
        i.putExtra("SAVED_LOCATIONS", myAddresses);
        i.putExtra("SELECTABLE", selectable);
        i.putExtra("IS_MOVING_FROM", movingFromActivity);
        i.putExtra("SELECTED_ADDRESS", address);
        if (otherAddress != null)
            i.putExtra("OTHER_ADDRESS", otherAddress.getId());
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, int city, int service, boolean myAddresses, boolean selectable, boolean movingFromActivity, Address address, Address otherAddress, SupportedService supportedService) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("CITY", city);
        i.putExtra("SERVICE", service);
        i.putExtra("SUPPORTED_SERVICE", supportedService);
        i.putExtra("SAVED_LOCATIONS", myAddresses);
        i.putExtra("SELECTABLE", selectable);
        i.putExtra("IS_MOVING_FROM", movingFromActivity);
        i.putExtra("SELECTED_ADDRESS", address);
        if (otherAddress != null)
            i.putExtra("OTHER_ADDRESS", otherAddress.getId());
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, int city, int service,
                             boolean myAddresses, boolean selectable, Address address
            , SupportedService supportedService) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("CITY", city);
        i.putExtra("SERVICE", service);
        i.putExtra("SUPPORTED_SERVICE", supportedService);
        i.putExtra("SAVED_LOCATIONS", myAddresses);
        i.putExtra("SELECTABLE", selectable);
        i.putExtra("SELECTED_ADDRESS", address);
        // This variant never writes IS_MOVING_FROM or OTHER_ADDRESS, and it always sets
        // NOT_MOVING_SERVICE to true.
        i.putExtra("NOT_MOVING_SERVICE", true);
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, int city, int service,
                             boolean myAddresses, boolean selectable, boolean isMovingFromActivity, Address address
            , SupportedService supportedService) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("CITY", city);
        i.putExtra("SERVICE", service);
        i.putExtra("SUPPORTED_SERVICE", supportedService);
        i.putExtra("SAVED_LOCATIONS", myAddresses);
        i.putExtra("SELECTABLE", selectable);
        i.putExtra("SELECTED_ADDRESS", address);
        i.putExtra("NOT_MOVING_SERVICE", true);
        // The isMovingFromActivity argument is stored under SELECTED_CITY_ONLY, not
        // IS_MOVING_FROM; everything else matches the overload above, including NOT_MOVING_SERVICE
        // set to true.
        i.putExtra("SELECTED_CITY_ONLY",isMovingFromActivity);
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, int city, int service, boolean continuee
    ) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("CITY", city);
        i.putExtra("SERVICE", service);
        // No SAVED_LOCATIONS, geolocation or edit address is sent, so onCreate adds the plain
        // AddressAddFragment.
        i.putExtra("CONTINUE", continuee);
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f, int city, int service, boolean continuee ,SupportedService supportedService
    ) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("CITY", city);
        i.putExtra("SERVICE", service);
        i.putExtra("SUPPORTED_SERVICE", supportedService);
        i.putExtra("CONTINUE", continuee);
        f.startActivityForResult(i, RESULT);
    }
    public static void start(Fragment f, int city, int service, boolean continuee ,SupportedService supportedService,boolean selectedCityOnly
    ) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("CITY", city);
        i.putExtra("SERVICE", service);
        i.putExtra("SUPPORTED_SERVICE", supportedService);
        i.putExtra("CONTINUE", continuee);
        i.putExtra("SELECTED_CITY_ONLY", selectedCityOnly);
        f.startActivityForResult(i, RESULT);
    }

    public static void start(Fragment f) {
        // With no extras at all, every lookup in onCreate falls back to its default, and the plain
        // AddressAddFragment is shown.
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        f.startActivityForResult(i, RESULT);
    }

    public static void start(FragmentActivity activity, AddGeolocation addGeolocation) {
        Intent addressIntent = new Intent(activity, AddressActivity.class);
        // A non-null geolocation here makes onCreate build AddressAddFragment.newInstance(true,
        // addGeolocation).
        addressIntent.putExtra("ADDRESS_GEOLOCATION", addGeolocation);
        activity.startActivityForResult(addressIntent, RESULT);
    }    public static void start(FragmentActivity activity, AddGeolocation addGeolocation, Boolean selectedCityOnly) {
        Intent addressIntent = new Intent(activity, AddressActivity.class);
        addressIntent.putExtra("ADDRESS_GEOLOCATION", addGeolocation);
        // selectedCityOnly is a boxed Boolean, so Java binds this call to putExtra(String,
        // Serializable) rather than the boolean overload; a null argument is stored as null
        // instead of failing on unboxing.
        addressIntent.putExtra("SELECTED_CITY_ONLY",selectedCityOnly);
        activity.startActivityForResult(addressIntent, RESULT);
    }

    public static void editAddress(FragmentActivity activity, Address currentAddress) {
        Intent addressIntent = new Intent(activity, AddressActivity.class);
        // Only EDIT_ADDRESS is set, so onCreate skips both saved-list branches, finds no
        // geolocation, and opens AddressUpdateFragmentNewDesign for currentAddress.
        addressIntent.putExtra("EDIT_ADDRESS", currentAddress);
        activity.startActivityForResult(addressIntent, RESULT);
    }

    public static void start(Fragment f, int service, boolean continueFlow) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        // Carries only SERVICE and CONTINUE, so the screen shown is again the plain
        // AddressAddFragment.
        i.putExtra("SERVICE", service);
        i.putExtra("CONTINUE", continueFlow);
        f.startActivityForResult(i, RESULT);
    }
    public static void start(Fragment f, int service,ArrayList<String>SupportedCities, boolean continueFlow) {
        Intent i = new Intent(f.getActivity(), AddressActivity.class);
        i.putExtra("SERVICE", service);
        // Adds the supported city names, as a string list, to the two extras of the overload
        // above.
        i.putExtra("SUPPORTED_CITIES", SupportedCities);
        i.putExtra("CONTINUE", continueFlow);
        f.startActivityForResult(i, RESULT);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Both flags default to false when the caller did not set them, as happens with every
        // overload that leaves out SAVED_LOCATIONS or SELECTABLE.
        boolean myAddresses=getIntent().getBooleanExtra("SAVED_LOCATIONS", false);
        boolean selectable=getIntent().getBooleanExtra("SELECTABLE", false);
        // Selection wins over plain listing: true and true gives AddressSelectFragment, true and
        // false gives AddressesSavedRedesignFragment, and a false SAVED_LOCATIONS goes to the
        // add-or-edit branch below.
        if (myAddresses&&selectable)
        addFragment(AddressSelectFragment.getInstance());
        else
        if(myAddresses){
            addFragment(AddressesSavedRedesignFragment.newInstance());
        } else {
            AddGeolocation addGeolocation = getIntent().getParcelableExtra("ADDRESS_GEOLOCATION");
            Address currentAddress=getIntent().getParcelableExtra("EDIT_ADDRESS");

            // Geolocation is checked before EDIT_ADDRESS, so if both were present the add screen
            // would win over the update screen.
            if (addGeolocation != null) {
                addFragment(AddressAddFragment.newInstance(true, addGeolocation));
            }
            else
            if(currentAddress != null){
                addFragment(AddressUpdateFragmentNewDesign.newInstance(currentAddress));
            }
            else{
                // Fallback when neither extra is present, as with start(f) or the city and service
                // overloads.
                addFragment(AddressAddFragment.newInstance());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fade transition is applied after super has handled back.
        super.onBackPressed();
        setTransition(this, R.anim.fade_in, R.anim.fade_out);
    }
}
