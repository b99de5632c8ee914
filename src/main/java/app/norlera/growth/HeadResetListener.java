/*
 * Click handler for the head reset button; calls a(0.0) on the head picker, as onActivityCreated
 * does for a new entry.
 */
package app.norlera.growth;

import android.view.View;

public class HeadResetListener implements View.OnClickListener {

    public final GrowthEditFragment fragment;

    public HeadResetListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.headPicker.a(0.0);
    }
}
