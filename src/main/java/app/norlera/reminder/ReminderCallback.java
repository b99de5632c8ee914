/*
 * The reminder handlers invoke this on their worker thread after posting a notification.
 */
package app.norlera.reminder;

public interface ReminderCallback {
    void onComplete();
}
