/*
 * WebView whose constructors only forward to WebView; postUrl first hands the URL and the post
 * body to LOGGER.log and then always performs the request through WebView.postUrl.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.renvobex.app.utils.LOGGER;

public class CustomWebview extends WebView {
    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomWebview(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        try {
            LOGGER.log("NNN_URL", url);
            // String.valueOf on a byte array yields its type and hash code rather than the bytes,
            // and "null" for null; the toString call below then throws on null, which the catch
            // absorbs before super runs.
            LOGGER.log("NNN_POST_DATA", String.valueOf(postData));
            LOGGER.log("NNN_POST_DATA_2", postData.toString());
        } catch (Exception e) {
            LOGGER.log("NNN_ERROR", "error in postUrl");
        }
        super.postUrl(url, postData);
    }
}
