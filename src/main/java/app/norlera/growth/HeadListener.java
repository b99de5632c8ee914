/*
 * Scroll listener for the head picker: both callbacks store the picked value in the fragment's
 * head field and refresh its label with formatHeight; the end of a scroll also hides the keyboard.
 */
package app.norlera.growth;

import app.scroll.OffsetListener;

public class HeadListener implements OffsetListener {

    public final GrowthEditFragment fragment;

    public HeadListener(GrowthEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetStart(float mCurrentOffset) {
        fragment.head = mCurrentOffset;
        fragment.headText.setText(fragment.formatHeight(mCurrentOffset));
    }

    @Override
    public void onOffsetEnd(float mCurrentOffset) {
        fragment.head = mCurrentOffset;
        fragment.headText.setText(fragment.formatHeight(mCurrentOffset));
        fragment.hideKeyboard();
    }
}
