/*
 * Runnable that sets deleteInProgress on the given repository back to false; DeleteGrowthCallback
 * posts it delayed.
 */
package app.growth.tracker;

public class ClearDeleteFlagTask implements Runnable{
    public final GrowthRepository tracker;

    public ClearDeleteFlagTask(GrowthRepository tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.deleteInProgress = false;
    }
}
