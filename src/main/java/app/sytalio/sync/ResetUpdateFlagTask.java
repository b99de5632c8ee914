/*
 * Clears the repository's updateInProgress flag. It is posted on the main handler 5000 ms after an
 * update mutation answers.
 */
package app.sytalio.sync;

public class ResetUpdateFlagTask implements Runnable {
    public final AwsSytalioRepository repository;

    public ResetUpdateFlagTask(AwsSytalioRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.updateInProgress = false;
    }
}
