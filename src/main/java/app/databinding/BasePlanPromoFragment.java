/*
 * Base for promo screens: it injects settings, preference and analytics helpers and decides
 * whether to show a plan promotion dialog for a device. showPlanPromoTip requires a freemium
 * session that has seen the welcome screen, a freemium plan on the device, and a shown-count cap
 * and hour interval from remote settings. It then navigates to either a free-trial dialog or a
 * pro-tip dialog and records the display in the promo preferences. isBabyModel checks a model id
 * against a remote string setting.
 */
package app.databinding;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsLogger;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.trial.TrialUtils;
import app.ui.FreemiumFragment;
import app.util.AppSettings;
import app.util.CrashLogger;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;
import common.util.KeyBuilder;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.hubbleconnected.hubbleready.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class BasePlanPromoFragment extends FreemiumFragment {
    @Inject
    public AnalyticsLogger analyticsLogger;
    @Inject
    public BackupPreferences promoPrefs;
    @Inject
    public RemoteSettings remoteConfig;
    @Inject
    public UserPreferences preferenceWriter;
    @Inject
    public AppSettings userSession;
    @Inject
    public CrashLogger featureFlags;

    /**
     * Substring test, so an id that is part of a longer listed id also matches; a null id or a
     * null setting gives false.
     */
    public boolean isBabyModel(String str) {
        String string = this.remoteConfig.getString("supported_baby_model_list");
        return str != null && string != null && string.contains(str);
    }

    public void showPlanPromoTip(Device device) {
        boolean z;
        if (device != null && this.userSession.isFreemium()) {
            DeviceUtils2.init();
            if (this.userSession.isHasSeenWelcome()) {
                DeviceList.DeviceData deviceData = device.getDeviceData();
                if (TrialUtils.isFreemium(deviceData.getPlanId())) {
                    // The tip is limited by a shown count and a minimum interval from the remote settings
                    if (!TrialUtils.shouldShowTrialDialog(this.promoPrefs, this.remoteConfig) || this.promoPrefs.getInt("plan_promo_protip_shown_count", 0) >= this.remoteConfig.getLong("plan_promo_protip_num_count") || System.currentTimeMillis() - this.promoPrefs.getLong("plan_promo_protip_shown_time", 0L) <= TimeUnit.HOURS.toMillis(this.remoteConfig.getLong("plan_promo_protip_interval"))) {
                        // Example: with a cap of 3 and an interval of 24, a tip shown twice and
                        // last shown 25 hours ago passes; a third showing, or a gap of exactly 24
                        // hours, blocks it because the check uses <=.
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        NavController findNavController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                        Bundle bundle = new Bundle();
                        // Free-trial branch: some trial quota is left and there is either no trial
                        // record or one not marked expired; the bundle carries registration id,
                        // firmware, the baby-camera flag and the days left.
                        if (deviceData.getFreeTrialQuota() > 0 && (deviceData.getDeviceFreeTrial() == null || !KeyBuilder.hasTrialStatus(deviceData, "expired"))) {
                            bundle.putString("device_registration_id", deviceData.getRegistrationId());
                            bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                            bundle.putBoolean("is_baby_camera", isBabyModel(DeviceUtils2.getModelId(deviceData.getRegistrationId())));
                            bundle.putString("source", "share");
                            bundle.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                            findNavController.navigate(R.id.subscription_free_trial_dialog, bundle);
                            z = true;
                        } else if (deviceData.getDeviceFreeTrial() == null || (deviceData.getDeviceFreeTrial() != null && KeyBuilder.hasTrialStatus(deviceData, "expired"))) {
                            findNavController.navigate(R.id.subscription_pro_tip_dialog, bundle);
                            z = true;
                        } else {
                            z = false;
                        }
                        // Count, time and the trial-dialog mark are updated only after an actual
                        // navigation, so the cap and interval count only dialogs that were shown.
                        if (z) {
                            this.promoPrefs.saveInt("plan_promo_protip_shown_count", this.promoPrefs.getInt("plan_promo_protip_shown_count", 0) + 1);
                            this.promoPrefs.saveLong("plan_promo_protip_shown_time", System.currentTimeMillis());
                            TrialUtils.markTrialDialogShown(this.promoPrefs);
                        }
                    }
                }
            }
        }
    }
}
