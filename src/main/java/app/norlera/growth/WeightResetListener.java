/*
 * Click handler for the weight reset button; calls a(0.0) on the weight picker, as the new-entry
 * setup does.
 */
package app.norlera.growth;

import android.view.View;

public class WeightResetListener implements View.OnClickListener {
    public final GrowthEditFragment fragment;

    public WeightResetListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.weightPicker.a(0.0);
    }
}
