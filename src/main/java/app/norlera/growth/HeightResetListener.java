/*
 * Click handler for the height reset button; calls a(0.0) on the height picker, matching the
 * new-entry setup in onActivityCreated.
 */
package app.norlera.growth;

import android.view.View;

public class HeightResetListener implements View.OnClickListener {
    public final GrowthEditFragment fragment;

    public HeightResetListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.heightPicker.a(0.0);
    }
}
