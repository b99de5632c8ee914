/*
 * Scroll listener for the weight picker: it stores the raw picked value in the fragment's weight
 * field and labels it by unit. The label reads as kilograms when unitPref is metric, and otherwise
 * as ounces that formatPounds splits into pounds and ounces.
 */
package app.norlera.growth;

import app.scroll.OffsetListener;

public class WeightListener implements OffsetListener {

    public final GrowthEditFragment fragment;

    public WeightListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetStart(float mCurrentOffset) {
        fragment.weight = mCurrentOffset;
        if (fragment.unitPref.equalsIgnoreCase("metric"))
            fragment.weightText.setText(fragment.formatKilograms(mCurrentOffset));
        else
            fragment.weightText.setText(fragment.formatPounds(fragment.weight));
    }

    @Override
    public void onOffsetEnd(float mCurrentOffset) {
        fragment.weight = mCurrentOffset;
        if (fragment.unitPref.equalsIgnoreCase("metric"))
            fragment.weightText.setText(fragment.formatKilograms(mCurrentOffset));
        else
            fragment.weightText.setText(fragment.formatPounds(fragment.weight));
        // Only the end of a scroll hides the keyboard.
        fragment.hideKeyboard();
    }
}
