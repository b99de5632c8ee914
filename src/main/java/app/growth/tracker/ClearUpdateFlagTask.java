/*
 * Runnable that sets updateInProgress on the given repository back to false; UpdateGrowthCallback
 * posts it delayed.
 */
package app.growth.tracker;

public class ClearUpdateFlagTask implements Runnable{
    public final GrowthRepository tracker;

    public ClearUpdateFlagTask(GrowthRepository tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.updateInProgress = false;
    }
}
