/*
 * Shows snackbars on an activity's content view with the app's background colour: from a string
 * resource, from a plain string, or with an optional action button. Each method casts the context
 * to Activity to find android.R.id.content, so an Activity must be passed.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.hubbleconnected.hubbleready.R;

public class SnackbarUtils {
    public static void showSnackbar(Context context, int messageId, int duration) {
        // A null context shows nothing.
        if (context == null) return;
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), messageId, duration);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        snackbar.show();
    }

    public static void showSnackbarWithAction(Context context, int duration, String message,
                                              String actionMessage, View.OnClickListener onClickListener) {
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, duration);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        snackbar.setActionTextColor(context.getResources().getColor(R.color.colorAccent));
        // The action is added only when both its label and listener are given; otherwise the
        // snackbar still shows, with no action.
        if (actionMessage != null && onClickListener != null)
            snackbar.setAction(actionMessage, onClickListener);
        snackbar.show();
    }

    public static void showSnackbar(Context context, String message, int duration) {
        if (context == null) return;
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, duration);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        snackbar.show();
    }
}
