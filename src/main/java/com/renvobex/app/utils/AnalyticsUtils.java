/*
 * Sends analytics calls out to Google Analytics, Firebase Analytics, Facebook app events,
 * AppsFlyer and Intercom through static helpers, and links the logged-in user's identity to
 * Intercom and AppsFlyer. The combined methods (logToAll, logPage, logConversionEvent,
 * logUsabilityEvent) call the per-service methods in turn, and those catch their own exceptions
 * and pass them to LOGGER, so one service failing does not stop the rest. In the Firebase event
 * methods, names longer than 32 characters are cut, and names that CUtils.isEmpty reports empty
 * are skipped with a log line. The class holds no state between calls.
 */
package com.renvobex.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.utils.app.USER;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {

    // ---- EVENTS ---- //
    public static void logToAll(Context context, String category, String action) {
    }

    /**
     * Google gets category, action and label. Firebase gets the category as the event name with
     * the label as Info. Facebook logs the category as the event name, and Intercom gets the
     * category with the label as Value.
     */
    public static void logToAll(Context context, String category, String action, String label) {
        logGoogleAnalyticsEvent(context, category, action, label);
        logFirebaseAnalyticsEvent(context, category, label);
        logFacebookAnalyticsEvent(context, category, action);
        logIntercomAnalyticsEvent(context, category, label);
    }

    public static void logPage(Context context, String pageName){
        logPage(context, pageName, null);
    }
    /**
     * The page name serves as the Google screen name and as the Firebase and Intercom event name.
     * With a null label, the Firebase bundle is empty and Intercom receives a null attribute map.
     */
    public static void logPage(Context context, String pageName, String label) {
        logGoogleScreenView(context, pageName);
        logFirebaseAnalyticsEvent(context, pageName, label);
        logIntercomAnalyticsEvent(context, pageName, label);
    }

    public static void logGoogleScreenView(Context context, String screenName) {
        try {
            // Blank screen names are skipped with an info log before any tracker lookup.
            if (CUtils.isEmpty(screenName)) {
                Log.i("GoogleAnalytics", "Screen Logging > Category, News Title OR News Cat is invalid");
                return;
            }
            try {
                // Underscores become spaces, so "order_summary" reaches Google Analytics as "order
                // summary".
                screenName = screenName.replace('_', ' ');
            } catch (Exception e) {
                LOGGER.log(context,e);
            }
            // Casts the application context to AppContext; any failure here or in sending is
            // caught by the outer handler and the screen view is dropped.
            Tracker mTracker = ((AppContext) context.getApplicationContext()).getTracker(AppContext.TrackerName.APP_TRACKER);
            mTracker.setScreenName(screenName);
            Log.d("GoogleAnalytics", screenName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            // Reset the screen name after sending
            mTracker.setScreenName(null);
        } catch (Exception e) {
            LOGGER.log(context,e);
        }
    }

    public static void logFirebaseScreenView(Context context, String screenName, String category) {
        try {
            // Both strings are cut to their first 32 characters plus "...", so at most 35
            // characters are sent. A null argument throws here and is caught, and nothing is
            // logged.
            if(screenName.length() > 32)
            {
                screenName=screenName.substring(0, 32)+"...";
            }

            if(category.length() > 32)
            {
                category=category.substring(0, 32)+"...";
            }

            // Two events go out per call. VIEW_ITEM carries the name as item name and the category
            // as both item id and item category. SELECT_CONTENT carries the name as content type
            // and the category as item id.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
            params.putString(FirebaseAnalytics.Param.ITEM_ID, category);
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
            Bundle selectContent = new Bundle();
            selectContent.putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenName);
            selectContent.putString(FirebaseAnalytics.Param.ITEM_ID, category);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectContent);
        } catch (Exception e) {
            LOGGER.log(context,e);
        }
    }

    public static void logGoogleAnalyticsEvent(Context context, String category, String action, String label) {
        try {
            // The label is optional, but both category and action must be non-empty or the hit is
            // skipped.
            if (CUtils.isEmpty(category) || CUtils.isEmpty(action)) {
                Log.i("GoogleAnalytics", "Event Logging > Category, Action or Label is invalid");
                return;
            }
            // The tracker comes from the global AppContext.getContext(); the passed context is
            // used only for error logging.
            Tracker mTracker = ((AppContext) AppContext.getContext()).getTracker(AppContext.TrackerName.APP_TRACKER);
            HitBuilders.EventBuilder mBuild = new HitBuilders.EventBuilder();
            mBuild.setCategory(category);
            mBuild.setAction(action);
            if (label != null)
                mBuild.setLabel(label);
            mTracker.send(mBuild.build());
        } catch (Exception e) {
            LOGGER.log(context,e);
        }
    }

    public static void logFirebaseAnalyticsEvent(Context c, String key) {
        try {
            if (CUtils.isEmpty(key)) {
                Log.i("FirebaseAnalytics", "Event Logging > Category is invalid");
                return;
            }
            // Example: a 40-character key becomes its first 32 characters followed by "...", so 35
            // characters reach Firebase. Keys of 32 or fewer characters pass unchanged.
            if(key.length() > 32)
            {
                key=key.substring(0, 32)+"...";
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            // A null bundle means the event carries no parameters.
            firebaseAnalytics.logEvent(key, null);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logFirebaseAnalyticsEvent(Context c, String key, String value) {
        try {
            if (CUtils.isEmpty(key)) {
                Log.i("FirebaseAnalytics", "Event Logging > Category is invalid");
                return;
            }
            if(key.length() > 32)
            {
                key=key.substring(0, 32)+"...";
            }
            Bundle mBundle = new Bundle();
            // The value is stored under the fixed key Info. A null value still logs the event,
            // with an empty bundle.
            if (value != null)
                mBundle.putString("Info", value);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            firebaseAnalytics.logEvent(key, mBundle);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logFirebaseAnalyticsEvent(Context c, String key, String objectName, String value) {
        try {
            if (CUtils.isEmpty(key)) {
                Log.i("FirebaseAnalytics", "Event Logging > Category is invalid");
                return;
            }
            if(key.length() > 32)
            {
                key=key.substring(0, 32)+"...";
            }
            Bundle mBundle = new Bundle();
            // The caller chooses the parameter name. The value is stored, even if null, whenever
            // objectName is set; with a null objectName the bundle stays empty.
            if (objectName != null)
                mBundle.putString(objectName, value);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(c);
            firebaseAnalytics.logEvent(key, mBundle);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logFacebookPageView(Context c, String key, String productId, String price) {
        // Converts the price text with CUtils.getDouble and delegates to the double overload.
        logFacebookPageView(c, key, productId, CUtils.getDouble(price));
    }

    public static void logFacebookPageView(Context c, String key, String productId, double price) {
        try
        {
            AppEventsLogger logger = AppEventsLogger.newLogger(c);
            Bundle parameters = new Bundle();
            parameters.putString("fb_content_id", productId);
            parameters.putString("fb_content_type", "product");
            // The currency comes from the stored user currency, trimmed. If that call returns
            // null, trim throws, the catch logs it, and no event is sent.
            parameters.putString("fb_currency", USER.getCurrency().trim());
            // Only a positive price is passed as the value to sum. A zero or negative price logs
            // the event with the parameters alone.
            if(price>0)
                logger.logEvent(key, price, parameters);
            else
                logger.logEvent(key, parameters);
        }
        catch (Exception e)
        {
            LOGGER.log(c,e);
        }
    }


    public static void logFacebookAnalyticsEvent(Context c, String key, String value) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(c);
            // Logs key as a bare event name with no parameters.
            logger.logEvent(key);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }




    public static void logConversionEvent(Context c, String key) {
        logConversionEvent(c,key,null);
    }

    /**
     * Sends the conversion out to every service, with "conversion" as the Google action, the
     * Firebase Info value and the Intercom Value. AppsFlyer receives the body map when one is
     * given; logConversionEvent(c, key) passes null, which gives a plain AppsFlyer event.
     */
    public static void logConversionEvent(Context c, String key, Map body) {
        logGoogleAnalyticsEvent(c, key, "conversion", null);
        logFirebaseAnalyticsEvent(c, key, "conversion");
        logFacebookAnalyticsEvent(c, key, "conversion");
        logAppsFlyerAnalyticsEventWithAttributes(c, key, body);
        logIntercomAnalyticsEvent(c,key,"conversion");
    }

    public static void logAppsFlyerAnalyticsEvent(Context c, String key) {
        try {
            AppsFlyerLib.getInstance().logEvent(c, key, null);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logAppsFlyerAnalyticsEventWithAttributes(Context c, String key, Map map) {
        try {


            // A null map logs a plain event. Otherwise the same translated values are logged
            // twice, once under key and once as a PURCHASE event.
            if(map==null)
                AppsFlyerLib.getInstance().logEvent(c, key, null);
            else {
                Map eventValues = new HashMap();
                if (map != null) {
                    // Map the Facebook-style keys onto AppsFlyer parameters
                    eventValues.put(AFInAppEventParameterName.CONTENT_ID, map.get("fb_content_id"));
                    eventValues.put(AFInAppEventParameterName.CURRENCY, map.get("fb_currency"));
                    eventValues.put(AFInAppEventParameterName.CONTENT_TYPE, map.get("fb_content_type"));
                    // valueToSum becomes REVENUE. Keys missing from the source map end up as null
                    // values, which HashMap accepts.
                    eventValues.put(AFInAppEventParameterName.REVENUE, map.get("valueToSum"));

                    AppsFlyerLib.getInstance().logEvent(c,key,eventValues);
                    // Any non-null body therefore also records a PURCHASE, whatever the key.
                    AppsFlyerLib.getInstance().logEvent(c,AFInAppEventType.PURCHASE,eventValues);

                }


            }
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logIntercomAnalyticsEvent(Context c, String key) {
        try {
            Intercom.client().logEvent(key, null);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logIntercomAnalyticsEvent(Context c, String key, String value) {
        try {
            Map map = null;
            // A null or empty value sends the event with a null attribute map instead of an empty
            // one.
            if(!CUtils.isEmpty(value)) {
                map = new HashMap();
                map.put("Value", value);
            }
            Intercom.client().logEvent(key, map);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logUsabilityEvent(Context c, String key) {
        // Passes a null objectName, so the four-argument overload logs a bare Firebase event and
        // an empty Intercom map.
        logUsabilityEvent(c,key,null,null);
    }

    public static void logUsabilityEvent(Context c, String key, Object value) {
        try {
            // Intercom gets a map, empty when value is null. Firebase gets value.toString() as
            // Info, or a bare event when value is null.
            Map map = new HashMap();
            if(value!=null) {
                map.put("Value", value);
                logFirebaseAnalyticsEvent(c, key, value.toString());
            }
            else
                logFirebaseAnalyticsEvent(c,key);
            Intercom.client().logEvent(key, map);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }

    public static void logUsabilityEvent(Context c, String key, String objectName, Object value) {
        try {
            Map map = new HashMap();
            // A null objectName means no parameter at all. Otherwise the value is turned into text
            // with String.valueOf, so a null value reaches Firebase as the text "null".
            if(objectName!=null) {
                map.put(objectName, value);
                logFirebaseAnalyticsEvent(c, key, objectName,String.valueOf(value));
            }
            else
                logFirebaseAnalyticsEvent(c,key);
            Intercom.client().logEvent(key, map);
        } catch (Exception e) {
            LOGGER.log(c,e);
        }
    }
    /*****************************************
     * INTERCOM
     *********************************************************/
    public static void registerOnIntercom() {
        try {

            // Does nothing for a user who is not logged in. For a logged-in user, the customer id
            // as a string becomes the Intercom user id, a custom user_id attribute and the
            // AppsFlyer customer user id.
            if (USER.isLoggedIn()) {
                // The phone stays empty when the profile has no contact numbers.
                String phone = "";
                if (USER.getProfile().getContactNumbers() != null)
                    phone = USER.getProfile().getContactNumbers().getMobile();


                UserAttributes userAttributes = new UserAttributes.Builder().withName(USER.getFullName()).withEmail(USER.getProfile().getEmail()).withPhone(phone).build();
                Registration registration = Registration.create().withUserId(String.valueOf(USER.getCustomerId())).withUserAttributes(userAttributes);
                Intercom.client().registerIdentifiedUser(registration);


                AnalyticsUtils.updateUserAttribute(AppContext.getContext(),"user_id",String.valueOf(USER.getCustomerId()));

                AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(USER.getCustomerId()));
            }


        } catch (Exception e) {
            LOGGER.log("IntercomAnalytics",e);
        }
    }

    public static void unregisterOnIntercom() {
        try {
            // Ends the Intercom session for the user identified in registerOnIntercom.
            Intercom.client().logout();
        } catch (Exception e) {
            LOGGER.log("IntercomAnalytics",e);
        }
    }

    public static void updateUserAttribute(Context context, String tag, Object value) {
        try {
            // Sends one custom attribute; registerOnIntercom uses this to set user_id.
            UserAttributes userAttributes = new UserAttributes.Builder().withCustomAttribute(tag, value).build();
            Intercom.client().updateUser(userAttributes);
        } catch (Exception e) {
            LOGGER.log("IntercomAnalytics",e);
        }
    }

    public static void updateIntercomPreferredLanguage(String languageId) {
        try {
            // Overrides the language Intercom uses for this user with languageId.
            UserAttributes userAttributes = new UserAttributes.Builder().withLanguageOverride(languageId).build();
            Intercom.client().updateUser(userAttributes);
        } catch (Exception e) {
            LOGGER.log("IntercomAnalytics",e);
        }
    }

    /*****************************************
     * FIREBASE ANALYTICS
     *********************************************************/

    public static void setUserProperty(Context c,String key, String value){
        try{
            // The Context is used only to obtain the FirebaseAnalytics instance. Failures are
            // logged under the FirebaseAnalytics tag.
            FirebaseAnalytics.getInstance(c).setUserProperty(key, value);
        }
        catch (Exception e){
            LOGGER.log("FirebaseAnalytics",e);
        }
    }

}
