/*
 * Click listener that takes an Observer at construction; its constructor and onClick bodies are
 * both empty.
 */
package app.account.login;

import android.view.View;

import androidx.lifecycle.Observer;

public class SignUpClickListener implements View.OnClickListener {
    public SignUpClickListener(Observer<?> handler) {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
