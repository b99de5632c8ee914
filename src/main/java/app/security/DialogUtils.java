/*
 * Builds an alert with the app name as its title and the given message. The dialog cannot be
 * cancelled, and its single OK button ends the activity through FinishOnClickListener.
 */
package app.security;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.hubbleconnected.hubbleready.R;

public class DialogUtils {

    public static AlertDialog.Builder buildDialog(Activity activity, String msg){
        // Returns null for a missing or finishing activity, so callers must check the result
        // before using the builder.
        if(activity == null || activity.isFinishing()){
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialogTheme);
        builder.setTitle(activity.getString(R.string.app_brand_application_name));
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.ok), new FinishOnClickListener(activity));
        return builder;
    }
}
