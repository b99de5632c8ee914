/*
 * Dagger factory whose get() takes the HubbleDb from dbProvider and returns the SpareDao from
 * module.provideDeviceDao. It throws NullPointerException if that result is null, and it caches
 * nothing itself.
 */
package app.di;

import app.subscription.dao.SpareDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDaoFactory2 implements Factory<SpareDao> {
  public final AppModule2 module;

  public final Provider<HubbleDb> dbProvider;

  public DeviceDaoFactory2(AppModule2 module, Provider<HubbleDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SpareDao get() {
    return Preconditions.checkNotNull(module.provideDeviceDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
