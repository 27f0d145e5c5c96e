// Stand-in for com.google.android.libraries.places.api.Places (Places SDK 2.x API; only 6.x is
// served here, which dropped setCountry): createClient gives a PlacesClient that searches the place
// list in the classpath resource places.tsv beside this class (country code, name, area - tab
// separated). A place matches when every word of the query starts a word of its description; at
// most 5 results, names that start with the query first. The result is a real gms Task.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {

    private static final int MAX_RESULTS = 5;
    private static List<String[]> places;

    private Places() {
    }

    /**
     * The Places SDK throws unless Places.initialize was called with an API key first; this stub
     * needs no initialization and ignores the context.
     */
    @NonNull
    public static PlacesClient createClient(@NonNull Context context) {
        return Places::find;
    }

    /**
     * The task is already complete when it is returned, unlike the SDK's task, which completes
     * only after a network round trip.
     */
    private static Task<FindAutocompletePredictionsResponse> find(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        try {
            source.setResult(new FindAutocompletePredictionsResponse(search(request)));
        } catch (IOException e) {
            // Failures here are IOExceptions from reading the place list, while the SDK fails its
            // task with an ApiException.
            source.setException(e);
        }
        return source.getTask();
    }

    private static List<AutocompletePrediction> search(FindAutocompletePredictionsRequest request) throws IOException {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> first = new ArrayList<>();
        List<AutocompletePrediction> rest = new ArrayList<>();
        if (query.isEmpty()) {
            return first;
        }
        String[] words = query.split("[\\s,]+");
        String country = request.getCountry();
        for (String[] place : places()) {
            if (country != null && !country.isEmpty() && !place[0].equalsIgnoreCase(country)) {
                continue;
            }
            String primary = place[1];
            String full = place[2].isEmpty() ? primary : primary + ", " + place[2];
            List<int[]> matches = match(full, words);
            if (matches == null) {
                continue;
            }
            AutocompletePrediction prediction = new AutocompletePrediction(primary, full, matches);
            (primary.toLowerCase(Locale.ROOT).startsWith(query) ? first : rest).add(prediction);
        }
        first.addAll(rest);
        return first.size() > MAX_RESULTS ? new ArrayList<>(first.subList(0, MAX_RESULTS)) : first;
    }

    /** Where each query word starts a word of text, or null if one of them starts none. */
    private static List<int[]> match(String text, String[] words) {
        String lower = text.toLowerCase(Locale.ROOT);
        List<int[]> matches = new ArrayList<>();
        for (String word : words) {
            int at = -1;
            for (int i = lower.indexOf(word); i >= 0; i = lower.indexOf(word, i + 1)) {
                if (i == 0 || !Character.isLetterOrDigit(lower.charAt(i - 1))) {
                    at = i;
                    break;
                }
            }
            if (at < 0) {
                return null;
            }
            matches.add(new int[]{at, at + word.length()});
        }
        return matches;
    }

    private static synchronized List<String[]> places() throws IOException {
        if (places == null) {
            InputStream in = Places.class.getResourceAsStream("places.tsv");
            if (in == null) {
                throw new IOException("places.tsv is not on the classpath");
            }
            List<String[]> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] parts = line.split("\t", -1);
                    if (parts.length >= 3) {
                        list.add(new String[]{parts[0].trim(), parts[1].trim(), parts[2].trim()});
                    }
                }
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }
}
