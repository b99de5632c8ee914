/*
 * Clears the repository's deleteInProgress flag. It is posted on the main handler 5000 ms after a
 * delete mutation answers.
 */
package app.sytalio.sync;

public class ResetDeleteFlagTask implements Runnable {
    public final AwsSytalioRepository repository;

    public ResetDeleteFlagTask(AwsSytalioRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.deleteInProgress = false;
    }
}
