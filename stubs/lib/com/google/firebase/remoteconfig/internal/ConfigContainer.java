// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A set of config values. */
public class ConfigContainer {
    public final JSONObject configs;

    private ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    /** newBuilder */
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, String> values = new HashMap<>();

        /** replaceConfigsWith */
        public Builder a(Map<String, String> configs) {
            values = new HashMap<>(configs);
            return this;
        }

        /** build */
        public ConfigContainer a() throws JSONException {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            return new ConfigContainer(json);
        }
    }
}
