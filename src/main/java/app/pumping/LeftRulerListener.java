/*
 * Keeps the left quantity label and leftQuantity of PumpingFragment2 in step with its left ruler.
 * Each offset change updates both. When a scroll ends, the label is refreshed and validateInput
 * hides any open keyboard.
 */
package app.pumping;

import app.scroll.OffsetListener;

public class LeftRulerListener implements OffsetListener {

    public final PumpingFragment2 fragment;

    public LeftRulerListener(PumpingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetStart(float offset) {
        fragment.leftQuantityText.setText(com.jalbebex.android.app.ui.norlera.util.NorleRaUtil.formatSmallUnit(offset, fragment.unitSuffix));
        fragment.leftQuantity = offset;
    }

    @Override
    public void onOffsetEnd(float offset) {
        fragment.leftQuantityText.setText(com.jalbebex.android.app.ui.norlera.util.NorleRaUtil.formatSmallUnit(offset, fragment.unitSuffix));
        fragment.validateInput();
    }
}
