/*
 * Returns the SubscriptionDao that module.provideRecordDao obtains from the HubbleDb given by
 * hubbleDbProvider; this is the DAO type SessionRefreshInterceptor uses to store renewed tokens,
 * and each get() passes it to h_2.a first.
 */
package app.di;

import app.subscription.dao.SubscriptionDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvideRecordDaoFactory implements d_2 {
  public final AppModule2 module;

  public final Provider<HubbleDb> hubbleDbProvider;

  public ProvideRecordDaoFactory(AppModule2 module, Provider<HubbleDb> hubbleDbProvider) {
    this.module = module;
    this.hubbleDbProvider = hubbleDbProvider;
  }

  @Override
  public Object get() {
    SubscriptionDao subscriptionDao = module.provideRecordDao(hubbleDbProvider.get());
    h_2.a(subscriptionDao, "Cannot return null from a non-@Nullable @Provides method");
    return subscriptionDao;
  }
}
