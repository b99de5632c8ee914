package app.account.login;

import android.view.View;

import com.jalbebex.android.app.ui.account.SignUpFragment;

public class SignUpClickListener implements View.OnClickListener {
    public SignUpClickListener(SignUpFragment.ClickHandler handler) {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
