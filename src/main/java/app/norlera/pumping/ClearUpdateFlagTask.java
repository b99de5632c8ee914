/*
 * Lowers the repository's updateInProgress flag when run, five seconds after an update mutation's
 * callback posts it.
 */
package app.norlera.pumping;

public class ClearUpdateFlagTask implements Runnable {
    public final AwsPumpingRepository repository;

    public ClearUpdateFlagTask(AwsPumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.updateInProgress = false;
    }
}
