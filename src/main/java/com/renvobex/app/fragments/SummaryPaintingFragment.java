/*
 * Builds the booking summary for a painting job from the price text and the parcelled price
 * breakdown carried in the launching activity's intent. init fills the cost and tax fields
 * inherited from the base summary fragment. It takes any wallet balance off before tax, then
 * appends summary rows for the room prices, duration and colour. updateBooking always sends the
 * booking as cash on delivery. updateView reveals the confirm and payment areas once the booking
 * is complete and the screen is not summary-only.
 */
package com.renvobex.app.fragments;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.ResponsePaintingPrice;
import com.renvobex.app.dal.models.outcomes.TaxRate;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.List;

public class SummaryPaintingFragment extends SummarySMFragment {
    /**
     * Raw price text from the "PRICE" intent extra; init converts it to the numeric cost that
     * drives all the totals.
     */
    String price;
    /**
     * Per-item price breakdown from the "PRICE_DETAILS" extra; it is null when the extra is
     * absent, and then the home-details block in init throws and is skipped.
     */
    ResponsePaintingPrice priceDetails;

    public static Fragment newInstance() {
        return new SummaryPaintingFragment();
    }

    @Override
    public void init() {
        super.init();
        hide(view, new int[]{
                R.id.lytPromoCode,
                R.id.lytPayment,
                R.id.lytAddPromocode,
                R.id.lytChoosePaymentMethods,
        });

        // A failure while reading extras or computing totals is logged and leaves the price views
        // as they were, so the summary rows below are still built.
        try {
            price = getActivity().getIntent().getStringExtra("PRICE");
            priceDetails = getActivity().getIntent().getParcelableExtra("PRICE_DETAILS");
            cost = CUtils.getInt(price);
            // With a wallet balance, the undiscounted price and the discount are shown on separate
            // rows and tax is charged only on the reduced amount.
            if (PRICING.getWalletAmount() > 0) {
                double walletDiscount = PRICING.getWalletAmount();

                tvPrice.setText(USER.getCurrency() + CUtils.round(cost));
                // Caps the discount at the cost so the taxed amount never goes negative: cost 100
                // with a wallet of 150 shows a discount of 100 and leaves 0 to tax.
                if (walletDiscount > cost) walletDiscount = cost;
                tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(walletDiscount));

                view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lytPrice).setVisibility(View.VISIBLE);

                // The applicable tax rates depend on the booking date; without a date, a fixed
                // fallback date string selects them.
                List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().isDateAvailable() ?
                        getBooking().getBookingDate() : "2018-01-01");

                double discountedCost = cost - walletDiscount;

                totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                totalTax = TaxUtil.getTotalTax(discountedCost, totalTaxRate);

                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, discountedCost));

                tvFinalCost.setText(USER.getCurrency() + CUtils.round(discountedCost + totalTax));

            } else {
                // Without a wallet balance the whole cost is taxed, and the wallet and plain price
                // rows are left as the layout had them.
                List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().isDateAvailable() ?
                        getBooking().getBookingDate() : "2018-01-01");
                totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                totalTax = TaxUtil.getTotalTax(cost, totalTaxRate);

                tvFinalCost.setText(USER.getCurrency() + CUtils.round(cost + totalTax));
                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, cost));
            }
            // The VAT total row appears only when some tax applies; if the block above threw
            // before setting the rate, the value already held decides.
            view.findViewById(R.id.lytTotalWithVAT).setVisibility(totalTaxRate > 0 ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            LOGGER.log(this, e);
        }

        // This is a separate try, so a missing or incomplete breakdown drops only the home-details
        // and duration rows.
        try {
            ResponsePaintingPrice.Rooms rooms = priceDetails.getRooms();
            // The first four labels of the rooms string array pair, in order, with the maid,
            // study, store and balcony extra-room prices.
            String[] roomsLabel = getResources().getStringArray(R.array.rooms);
            List<SummaryItem> items = new ArrayList<>();
            // The first detail row is labelled with the booking's bed count and carries the
            // home-size price.
            items.add(new SummaryItem(getBooking().getNoOfBeds(),
                    priceDetails.getCurrency() + " " + priceDetails.getSizeOfHome()));
            items.add(new SummaryItem(roomsLabel[0],
                    priceDetails.getCurrency() + " " + rooms.getADDITIONAL_ROOM_MAID()));
            items.add(new SummaryItem(roomsLabel[1],
                    priceDetails.getCurrency() + " " + rooms.getADDITIONAL_ROOM_STUDY()));
            items.add(new SummaryItem(roomsLabel[2],
                    priceDetails.getCurrency() + " " + rooms.getADDITIONAL_ROOM_STORE()));
            items.add(new SummaryItem(roomsLabel[3],
                    priceDetails.getCurrency() + " " + rooms.getADDITIONAL_ROOM_BALCONY()));
            items.add(new SummaryItem("Furnished",
                    priceDetails.getCurrency() + " " + priceDetails.getFurnished()));

            items.add(new SummaryItem("Paint",
                    priceDetails.getCurrency() + " " + priceDetails.getColorPrice()));

            // The first argument numbers the row; the home-details row nests the item list built
            // above.
            list.add(new SummaryItem(3, "Your home details:", "", items));
            list.add(new SummaryItem(2, "Duration:", priceDetails.getDuration()));
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        // Added outside the try so the colour row appears even when the breakdown could not be
        // read.
        list.add(new SummaryItem(1, "Color:", getBooking().getColor()));

        // Shows the painter's pay-later explanation; the line after it pre-selects the third
        // option in the payment radio group.
        tvExplanation.setText(R.string.confirm_pay_later_message_painter);
        tvExplanation.setVisibility(View.VISIBLE);

        ((RadioButton) rgPayment.getChildAt(2)).setChecked(true);
    }


    /**
     * On success, logs a "Booked" usability event with the schedule; otherwise, logs an error
     * event carrying the server message.
     */
    @Override
    public void logEventsOnResponse(boolean success, String message) {
        if (success)
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
        else {
            AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", message);
        }
    }

    /**
     * Painting bookings are sent as cash on delivery whatever payment option was picked on screen.
     */
    @Override
    public void updateBooking() {
        getBooking().setPaymentMethod("CASH_ON_DELIVERY");
    }


    /**
     * Shows the confirm and payment areas only for a completed booking outside summary-only mode;
     * in every other case visibility is left unchanged.
     */
    @Override
    public void updateView() {
        if (isBookingComplete && !showSummaryOnly)
            show(view, new int[]{R.id.lytConfirm, R.id.lytPayment});
    }
}
