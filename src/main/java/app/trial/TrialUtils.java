/*
 * Helpers for free-trial prompts: a product-type check, a comma-list membership test, and a rate
 * limit on a global trial dialog. The last-shown time is stored in BackupPreferences, and the wait
 * in hours is read from RemoteSettings, both under free_trial_global_show_dialog.
 * shouldShowTrialDialog and markTrialDialogShown work as a pair: check first, then record the time
 * once the dialog is shown.
 */
package app.trial;

import androidx.navigation.NavController;

import app.prefs.BackupPreferences;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.concurrent.TimeUnit;

public class TrialUtils {
        public static boolean isFreemium(String productType) {
            if (productType == null) {
                return false;
            }
            // This is a case-insensitive substring test. For example, "premium_freemium" becomes
            // "PREMIUM_FREEMIUM", which contains FREEMIUM, so the result is true.
            String type = productType.toUpperCase();
            return type.contains("FREEMIUM");
        }

        public static boolean maybeShowTrialDialog(NavController navController, DeviceList.DeviceData deviceData, boolean trialDialogShown, boolean fromSettings, int trialLevel, String trialStatusCode, long trialEnd, String trialStatus) {
            if (navController != null) {
                DeviceUtils2.prepare();
            }
            return false;
        }

        public static boolean containsItem(String list, String item) {
            // Quotes and spaces are removed before splitting. For example, "\"a\", \"B\"" becomes
            // "a,B", so the item "b" matches ignoring case. A null list throws
            // NullPointerException.
            list = list.replaceAll("\"", "");
            list = list.replaceAll(" ", "");

            String[] items = list.split(",");
            boolean contains = false;

            try {
                for (String ele : items) {
                    if (ele.compareToIgnoreCase(item) == 0) {
                        contains = true;
                        break;
                    }
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

            return contains;
        }

        public static boolean shouldShowTrialDialog(BackupPreferences backupPreferences, RemoteSettings remoteSettings) {
            long lastTimeTrialDialogShown = backupPreferences.getLong("free_trial_global_show_dialog", 0L);
            long optimalDialogShowInterval = remoteSettings.getLong("free_trial_global_show_dialog");
            // The interval from RemoteSettings is in hours and is converted to milliseconds. For
            // example, 24 becomes 86400000, so a dialog last shown 90000000 ms ago returns true.
            // The comparison is strict, so an exact 24-hour gap still returns false.
            return System.currentTimeMillis() - lastTimeTrialDialogShown > TimeUnit.HOURS.toMillis(optimalDialogShowInterval);
        }

        public static void markTrialDialogShown(BackupPreferences backupPreferences) {
            // Commits the current epoch milliseconds, which restarts the wait that
            // shouldShowTrialDialog measures.
            backupPreferences.saveLong("free_trial_global_show_dialog", System.currentTimeMillis());
        }
}
