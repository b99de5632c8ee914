/*
 * Reads typed remote settings from a config object taken from the app component at construction.
 * Each getter first tries the value l_2 returns for handler.a, then for handler.b. When neither
 * gives a usable value, it calls l_2.a with the key and a type name and returns false, 0 or the
 * empty string. A null config yields false, 0 or null without any lookup. getValue is a plain
 * alias of getString.
 */
package app.util;

import app.di.component.AppComponentImpl;
import app.remoteconfig.RemoteConfigDefaults;

import javax.inject.Inject;

public class RemoteSettings extends RemoteConfigDefaults {

    @Inject
    public RemoteSettings() {
        // getSettings() must return an AppComponentImpl; any other type throws ClassCastException
        // when this object is built.
        this.remoteConfig = ((AppComponentImpl) getSettings()).remoteConfigProvider.get();
    }

    public boolean getBoolean(String key) {
        b.h.c.s.g_2 config = this.remoteConfig;
        // Stays false when config is null, or when neither value matches pattern c or d.
        boolean remoteValue = false;
        if (config != null) {
            b.h.c.s.o.l_2 handler = config.h;
            // The first store wins; a value matching neither pattern falls through to the second store
            String firstValue = b.h.c.s.o.l_2.b(handler.a, key);
            if (firstValue != null) {
                if (b.h.c.s.o.l_2.c.matcher(firstValue).matches()) {
                    return true;
                }
                if (b.h.c.s.o.l_2.d.matcher(firstValue).matches()) {
                    return false;
                }
            }
            String secondValue = b.h.c.s.o.l_2.b(handler.b, key);
            if (secondValue != null) {
                if (b.h.c.s.o.l_2.c.matcher(secondValue).matches()) {
                    return true;
                }
                if (b.h.c.s.o.l_2.d.matcher(secondValue).matches()) {
                    return false;
                }
            }
            // Reached only when no value matched either pattern, so the method returns false.
            b.h.c.s.o.l_2.a(key, "Boolean");
        }
        return remoteValue;
    }

    public long getLong(String key) {
        b.h.c.s.g_2 config = this.remoteConfig;
        long remoteValue = 0;
        if (config != null) {
            b.h.c.s.o.l_2 handler = config.h;
            // A non-null result from handler.a is used as is, and handler.b is consulted only when
            // it is null.
            Long firstValue = b.h.c.s.o.l_2.a(handler.a, key);
            if (firstValue != null) {
                remoteValue = firstValue;
            } else {
                Long secondValue = b.h.c.s.o.l_2.a(handler.b, key);
                if (secondValue != null) {
                    remoteValue = secondValue;
                } else {
                    b.h.c.s.o.l_2.a(key, "Long");
                }
            }
        }
        return remoteValue;
    }

    public String getString(String key) {
        b.h.c.s.g_2 config = this.remoteConfig;
        // Null only when config is null. With a config but no value from either source, the result
        // becomes the empty string.
        String remoteValue = null;
        if (config != null) {
            b.h.c.s.o.l_2 handler = config.h;
            remoteValue = b.h.c.s.o.l_2.b(handler.a, key);
            if (remoteValue == null) {
                remoteValue = b.h.c.s.o.l_2.b(handler.b, key);
                if (remoteValue == null) {
                    b.h.c.s.o.l_2.a(key, "String");
                    remoteValue = "";
                }
            }
        }
        return remoteValue;
    }

    public String getValue(String key) {
        return getString(key);
    }
}
