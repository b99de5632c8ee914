/*
 * Clears the repository's adding flag; addFeeding posts it on the main handler five seconds after
 * the add mutation replies.
 */
package app.feeding2;

public class AddingResetTask implements Runnable{
    public final FeedingRepository repository;

    public AddingResetTask(final FeedingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
       repository.adding = false;
    }
}
