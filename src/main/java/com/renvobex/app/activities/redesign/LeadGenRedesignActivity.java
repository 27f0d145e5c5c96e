/*
 * Runs a multi-step lead request flow. It places a subclass's layout inside a shared shell with a
 * title, a stepper and continue/submit buttons, then swaps fragments in as the user moves through
 * the steps. Subclasses set lead, serviceFragment and serviceFragment2 and then call init, which
 * sends logged-out users to LoginActivity and shows serviceFragment to logged-in users while an
 * address is chosen. Continue calls onNextRequest on the first fragment; onNext then goes from a
 * service fragment to serviceFragment2, and from a date/time fragment to the summary built by
 * confirmDetails. Candidate addresses come from a server request and are filtered on a background
 * thread against the cities the service supports.
 */
package com.renvobex.app.activities.redesign;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestCreateLead;
import com.renvobex.app.data.datatimerepository.DateTimeRepository;
import com.renvobex.app.fragments.ServiceLeadHandymanRedesignFragment;
import com.renvobex.app.fragments.SummaryHandymanHourlyFragment;
import com.renvobex.app.fragments.ZohoFragment;
import com.renvobex.app.fragments.redesign.DateTimeNewDesignLeadFragment;
import com.renvobex.app.fragments.redesign.LeadHandymanRedesignFragment;
import com.renvobex.app.fragments.redesign.LeadPaintingRedesignFragment;
import com.renvobex.app.fragments.redesign.LeadRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryLeadRedesignedFragment;
import com.renvobex.app.fragments.redesign.SummaryPaintingQuotesRedesignedFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeLeadFragment;
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateAndTime;
import com.renvobex.app.ui.date_and_time.viewmodel.VMDateTimeFactory;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;
import com.renvobex.app.views.StepsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the flow state that fragments and subclasses share: the lead being built, the service from
 * the SERVICE extra, the chosen address and the filtered address list.
 */
public class LeadGenRedesignActivity extends BaseActivity implements View.OnClickListener, LeadRedesignFragment.OnNext {

    /**
     * Passed to the stepper in setContentView, so a change only takes effect if it is made before
     * that call.
     */
    public int totalStepNumbers = 3;
    RequestCreateLead lead;
    SupportedService service;
    Address selectedAddress;
    /**
     * Only AddressListManipulator adds to this list, on the UI thread; getPrereqInfo asks the
     * server for addresses only while the list is empty.
     */
    final List<Address> addressList = new ArrayList<>();
    /**
     * Form completeness reported through updateForm and passed on to the summary screen or
     * activity.
     */
    boolean isComplete;
    Button btnContinue, btnSubmitRequest;
    TextView tvTitle;
    View actionBar;
    StepsView stepper;
    /**
     * serviceFragment is the first step and serviceFragment2 the next. Each subclass assigns both
     * before init, because showSignInUpOrContinue and onNext pass them straight to
     * replaceFragment.
     */
    LeadRedesignFragment serviceFragment;
    LeadRedesignFragment serviceFragment2;
    /**
     * Injected here, but getDateAndTime replaces both this and vmDateTimeFactory with instances it
     * builds itself.
     */
    @Inject
    public VMDateAndTime vmDateAndTime;

    @Inject
    VMDateTimeFactory vmDateTimeFactory;

    /**
     * Adds the subclass layout to the shared lead shell at child index 0 of activity_content, then
     * installs the shell through the View overload, so this does not call itself again. It also
     * reads the SERVICE extra and binds the header and stepper, so subclasses call it before init
     * or anything else that uses tvTitle, actionBar or stepper.
     */
    @Override
    public void setContentView(int layoutResID) {
        View vLead = LayoutInflater.from(this).inflate(R.layout.activity_lead_service_redesign, null);
        View vContent = LayoutInflater.from(this).inflate(layoutResID, null);
        FrameLayout parent = vLead.findViewById(R.id.activity_content);
        parent.addView(vContent, 0);
        setContentView(vLead);

        service = getIntent().getParcelableExtra("SERVICE");

        // Initialize views and set listners
        actionBar = findViewById(R.id.actionBar);
        findViewById(R.id.home).setOnClickListener(this);
        tvTitle = findViewById(R.id.title);
        stepper = findViewById(R.id.statusViewer);
        stepper.setTotalSteps(totalStepNumbers);
        stepper.setCurrentStep(1);
    }

    /**
     * Entry point that subclasses call once lead and both step fragments exist.
     */
    public void init() {
        getPrereqInfo();
    }

    /**
     * Runs the login check first, then applies the given enter animation.
     */
    public void showDetails(int transition) {

        // If the user is logged in, show the servicefragment
        // else, open the login screen
        showSignInUpOrContinue();

        // Set animation
        setTransition(transition);
    }

    /**
     * The no-argument form ends the flow by finishing the activity; it runs on back from the first
     * step and when login is cancelled.
     */
    public void showDetails() {
        finish();
    }

    /**
     * A logged-out user goes to LoginActivity. Otherwise the button bar is shown, the top back
     * stack entry is popped, the profile address (if there is one) is selected, and
     * serviceFragment is installed.
     */
    public void showSignInUpOrContinue() {
        if (!USER.isLoggedIn()) {
            LoginActivity.start(this);
            setTransition(R.anim.slide_in_right);
        } else {
            findViewById(R.id.btnSection).setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStackImmediate();

            // Set the logged in user's address as the selected address
            if (USER.getProfile().getAddress() != null) {
                setSelectedAddress(USER.getProfile().getAddress());
            }
            replaceFragment(serviceFragment);
        }
    }

    /**
     * btnContinue is bound only in onResume, so this depends on the activity having resumed. The
     * hidden state makes the content background transparent; the shown state makes it white.
     */
    public void toggleMenu(boolean show) {
        if (!show) {
            actionBar.setVisibility(View.GONE);
            btnContinue.setVisibility(View.GONE);
            findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        } else {
            actionBar.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.VISIBLE);
            findViewById(R.id.activity_content).setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * After the login routing, a logged-in user with no loaded addresses gets the profile address,
     * or else a server fetch that selects an address automatically. A logged-out user gets no
     * address here; after login, onActivityResult runs showSignInUpOrContinue again, and that
     * picks up the profile address.
     */
    public void getPrereqInfo() {
        // Show the details and handle flow according to login status
        // If the user is logged in, show the details fragment
        // Else, show the Login Activity
        showDetails(R.anim.slide_in_right);

        if (USER.isLoggedIn()) {
            if (addressList.isEmpty()) {
                // If the user is logged in and the addressList is empty, get the list now

                if (USER.getProfile().getAddress() != null) {

                    // If the logged in user's address is available, set it as the selectedAddress
                    selectedAddress = USER.getProfile().getAddress();
                    setSelectedAddress(USER.getProfile().getAddress());
                } else {
                    // If the logged in user's address is not available, get the address list from the server
                    selectedAddress = null;
                    updateAddressList(true, false);
                }
            }
        }
    }

    public void setCurrentStep(int step) {
        stepper.setCurrentStep(step);
    }

    public void setSelectedAddress(Address address) {
        this.selectedAddress = address;
    }

    public Address getSelectedAddress() {
        return this.selectedAddress;
    }

    /**
     * addressList is cleared and refilled only when the request returns a non-null outcome; a null
     * outcome leaves the current list as it is. Filtering and selection happen later in
     * AddressListManipulator, so selectedAddress is not yet set when this method returns.
     */
    public void updateAddressList(boolean selectTop, boolean CheckOut) {
        RequestAddresses transaction = new RequestAddresses();
        transaction.send((outcome, code, message) -> {
            if (outcome != null) {
                addressList.clear();
                new AddressListManipulator((List<Address>) outcome.get(), selectTop, CheckOut).execute();
            }
        });
    }

    public void showSummary() {
        showSummary(false);
    }

    /**
     * Replaces the current fragment with the summary step, passing the completeness flag, service
     * id, booking event and the subclass's summary fragment; getService() must be non-null here.
     */
    public void confirmDetails(){

        replaceFragment(SummaryPaintingQuotesRedesignedFragment.newInstance(isComplete, getServiceId(),
                getService().getBookingEvent(), getSummaryFragment(), false), true);

    }

    /**
     * Opens BookingSummaryActivity instead of a fragment; checkout is true when it is started from
     * the lytSummary click.
     */
    public void showSummary(boolean checkout) {

        BookingSummaryActivity.start(this, isComplete, getServiceId(), "0",
                getService().getBookingEvent(), getSummaryFragment(), checkout);
    }

    public Fragment getSummaryFragment() {
        return SummaryHandymanHourlyFragment.newInstance();
    }

    public SupportedService getService() {
        return service;
    }

    public void setService(SupportedService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.home:
                onBackPressed();
                break;
            case R.id.btnContinue:
                // The first entry of getFragments() is treated as the current step. If the list is
                // empty or that entry has the wrong type, the exception is only logged and the
                // user stays on the same screen.
                try {
                    CUtils.hideKeyboard(this, getCurrentFocus());
                    LeadRedesignFragment top = (LeadRedesignFragment) getSupportFragmentManager().getFragments().get(0);

                    top.onNextRequest();

                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
                break;
            case R.id.lytSummary:
                showSummary(true);
                break;
            case R.id.btnSubmitRequest:
                submitRequest();
                break;

        }
    }

    /**
     * Requires the first fragment to be a SummaryLeadRedesignedFragment; updateButtons shows
     * btnSubmitRequest only in that case.
     */
    public void submitRequest() {

        SummaryLeadRedesignedFragment f = (SummaryLeadRedesignedFragment) getSupportFragmentManager().getFragments().get(0);
        f.submitRequest();
    }

    /**
     * Both setTitle forms also refresh which of continue or submit is visible, so a fragment that
     * sets its title keeps the buttons in step with it.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        updateButtons();
    }

    @Override
    public void setTitle(int title) {
        tvTitle.setText(title);
        updateButtons();
    }

    /**
     * Only request code 103 is handled. RESULT_OK runs the login check again and RESULT_CANCELED
     * finishes the activity; other codes and results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 103) {
                showSignInUpOrContinue();
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 103) {
                showDetails();
            }
        }
    }


    /**
     * With a single back stack entry the flow is on its first step, so back finishes the activity
     * rather than popping to an empty container. The slide-in-left animation is applied in both
     * cases.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            showDetails();
        } else
            super.onBackPressed();

        setTransition(R.anim.slide_in_left);
    }

    /**
     * Moves forward one step based on the type of the first fragment. Service step fragments lead
     * to serviceFragment2 on the back stack, and either date/time fragment leads to
     * confirmDetails; any other type does nothing.
     */
    @Override
    public void onNext() {
        Fragment top = getSupportFragmentManager().getFragments().get(0);

        if (top instanceof LeadPaintingRedesignFragment || top instanceof LeadHandymanRedesignFragment
                || top instanceof ServiceLeadHandymanRedesignFragment) {
            replaceFragment(serviceFragment2, true);

        }else if(top instanceof DateTimeNewDesignLeadFragment){
            confirmDetails();
        }else if(top instanceof UIDateAndTimeLeadFragment){
            confirmDetails();
        }
    }

    @Override
    public void updateNextState(boolean state) {
        CUtils.enableButton(btnContinue, state);
    }

    /**
     * The buttons are looked up again on every resume rather than in setContentView, so any method
     * that touches btnContinue needs at least one resume first.
     */
    @Override
    protected void onResume() {
        super.onResume();

        btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(this);

        btnSubmitRequest = findViewById(R.id.btnSubmitRequest);
        btnSubmitRequest.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward the result to the Zoho fragment if it is on top
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Forwards the permission result only when the first fragment is a ZohoFragment; the size
        // check keeps an empty list from throwing.
        if (fragmentManager.getFragments().size() > 0
                && fragmentManager.getFragments().get(0) instanceof ZohoFragment) {
            fragmentManager.getFragments().get(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Private Classes
    private class AddressListManipulator extends AsyncTask<Void, Void, String> {

        /**
         * tempList is the list from the server and is filtered in place; selectByDefault decides
         * whether onPostExecute picks an address.
         */
        List<Address> tempList;
        boolean selectByDefault;

        boolean continueToCheckout;


        private AddressListManipulator(List<Address> list, boolean selectTop, boolean CheckOut) {
            this.selectByDefault = selectTop;
            this.tempList = list;
            this.continueToCheckout = CheckOut;
        }

        /**
         * Runs off the UI thread and only filters lists, touching no views. If getService() is
         * null no city ids are collected, so every address is dropped. Any exception is logged,
         * and the list stays as filtered up to that point.
         */
        @Override
        protected String doInBackground(Void... voids) {

            try {
                List<String> serviceLocations = LocationUtils.getCities(LocationUtils.getServiceLocations(getServiceId()));
                List<Integer> serviceLocationsIds = new ArrayList<>();

                // Filter cities by Service Availability condition
                if (getService() != null) {
                    // Unsupported cities are removed in place, and i steps back so that the
                    // element shifted into slot i is still checked.
                    for (int i = 0; i < serviceLocations.size(); i++) {
                        if (!getService().isSupportedWith(serviceLocations.get(i))) {
                            serviceLocations.remove(i);
                            i--;
                        } else {
                            serviceLocationsIds.add(LocationUtils.getCityId(serviceLocations.get(i)));
                        }
                    }
                }

                // Drop addresses whose city is not a supported service location
                for (int i = 0; tempList != null && tempList.size() > 0 && i < tempList.size(); i++) {

                    boolean exist = false;
                    for (int j = 0; j < serviceLocationsIds.size(); j++) {
                        // An address is kept only if its requestable city id matches one of the
                        // supported city ids.
                        if (tempList.get(i).getRequestableAddress().getCity() == serviceLocationsIds.get(j).intValue()) {
                            exist = true;
                            break;
                        }
                    }

                    // Stepping i back keeps the index on the next element. For example, with ids
                    // [5] and addresses in cities 9 and 5, the city 9 entry is removed at i=0, i
                    // returns to 0, and the city 5 entry is then checked and kept.
                    if (!exist) {
                        tempList.remove(i);
                        i--;
                    }
                }

            } catch (Exception e) {
                LOGGER.log(this, e);
            }
            return "Executed";
        }

        /**
         * Runs on the UI thread and appends the filtered addresses. With selectTop false, or with
         * nothing left after filtering, no address is chosen. Otherwise it picks the first address
         * in the user's current city with a non-empty area, or failing that the first address, and
         * passes it to setSelectedAddress so subclasses can copy it into the lead.
         */
        @Override
        protected void onPostExecute(String s) {

            try {
                addressList.addAll(tempList);

                if (addressList.isEmpty() || !selectByDefault) {
                    return;
                }

                boolean selected = false;
                for (int i = 0; i < addressList.size(); i++) {
                    if (addressList.get(i).getCity().equalsIgnoreCase(USER.getCurrentCity()) &&
                            addressList.get(i).getCity().equalsIgnoreCase(USER.getCurrentCity())) {

                        if (!CUtils.isEmpty(tempList.get(i).getArea())) {
                            selected = true;

                            addressList.get(i).setSelected(true);
                            selectedAddress = addressList.get(i);
                            setSelectedAddress(selectedAddress);

                            break;
                        }
                    }
                }

                if (!selected) {
                    addressList.get(0).setSelected(true);
                    selectedAddress = addressList.get(0);
                    setSelectedAddress(selectedAddress);
                }
            } catch (Exception e) {
                LOGGER.log(this, e);
            }
        }
    }


    // Lead manipulators
    public void updateForm(boolean status) {
        // Stores completeness for the summary and mirrors it on continue; btnContinue must already
        // be bound by onResume.
        isComplete = status;
        CUtils.enableButton(btnContinue, status);
    }

    public RequestCreateLead getLead() {
        return lead;
    }

    public void setLead(RequestCreateLead lead) {
        this.lead = lead;
    }

    /**
     * Base value 0; subclasses return their real service id, which is used for the service
     * location lookup and the summary.
     */
    public int getServiceId() {
        return 0;
    }

    /**
     * Shows submit only while the first fragment is the lead summary, and continue otherwise. An
     * empty fragment list throws here, so callers run it after a fragment has been added.
     */
    public void updateButtons() {

        Fragment top = getSupportFragmentManager().getFragments().get(0);
        if (top instanceof SummaryLeadRedesignedFragment) {
            findViewById(R.id.btnSubmitRequest).setVisibility(View.VISIBLE);
            findViewById(R.id.btnContinue).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btnSubmitRequest).setVisibility(View.GONE);
            findViewById(R.id.btnContinue).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new factory and gets the VMDateAndTime scoped to this activity; if one already
     * exists in the activity's store, ViewModelProvider returns it and ignores the new factory.
     */
    public void getDateAndTime(String category) {
        DateTimeRepository dateTimeRepository = new DateTimeRepository();

        vmDateTimeFactory = new VMDateTimeFactory(dateTimeRepository, this, new ArrayList<>());

        vmDateAndTime = new ViewModelProvider(this, vmDateTimeFactory).get(VMDateAndTime.class);

        // The request is posted to the main looper, so when this is called from onCreate it runs
        // after onCreate returns.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> vmDateAndTime.createRequest(category, USER.getCurrentCityCode());
        mainHandler.post(runnable);
    }
}
