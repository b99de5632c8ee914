/*
 * Mirrors LeftRulerListener for the right ruler. Offset changes update the right label and
 * rightQuantity in PumpingFragment2. When a scroll ends, the label is refreshed and validateInput
 * hides any open keyboard.
 */
package app.pumping;

import app.scroll.OffsetListener;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;

public class RightRulerListener implements OffsetListener {
    public final PumpingFragment2 fragment;

    public RightRulerListener(PumpingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetStart(float offset) {
        fragment.rightQuantityText.setText(NorleRaUtil.formatSmallUnit(offset, fragment.unitSuffix));
        fragment.rightQuantity = offset;
    }

    @Override
    public void onOffsetEnd(float offset) {
        fragment.rightQuantityText.setText(NorleRaUtil.formatSmallUnit(offset, fragment.unitSuffix));
        fragment.validateInput();
    }
}
