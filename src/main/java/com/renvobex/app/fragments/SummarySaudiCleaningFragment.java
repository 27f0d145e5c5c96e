/*
 * Builds the booking summary for a cleaning booking that is either a one-off visit or a monthly
 * subscription. init calls showActualCost, re-applies a carried coupon for one-off bookings and
 * adds duration, hourly-fee and schedule rows. showActualCost writes the inherited cost and tax
 * fields and price views. Subscriptions are priced from the first plan charge plus any
 * cleaning-material charge, and the confirm button is swapped for a start-subscription button. The
 * analytics handler records the booking frequency and start time as user attributes.
 * onConfirmClick sends the user to add a card, asks for a phone number, or confirms.
 */
package com.renvobex.app.fragments;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.FAQsActivity;
import com.renvobex.app.dal.models.SummaryItem;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;
import com.renvobex.app.dal.models.outcomes.TaxRate;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Calendar;
import java.util.List;

public class SummarySaudiCleaningFragment extends SummarySMFragment {

    public static Fragment newInstance() {
        return new SummarySaudiCleaningFragment();
    }

    @Override
    public void init() {
        super.init();

        // Errors while showing the cost are logged so the summary rows below are still added.
        try {
            showActualCost();
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

        // A coupon carried on the household model is put in the promo field and applied again, but
        // only for one-off bookings.
        if (getBooking().getHouseHoldModel().isCouponAttached() && !getBooking().isSubscription()) {
            etPromocode.setText(getBooking().getHouseHoldModel().getPromoCode());
            applyCoupon(false);
        }

        // The explanation view is visible only for subscriptions.
        if (!getBooking().isSubscription())
            hide(view, new int[]{R.id.explanation});
        else
            show(view, new int[]{R.id.explanation});

        // The duration row reads as the duration, the "with" label, then the worker count.
        list.add(new SummaryItem(1, getString(R.string.duration), getBooking().getBookingDuration() + " " +
                getString(R.string.with) + " " + getBooking().getBookingWorkers()));


        // Only one-off bookings list the hourly price per clean.
        if (!getBooking().isSubscription()) {
            list.add(new SummaryItem(2, getString(R.string.hourly_per_clean), getBooking().getBookingFee()));
        }

        // The base schedule row is replaced by the fuller text built below; the new row is added
        // even when that text stays empty.
        removeItem(getString(R.string.label_service_schedule));
        String frequency = "";
        // Schedule text is built only when there is a date, the booking type is the cleaning
        // service id and a frequency is set.
        if (getBooking().isDateAvailable() && getBooking().getBookingType() == ServicesUtil.getCleaningId()
                && !CUtils.isEmpty(getBooking().getBookingFrequency())) {
            frequency = getBooking().getBookingFrequency();
            String time = DateUtils.formatTime(getBooking().getBookingTime() + ":00");
            // For example, a "Weekly" subscription gives "Weekly(" plus the subscription label and
            // ")". Then comes a line with the starting label and the reformatted date, and, when
            // the time formats to non-empty text, a line with the "at" label and the time. One-off
            // bookings omit the bracketed part.
            frequency = getBooking().getBookingFrequency() +
                    (getBooking().isSubscription() ? "(" + getString(R.string.subscription) + ")\n" : "\n") +
                    getString(R.string.starting) + " " + DateUtils.changeFormat(getBooking().getBookingDate()) +
                    (!CUtils.isEmpty(time) ? "\n" + getString(R.string.at) + " " + time : "");
        }
        list.add(new SummaryItem(0, getString(R.string.label_service_schedule), frequency));
    }


    /**
     * Fills the price breakdown, VAT total and final cost for the booking, and switches the screen
     * into subscription mode when the booking is a subscription.
     */
    @Override
    public void showActualCost() {
        cost = getBooking().getCost();
        if (!getBooking().isSubscription()) {
            // One-off branch: a wallet balance shows the price and discount rows and taxes the
            // reduced cost. Without a balance, both rows are hidden and the full cost is taxed.
            if (PRICING.getWalletAmount() > 0) {
                double walletDiscount = PRICING.getWalletAmount();

                tvPrice.setText(USER.getCurrency() + CUtils.round(cost));
                // Caps the discount at the cost so the discounted amount is never below zero.
                if (walletDiscount > cost) walletDiscount = cost;
                tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(walletDiscount));

                view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lytPrice).setVisibility(View.VISIBLE);

                // Without a booking date, a fixed fallback date string picks the tax rates.
                List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().isDateAvailable() ?
                        getBooking().getBookingDate() : "2018-01-01");

                double discountedCost = cost - walletDiscount;

                totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                totalTax = TaxUtil.getTotalTax(discountedCost, totalTaxRate);

                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, discountedCost));

                tvFinalCost.setText(USER.getCurrency() + CUtils.round(discountedCost + totalTax));

            } else {
                view.findViewById(R.id.lytWallet).setVisibility(View.GONE);
                view.findViewById(R.id.lytPrice).setVisibility(View.GONE);

                List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().isDateAvailable() ?
                        getBooking().getBookingDate() : "2018-01-01");
                totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                totalTax = TaxUtil.getTotalTax(cost, totalTaxRate);

                tvFinalCost.setText(USER.getCurrency() + CUtils.round(cost + totalTax));
                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, cost));
            }
        } else {

            // Subscription branch: the header and total label switch to monthly wording.
            tvBookingHeader.setText(getString(R.string.your_cleaning_plan));
            ((TextView) view.findViewById(R.id.tvTotal)).setText(getString(R.string.total_monthly));

            SubscriptionPricePlan plan = getSubscriptionPlan();
            // The monthly price is the rate of the first plan charge; an empty charge list throws
            // here, and the caller in init catches and logs it.
            double monthlyPrice = plan.getPlanChargesDtoList().get(0).getRate();

            // The cleaning-material charge is added when materials are requested, so a rate of 400
            // with a material charge of 50 gives 450.
            if (getBooking().isCleaningMaterialNeeded() && plan.getPlanAdditionalChargesAsMap() != null)
                monthlyPrice += plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL();

            if (PRICING.getWalletAmount() > 0) {
                double walletDiscount = PRICING.getWalletAmount();

                tvPrice.setText(USER.getCurrency() + CUtils.round(monthlyPrice));
                // A wallet of 500 against 450 is capped to 450, leaving 0 to tax.
                if (walletDiscount > monthlyPrice) walletDiscount = monthlyPrice;
                tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(walletDiscount));

                // With a positive material charge, the plan row shows the price without it and a
                // separate row shows the charge, so the two add up to the monthly price before the
                // discount.
                if (getBooking().isCleaningMaterialNeeded() && plan.getPlanAdditionalChargesAsMap() != null &&
                        plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() > 0) {
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(monthlyPrice - plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()));

                    tvCleaningMaterialPrice.setText(USER.getCurrency() + CUtils.round(plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()));
                    view.findViewById(R.id.lytCleaningMaterialPrice).setVisibility(View.VISIBLE);
                } else {
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(monthlyPrice));
                }

                view.findViewById(R.id.lytMonthlyPlan).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
                // The plain price row is hidden because the monthly plan row already shows the
                // gross amount.
                view.findViewById(R.id.lytPrice).setVisibility(View.GONE);

                List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().isDateAvailable() ?
                        getBooking().getBookingDate() : "2018-01-01");

                // Tax and the final cost are computed on the amount left after the wallet
                // discount.
                monthlyPrice = monthlyPrice - walletDiscount;

                totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                totalTax = TaxUtil.getTotalTax(monthlyPrice, totalTaxRate);

                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, monthlyPrice));

                tvFinalCost.setText(USER.getCurrency() + CUtils.round(monthlyPrice + totalTax));

            } else {
                if (getBooking().isCleaningMaterialNeeded() && plan.getPlanAdditionalChargesAsMap() != null &&
                        plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() > 0) {
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(monthlyPrice - plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()));

                    tvCleaningMaterialPrice.setText(USER.getCurrency() + CUtils.round(plan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()));
                    view.findViewById(R.id.lytCleaningMaterialPrice).setVisibility(View.VISIBLE);
                } else {
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(monthlyPrice));
                }

                view.findViewById(R.id.lytMonthlyPlan).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lytWallet).setVisibility(View.GONE);
                view.findViewById(R.id.lytPrice).setVisibility(View.GONE);

                List<TaxRate> taxRates = TaxUtil.getApplicableTaxes(getBooking().isDateAvailable() ?
                        getBooking().getBookingDate() : "2018-01-01");
                totalTaxRate = TaxUtil.getTotalTaxRate(taxRates);
                totalTax = TaxUtil.getTotalTax(monthlyPrice, totalTaxRate);

                tvFinalCost.setText(USER.getCurrency() + CUtils.round(monthlyPrice + totalTax));
                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(taxRates));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(taxRates, monthlyPrice));
            }

            // Subscriptions hide the pay-by-cash and promo-code rows and replace confirm with the
            // start-subscription button, whose clicks go to this fragment's listener.
            view.findViewById(R.id.lytPayByCash).setVisibility(View.GONE);
            view.findViewById(R.id.lytAddPromocode).setVisibility(View.GONE);

            view.findViewById(R.id.btnConfirm).setVisibility(View.GONE);
            view.findViewById(R.id.btnStartSubscription).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnStartSubscription).setOnClickListener(this);
            // The billing text embeds the final cost exactly as displayed, so it must be built
            // after tvFinalCost is set.
            String htmlString = getString(R.string.you_cleaning_sub_will_be_billed,
                    tvFinalCost.getText().toString());

            tvExtraInfo.setVisibility(View.VISIBLE);

            try {
                // Colours the first "FAQ" in the text. If the string lacks it, indexOf returns -1,
                // setSpan throws, and the catch shows the text uncoloured.
                Spannable spannable = new SpannableString(htmlString);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)), htmlString.indexOf("FAQ"),
                        htmlString.indexOf("FAQ") + "FAQ".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvExtraInfo.setText(spannable);
            } catch (Exception e) {
                tvExtraInfo.setText(htmlString);
            }

            // A tap anywhere on the text opens the FAQ screen, not just on the coloured word.
            tvExtraInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FAQsActivity.start(getActivity());
                }
            });

            tvExplanation.setText(getString(R.string.by_tapping_subscription));

            resetPaymentMethod();
        }
        // The VAT total row shows only when some tax applies, and the whole breakdown is hidden in
        // summary-only mode.
        view.findViewById(R.id.lytTotalWithVAT).setVisibility(totalTaxRate > 0 ? View.VISIBLE : View.GONE);
        if (showSummaryOnly)
            view.findViewById(R.id.lytPriceBreakdown).setVisibility(View.GONE);

        // Pay-by-cash is hidden for one-off bookings and subscriptions alike.
        view.findViewById(R.id.lytPayByCash).setVisibility(View.GONE);
    }

    /**
     * Returns the day of the month with an ordinal suffix. The array is indexed directly by the
     * day (1 to 31, index 0 unused), so 22 gives "22nd", 11 gives "11th" and 31 gives "31st".
     */
    public String getToday() {
        final String[] suffix = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
                "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
                "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th", "st"};
        int dateInt = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return dateInt + "" + suffix[dateInt];
    }

    @Override
    public void logEventsOnResponse(boolean success, String message) {
        // Any exception here, for example from parsing the booking date, is logged so handling of
        // the response carries on.
        try {
            if (success) {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
                AnalyticsUtils.updateUserAttribute(getActivity(), "cleaning_booking_frequency", getBooking().getBookingFrequency());

                // The booking time has ":00" appended to supply the seconds the pattern expects,
                // so a time of "09:30" becomes "09:30:00".
                String dateTime = getBooking().getBookingDate() + " " + getBooking().getBookingTime() + ":00";
                // Milliseconds are divided by 1000 to store the start time as epoch seconds.
                long dateSeconds = DateUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm:ss").getTime() / 1000;
                AnalyticsUtils.updateUserAttribute(getActivity(), "cleaning_booking_at", dateSeconds);


            } else {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", message);
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
    }


    /**
     * A credit-card payment with no saved card opens the add-card screen on the hosting summary
     * activity. Other bookings confirm directly when a phone number is present, or ask for one
     * first.
     */
    @Override
    public void onConfirmClick() {
        if (getBooking().getPaymentMethod().equals("CREDIT_CARD")
                && getBooking().getCreditCard() == null) {
            ((BookingSummaryActivity) getActivity()).showAddCC();
        } else {
            if (getBooking().isPhoneNoAvailable())
                confirmBooking();
            else
                getPhoneNoAndConfirm();
        }
    }
}
