package app.di;

import app.subscription.dao.ImageTrackerDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class DaoProvider implements d_2 {
  public final AppModule2 module;

  public final Provider<HubbleDb> databaseProvider;

  public DaoProvider(AppModule2 module, Provider<HubbleDb> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Yields an ImageTrackerDao through provideImageTrackerDao. The database is fetched from its provider
   * on every call.
   */
  @Override
  public Object get() {
    ImageTrackerDao provider = module.provideImageTrackerDao(databaseProvider.get());
    h_2.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
