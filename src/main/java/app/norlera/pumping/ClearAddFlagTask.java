/*
 * Lowers the repository's addInProgress flag when run, five seconds after an add mutation's
 * callback posts it.
 */
package app.norlera.pumping;

public class ClearAddFlagTask implements Runnable {
    public final AwsPumpingRepository repository;

    public ClearAddFlagTask(AwsPumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.addInProgress = false;
    }
}
