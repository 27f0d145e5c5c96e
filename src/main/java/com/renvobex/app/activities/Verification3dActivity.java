/*
 * Runs a 3-D Secure card check inside the in-app browser and reports the outcome to the screen
 * that launched it. A start overload puts the ResponseAddCC, and optionally a holder name, into
 * the intent and launches for result with code 1069. loadURL builds a page from the response's
 * redirect HTML. onURLChange then watches each navigation: on the completion URL it sends a
 * RequestCCComplete and returns the saved card's details, and on the response's abort URL it
 * returns a failure status. Both extras are read back from the launching intent on every call
 * instead of being kept in fields.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.AddCCCardNewResponse;
import com.renvobex.app.dal.models.outcomes.ResponseAddCC;
import com.renvobex.app.dal.models.requests.RequestCCComplete;
import com.renvobex.app.dal.models.requests.RequestCCRegister;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;

public class Verification3dActivity extends InAppBrowserActivity {

    /**
     * Request code given to startActivityForResult, so the caller's onActivityResult can tell this
     * result apart from others.
     */
    public static final int RESULT = 1069;
    RequestCCRegister request = new RequestCCRegister();

    /**
     * Without a holder name, onURLChange reads a null HOLDER_NAME and passes that null to
     * RequestCCComplete.
     */
    public static void start(Activity mContext, ResponseAddCC ref3d) {
        Intent intent = new Intent(mContext, Verification3dActivity.class);
        intent.putExtra("VERIFICATION_3D", ref3d);
        mContext.startActivityForResult(intent, RESULT);
    }
    /**
     * Fragment overload: the intent is built from the fragment's context, and the result is
     * delivered to the fragment's onActivityResult.
     */
    public static void start(Fragment mContext, ResponseAddCC ref3d) {
        Intent intent = new Intent(mContext.getContext(), Verification3dActivity.class);
        intent.putExtra("VERIFICATION_3D", ref3d);
        mContext.startActivityForResult(intent, RESULT);
    }

    /**
     * Also stores the holder name, which is sent together with the MD value when the completion
     * request goes out.
     */
    public static void start(Activity mContext, ResponseAddCC ref3d, String holderName) {
        Intent intent = new Intent(mContext, Verification3dActivity.class);
        intent.putExtra("VERIFICATION_3D", ref3d);
        intent.putExtra("HOLDER_NAME", holderName);
        mContext.startActivityForResult(intent, RESULT);
    }
    public static void start(Fragment mContext, ResponseAddCC ref3d, String holderName) {
        Intent intent = new Intent(mContext.getContext(), Verification3dActivity.class);
        intent.putExtra("VERIFICATION_3D", ref3d);
        intent.putExtra("HOLDER_NAME", holderName);
        mContext.startActivityForResult(intent, RESULT);
    }

    @Override
    public void onURLChange(String url) {

        // Read again on every URL change; the cast only holds if the extra was put by one of the
        // start methods.
        ResponseAddCC referenceData = (ResponseAddCC) getIntent().getSerializableExtra("VERIFICATION_3D");
        String holderName = getIntent().getStringExtra("HOLDER_NAME");
        // Compares the whole URL, ignoring case, so an address with an added path or query string
        // does not count as completion.
        if (url.equalsIgnoreCase("https://payments.example/")) {
            showWaitDialog();
            // The MD value from the original add-card response tells the completion call which
            // transaction to finish.
            RequestCCComplete requestCCComplete = new RequestCCComplete(referenceData.getMd(), holderName);
            requestCCComplete.send(new IRequestCallback() {
                @Override
                public void onOutcome(Outcome outcome, int requestCacheType, String requestTag) {
                    // The wait dialog is hidden before the outcome is checked, so it closes on
                    // success and on failure alike.
                    hideWaitDialog();
                    // A non-null outcome counts as success. The result code is RESULT_OK in both
                    // branches, and only CC_STATUS (1 or 0) tells the caller whether the card was
                    // added.
                    if (outcome != null) {
                        Intent resultIntent = new Intent();
                        // The cast expects the completion call to return an AddCCCardNewResponse
                        // carrying the card information.
                        AddCCCardNewResponse response = (AddCCCardNewResponse) outcome.get();
                        String cardPlatform = response.getCreditCardInformation().getCardPlatform();
                        String expiryDate = response.getCreditCardInformation().getExpiryDate();
                        String Last4Digit = response.getCreditCardInformation().getLast4Char();
                        int CardID = response.getCreditCardInformation().getId();
                        // The caller reads these keys: CC_STATUS, CardPlatForm, ExpiryDate,
                        // Last4Digit and CardID.
                        resultIntent.putExtra("CC_STATUS", 1);
                        resultIntent.putExtra("CardPlatForm",cardPlatform);
                        resultIntent.putExtra("ExpiryDate",expiryDate);
                        resultIntent.putExtra("Last4Digit",Last4Digit);
                        resultIntent.putExtra("CardID",CardID);
                        showToast(R.string.cc_added);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        showToast(R.string.some_went_wrong_try_again);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("CC_STATUS", 0);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                }
            });
        } else if (url.equalsIgnoreCase(referenceData.getAbortURL())) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("CC_STATUS", 0);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }

        // Runs on every URL change, including URLs that match neither branch.
        setTransition(R.anim.slide_in_left);

    }

    @Override
    public void loadURL() {

        ResponseAddCC referenceData = (ResponseAddCC) getIntent().getSerializableExtra("VERIFICATION_3D");
        // The redirect HTML is placed inside a double-quoted JavaScript literal. The script turns
        // HTML entities back into text through a textarea, applies decodeURIComponent, and puts
        // the result into the body. It then evals the script element with id
        // authenticate-payer-script, so the decoded HTML must contain that element.
        String redirect_html = referenceData.getRedirectHtml();
        String html = "<html>\n" +
                "<head>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1\">\n"+
                "<style type=\"text/css\">"+
                "#redirectTo3ds1Frame,#challengeFrame, iframe{ border: none;}"+
                "</style>\n"+
                "</head><body>\n" +
                "    <script type=\"text/javascript\">\n" +
                "\n" +
                "    function show3DSChallenge() {\n" +
                "        var redirect_html = \"" + redirect_html + "\";\n" +
                "        var txt = document.createElement(\"textarea\");\n" +
                "        txt.innerHTML = redirect_html;\n" +
                "        redirect_html_new = decodeURIComponent(txt.value);\n" +
                "        document.body.innerHTML = redirect_html_new;\n" +
                "        eval(document.getElementById('authenticate-payer-script').text)\n" +
                "\n" +
                "    }\n" +
                "    show3DSChallenge();\n" +
                "    </script>\n" +
                "</body>\n" +
                "</html>\n"+
                "\n";
        // Encoding to Base64 and decoding again gives back the same text as html. The page is
        // loaded with a null base URL. Any exception before loadDataWithBaseURL leaves the WebView
        // with no page.
        try {
            byte[] data = html.getBytes("UTF-8");
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            byte[] decodedData = Base64.decode(base64, Base64.DEFAULT);
            String decodedHtml = new String(decodedData, "UTF-8");
            wv.loadDataWithBaseURL(null, decodedHtml, "text/html; charset=utf-8", "utf-8", null);
        }catch (Exception e){
        }
    }

}
