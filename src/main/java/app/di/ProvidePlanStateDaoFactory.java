/*
 * Returns the PlanStateDao that module.provideBackupDao obtains from the HubbleDb given by
 * hubbleDbProvider; each get() repeats the lookup and first passes the DAO to h_2.a with the
 * non-null message.
 */
package app.di;

import app.subscription.dao.PlanStateDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvidePlanStateDaoFactory implements d_2 {
  public final AppModule2 module;

  public final Provider<HubbleDb> hubbleDbProvider;

  public ProvidePlanStateDaoFactory(AppModule2 module, Provider<HubbleDb> hubbleDbProvider) {
    this.module = module;
    this.hubbleDbProvider = hubbleDbProvider;
  }

  @Override
  public Object get() {
    PlanStateDao planStateDao = module.provideBackupDao(hubbleDbProvider.get());
    h_2.a(planStateDao, "Cannot return null from a non-@Nullable @Provides method");
    return planStateDao;
  }
}
