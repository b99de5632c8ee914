/*
 * Contract for scheduling and cancelling widget refreshes by widget id.
 */
package app.norlera.widget.update.scheduler;

public interface UpdateScheduler {
    void scheduleUpdate(int widgetId);
    void cancelUpdate(int widgetId);
}
