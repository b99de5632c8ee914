/*
 * Click handler that dismisses the dialog it was clicked on, whatever button index it receives;
 * the constructor keeps no reference to the fragment.
 */
package app.account.login;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.account.LoginFragment;

public class LoginDialogDismissListener implements DialogInterface.OnClickListener {
    public LoginDialogDismissListener(LoginFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
