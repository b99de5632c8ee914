/*
 * Supplies an MqttConnection: each get() reads four providers, calls
 * AppModule2.provideMqttConnection with their values, passes the result to h_2.a and returns it.
 */
package app.di;

import android.app.Application;

import app.databinding.library.AppExecutors;
import app.data.repository.AccountRepository;
import app.data.repository.DeviceRepository;

import com.jalbebex.sdk.mqtt.MqttConnection;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class MqttConnectionProvider implements d_2 {
  public final AppModule2 module;

  public final Provider<Application> applicationProvider;

  public final Provider<DeviceRepository> deviceProvider;

  /**
   * Although named for a cache, this provider supplies AppExecutors, which is passed third to
   * provideMqttConnection.
   */
  public final Provider<AppExecutors> cacheProvider;

  /**
   * Supplies the AccountRepository that is passed as the fourth argument.
   */
  public final Provider<AccountRepository> syncProvider;

  public MqttConnectionProvider(AppModule2 module, Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceProvider, Provider<AppExecutors> cacheProvider,
      Provider<AccountRepository> syncProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceProvider = deviceProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public Object get() {
    // The arguments go in the order Application, DeviceRepository, AppExecutors,
    // AccountRepository, each read fresh from its provider.
    MqttConnection provider = module.provideMqttConnection(applicationProvider.get(), deviceProvider.get(), cacheProvider.get(), syncProvider.get());
    h_2.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
