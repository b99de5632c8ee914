/*
 * Scroll listener for the height picker: each callback copies the picked value into the fragment's
 * height field, which saveGrowth reads, and relabels it with formatHeight; a finished scroll also
 * hides the keyboard.
 */
package app.norlera.growth;

import app.scroll.OffsetListener;

public class HeightListener implements OffsetListener {

    public final GrowthEditFragment fragment;

    public HeightListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetStart(float mCurrentOffset) {
        fragment.height = mCurrentOffset;
        fragment.heightText.setText(fragment.formatHeight(mCurrentOffset));
    }

    @Override
    public void onOffsetEnd(float mCurrentOffset) {
        fragment.height = mCurrentOffset;
        fragment.heightText.setText(fragment.formatHeight(mCurrentOffset));
        fragment.hideKeyboard();
    }
}
