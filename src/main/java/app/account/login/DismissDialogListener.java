/*
 * Dialog click listener that dismisses whichever dialog was clicked. The LoginFragment passed to
 * the constructor is not stored.
 */
package app.account.login;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.account.LoginFragment;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(LoginFragment loginFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
