/*
 * Clears the repository's addInProgress flag. It is posted on the main handler 5000 ms after an
 * add mutation answers.
 */
package app.sytalio.sync;

public class ResetAddFlagTask implements Runnable {
    public final AwsSytalioRepository repository;

    public ResetAddFlagTask(AwsSytalioRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.addInProgress = false;
    }
}
