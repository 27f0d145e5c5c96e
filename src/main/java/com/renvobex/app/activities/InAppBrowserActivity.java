package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvobex.app.R;

/**
 * In-app browser: shows a URL in a WebView under a header with a back button and the page
 * title. Subclasses load their own content in loadURL() and follow navigation in
 * onURLChange(url), which runs each time a page starts loading.
 */
public class InAppBrowserActivity extends BaseActivity {

    public static final String URL = "URL";
    public static final String ZOOM = "ZOOM";

    protected WebView wv;
    protected String currentURL;
    ProgressBar progressBar;
    TextView tvTitle;

    public static void start(Context context, String url) {
        start(context, url, false);
    }

    /**
     * zoom turns on pinch zoom for pages such as price lists.
     */
    public static void start(Context context, String url, boolean zoom) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(ZOOM, zoom);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_browser);
        wv = findViewById(R.id.wv);
        progressBar = findViewById(R.id.progressBar);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ibBack).setOnClickListener(v -> {
            finish();
            setTransition(R.anim.slide_in_left);
        });

        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (getIntent().getBooleanExtra(ZOOM, false)) {
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                currentURL = url;
                onURLChange(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });

        loadURL();
    }

    /**
     * Loads the URL the activity was started with.
     */
    public void loadURL() {
        currentURL = getIntent().getStringExtra(URL);
        if (currentURL != null) {
            wv.loadUrl(currentURL);
        }
    }

    /**
     * Called when the WebView starts loading url. The plain browser only follows along.
     */
    public void onURLChange(String url) {
    }

    @Override
    public void onBackPressed() {
        if (wv != null && wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
            setTransition(R.anim.slide_in_left);
        }
    }
}
