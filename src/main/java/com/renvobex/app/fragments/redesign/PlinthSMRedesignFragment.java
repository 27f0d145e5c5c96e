/*
 * Booking step where the user picks a service address and enters a description. When the user is
 * logged in and the list is empty, init requests the saved addresses. An AsyncTask then drops
 * those outside the service's city and appends the rest to the list shared with the adapter,
 * optionally selecting the last one. An adapter click, a default pick or a result from the address
 * screen shows the address card through initAddress and writes the form into the activity's
 * booking through saveStep. isValid holds the flow back until an address is selected.
 */
package com.renvobex.app.fragments.redesign;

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
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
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

public class PlinthSMRedesignFragment extends Step2SMRedesignFragment implements AddressAdapter.OnListInteraction, View.OnClickListener, View.OnTouchListener {
    EditText etDescription;

    NestedScrollView scroller;
    TextView tvAddNewAddress;
    /**
     * Null until an address is chosen: saveStep writes an address into the booking only when this
     * is set, and isValid fails while it is null.
     */
    Address selectedAddress;
    RecyclerView recyclerView;
    /**
     * Set only from a request-code 103 result; saveStep uses it as the contact details when the
     * user is not logged in.
     */
    RequestedContactInformation contactInformation;
    View view;
    View progressBar;
    AddressAdapter adapter;

    /**
     * The same instance is given to the adapter, so every change here must be followed by a notify
     * call. It is cleared on each successful fetch and refilled in onPostExecute.
     */
    final List<Address> list = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        ((ServiceRedesignActivity) getActivity()).toggleMenu(true);

        // saveStep reads etDescription and view, so init must already have bound the views before
        // the fragment resumes.
        saveStep();


    }

    @Override
    public void onPause() {
        super.onPause();
        saveStep();

    }

    /**
     * Requires the view field to be set first, since every lookup goes through it. Nested
     * scrolling is turned off so the list scrolls with the outer NestedScrollView.
     */
    public void init() {
        recyclerView = view.findViewById(R.id.rvAddress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddressAdapter(list, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        tvAddNewAddress = view.findViewById(R.id.tvAddNewAddress);
        tvAddNewAddress.setOnClickListener(this);

        etDescription = view.findViewById(R.id.etDescription);

        progressBar = view.findViewById(R.id.progressBar);

        scroller = view.findViewById(R.id.scroller);
        // Skipping the fetch when the list is filled avoids a second request on re-init. Clearing
        // the selection lets the default pick from the fresh list become the selected address.
        if (USER.isLoggedIn() && list.isEmpty()) {
            selectedAddress = null;
            updateAddressList(true, false);
        }
    }

    /**
     * Returns true only when the first listed address's city differs (by !=) from the booking's
     * location id. An empty list, or any exception such as a null booking, gives false.
     */
    public boolean hasCityChanged() {
        boolean hasChanged = false;
        try {
            if (!list.isEmpty())
                if (list.get(0).getRequestableAddress().getCity() != getBooking().getLocationId())
                    hasChanged = true;
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        return hasChanged;
    }


    /**
     * A non-null outcome clears the list and passes the payload to AddressListManipulator, which
     * hides the spinner. A null outcome only hides the spinner and leaves the list as it was.
     */
    public void updateAddressList(final boolean selectByDefault, final boolean continueToCheckout) {
        progressBar.setVisibility(View.VISIBLE);
        new RequestAddresses().send(new IRequestCallback() {
            @Override
            public void onOutcome(Outcome outcome, int code, String message) {
                if (outcome != null) {
                    list.clear();
                    new AddressListManipulator((List<Address>) outcome.get(), selectByDefault, continueToCheckout).execute();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Runs as soon as the request is sent, not in the callback, so taps on the scroller hide
        // the keyboard through onTouch.
        view.findViewById(R.id.scroller).setOnTouchListener(this);
    }


    @Override
    public void onFilterEmpty() {
    }

    /**
     * Filters the fetched addresses off the UI thread, then publishes them to the list and adapter
     * on the UI thread.
     */
    private class AddressListManipulator extends AsyncTask<Void, Void, String> {
        boolean selectByDefault;
        List<Address> tempList;
        boolean continueToCheckout;

        private AddressListManipulator(final List<Address> tempList, boolean selectByDefault, boolean continueToCheckout) {
            this.tempList = tempList;
            this.selectByDefault = selectByDefault;
            this.continueToCheckout = continueToCheckout;
        }

        // Drops the addresses that are not in the city of the booked service
        @Override
        protected String doInBackground(Void... params) {
            try {
                // If the fragment is detached, cityId stays 0, and every address whose city id is
                // not 0 is then removed.
                int cityId = 0;
                if (getActivity() != null)
                    cityId = LocationUtils.getCityIdForService(getBooking().getHouseHoldModel().getServiceLocationIdsToAdd().get(0));
                if (tempList != null && tempList.size() > 0) {
                    for (int i = 0; i < tempList.size(); i++) {
                        if (tempList.get(i).getCityId() != cityId) {
                            tempList.remove(i);
                            // Stepping back rechecks the element that moved into slot i. For
                            // example, with city ids [5,7,7] and cityId 7: index 0 is removed, i
                            // returns to 0 and the first 7 is kept.
                            i--;
                        }
                    }
                }

            } catch (Exception e) {
                // On failure the list keeps whatever filtering was finished and is still
                // published.
                LOGGER.log(this, e);
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // The list and adapter are touched only while attached. The spinner and link label
            // below are updated either way.
            if (isAdded()) {
                try {

                    list.addAll(tempList);


                    // The last address is chosen and marked selected, and pickAddress saves it
                    // into the booking. Unlike onItemClick, this logs no analytics event.
                    if (!list.isEmpty() && selectByDefault) {
                        list.get(list.size() - 1).setSelected(true);
                        pickAddress(list.get(list.size() - 1));
                    }
                    adapter.notifyDataSetChanged();
                    // Advances the form only after the list is shown and any default selection is
                    // saved.
                    if (continueToCheckout)
                        formListener.onNext();
                } catch (Exception e) {
                    LOGGER.log(this, e);
                }
            }
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            // An empty list shows the "add an address" wording; otherwise "add new address" is
            // shown.
            if (list != null && !list.isEmpty())
                tvAddNewAddress.setText(R.string.add_new_address);
            else
                tvAddNewAddress.setText(R.string.add_an_address);
        }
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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAddNewAddress) {
            getAddressAndContinue(false);
        }
    }

    /**
     * Opens the address screen seeded with the current city, the service and the current
     * selection, and slides it in from the bottom.
     */
    public void getAddressAndContinue(boolean continueToCheckout) {
        AddressActivity.start(this, USER.getCurrentCityId(), getServiceId(), true, true, true, selectedAddress, getServiceActivity().getService());
        setTransition(R.anim.slide_in_from_bottom);
    }

    public void getGeolocationAddressAndContinue(Address address) {
        GooglePinActivity.start(this, address);
        setTransition(R.anim.slide_in_from_bottom);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.etDescription)
            CUtils.hideKeyboard(getActivity(), view);
        return false;
    }

    /**
     * With an address, fills the card, points its Change link back to the address screen and hides
     * the add link. With null, only the add link is shown and the card keeps its earlier
     * visibility.
     */
    public void initAddress(Address address) {
        View lytAddress = view.findViewById(R.id.lytAddress);
        if (address != null) {
            lytAddress.setVisibility(View.VISIBLE);
            ((TextView) lytAddress.findViewById(R.id.tvAddressTitle)).setText(address.getAlias());
            ((TextView) lytAddress.findViewById(R.id.tvAddress)).setText(LocationUtils.getAddressString(address));
            lytAddress.findViewById(R.id.tvChange).setVisibility(View.VISIBLE);
            lytAddress.findViewById(R.id.tvChange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                Address editedAddress = data.getParcelableExtra("ADDRESS");
                initAddress(editedAddress);
                // Clears every selection flag so that only the returned address stays marked.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        list.get(i).setSelected(false);
                        adapter.notifyItemChanged(i);
                    }
                }


                // If the result holds no address, the list is only deselected; initAddress(null)
                // has already shown the add link.
                if (editedAddress != null) {
                    // An address already listed is moved to the top instead of standing twice.
                    for (int position = list.size() - 1; position >= 0; position--) {
                        // The loop runs backwards, so each removal shifts only indices already
                        // visited. Entries match on id, not on identity.
                        if (list.get(position).getId() == editedAddress.getId()) {
                            list.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    }
                    editedAddress.setSelected(true);
                    list.add(0, editedAddress);
                    adapter.notifyItemInserted(0);
                    // Goes through onItemClick so the analytics event and saveStep also run for
                    // the returned address.
                    onItemClick(editedAddress);
                }
                if (list == null || list.isEmpty())
                    tvAddNewAddress.setText(R.string.add_an_address);
                else
                    tvAddNewAddress.setText(R.string.add_new_address);
            }
            if (requestCode == 103) {
                if (data.hasExtra("CONTACT_INFO"))
                    this.contactInformation = data.getParcelableExtra("CONTACT_INFO");

                // The form advances only for a logged-in or signed-up user, and it saves first so
                // the new contact details reach the booking.
                if (USER.isLoggedIn() || Preferences.getBoolean("HAS_SIGNED_UP")) {
                    saveStep();
                    formListener.onNext();
                    this.setTransition(R.anim.slide_in_right);
                }
            }
        }

    }

    public void continueToCheckout() {
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Copies the form into the activity's booking, then stores it back. An unset address leaves
     * the booking's address as it was. Guests get createCustomerProfile "true". The request time
     * is stamped with the current moment. Contact details come from the user when logged in,
     * otherwise from the 103 result, and stay unchanged if neither exists.
     */
    @Override
    public void saveStep() {
        RequestSMBooking booking = getBooking();
        booking.getHouseHoldModel().setDescription(etDescription.getText().toString());
        if (selectedAddress != null)
            booking.getHouseHoldModel().setAddress(getSelectedAddress().getRequestableAddress());
        booking.getHouseHoldModel().getRequestedBookingDetails().setCreateCustomerProfile(USER.isLoggedIn() ? "false" : "true");
        booking.getHouseHoldModel().setCustomerId(USER.getCustomerId());
        booking.getHouseHoldModel().setIsBooking(1);
        booking.getHouseHoldModel().setServiceRequestTime(DateUtils.formatDate(new Date(), "MMMM d, yyyy HH:mm"));
        if (USER.isLoggedIn() || contactInformation != null)
            booking.getHouseHoldModel().setRequestedContactInformation(USER.isLoggedIn() ? USER.getContactDetailsForBooking() : this.contactInformation);

        setBooking(booking);
        CUtils.hideKeyboard(getActivity(), view);
        super.saveStep();
    }

    public boolean isCityConflicted() {
        return false;
    }

    @Override
    public boolean isValid() {
        // A missing address scrolls to the add link and opens the address screen instead of
        // advancing. isCityConflicted returns false in this class.
        if (selectedAddress == null) {
            scroller.scrollTo(0, tvAddNewAddress.getBottom());
            getAddressAndContinue(true);
            return false;
        } else if (isCityConflicted()) {
            return false;
        }

        return true;
    }

    public void onCurrencyChange() {

    }

    /**
     * A dialog that cannot be cancelled: "yes" advances the form and "select another" only closes
     * it.
     */
    public void showAddressAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.just_checking);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                formListener.onNext();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.select_another, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

}
