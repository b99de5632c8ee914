/*
 * Dagger factory whose get() takes the HubbleDb from dbProvider and returns the ReservedDao from
 * module.provideTokenDao. It throws NullPointerException if that result is null, and it caches
 * nothing itself.
 */
package app.di;

import app.subscription.dao.ReservedDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntityDaoFactory implements Factory<ReservedDao> {
  public final AppModule2 module;

  public final Provider<HubbleDb> dbProvider;

  public EntityDaoFactory(AppModule2 module, Provider<HubbleDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ReservedDao get() {
    return Preconditions.checkNotNull(module.provideTokenDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
