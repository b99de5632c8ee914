/*
 * Runnable that asks the service's babySyncManager and then its norleRaDataSource to send their
 * update times, both with AppContext.appContext.
 */
package app.sync.tracker;

import app.api.AppContext;

import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;

public class NorleRaSyncTask implements Runnable{
public final SyncNorleRaDataIntentService service;

    public NorleRaSyncTask(SyncNorleRaDataIntentService service) {
        this.service = service;
    }
    @Override
    public void run() {
        service.babySyncManager.sendUpdateTimeBroadcast(AppContext.appContext);
        service.norleRaDataSource.sendUpdateTime(AppContext.appContext);
    }
}
