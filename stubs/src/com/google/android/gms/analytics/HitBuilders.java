// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics v4, not served here):
// builds the parameter maps of screen-view and event hits.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the library, these builders have no other setters; EventBuilder lacks setValue and the
 * constructor taking category and action.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(params);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(params);
        }
    }
}
