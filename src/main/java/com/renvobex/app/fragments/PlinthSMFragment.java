/*
 * Runs the address step of an SM booking. It fetches the user's saved addresses, keeps in the
 * background only those in the booked service's city, and lets the user pick one or add or change
 * one through an address screen. The chosen address fills a summary card. saveStep writes it, the
 * description and contact data into the shared booking on resume, on pause and on each selection.
 * Results from the address screen (request 102) and the contact screen (103) come back through
 * onActivityResult. The list field is shared by the network callback, the AsyncTask and the
 * adapter, and is cleared only when a fetch returns an outcome.
 */
package com.renvobex.app.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.AddressActivity;
import com.renvobex.app.activities.GooglePinActivity;
import com.renvobex.app.activities.ServiceActivity;
import com.renvobex.app.adapters.AddressAdapter;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.requests.RequestAddresses;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.dal.models.requests.RequestedContactInformation;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlinthSMFragment extends Step2SMFragment implements AddressAdapter.OnListInteraction, View.OnClickListener, View.OnTouchListener {

    NestedScrollView scroller;
    RecyclerView recyclerView;
    AddressAdapter adapter;
    TextView tvAddNewAddress;
    RequestedContactInformation contactInformation;
    View progressBar;
    EditText etDescription;
    View view;
    Address selectedAddress;
    /**
     * Backing list for the adapter, which holds this same instance. Mutate it in place and then
     * notify the adapter; reassigning it would detach the adapter.
     */
    final List<Address> list = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        ((ServiceActivity) getActivity()).toggleMenu(true);
        saveStep();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveStep();
    }


    public void init() {
        recyclerView = (RecyclerView) view.findViewById(R.id.rvAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(list, PlinthSMFragment.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        tvAddNewAddress = (TextView) view.findViewById(R.id.tvAddNewAddress);
        tvAddNewAddress.setOnClickListener(this);
        etDescription = (EditText) view.findViewById(R.id.etDescription);
        progressBar = view.findViewById(R.id.progressBar);
        scroller = view.findViewById(R.id.scroller);

        // Fetches only for a logged-in user with an empty list, so re-running init with addresses
        // already loaded does not refetch. The last remaining address is preselected.
        if (USER.isLoggedIn() && list.isEmpty()) {
            selectedAddress = null;
            updateAddressList(true, false);
        }
    }

    public boolean hasCityChanged() {
        try {
            // An empty list gives false. Any exception, such as missing booking data, is logged
            // and also treated as no change.
            return (!list.isEmpty() && list.get(0).getRequestableAddress().getCity() != getBooking().getLocationId());
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            return false;
        }
    }

    /**
     * Filters a fetched address list off the main thread, then merges it into list and updates the
     * UI in onPostExecute.
     */
    private class AddressListManipulator extends AsyncTask<Void, Void, String> {
        List<Address> tempList;
        boolean selectByDefault, continueToCheckout;

        private AddressListManipulator(List<Address> tempList, boolean selectByDefault,
                                       boolean continueToCheckout) {
            this.tempList = tempList;
            this.selectByDefault = selectByDefault;
            this.continueToCheckout = continueToCheckout;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                int cityIdForService = 0;
                if (getActivity() != null)
                    cityIdForService = LocationUtils.getCityIdForService(getBooking().getHouseHoldModel().getServiceLocationIdsToAdd().get(0));
                // Keep only addresses in the city of the booked service
                for (int i = 0; tempList != null && tempList.size() > 0 && i < tempList.size(); i++) {
                    if(tempList.get(i).getCityId() != cityIdForService) {
                        tempList.remove(i);
                        // Steps back after a removal because the next element has shifted into
                        // index i. For example, cities [5,3,3,5] with target 5 become [5,5]. An
                        // exception midway logs and leaves the list partly filtered.
                        i--;
                    }
                }
            } catch (Exception ex) {
                LOGGER.log(this, ex);
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // List and selection are only touched while attached. The progress bar and label below
            // are updated either way.
            if (PlinthSMFragment.this.isAdded()) {
                try {
                    list.addAll(tempList);
                    if (!list.isEmpty() && selectByDefault) {
                        // Selects the last address left. With three survivors, the third is marked
                        // and picked, which also saves the step.
                        list.get(list.size() - 1).setSelected(true);
                        pickAddress(list.get(list.size() - 1));
                    }
                    adapter.notifyDataSetChanged();
                    if (continueToCheckout) {
                        // Advances the flow only after the list is in place, so the next step sees
                        // the default selection.
                        formListener.onNext();
                    }
                } catch (Exception ex) {
                    LOGGER.log(this, ex);
                }
            }
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            if (list == null || list.isEmpty())
                tvAddNewAddress.setText(R.string.add_an_address);
            else
                tvAddNewAddress.setText(R.string.add_new_address);
        }
    }

    public void updateAddressList(final boolean selectByDefault, final boolean continueToCheckout) {
        progressBar.setVisibility(View.VISIBLE);
        new RequestAddresses().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int statusCode, String statusStr) {
                if (outcome != null) {
                    // Clears the old entries just before filtering. A null outcome leaves the
                    // current list unchanged and only hides the progress bar.
                    list.clear();
                    new AddressListManipulator((List<Address>) outcome.get(), selectByDefault, continueToCheckout)
                            .execute();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Touches on the scroller hide the keyboard.
        view.findViewById(R.id.scroller).setOnTouchListener(this);
    }

    public void onCurrencyChange() {
        getServiceActivity().showWallet();
    }

    @Override
    public void onItemClick(Address address) {
        selectedAddress = address;
        AnalyticsUtils.logUsabilityEvent(getActivity(), "Address_Selected", "Address", LocationUtils.getAddressString(selectedAddress));
        initAddress(selectedAddress);
        saveStep();
    }

    public void pickAddress(Address address) {
        selectedAddress = address;
        initAddress(selectedAddress);
        saveStep();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAddNewAddress)
            getAddressAndContinue(false);
    }

    public void getAddressAndContinue(boolean fromContiue) {
        // Passes the current selection, which may be null, so the address screen can start from
        // it. The result returns as request 102.
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, true, selectedAddress, getServiceActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void getGeolocationAddressAndContinue(Address address) {
        GooglePinActivity.start(this, address);
        setTransition(R.anim.slide_in_from_bottom);
    }

    @Override
    public void onFilterEmpty() {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.etDescription)
            CUtils.hideKeyboard(getActivity(), view);
        // Returns false so the scroller still handles the touch after the keyboard is hidden.
        return false;
    }

    public void initAddress(Address address) {
        final View container = view.findViewById(R.id.lytAddress);
        // A null address leaves the card as it was and shows the add label instead.
        if (address != null) {
            container.setVisibility(View.VISIBLE);
            ((TextView) container.findViewById(R.id.tvAddressTitle)).setText(address.getAlias());
            ((TextView) container.findViewById(R.id.tvAddress)).setText(LocationUtils.getAddressString(address));
            container.findViewById(R.id.tvChange).setVisibility(View.VISIBLE);
            container.findViewById(R.id.tvChange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAddressAndContinue(false);
                }
            });
            tvAddNewAddress.setVisibility(View.GONE);
        } else
            tvAddNewAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                data.getBooleanExtra("ADDRESS_ADDED", false);
                Address address = (Address) data.getParcelableExtra("ADDRESS");
                initAddress(address);
                // Clears old selection flags first so that only the returned address ends up
                // selected.
                for (int i = 0; i < list.size(); i++)
                    if (list.get(i).isSelected()) {
                        list.get(i).setSelected(false);
                        adapter.notifyItemChanged(i);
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
                    adapter.notifyItemInserted(0);
                    // Goes through onItemClick so the selection is logged to analytics and saved
                    // like a manual tap.
                    onItemClick(address);
                }
                if (list == null || list.isEmpty())
                    tvAddNewAddress.setText(R.string.add_an_address);
                else
                    tvAddNewAddress.setText(R.string.add_new_address);
            }
            if (requestCode == 103) {
                if (data.hasExtra("CONTACT_INFO"))
                    contactInformation = (RequestedContactInformation) data.getParcelableExtra("CONTACT_INFO");
                // Moves on only when the user is logged in or the sign-up flag is set. Otherwise
                // the fragment stays on this step.
                if (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP")) {
                    saveStep();
                    formListener.onNext();
                    setTransition(R.anim.slide_in_right);
                }
            }
        }
    }

    @Override
    public void saveStep() {
        RequestSMBooking smBooking = (RequestSMBooking) getBooking();
        smBooking.getHouseHoldModel().setDescription(etDescription.getText().toString());
        // Without a selection, the booking keeps whatever address it already held.
        if (selectedAddress != null)
            smBooking.getHouseHoldModel().setAddress(selectedAddress.getRequestableAddress());
        // Asks for a customer profile to be created only for guests, sent as the strings "true" or
        // "false".
        smBooking.getHouseHoldModel().getRequestedBookingDetails().setCreateCustomerProfile(USER.isLoggedIn() ? "false" : "true");
        smBooking.getHouseHoldModel().setCustomerId(USER.getCustomerId());
        smBooking.getHouseHoldModel().setIsBooking(1);
        // Stamps the request with the current time each time the step is saved, so the last save
        // wins.
        smBooking.getHouseHoldModel().setServiceRequestTime(DateUtils.formatDate(new Date(), "MMMM d, yyyy HH:mm"));
        // A logged-in user's stored details take precedence over contact info from request 103.
        // With neither present, the existing contact field is left alone.
        if (USER.isLoggedIn() || contactInformation != null)
            smBooking.getHouseHoldModel().setRequestedContactInformation(USER.isLoggedIn() ? USER.getContactDetailsForBooking() : contactInformation);
        setBooking(smBooking);
        CUtils.hideKeyboard(getActivity(), view);
        super.saveStep();
    }

    public void continueToCheckout() {
    }

    public boolean isValid() {
        // With no address, it scrolls to the add label and opens the address screen, so the failed
        // check itself prompts the user.
        if (selectedAddress == null) {
            scroller.scrollTo(0, tvAddNewAddress.getBottom());
            getAddressAndContinue(true);
            return false;
        } else if (isCityConflicted())
            return false;
        return true;
    }

    public boolean isCityConflicted() {
        return false;
    }

    public void showAddressAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.just_checking);
        builder.setMessage(message);
        // Only "yes" advances the flow. "Select another" just closes the dialog so the user can
        // choose again.
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                formListener.onNext();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.select_another, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so the user must choose one of the two buttons.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }
}
