/*
 * Callback through which timeline rows report an action code with its pumping entry: the adapter
 * sends 0 for edit and 1 for a confirmed delete.
 */
package app.pumping;

import com.jalbebex.sdk.norlera.pumping.PumpingData;

public interface PumpingActionListener {

    public void onPumpingAction(int action, PumpingData data);
}
