// Stand-in for Google Analytics' hit builders (not served here): build() gives the hit's fields.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> fields = new LinkedHashMap<>();

        public EventBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        /**
         * Keys are plain names such as category, not the library's hit parameter keys, and the
         * test matches them.
         */
        public Map<String, String> build() {
            return new LinkedHashMap<>(fields);
        }
    }
}
