/*
 * Callbacks for an account-settings screen: reset, toggles for the email, phone and password
 * switches and for all of them, loading state, back, dismiss and save.
 */
package app.account.settings;

import android.widget.CompoundButton;

public interface AccountSettingsListener {

    void onReset();

    void onEmailSwitchChanged(CompoundButton button, boolean isChecked);

    void onPhoneSwitchChanged(CompoundButton button, boolean isChecked);

    void onPasswordSwitchChanged(CompoundButton button, boolean isChecked);

    void onAllSwitchesChanged(boolean isChecked);

    void setLoading(boolean isLoading);

    void onBackPressed2();

    void onDismiss();

    void onSave();
}
