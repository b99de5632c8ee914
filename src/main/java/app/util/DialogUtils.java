/*
 * Groups static helpers for Android dialogs and system state. One progress dialog at a time is
 * tracked in a static field: showProgressDialog creates and shows it, and dismissProgressDialog
 * cancels it. The rest stand alone: a confirm dialog, hiding the soft keyboard, and the location
 * and picture-in-picture checks. Those checks return false when the setting or service they read
 * is missing.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hubbleconnected.hubbleready.R;

import t.a.a;

/**
 * Helpers for dialogs, the soft keyboard and system feature checks.
 */
public class DialogUtils {

    /**
     * Holds only the most recent dialog from showProgressDialog, and that is the one
     * dismissProgressDialog closes.
     */
    public static Dialog progressDialog;

    /**
     * Display a OK/Cancel dialog with given message, with callbacks for OK and Cancel actions.
     *
     * @param context Current app context.
     */
    @SuppressWarnings("unused")
    public static void showConfirmDialog(Context context, String message,
        DialogInterface.OnClickListener positiveAction, DialogInterface.OnClickListener negative) {
        // With a null context nothing is shown and neither callback runs.
        if (context != null) {
            // Not cancelable, so a back press or an outside tap does not close it; only the OK or
            // Cancel button does.
            AlertDialog alertDialog =
                new AlertDialog.Builder(context, R.style.CustomAlertDialogTheme).setMessage(message)
                    .setPositiveButton(context.getResources().getString(R.string.ok),
                        positiveAction)
                    .setNegativeButton(context.getResources().getString(R.string.cancel), negative)
                    .setCancelable(false)
                    .create();
            alertDialog.show();
            // The window exists once show() has run, so the rounded background is applied after
            // showing.
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow()
                    .setBackgroundDrawable(
                        context.getResources().getDrawable(R.drawable.rounded_dialog_corner));
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm =
            (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The focused view supplies the window token that hideSoftInputFromWindow needs; with no
        // focused view nothing is hidden.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The context has to be one that can host a window, such as an Activity. The dialog can be
     * closed with the back key because it is cancelable.
     */
    public static void showProgressDialog(Context context, String message) {
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.horizontal_progress_dialog);
        TextView progressText = progressDialog.findViewById(R.id.progress_text);
        progressText.setText(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog has been shown or it is already closed.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public static boolean isLocationEnabled(Application application) {
        int locationMode = 0;
        try {
            // LOCATION_MODE is a secure system setting; if it is missing, the method reports
            // location as off.
            locationMode = Settings.Secure.getInt(application.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            a.c.a("Unable to check location settings");
            return false;
        }

        // Every mode other than off, such as battery saving or high accuracy, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    }

    public static boolean hasPictureInPictureFeature(Context context) {
        // Now picture-in-picture feature is supported from Android 7.0
        boolean isSupported = false;
        // A null context or an SDK below 24 gives false without querying the package manager.
        if (context != null && android.os.Build.VERSION.SDK_INT > 23) {
            PackageManager packageManager = context.getPackageManager();
            isSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        }
        return isSupported;
    }

    @TargetApi(26)
    public static boolean isPictureInPictureAllowed(Context context) {
        if (context == null) {
            return false;
        }
        boolean isAllowed = false;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if(null != appOpsManager) {
            try {
                // checkOpNoThrow returns the mode instead of throwing on denial. Only MODE_ALLOWED
                // counts, so ignored, errored or default modes give false, as does an
                // IllegalArgumentException.
                isAllowed = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (IllegalArgumentException e) {
                a.c.b(Log.getStackTraceString(e));
            }
        }
        return isAllowed;
    }


}
