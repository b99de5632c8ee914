/*
 * On each get(), fetches a HubbleDb from hubbleDbProvider, asks module.provideDeviceCacheDao for
 * its DailySummaryDao, hands that to h_2.a with the non-null message and returns it as an Object.
 */
package app.di;

import app.subscription.dao.DailySummaryDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvideDeviceDaoFactory implements d_2 {
  public final AppModule2 module;

  public final Provider<HubbleDb> hubbleDbProvider;

  public ProvideDeviceDaoFactory(AppModule2 module, Provider<HubbleDb> hubbleDbProvider) {
    this.module = module;
    this.hubbleDbProvider = hubbleDbProvider;
  }

  @Override
  public Object get() {
    DailySummaryDao dailySummaryDao = module.provideDeviceCacheDao(hubbleDbProvider.get());
    h_2.a(dailySummaryDao, "Cannot return null from a non-@Nullable @Provides method");
    return dailySummaryDao;
  }
}
