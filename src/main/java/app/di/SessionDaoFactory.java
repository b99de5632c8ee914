/*
 * Dagger factory whose get() takes the HubbleDb from dbProvider and returns the DndSessionQueryDao
 * from module.provideAlertDao. It throws NullPointerException if that result is null, and it
 * caches nothing itself.
 */
package app.di;

import app.subscription.dao.DndSessionQueryDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionDaoFactory implements Factory<DndSessionQueryDao> {
  public final AppModule2 module;

  public final Provider<HubbleDb> dbProvider;

  public SessionDaoFactory(AppModule2 module, Provider<HubbleDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DndSessionQueryDao get() {
    return Preconditions.checkNotNull(module.provideAlertDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
