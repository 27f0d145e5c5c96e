/*
 * Registers a card in the in-app browser. loadURL asks the server for the registration page, and
 * onURLChange checks each navigation against the success, cancel and decline addresses of that
 * same request. The caller gets back a CC_STATUS of 1, 0 or -1.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.requests.RequestCCRegister;

public class PaymentsActivity extends InAppBrowserActivity {

    public static final int RESULT = 106;
    /**
     * Built in the constructor, so its success, cancel and decline URLs exist before any page
     * loads.
     */
    RequestCCRegister request;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PaymentsActivity.class);
        activity.startActivityForResult(intent, RESULT);
    }

    public PaymentsActivity() {
        this.request = new RequestCCRegister();
    }

    @Override
    public void onURLChange(String url) {
        // Matched by substring and checked in the order success, cancel, decline, so the first hit
        // wins. On success the last path segment becomes the card id; for example
        // ".../done/abc123" yields "abc123".
        if (url.contains(request.getSuccessURL())) {
            Intent intent = new Intent();
            intent.putExtra("CC_STATUS", 1);
            intent.putExtra("CC_UNIQUE_ID", url.substring(url.lastIndexOf('/') + 1));
            // -1 is Activity.RESULT_OK. Every outcome returns OK, and the caller reads CC_STATUS
            // to tell them apart.
            setResult(-1, intent);
            finish();
        } else if (url.contains(request.getCancelURL())) {
            Intent intent = new Intent();
            intent.putExtra("CC_STATUS", 0);
            setResult(-1, intent);
            finish();
        } else if(url.contains(request.getDeclineURL())){
            showToast(R.string.card_declined);
            Intent intent = new Intent();
            intent.putExtra("CC_STATUS", -1);
            setResult(-1, intent);
            finish();
        }
        setTransition(R.anim.slide_in_left);
    }

    @Override
    public void loadURL() {
        request.send((outcome, statusCode, message) -> {
            if(outcome != null){
                // The page address is kept in the inherited currentURL before the web view loads
                // it.
                currentURL = (String) outcome.get();
                wv.loadUrl(currentURL);
            } else {
                showToast(R.string.something_went_wrong);
                finish();
            }
        });
    }
}
