/*
 * Returns the BillingDao that module.provideRegistrationDao takes from the HubbleDb supplied by
 * hubbleDbProvider on each get(), after handing it to h_2.a with the non-null message.
 */
package app.di;

import app.subscription.dao.BillingDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvideBackupDaoFactory implements d_2 {
  public final AppModule2 module;

  public final Provider<HubbleDb> hubbleDbProvider;

  public ProvideBackupDaoFactory(AppModule2 module, Provider<HubbleDb> hubbleDbProvider) {
    this.module = module;
    this.hubbleDbProvider = hubbleDbProvider;
  }

  @Override
  public Object get() {
    BillingDao billingDao = module.provideRegistrationDao(hubbleDbProvider.get());
    h_2.a(billingDao, "Cannot return null from a non-@Nullable @Provides method");
    return billingDao;
  }
}
