/*
 * Runnable that, when run, sets the addInProgress flag on the given repository back to false.
 */
package app.growth.tracker;

public class ClearCreateFlagTask implements Runnable{
    public final GrowthRepository tracker;

    public ClearCreateFlagTask(GrowthRepository tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.addInProgress = false;
    }
}
