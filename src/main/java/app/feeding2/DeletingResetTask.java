/*
 * Clears the repository's deleting flag; deleteFeeding posts it on the main handler five seconds
 * after the delete mutation replies.
 */
package app.feeding2;

public class DeletingResetTask implements Runnable{
    public final FeedingRepository repository;

    public DeletingResetTask(final FeedingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
       repository.deleting = false;
    }
}
