/*
 * Clears the repository's updating flag; updateFeeding posts it on the main handler five seconds
 * after the update mutation replies.
 */
package app.feeding2;

public class UpdatingResetTask implements Runnable{
    public final FeedingRepository repository;

    public UpdatingResetTask(final FeedingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
       repository.updating = false;
    }
}
