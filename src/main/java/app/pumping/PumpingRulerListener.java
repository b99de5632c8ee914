/*
 * Feeds one shared ruler of PumpingFragment into whichever side is selected. Each offset change
 * shows the value in the main quantity label. If the left or right button is selected, the value
 * is also stored in that side's quantity, and that side's label is updated with its prefix text.
 */
package app.pumping;

import app.scroll.OffsetListener;

import com.hubbleconnected.hubbleready.R;

public class PumpingRulerListener implements OffsetListener {

    public final PumpingFragment owner;

    public PumpingRulerListener(PumpingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetStart(float offset) {
        owner.pumpingQuantityText.setText(com.jalbebex.android.app.ui.norlera.util.NorleRaUtil.formatSmallUnit(offset, owner.unitLabel));
        // Left wins if both buttons are selected; with neither selected, only the main label
        // changes.
        if (owner.leftButton.isSelected()) {
            owner.leftQuantity = offset;
            owner.leftQuantityText.setText(owner.getResources().getString(R.string.left_text) + com.jalbebex.android.app.ui.norlera.util.NorleRaUtil.formatSmallUnit(offset, owner.unitLabel));
        } else if (owner.rightButton.isSelected()) {
            owner.rightQuantity = offset;
            owner.rightQuantityText.setText(owner.getResources().getString(R.string.right_text) + com.jalbebex.android.app.ui.norlera.util.NorleRaUtil.formatSmallUnit(offset, owner.unitLabel));
        }
    }

    @Override
    public void onOffsetEnd(float offset) {
        // The end of a scroll refreshes only the main label and leaves both side quantities
        // unchanged.
        owner.pumpingQuantityText.setText(com.jalbebex.android.app.ui.norlera.util.NorleRaUtil.formatSmallUnit(offset, owner.unitLabel));
    }
}
