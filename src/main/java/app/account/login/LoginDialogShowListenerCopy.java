/*
 * On show, recolors only the positive button of the fragment's dialog2 field with the primary
 * color from the fragment's resources, ignoring the dialogInterface argument.
 */
package app.account.login;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.account.LoginFragment;
import com.hubbleconnected.hubbleready.R;

public class LoginDialogShowListenerCopy implements DialogInterface.OnShowListener {

    public final LoginFragment fragment;

    public LoginDialogShowListenerCopy(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        fragment.dialog2.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
    }
}
