/*
 * Data binding adapter for the radioButtonEnabled attribute; it calls setEnabled on a RadioButton
 * only when the enabled state actually changes.
 */
package app.ui.adapter;

import android.widget.RadioButton;

import androidx.databinding.BindingAdapter;

public class RadioButtonBindings {

    @BindingAdapter("radioButtonEnabled")
    public static void setRadioButtonEnabled(RadioButton radioButton, boolean enabled) {
        if (radioButton.isEnabled() == enabled) {
            return;
        }
        radioButton.setEnabled(enabled);
    }

}
