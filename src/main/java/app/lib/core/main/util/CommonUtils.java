package app.lib.core.main.util;

/**
 * Checks the camera cards make before they show the shared-user badge and the last snapshot. The cards
 * decide from the device's own data; these say whether the account itself changes that.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Whether the signed-in account only sees cameras that another account shares with it. */
    public static boolean isSubUser() {
        return false;
    }

    /** Whether snapshots are blurred for the whole account, whatever the device's plan. */
    public static boolean isBlurEnabled() {
        return false;
    }
}
