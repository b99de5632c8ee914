/*
 * Builds an EvriVoRepository on demand from seven injected providers. Each provider is asked for
 * its value only when get() runs, not when the factory is made, and create is just a static route
 * to the constructor.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.PlaceholderDao;
import app.prefs.AppPreferences;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.Factory;

import javax.inject.Provider;

public final class DailySummaryResourceFactory implements Factory {
  /**
   * Every provider below is stored as given and queried only inside get().
   */
  public final Provider<MainApi> dataSourceProvider;

  public final Provider<AppExecutors> executorProvider;

  public final Provider<HubbleDb> databaseProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<PlaceholderDao> dataAccessProvider;

  /**
   * Supplies the DeviceModelCapabilityDao passed sixth to the repository constructor.
   */
  public final Provider<DeviceModelCapabilityDao> summaryDaoProvider;

  /**
   * Supplies the AppPreferences passed last to the repository constructor.
   */
  public final Provider<AppPreferences> analyticsProvider;

  public DailySummaryResourceFactory(Provider<MainApi> dataSourceProvider,
      Provider<AppExecutors> executorProvider, Provider<HubbleDb> databaseProvider,
      Provider<Application> applicationProvider, Provider<PlaceholderDao> dataAccessProvider,
      Provider<DeviceModelCapabilityDao> summaryDaoProvider,
      Provider<AppPreferences> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.executorProvider = executorProvider;
    this.databaseProvider = databaseProvider;
    this.applicationProvider = applicationProvider;
    this.dataAccessProvider = dataAccessProvider;
    this.summaryDaoProvider = summaryDaoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Every call builds a new EvriVoRepository. The arguments must follow that constructor's
    // parameter order.
    return new EvriVoRepository(dataSourceProvider.get(), executorProvider.get(), databaseProvider.get(), applicationProvider.get(), dataAccessProvider.get(), summaryDaoProvider.get(), analyticsProvider.get() );
  }

  /**
   * Same as calling the constructor: none of the providers is resolved until get() is called.
   */
  public static DailySummaryResourceFactory create(Provider<MainApi> dataSourceProvider,
      Provider<AppExecutors> executorProvider, Provider<HubbleDb> databaseProvider,
      Provider<Application> applicationProvider, Provider<PlaceholderDao> dataAccessProvider,
      Provider<DeviceModelCapabilityDao> summaryDaoProvider,
      Provider<AppPreferences> analyticsProvider) {
    return new DailySummaryResourceFactory(dataSourceProvider, executorProvider, databaseProvider, applicationProvider, dataAccessProvider, summaryDaoProvider, analyticsProvider);
  }
}
