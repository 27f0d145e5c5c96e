/*
 * Runs the package-choice step of a small move. On each resume it loads the small-move tariffs,
 * applies prices from the host activity's price list, and asks the server for quotes for the
 * current addresses. It then restores or defaults the selected tariff and fills the adapter list.
 * A tap on a tariff, or the automatic selection, goes through onItemClick into saveStep, which
 * writes the tariff, move size and provider category into the booking. Next needs a selected
 * tariff. Tariff names and server move sizes are translated by the two switch helpers.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.activities.redesign.ServiceSmallMoveRedesignActivity;
import com.renvobex.app.adapters.redesign.TariffRedesignAdapter;
import com.renvobex.app.dal.models.MovingPrices;
import com.renvobex.app.dal.models.outcomes.MovingPrice;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.requests.RequestMovingPrice;
import com.renvobex.app.dal.models.requests.RequestSmallMove;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Step2SmallMoveRedesignFragment extends Step2ZohoRedesignFragment implements TariffRedesignAdapter.OnListInteraction {

    View view;
    /**
     * This is the list shown by the adapter. It is cleared and refilled from movingPrices on every
     * resume, so its contents are replaced, never appended.
     */
    List<MovingPrices.Tariff> list = new ArrayList<>();

    TariffRedesignAdapter adapter;
    RecyclerView recyclerView;
    /**
     * This is the tariff the user is currently on, or null when none is chosen. Its id is used to
     * restore the choice after the tariffs are reloaded.
     */
    MovingPrices.Tariff selectedTariff;
    /**
     * These are the quotes from the most recent price response. A later resume reads them again to
     * apply prices by move category.
     */
    List<MovingPrice> price;
    MovingPrices movingPrices;

    public static Step2SmallMoveRedesignFragment newInstance() {
        Step2SmallMoveRedesignFragment frag = new Step2SmallMoveRedesignFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_small_move_step1_redesign, container, false);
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
        recyclerView = (RecyclerView) view.findViewById(R.id.rvTariffs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The comparator orders tariffs by ascending starting price. getStartingPrice is compared
        // as an object, so a null starting price would throw.
        Collections.sort(list, new Comparator<MovingPrices.Tariff>() {
            @Override
            public int compare(MovingPrices.Tariff tariff, MovingPrices.Tariff tariff1) {
                return tariff.getStartingPrice().compareTo(tariff1.getStartingPrice());
            }
        });

        adapter = new TariffRedesignAdapter(getContext(), list, this, R.layout.item_tariff_small_move_redesign);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void getPrice() {
        // A quote is requested only when both the pickup and the drop-off address are set.
        // Otherwise tariffs keep the prices they already have.
        if (getBooking().getAddress() != null && getBooking().getToAddress() != null) {
            Service service = ServicesUtil.getService(getServiceId());
            RequestMovingPrice request = new RequestMovingPrice(service, getBooking());
            showWaitDialog();
            request.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int resultCode, String message) {
                    // The wait dialog is hidden for every response, including a null outcome,
                    // before anything else is checked.
                    hideWaitDialog();
                    if (outcome != null) {

                        price = (List<MovingPrice>) outcome.get();
                        if (price != null) {
                            // A response with one quote or fewer changes nothing. With more than
                            // one, each tariff gets the total amount to collect of the quote whose
                            // move size maps to its name. For example, "2 Man and a Truck" maps to
                            // "Truck, driver & a helping hand".
                            if (price.size() > 1) {
                                for (int j = 0; movingPrices != null && j < movingPrices.getTariffList().size(); j++) {
                                    for (int i = 0; i < price.size(); i++) {

                                        if (movingPrices.getTariffList().get(j).getName().equalsIgnoreCase(moveSizeToTariffName(price.get(i).getServiceDetail().getMoveSize()))) {
                                            movingPrices.getTariffList().get(j).setFinalPrice(CUtils.getInt(price.get(i).getPrice().getTotalAmountToCollect().doubleValue()));
                                        }
                                    }
                                }
                                // The price plan id is taken from the first quote only, and the
                                // adapter is refreshed to show the new final prices.
                                getBooking().setPricePlanId(price.get(0).getPrice().getPricePlanId());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View tvDescription = view.findViewById(R.id.tvDescription);
        tvDescription.setVisibility(View.VISIBLE);
        view.findViewById(R.id.noContent).setVisibility(View.GONE);
        // This screen is step 3 of the flow in the activity's numbering.
        getServiceActivity().setCurrentStep(3);

        movingPrices = PRICING.getSmallMovingPrices(getContext());
        // The host must be a ServiceSmallMoveRedesignActivity, or this cast throws. The keys of
        // its map are move sizes, which are turned into tariff names before matching.
        Map<String, Integer> movingPricesInsertIntoRequest = ((ServiceSmallMoveRedesignActivity) getActivity()).getPriceList();

        // apply the activity's price list to the matching tariffs
        for (int i = 0; movingPrices != null && i < movingPrices.getTariffList().size(); i++) {

            for (Map.Entry<String, Integer> entry : movingPricesInsertIntoRequest.entrySet()) {

                if (movingPrices.getTariffList().get(i).getName().equals(moveSizeToTariffName(entry.getKey()))) {

                    movingPrices.getTariffList().get(i).setFinalPrice(entry.getValue());

                }
            }
        }
        // The quote request starts here. The rest of this method uses whatever the price field
        // already holds from the last response that arrived.
        getPrice();
        if (movingPrices != null) {
            // This sort uses the tariffs' own natural ordering, so "first tariff" below means
            // first in that order.
            Collections.sort(movingPrices.getTariffList());
        }
        // With no earlier choice, the first tariff is selected. Otherwise only the tariff with the
        // same id is selected again. If that id no longer exists, selectedTariff stays null and
        // Next is disabled.
        int selectedTariffId = selectedTariff != null ? selectedTariff.getId() : 0;
        selectedTariff = null;
        for (int i = 0; movingPrices != null && movingPrices.getTariffList() != null && i < movingPrices.getTariffList().size(); i++) {
            if (selectedTariffId == 0) {
                movingPrices.getTariffList().get(i).setSelected(true);
                onItemClick(movingPrices.getTariffList().get(0));
                break;
            } else {
                if (movingPrices.getTariffList().get(i).getId() == selectedTariffId) {
                    movingPrices.getTariffList().get(i).setSelected(true);
                    onItemClick(movingPrices.getTariffList().get(i));
                    break;
                }
            }
        }

        // apply prices from the last price response by move category
        if (movingPrices != null && movingPrices.getTariffList() != null && price != null && price.size() > 1) {
            for (int j = 0; j < movingPrices.getTariffList().size(); j++) {
                for (int i = 0; i < price.size(); i++) {

                    // Only the first word of the tariff name is compared with the move category.
                    // "Truck & driver" gives "Truck", and "Truck, driver & a small crew" gives
                    // "Truck,".
                    if (movingPrices.getTariffList().get(j).getName().split(" ")[0].equalsIgnoreCase(price.get(i).getServiceDetail().getMoveCategory())) {
                        // Unlike the quote callback, this uses the total service price rather than
                        // the total amount to collect.
                        movingPrices.getTariffList().get(j).setFinalPrice(CUtils.getInt(price.get(i).getPrice().getTotalServicePrice().doubleValue()));
                    }

                }
            }
        }
        if (movingPrices != null && movingPrices.getTariffList() != null) {
            list.clear();
            list.addAll(movingPrices.getTariffList());
            adapter.notifyDataSetChanged();
        }

        // With no tariffs at all, the description is swapped for the empty-state view.
        if (list.isEmpty()) {
            view.findViewById(R.id.tvDescription).setVisibility(View.GONE);
            view.findViewById(R.id.noContent).setVisibility(View.VISIBLE);
        }

        formListener.updateNextState(selectedTariff != null);
        getServiceActivity().setTitle("Choose your package");
        ((ServiceRedesignActivity) getActivity()).toggleMenu(true);
        // Saving at the end writes the restored or default tariff into the booking.
        saveStep();
    }

    /**
     * The booking price is the transport charge for the city pair plus the selected tariff's
     * starting price. For example, 200 plus 500 gives "700". Both parts and the total are stored
     * as strings.
     */
    public void updatePrice() {
        int handymanFee = 0;
        int totalPrice;

        try {
            int transportationCost = -1;
            // The search stops at the first charge whose origin matches the pickup city, whether
            // or not that charge lists the drop-off city. With no match, transportationCost stays
            // -1 and is added to the total as is.
            for (int i = 0; movingPrices != null && i < movingPrices.getTransportationCharges().size(); i++) {
                if (movingPrices.getTransportationCharges().get(i).getFrom().equalsIgnoreCase(getBooking().getAddress().getCity())) {
                    if (movingPrices.getTransportationCharges().get(i).getTo().containsKey(getBooking().getAddressTo().getCity())) {
                        transportationCost = movingPrices.getTransportationCharges().get(i).getTo().get(getBooking().getAddressTo().getCity());
                    }
                    break;
                }
            }
            for (int i = 0; movingPrices != null && i < movingPrices.getTariffList().size(); i++) {
                // The booking's tariff name is matched case-insensitively. With no match, the
                // handyman fee stays 0.
                if (movingPrices.getTariffList().get(i).getName().equalsIgnoreCase(getBooking().getTarrif())) {
                    handymanFee = movingPrices.getTariffList().get(i).getStartingPrice();
                    break;
                }
            }
            totalPrice = transportationCost + handymanFee;

            getBooking().setTransportationCost(String.valueOf(transportationCost));
            getBooking().setTarrifPrice(String.valueOf(handymanFee));
            getBooking().setPrice(String.valueOf(totalPrice));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }

    @Override
    public void onNextRequest() {
        // Saving first makes sure the booking holds the latest choice before the selection check.
        saveStep();
        if (selectedTariff != null) {
            AnalyticsUtils.logUsabilityEvent(FacebookSdk.getApplicationContext(), "package_selected", selectedTariff.getName());

            // This moves the form on through the listener directly instead of calling the parent's
            // onNextRequest.
            formListener.onNext();
        } else {
            showToast("Please select a moving package to continue.");
        }
    }

    @Override
    public void saveStep() {

        RequestSmallMove booking = getBooking();
        if (booking != null) {
            // The booking changes only while a tariff is selected. The parent save is skipped
            // otherwise.
            if (selectedTariff != null) {
                booking.setTarrif(selectedTariff.getName());
                booking.setMovingSize(tariffNameToMoveSize(selectedTariff.getName()));
                booking.setMoveProviderCategory(selectedTariff.getMoveProviderCatergory());
                if (!CUtils.isEmpty(getBooking().getTarrif())) {
                    // The tariff name and the item list are joined with a blank line between them.
                    // For example, "Truck & driver" followed by two newlines and then the items.
                    // If the tariff name is empty, the item list is used alone.
                    booking.setTarrifPlusitemsList(getBooking().getTarrif() + "\n\n" + getBooking().getItems());
                } else {
                    booking.setTarrifPlusitemsList(getBooking().getItems());
                }
                setBooking(booking);
                super.saveStep();
            }
        }
        // The Next button state is refreshed even when there is no booking or no selection.
        formListener.updateNextState(selectedTariff != null);
    }

    @Override
    public RequestSmallMove getBooking() {
        // If the parent holds a booking of another type, this cast throws ClassCastException.
        return (RequestSmallMove) super.getBooking();
    }

    @Override
    public void onPackageToggle(int position) {

    }

    public int getPriceOfTariff(MovingPrices.Tariff tariff) {
        // This returns the starting price, not the final price set from quotes.
        return tariff.getStartingPrice();
    }

    @Override
    public void onItemClick(MovingPrices.Tariff selectedTariff) {
        // Adapter taps and the automatic selection in onResume both come here. Each one saves at
        // once.
        this.selectedTariff = selectedTariff;
        saveStep();
    }

    public String tariffNameToMoveSize(String tariffName) {
        // This is the inverse of moveSizeToTariffName. Any other name gives "Invalid Tariff", and
        // a null name throws NullPointerException from the string switch.
        switch (tariffName) {
            case "Truck & driver":
                return "1 Man and a Truck";
            case "Truck, driver & a helping hand":
                return "2 Man and a Truck";
            case "Truck, driver & a small crew":
                return "Crew and a Truck";
            default:
                return "Invalid Tariff";
        }
    }

    public String moveSizeToTariffName(String moveSize) {
        // This is the inverse of tariffNameToMoveSize. An unknown move size gives "Invalid
        // Tariff", which matches no tariff name, and a null value throws NullPointerException.
        switch (moveSize) {
            case "1 Man and a Truck":
                return "Truck & driver";
            case "2 Man and a Truck":
                return "Truck, driver & a helping hand";
            case "Crew and a Truck":
                return "Truck, driver & a small crew";
            default:
                return "Invalid Tariff";
        }
    }
}
