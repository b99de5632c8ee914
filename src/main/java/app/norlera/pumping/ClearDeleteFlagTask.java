/*
 * Lowers the repository's deleteInProgress flag when run, five seconds after a delete mutation's
 * callback posts it.
 */
package app.norlera.pumping;

public class ClearDeleteFlagTask implements Runnable {
    public final AwsPumpingRepository repository;

    public ClearDeleteFlagTask(AwsPumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.deleteInProgress = false;
    }
}
