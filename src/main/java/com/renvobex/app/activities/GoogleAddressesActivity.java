/*
 * Lets the user pick an address and returns it to the calling fragment in the "ADDRESS" result
 * extra. Each edit of the search field builds a new session token, Places client and autocomplete
 * request limited to the "Country" extra. Only the response to the latest request refills the
 * shared list that the adapter shows. Tapping a prediction returns its full text. The
 * custom-address path returns typed text, either through the keyboard's done action or through the
 * Done button, and only the button also sets "ADDRESS_CUSTOM" to true.
 */
package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.renvobex.app.R;
import com.renvobex.app.adapters.GoogleAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoogleAddressesActivity extends BaseActivity implements View.OnClickListener, GoogleAddressAdapter.OnAddressClick {

    EditText etSearch;
    RecyclerView recyclerView;
    GoogleAddressAdapter adapter;

    PlacesClient placesClient;
    AutocompleteSessionToken token;
    /**
     * Holds the most recent request built. Success callbacks compare their own request with it by
     * reference to drop stale responses.
     */
    FindAutocompletePredictionsRequest request;
    LinearLayout searchHint;

    EditText etCustomAddress;
    TextView tvCustomAddress;
    View ibBack;
    View btnDone;
    /**
     * Backing list shared with GoogleAddressAdapter. It is cleared and refilled in place so the
     * adapter keeps the same reference, and onSelected indexes into it.
     */
    final List<String> list = new ArrayList<>();

    /**
     * Starts the screen for a result from a fragment, so the result reaches that fragment under
     * requestCode. country travels as the "Country" extra and filters the autocomplete.
     */
    public static void start(Fragment fragment, String country, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GoogleAddressesActivity.class);
        intent.putExtra("Country", country);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_addresses);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        etSearch = findViewById(R.id.etSearch);
        ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(this);
        btnDone = findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        searchHint = findViewById(R.id.lytSearchText);

        tvCustomAddress = findViewById(R.id.tvCustomAddress);
        tvCustomAddress.setOnClickListener(this);

        etCustomAddress = findViewById(R.id.etCustomAddress);
        etCustomAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done key returns the typed text without the "ADDRESS_CUSTOM" flag, unlike
                // the Done button. Any other action returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    Intent data = new Intent();
                    data.putExtra("ADDRESS", etCustomAddress.getText().toString());
                    setResult(RESULT_OK, data);
                    finish();
                    return true;
                }
                return false;
            }
        });
        // Shows the Done button only while the custom-address field has focus.
        etCustomAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btnDone.setVisibility(View.VISIBLE);
                } else {
                    btnDone.setVisibility(View.GONE);
                }
            }
        });

        // Starts with the results, the custom-address row and the Google icon hidden, so only the
        // search hint is visible.
        showResults(false);

        token = AutocompleteSessionToken.newInstance();

        placesClient = Places.createClient(this);

        String country = getIntent().getStringExtra("Country");


        // Builds an initial request from the current search text but never sends it here. The
        // first edit replaces it before any call to the Places client.
        request =
                FindAutocompletePredictionsRequest.builder()
                        .setCountry(country)
                        .setSessionToken(token)
                        .setQuery(etSearch.getText().toString())
                        .build();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Create a new token for the autocomplete session.
                token = AutocompleteSessionToken.newInstance();

                // Create a new Places client instance.
                placesClient = Places.createClient(GoogleAddressesActivity.this);

                // Each keystroke sends a request for the whole current text, not just the changed
                // characters.
                request =
                        FindAutocompletePredictionsRequest.builder()
                                .setCountry(country)
                                .setSessionToken(token)
                                .setQuery(s.toString())
                                .build();


                // Captures the request for this call so the callback can tell whether a newer edit
                // replaced it. For example, typing "ab" quickly sends two requests, and a late
                // reply for "a" is dropped because request now points at the "ab" request.
                final FindAutocompletePredictionsRequest sentRequest = request;
                Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request);

                task.addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
                    @Override
                    public void onSuccess(FindAutocompletePredictionsResponse response) {
                        if (sentRequest != request) {
                            return;
                        }
                        // Stores the full text of each prediction in the list, while only the
                        // primary text is logged.
                        list.clear();
                        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                            Log.i("LOCATION", prediction.getPrimaryText(null).toString());
                            list.add(prediction.getFullText(null).toString());
                        }
                        // An empty response hides the list and the custom row and shows the search
                        // hint again.
                        if (list.size() > 0) {
                            showResults(true);
                        } else {
                            showResults(false);
                        }
                        // adapter is assigned later in onCreate, but these callbacks only follow
                        // an edit, and by then the adapter is set.
                        adapter.notifyDataSetChanged();
                    }
                });

                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        if (exception instanceof ApiException) {
                            ApiException apiException = (ApiException) exception;
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new GoogleAddressAdapter(list, this);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Toggles the search hint against the result area, the first custom-address row and the Google
     * icon together, so the hint and the results are never visible at the same time.
     */
    void showResults(boolean show) {
        if (show) {
            searchHint.setVisibility(View.GONE);
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            findViewById(R.id.lytCustom1).setVisibility(View.VISIBLE);
            findViewById(R.id.googleIcon).setVisibility(View.VISIBLE);
        } else {
            searchHint.setVisibility(View.VISIBLE);
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            findViewById(R.id.lytCustom1).setVisibility(View.GONE);
            findViewById(R.id.googleIcon).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDone) {
            Intent data = new Intent();
            data.putExtra("ADDRESS", etCustomAddress.getText().toString());
            // Marks the result as text the user typed rather than a picked prediction.
            data.putExtra("ADDRESS_CUSTOM", true);
            setResult(RESULT_OK, data);
            finish();
        } else if (id == R.id.ibBack) {
            onBackPressed();
        } else if (id == R.id.tvCustomAddress) {
            // Swaps the custom-address prompt for the input row.
            findViewById(R.id.lytCustom1).setVisibility(View.GONE);
            findViewById(R.id.lytCustom2).setVisibility(View.VISIBLE);

            // Requests focus 100 ms later on a Handler bound to the current thread's looper, after
            // the visibility change. Gaining focus then shows the Done button through the focus
            // listener.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    etCustomAddress.requestFocus();
                }
            }, 100);
        }
    }

    @Override
    public void onSelected(int position) {
        Intent data = new Intent();
        data.putExtra("ADDRESS", list.get(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
