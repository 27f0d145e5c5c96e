/*
 * Helpers that hand work to other apps through implicit intents (the dialer, an email app and the
 * Play Store), plus a fixed FAQ list. The dial and email helpers catch ActivityNotFoundException
 * and show the number or address in a toast, so the user still sees it when no app can take the
 * intent. The Play Store helper retries with the web page instead. callRepresentative looks up its
 * number through LocationUtils for the city stored in USER.
 */
package com.renvobex.app.utils.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvobex.app.dal.models.FAQ;
import com.renvobex.app.utils.CUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Odd jobs: the dialer, the support email, the Play Store page and the FAQ list.
 */
public class Misc {

    private static final String AMBULANCE_NUMBER = "998";
    private static final String SUPPORT_EMAIL = "support@bookingapp.example";

    private Misc() {}

    /**
     * Opens the dialer with the number filled in (no call permission needed).
     */
    public static void callTheNumber(Activity activity, String number) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            // With no dialer installed, the toast still shows the number so the user can dial it
            // by hand.
            CUtils.showToast(activity, number);
        }
    }

    public static void callAmbulance(Activity activity) {
        callTheNumber(activity, AMBULANCE_NUMBER);
    }

    /**
     * Dials the customer service number of the current city.
     */
    public static void callRepresentative(Activity activity) {
        // USER.getCurrentCity falls back to its default city when none is stored, so a city name
        // is always passed to the lookup.
        callTheNumber(activity, LocationUtils.getAllServiceLocationsNumber(USER.getCurrentCity()));
    }

    public static void emailSupport(Context context) {
        // ACTION_SENDTO with a mailto: URI is only offered to apps that handle mailto links,
        // unlike ACTION_SEND.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CUtils.showToast(context, SUPPORT_EMAIL);
        }
    }

    /**
     * Opens the app's page in the Play Store app, or on the web without it.
     */
    public static void launchPlayStoreApp(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This second start has no catch, so if nothing handles the https link either,
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static List<FAQ> getFAQs(Context context) {
        // A new list is built on every call, and the questions keep the order in which they are
        // added.
        List<FAQ> faqs = new ArrayList<>();
        faqs.add(new FAQ("How do I book a service?",
                "Pick the service on the home screen, choose its details, a date and time and your address, then confirm on the summary."));
        faqs.add(new FAQ("How do I pay?",
                "Pay by card or cash on delivery. Card payments are charged after the service; promo codes, wallet credit and points are taken off the total."));
        // This answer carries an HTML bold tag, so it only shows as intended where the text is
        // rendered as HTML.
        faqs.add(new FAQ("Can I change or cancel a booking?",
                "Open the booking under <b>My Jobs</b> to reschedule it, change the address or payment method, or cancel it. A cancellation charge may apply close to the service time."));
        faqs.add(new FAQ("What is the wallet?",
                "Credit from gift cards, referrals and refunds is kept in your wallet and used on your next bookings."));
        faqs.add(new FAQ("How do I reach you?",
                "Chat with us from the app, or call customer service from the help section."));
        return faqs;
    }
}
