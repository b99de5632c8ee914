/*
 * Forwards custom key and value pairs to Firebase Crashlytics, and holds a set of public boolean
 * switches for the event list, each read back through its own getter. Every switch starts on
 * except defaultTimeZoneEnabled.
 */
package app.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public class CrashLogger extends MediaBase {

    @Inject
    public CrashLogger() {
    }

    public void setStringKey(String key, String value) {
        // Fetches the shared Crashlytics instance on every call. Nothing is stored in this object,
        // so repeated keys are handled entirely by Crashlytics.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void setIntKey(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /** Switches of the event list; each can be set by whoever owns the setting. */
    public boolean subscriptionEnabled = true;
    public boolean freeTrialEnabled = true;
    public boolean trialOfferEnabled = true;
    public boolean eventFilterEnabled = true;
    public boolean emptyViewEnabled = true;
    /**
     * Left at the Java default of false, unlike the other switches.
     */
    public boolean defaultTimeZoneEnabled;

    public boolean isSubscriptionEnabled() {
        return subscriptionEnabled;
    }

    public boolean isFreeTrialEnabled() {
        return freeTrialEnabled;
    }

    public boolean isTrialOfferEnabled() {
        return trialOfferEnabled;
    }

    public boolean isEventFilterEnabled() {
        return eventFilterEnabled;
    }

    public boolean isEmptyViewEnabled() {
        return emptyViewEnabled;
    }

    public boolean isDefaultTimeZoneEnabled() {
        return defaultTimeZoneEnabled;
    }
}
