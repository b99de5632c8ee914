/*
 * Keeps the shown radius at or above the minimum as the bar moves. It redraws the fence through
 * the fragment only for user moves, and snaps the bar up to the minimum when a drag ends.
 */
package app.callbacks;

import android.widget.SeekBar;
import android.widget.TextView;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

/**
 * Radius seek bar of the home area: shows the radius in metres, never below the minimum, and
 * redraws the circle on the map.
 */
public class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int minimumRadius;
    public final GeoFencingFragment fragment;
    public final TextView radiusValue;

    public RadiusSeekBarListener(int minimumRadius, GeoFencingFragment fragment, TextView radiusValue) {
        this.minimumRadius = minimumRadius;
        this.fragment = fragment;
        this.radiusValue = radiusValue;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With minimum 100, progress 40 shows and draws 100 while the bar itself stays at 40.
        int radius = Math.max(progress, minimumRadius);
        radiusValue.setText(String.valueOf(radius));
        // Programmatic progress changes, including the snap below, update the text only.
        if (fromUser && fragment != null) {
            fragment.drawGeoFence(String.valueOf(radius));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Raising progress here fires onProgressChanged again with fromUser false.
        if (seekBar.getProgress() < minimumRadius) {
            seekBar.setProgress(minimumRadius);
        }
    }
}
