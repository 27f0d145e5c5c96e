/*
 * Builds the price summary for a cleaning booking on top of SummarySMFragment, with one layout for
 * a monthly subscription and another for a one-off booking. init runs the parent setup, then
 * showActualCost, then restores a stored coupon and adds rows to the inherited summary list.
 * showActualCost fills the price, wallet, tax and total views from the booking, the wallet balance
 * and the tax rates for the cleaning date, and stores totalTaxRate and totalTax in inherited
 * fields. onConfirmClick sends the user to add a card, to enter a phone number, or straight to
 * confirmation, and logEventsOnResponse records the booking result for analytics.
 */
package com.renvobex.app.fragments;

import android.annotation.SuppressLint;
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
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Calendar;
import java.util.List;

public class SummaryCleaningFragment extends SummarySMFragment {

    public static Fragment newInstance() {
        return new SummaryCleaningFragment();
    }

    @Override
    public void init(){
        super.init();

        try {
            // Any exception from the price calculation is logged here, so the coupon and summary
            // rows below are still set up even if pricing fails.
            showActualCost();
        } catch (Exception e) {
            LOGGER.log(this, e);
        }

        // A stored coupon is only reapplied for one-off bookings, because the subscription layout
        // hides the promo code row.
        if (getBooking().getHouseHoldModel().isCouponAttached() && !getBooking().isSubscription()) {
            etPromocode.setText(getBooking().getHouseHoldModel().getPromoCode());
            applyCoupon(false);
        }
        // These two checks are complementary, so the explanation view is hidden for one-off
        // bookings and shown for subscriptions.
        if (!getBooking().isSubscription()) {
            hide(view, new int[]{R.id.explanation});
        }
        if (getBooking().isSubscription() ){
            show(view, new int[]{R.id.explanation});
        }

        // The row reads "<frequency>, <duration> with <workers>", built from three booking
        // getters.
        list.add(new SummaryItem(1, "Duration:", getBooking().getBookingFrequency() + ", " + getBooking().getBookingDuration() + " with " + getBooking().getBookingWorkers()));
        if (!getBooking().isSubscription()) {
            // The hourly fee row is only added for one-off bookings, because a subscription shows
            // a monthly plan price instead.
            list.add(new SummaryItem(2, "Hourly price per cleaner:", getBooking().getBookingFee()));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showActualCost() {
        // cost is only used by the one-off branches; the subscription branch prices from the plan
        // rate instead.
        cost = getBooking().getCost();

        if (getBooking().isSubscription()) {

            tvBookingHeader.setText("Your cleaning plan");
            ((TextView) view.findViewById(R.id.tvTotal)).setText("Total monthly charge");
            SubscriptionPricePlan subscription = getSubscriptionPlan();
            // The base monthly price is the rate of the first plan charge, so an empty charge list
            // throws and is caught by init.
            double planPrice = subscription.getPlanChargesDtoList().get(0).getRate();

            // The cleaning material surcharge is added only when the booking needs materials and
            // the plan has an additional charges map.
            if (getBooking().isCleaningMaterialNeeded() && subscription.getPlanAdditionalChargesAsMap() != null) {
                planPrice = planPrice + subscription.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL();
            }
            if (PRICING.getWalletAmount() > 0) {
                double walletAmount = PRICING.getWalletAmount();
                tvPrice.setText(USER.getCurrency() + CUtils.round(planPrice));
                // The wallet discount is capped at the plan price, so the charged amount never
                // goes negative; with a plan of 200 and a wallet of 250, the discount shown is 200
                // and planPrice becomes 0.
                if (walletAmount > planPrice) {
                    walletAmount = planPrice;
                }
                tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(walletAmount));
                if (getBooking().isCleaningMaterialNeeded() && subscription.getPlanAdditionalChargesAsMap() != null && subscription.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() > 0) {
                    // When a material surcharge applies, the monthly row shows the base rate and
                    // the surcharge gets its own row; together they add up to planPrice.
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(planPrice - subscription.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()));
                    tvCleaningMaterialPrice.setText(USER.getCurrency() + CUtils.round(subscription.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() ));
                    view.findViewById(R.id.lytCleaningMaterialPrice).setVisibility(View.VISIBLE);
                } else {
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(planPrice));
                }
                view.findViewById(R.id.lytMonthlyPlan).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lytPrice).setVisibility(View.GONE);
                // Tax is computed on the price left after the wallet discount, not on the full
                // plan price.
                planPrice = planPrice - walletAmount;
                // Fallback date for the tax lookup when no booking date is set
                String cleaningDate = "2018-01-01";
                if (getBooking().isDateAvailable()) {
                    cleaningDate = getBooking().getBookingDate();
                }

                List<TaxRate> applicableTaxList = TaxUtil.getApplicableTaxes(cleaningDate);
                totalTaxRate = TaxUtil.getTotalTaxRate(applicableTaxList);
                totalTax = TaxUtil.getTotalTax(planPrice, totalTaxRate);

                // The key and value texts list the individual taxes for the same amount that the
                // final total is built from.
                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(applicableTaxList));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(applicableTaxList, planPrice));

                tvFinalCost.setText(USER.getCurrency() + CUtils.round(totalTax + planPrice));
            } else {
                if (getBooking().isCleaningMaterialNeeded() && subscription.getPlanAdditionalChargesAsMap() != null&& subscription.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() > 0) {
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(planPrice - subscription.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()));
                    tvCleaningMaterialPrice.setText(USER.getCurrency() + CUtils.round(subscription.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() ));
                    view.findViewById(R.id.lytCleaningMaterialPrice).setVisibility(View.VISIBLE);
                } else {
                    tvMonthlyPrice.setText(USER.getCurrency() + CUtils.round(planPrice));
                }
                view.findViewById(R.id.lytMonthlyPlan).setVisibility(View.VISIBLE);

                view.findViewById(R.id.lytWallet).setVisibility(View.GONE);
                view.findViewById(R.id.lytPrice).setVisibility(View.GONE);
                String cleaningDate = "2018-01-01";
                if (getBooking().isDateAvailable()) {
                    cleaningDate = getBooking().getBookingDate();
                }

                List<TaxRate> applicableTaxList = TaxUtil.getApplicableTaxes(cleaningDate);
                totalTaxRate = TaxUtil.getTotalTaxRate(applicableTaxList);
                totalTax = TaxUtil.getTotalTax(planPrice, totalTaxRate);


                tvFinalCost.setText(USER.getCurrency() + CUtils.round(totalTax + planPrice));

                tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(applicableTaxList));
                tvSubTotalValues.setText(TaxUtil.getSubTotalValue(applicableTaxList, planPrice));


            }
            // A subscription is started through its own button, whose click is handled by this
            // fragment; the cash payment, promo code and normal confirm options are hidden.
            view.findViewById(R.id.lytPayByCash).setVisibility(View.GONE);
            view.findViewById(R.id.lytAddPromocode).setVisibility(View.GONE);
            view.findViewById(R.id.btnConfirm).setVisibility(View.GONE);
            view.findViewById(R.id.btnStartSubscription).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnStartSubscription).setOnClickListener(this);

            // tvFinalCost has been set in both subscription branches above, so the billing notice
            // quotes the monthly total just computed; this order must be kept.
            String extraBilling = "Your cleaning subscription will auto-renew and you will be billed " + tvFinalCost.getText().toString() + " every month unless you choose to cancel it. See our FAQ for more details about your cleaning plan.";
            tvExtraInfo.setVisibility(View.VISIBLE);
            try {
                Spannable spannableString = new SpannableString(extraBilling);
                // Only the first "FAQ" is colored, three characters long. If the span can't be
                // applied, the catch falls back to the uncolored text.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorPrimary)), extraBilling.indexOf("FAQ"), extraBilling.indexOf("FAQ") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvExtraInfo.setText(spannableString);
            } catch (Exception e) {
                tvExtraInfo.setText(extraBilling);
            }
            // The whole notice is clickable, not just the word FAQ, and it opens the FAQ screen.
            tvExtraInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FAQsActivity.start(getActivity());
                }
            });
            tvExplanation.setText("By tapping subscribe you agree to this recurring charge, and will be billed immediately for your first month.");
            resetPaymentMethod();
        } else if (PRICING.getWalletAmount() > 0) {
            double walletAmount = PRICING.getWalletAmount();
            tvPrice.setText(USER.getCurrency() + CUtils.round(cost));
            // The wallet is capped at the booking cost; with a cost of 80 and a wallet of 100, the
            // discount is 80 and costAfterWallet is 0.
            if (walletAmount > cost) {
                walletAmount = cost;
            }
            tvWalletDiscount.setText("- " + USER.getCurrency() + CUtils.round(walletAmount));
            view.findViewById(R.id.lytWallet).setVisibility(View.VISIBLE);
            view.findViewById(R.id.lytPrice).setVisibility(View.VISIBLE);
            String cleaningDate = "2018-01-01";
            if (getBooking().isDateAvailable()) {
                cleaningDate = getBooking().getBookingDate();
            }

            List<TaxRate> applicableTaxList = TaxUtil.getApplicableTaxes(cleaningDate);
            double costAfterWallet = cost - walletAmount;
            totalTaxRate = TaxUtil.getTotalTaxRate(applicableTaxList);
            totalTax = TaxUtil.getTotalTax(costAfterWallet, totalTaxRate);

            tvFinalCost.setText(USER.getCurrency() + CUtils.round(costAfterWallet + totalTax));
            tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(applicableTaxList));
            tvSubTotalValues.setText(TaxUtil.getSubTotalValue(applicableTaxList, costAfterWallet));

        } else {
            view.findViewById(R.id.lytWallet).setVisibility(View.GONE);
            view.findViewById(R.id.lytPrice).setVisibility(View.GONE);
            String cleaningDate = "2018-01-01";
            if (getBooking().isDateAvailable()) {
                cleaningDate = getBooking().getBookingDate();
            }

            List<TaxRate> applicableTaxList = TaxUtil.getApplicableTaxes(cleaningDate);

            totalTaxRate = TaxUtil.getTotalTaxRate(applicableTaxList);
            totalTax = TaxUtil.getTotalTax(cost, totalTaxRate);

            tvFinalCost.setText(USER.getCurrency() + CUtils.round(cost + totalTax));
            tvSubTotalKeys.setText(TaxUtil.getSubTotalKeys(applicableTaxList));
            tvSubTotalValues.setText(TaxUtil.getSubTotalValue(applicableTaxList, cost));
        }
        // The combined tax row only appears when the summed rate for the cleaning date is
        // positive.
        view.findViewById(R.id.lytTotalWithVAT).setVisibility(totalTaxRate > 0.0 ? View.VISIBLE : View.GONE);

        // This runs after every price has been computed, so hiding the breakdown only changes what
        // is visible.
        if (showSummaryOnly)
            view.findViewById(R.id.lytPriceBreakdown).setVisibility(View.GONE);

    }

    /**
     * Returns the current day of the month with its English ordinal suffix, using the device's
     * default calendar; for example 22 gives "22nd" and 13 gives "13th".
     */
    public String getToday() {
        String[] suffixes =
                //    0     1     2     3     4     5     6     7     8     9
                {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
                        //    10    11    12    13    14    15    16    17    18    19
                        "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
                        //    20    21    22    23    24    25    26    27    28    29
                        "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
                        //    30    31
                        "th", "st"};

        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The day (1 to 31) indexes the table directly, so index 0 is never used; the teens are
        // all "th".
        return day + suffixes[day];
    }

    @Override
    public void logEventsOnResponse(boolean respond, String error) {
        try{
            if (respond) {
                // On success, the booking schedule, its frequency and its start time are sent as
                // analytics events and user attributes.
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Booked", "Schedule", getBooking().getBookingSchedule());
                AnalyticsUtils.updateUserAttribute(getActivity(),"cleaning_booking_frequency",getBooking().getBookingFrequency());
                // The booking time has ":00" appended to match the seconds in the pattern, so
                // "09:30" becomes "09:30:00".
                long time = DateUtils.parseDate(getBooking().getBookingDate() + " " + getBooking().getBookingTime() + ":00", "yyyy-MM-dd HH:mm:ss").getTime();
                // getTime gives milliseconds, and dividing by 1000 stores the start time as epoch
                // seconds.
                AnalyticsUtils.updateUserAttribute(getActivity(),"cleaning_booking_at",time / 1000L);

            } else {
                AnalyticsUtils.logUsabilityEvent(getActivity(), "Error:Booking", "Reason", error);
            }
        }catch (Exception e){
            LOGGER.log(this,e);
        }

    }

    @Override
    public void onConfirmClick() {
        // A card payment with no saved card opens the add card screen on the host activity and
        // stops; the cast assumes the host is BookingSummaryActivity.
        if (getBooking().getPaymentMethod().equals("CREDIT_CARD") && getBooking().getCreditCard() == null) {
            ((BookingSummaryActivity) getActivity()).showAddCC();
            return;
        }
        // If a phone number is already on the booking, it is confirmed directly; otherwise the
        // number is collected first and then confirmed.
        if (getBooking().isPhoneNoAvailable()) {
            confirmBooking();
        } else {
            getPhoneNoAndConfirm();
        }
    }
}
