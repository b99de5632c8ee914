/*
 * Builds and shows app-styled dialogs: message dialogs from AlertDialog.Builder, a data-bound
 * permission dialog, and a shortcut to the app's system settings page. The shorter overloads fill
 * in defaults and hand off to the full versions. Button colours and window styling are applied
 * after show(), once those parts exist. The permission dialog is kept in a static field, so
 * dismissPermissionDialog can close only the one shown last.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.LabelsBinding;

import com.hubbleconnected.hubbleready.R;

public class DialogUtils {
    /**
     * Holds the dialog from the last showPermissionDialog call; each new call overwrites it, and
     * an earlier dialog that is still showing is no longer reachable from here.
     */
    public static AlertDialog permissionDialog;

    /**
     * Uses no cancel listener and OK/Cancel labels.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener, boolean cancelAble) {
        DialogUtils.showMessageDialog(context, title, message, positiveListener, negativeListener, cancelAble, null, false);
    }

    /**
     * Same as above, but the caller picks Yes/No or OK/Cancel labels.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener, boolean cancelAble, boolean shouldShowYesOrNo) {
        DialogUtils.showMessageDialog(context, title, message, positiveListener, negativeListener, cancelAble, null, shouldShowYesOrNo);
    }

    /**
     * A null context does nothing and a null title leaves no title. A null listener leaves out
     * that button, so passing both as null gives a dialog with no buttons.
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener, boolean cancelAble,
                                         DialogInterface.OnCancelListener dialogCancelListener, boolean shouldShowYesOrNo) {
        if (context != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setMessage(message);

            if (title != null) {
                alertDialog.setTitle(title);
            }

            // shouldShowYesOrNo swaps the OK/Cancel labels for Yes/No, all read from string
            // resources.
            if (positiveListener != null) {
                alertDialog.setPositiveButton(shouldShowYesOrNo ? context.getResources().getString(R.string.yes) :
                        context.getResources().getString(R.string.ok), positiveListener);
            }
            if (negativeListener != null) {
                alertDialog.setNegativeButton(shouldShowYesOrNo ? context.getResources().getString(R.string.no) :
                        context.getResources().getString(R.string.cancel), negativeListener);
            }

            alertDialog.setCancelable(cancelAble);
            AlertDialog mAlertDialog = alertDialog.create();
            mAlertDialog.show();

            // The cancel listener runs only when the dialog is cancelled, which
            // setCancelable(false) prevents for the back key.
            if (dialogCancelListener != null) {
                mAlertDialog.setOnCancelListener(dialogCancelListener);
            }

            // getButton gives a button only once show() has built the layout, hence recolouring
            // here; the null checks cover buttons that were left out.
            Button positiveButton = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }

            Button negativeButton = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }

            // Swaps the window background for the rounded corner drawable.
            if (mAlertDialog.getWindow() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mAlertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_dialog_corner));
                }
            }
        }
    }

    /**
     * Untitled, not cancelable, with OK/Cancel labels.
     */
    public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        DialogUtils.showMessageDialog(context, null, message, positiveListener, negativeListener, false);
    }

    /**
     * Opens this app's details page in system settings; a null activity does nothing.
     */
    public static void openAppSettings(Activity activity) {
        if (activity != null) {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            i.setData(uri);
            // Request code 256 lets the activity's onActivityResult recognise the return from
            // settings.
            activity.startActivityForResult(i, 256);
        }
    }

    public static void showPermissionDialog(Context context, String dialogFooterText, String dialogSubtitleText, String dialogTitleText, View.OnClickListener onClickListener, boolean cancelable) {
        DialogUtils.showPermissionDialog(context, dialogFooterText, dialogSubtitleText, dialogTitleText, onClickListener, null, cancelable);
    }

    /**
     * Defaults to not cancelable, with no cancel listener.
     */
    public static void showPermissionDialog(Context context, String dialogFooterText, String dialogSubtitleText, String dialogTitleText, View.OnClickListener onClickListener) {
        DialogUtils.showPermissionDialog(context, dialogFooterText, dialogSubtitleText, dialogTitleText, onClickListener, null, false);
    }

    public static void showPermissionDialog(Context context, String dialogFooterText, String dialogSubtitleText, String dialogTitleText, View.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener, boolean cancelable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the binding supplies footerView and the footer, subtitle and
        // title values set below.
        LabelsBinding labelsBinding = DataBindingUtil.inflate(inflater, R.layout.permission_dialog_layout, null, false);

        dialogBuilder.setView(labelsBinding.getRoot());
        permissionDialog = dialogBuilder.create();
        permissionDialog.setCanceledOnTouchOutside(cancelable);
        permissionDialog.setCancelable(cancelable);
        permissionDialog.show();
        labelsBinding.footerView.setOnClickListener(onClickListener);
        labelsBinding.setFooter(dialogFooterText);
        labelsBinding.setSubtitle(dialogSubtitleText);
        labelsBinding.setTitle(dialogTitleText);

        if (permissionDialog.getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissionDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_dialog_corner));
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The width is 85% of the screen width in pixels, for example 1080 px gives 918 px,
            // and the height wraps the content.
            int maxWidth = (int) (dm.widthPixels * 0.85);
            permissionDialog.getWindow().setLayout(maxWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        if (onCancelListener != null)
            permissionDialog.setOnCancelListener(onCancelListener);
    }

    /**
     * Closes the stored permission dialog only if it is showing; otherwise nothing happens.
     */
    public static void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing())
            permissionDialog.dismiss();
    }
}
