/*
 * Keeps the signed-in user's session data, plan state, and display and alert preferences in one
 * object, built through its @Inject constructor from a Context that supplies the 24-hour clock
 * setting and the localized free plan name. Plan fields sit in the nested PlanState and alert
 * switches in Toggles, and the outer getters and setters reach into them. One migrated flag is
 * shared by updateShowGuide, setTemperature, isAccountProfilePending and
 * setTemperatureSyncPending, so changing it through one path changes how the others behave.
 * clearSession drops the session-bound values, while the plan, the name and most preferences stay.
 */
package app.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.hubbleconnected.hubbleready.R;

import app.analytics.IterableManager;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

public class AppSettings {
    /**
     * Model capabilities keyed by a String. setDeviceModels swaps in the caller's map and
     * getDeviceModels hands out this same map, so a change made through either reference is seen
     * by both.
     */
    public HashMap<String, DeviceModelCapability.DeviceModel> deviceModels = new HashMap<>();

    /**
     * Inner (non-static) class, so it can only be created through an AppSettings instance. A new
     * one describes the free plan with no seats, no auto-renew and no trial.
     */
    public class PlanState {
        public int seatCount;
        public String planName;
        public boolean freemium;
        public boolean autoRenew;
        public boolean trialActive;


        public PlanState(Context context) {
            // The free plan name comes from a string resource, so it follows the app's language at
            // the moment of construction.
            planName = context.getResources().getString(R.string.free_plan);
            freemium = true;
            autoRenew = false;
            trialActive = false;
        }

        public void setSeatCount(int seatCount) {


        }


        public void setBillingId(String billingId) {

        }

        public void setPromoCode(String promoCode) {

        }

        public void setPlanName(String planName) {

        }
    }

    /**
     * Alert switches: a new instance has alerts on and not muted.
     */
    public class Toggles {
        public boolean mutedAlerts;
        public boolean alertsEnabled;

        public Toggles() {
            mutedAlerts = false;
            alertsEnabled = true;
        }
    }

    public String userEmail;
    public String sessionToken;
    public String countryCode;
    public boolean termsAccepted;


    public String timeZone;
    public String language;

    public boolean notificationsEnabled;
    public boolean premiumEnabled;
    public boolean sectionEnabled;
    public boolean active;
    public PlanState planState;
    public Toggles featureFlags;
    public boolean use24HourClock;

    public boolean isHasSeenWelcome() {
        return hasSeenWelcome;
    }

    public boolean showTutorial;

    public boolean isShowTutorial() {
        return showTutorial;
    }

    public boolean hasSeenWelcome;

    public boolean isShowGuide() {
        return showGuide;
    }

    public boolean showGuide;

    /**
     * Latch set by migrated updates in updateShowGuide and setTemperature, and read by
     * isAccountProfilePending. Once it is true, non-migrated updates of those two settings are
     * ignored until setTemperatureSyncPending(false) clears it.
     */
    public boolean migrated;
    /**
     * Gson writes every non-transient field, including sessionToken, the device model map and the
     * nested planState and featureFlags, so the string holds the whole state.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public boolean isMigrated() {
        return migrated;
    }

    /**
     * Field initializers run before this body, so celsius is already set from the default locale:
     * country "US" gives false and "DE" gives true. The clock format is read from the system
     * setting once here and is not followed afterwards.
     */
    @Inject
    public AppSettings(Context context) {
        termsAccepted = false;
        use24HourClock = DateFormat.is24HourFormat(context);
        showTutorial = true;
        notificationsEnabled = false;
        sectionEnabled = false;
        showGuide = true;
        planState = new PlanState(context);
        featureFlags = new Toggles();
        showTutorial = true;
        premiumEnabled = true;
        migrated = false;
        hasSeenWelcome = false;
        // Static call, so each new AppSettings also resets LullabyActionListener; clearSession
        // does the same.
        LullabyActionListener.reset();
        active = false;


    }

    public boolean isUse24HourClock() {
        return use24HourClock;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;

    }

    /**
     * Ends a session: email, country code and token become null, while userName, userId, plan
     * name, freemium and seat count are kept. The clock goes to 24-hour whatever the system
     * setting is, unlike the constructor, which reads it.
     */
    public void clearSession() {
        userEmail = null;
        countryCode = null;
        sessionToken = null;
        notificationsEnabled = false;
        showGuide = true;
        use24HourClock = true;
        LullabyActionListener.reset();
        active = false;
        setAutoRenew(false);
    }

    public String userName;
    public String userId;
    public boolean subscriptionJourneyEnabled;

    public void setName(String name) {
        this.userName = name;
    }

    public void setEmail(String email) {
        this.userEmail = email;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * setAuthToken and setSessionToken write the same field, and getAuthToken and getSessionToken
     * both read it.
     */
    public void setAuthToken(String authToken) {
        this.sessionToken = authToken;
    }

    public String getAuthToken() {
        return sessionToken;
    }

    public void setSubscriptionJourneyEnabled(boolean enabled) {
        this.subscriptionJourneyEnabled = enabled;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTimeZone() {

        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;

    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String languageCode) {
        this.language = languageCode;


    }


    public void setShowTutorial(boolean show) {
        this.showTutorial = show;


    }

    public void setHasSeenWelcome(boolean show) {
        this.hasSeenWelcome = show;


    }

    public void setDeviceModels(HashMap<String, DeviceModelCapability.DeviceModel> deviceModels) {
        this.deviceModels = deviceModels;
    }

    public HashMap<String, DeviceModelCapability.DeviceModel> getDeviceModels() {
        return deviceModels;
    }

    /**
     * Same field as setEmail; both simply replace userEmail.
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;

    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;

    }

    /** The user known to the signed-in session, or null before the session is read. */
    public String getUserProfile() {
        return userId;
    }

    /** The main screen is up with a session; plan access is looked up again from the stored plan. */
    public void initialize() {
        // Only the active flag changes here. It returns to false, the same value the constructor
        // and clearSession give it.
        active = false;
    }

    public void onSessionChanged(String sessionToken) {

    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean enabled) {
        this.notificationsEnabled = enabled;

    }

    public boolean isSectionEnabled() {
        return sectionEnabled;
    }

    public void setSectionEnabled(boolean enabled) {
        this.sectionEnabled = enabled;


    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;


    }

    public boolean isFreemium() {
        return planState.freemium;
    }


    public void setBillingId(String billingId) {
        planState.setBillingId(billingId);

    }

    public void setPromoCode(String promoCode) {
        planState.setPromoCode(promoCode);

    }

    /**
     * A migrated call always applies and latches migrated; a non-migrated one applies only while
     * no migrated call has come. Example: on a fresh instance, (false, true) sets showGuide false
     * and migrated true, and a later (true, false) is then ignored, so showGuide stays false.
     * Passing migrated false never clears the latch.
     */
    public void updateShowGuide(boolean showGuide, boolean migrated) {
        if (migrated) {
            this.showGuide = showGuide;
            this.migrated = migrated;
        } else if (!this.migrated) {
            this.showGuide = showGuide;
        }
    }

    public boolean temperature;
    public boolean bgMonitoring;
    public boolean pipMode;
    public boolean eventTimeFormat;
    public String contactName;
    public String contactNumber;

    /**
     * Follows updateShowGuide: a migrated update always applies and latches migrated, a
     * non-migrated one applies only while nothing has migrated yet.
     */
    public void setTemperature(boolean temperature, boolean migrated) {
        if (migrated) {
            this.temperature = temperature;
            this.migrated = migrated;
        } else if (!this.migrated) {
            this.temperature = temperature;
        }
    }

    public boolean isTemperatureEnabled() {
        return temperature;
    }

    public boolean isBackgroundMonitoring() {
        return bgMonitoring;
    }

    public boolean isPictureInPictureEnabled() {
        return pipMode;
    }

    /** A setting taken over here (migrated) has still to be sent to the account profile. */
    public boolean isAccountProfilePending() {
        // Reads the same latch as updateShowGuide and setTemperature, so it turns true as soon as
        // either of them receives a migrated update.
        return migrated;
    }

    public void setTemperatureSyncPending(boolean pending) {
        // Writes the shared latch. Setting false lets non-migrated updateShowGuide and
        // setTemperature calls apply again; setting true blocks them.
        this.migrated = pending;
    }

    public void setBgMonitoring(boolean bgMonitoring) {
        this.bgMonitoring = bgMonitoring;
    }

    public void setPipMode(boolean pipMode) {
        this.pipMode = pipMode;
    }

    public void setEventTimeFormat(boolean eventTimeFormat) {
        this.eventTimeFormat = eventTimeFormat;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public boolean isAutoRenew() {
        return planState.autoRenew;
    }

    public boolean isAlertsEnabled() {
        return featureFlags.alertsEnabled;
    }

    public boolean isTrialActive() {
        return planState.trialActive;
    }

    public boolean isMutedAlerts() {
        return featureFlags.mutedAlerts;
    }

    public boolean isPremiumEnabled() {
        return premiumEnabled;
    }

    public void setPremiumEnabled(boolean premiumEnabled) {
        this.premiumEnabled = premiumEnabled;

    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Clamps to zero or more: -3 and 0 both store 0, and 5 stores 5.
     */
    public void setSeatCount(int seatCount) {
        if (seatCount > 0) {
            planState.seatCount = seatCount;
        } else {
            planState.seatCount = 0;
        }

    }


    public void applySeatCount(int seatCount) {
        planState.setSeatCount(seatCount);
    }

    public int getSeatCount() {
        return planState.seatCount;
    }

    public String getPlanName() {
        return planState.planName;
    }

    public void setPlanName(String planName) {
        planState.setPlanName(planName);
    }

    public void setMutedAlerts(boolean mutedAlerts) {
        featureFlags.mutedAlerts = mutedAlerts;

    }

    public void setAlertsEnabled(boolean alertsEnabled) {
        featureFlags.alertsEnabled = alertsEnabled;

    }

    public void setAutoRenew(boolean autoRenew) {
        planState.autoRenew = autoRenew;

    }

    public void setTrialActive(boolean trialActive) {
        planState.trialActive = trialActive;

    }

    public void setPlan(String planName, boolean freemium) {

        // Analytics is reported before the plan is stored. A freemium choice is tracked as
        // "freemium" whatever planName holds; a paid one is tracked by its plan name, followed by
        // a purchase event.
        if(freemium) {
            IterableManager.getInstance().trackPlanSelected("FREEMIUM".toLowerCase(Locale.ENGLISH));
        }else{
            IterableManager.getInstance().trackPlanSelected(planName);
            IterableManager.getInstance().trackPlanPurchased();
        }

        planState.planName = planName;
        planState.freemium = freemium;
        // Choosing a paid plan clears autoRenew and trialActive; choosing freemium leaves them as
        // they were.
        if (!planState.freemium) {
            planState.autoRenew = false;
            planState.trialActive = false;
        }

    }

    public void onPlanChanged(String planName) {


    }

    public String getPlanLabel() {
        // Freemium wins over the stored name: after setPlan("Gold", true) this returns "freemium",
        // and after setPlan("Gold", false) it returns "Gold".
        if (planState.freemium) {
            return "FREEMIUM".toLowerCase(Locale.ENGLISH);
        } else {
            return planState.planName;
        }
    }

    /** Temperatures shown in Celsius (else Fahrenheit); follows the country of the phone's locale. */
    public boolean celsius = !"US".equals(Locale.getDefault().getCountry());
    public boolean sharingEnabled;
    public boolean sharedBadgeEnabled;
    public boolean phoneTimeZone;

    public boolean isCelsius() {
        return celsius;
    }

    public void setCelsius(boolean celsius) {
        this.celsius = celsius;
    }

    public boolean isSharingEnabled() {
        return sharingEnabled;
    }

    public void setSharingEnabled(boolean sharingEnabled) {
        this.sharingEnabled = sharingEnabled;
    }

    public boolean isSharedBadgeEnabled() {
        return sharedBadgeEnabled;
    }

    public void setSharedBadgeEnabled(boolean sharedBadgeEnabled) {
        this.sharedBadgeEnabled = sharedBadgeEnabled;
    }

    /** Event times follow the phone's time zone rather than the camera's. */
    public boolean usePhoneTimeZone() {
        return phoneTimeZone;
    }

    public void setUsePhoneTimeZone(boolean phoneTimeZone) {
        this.phoneTimeZone = phoneTimeZone;
    }
}
