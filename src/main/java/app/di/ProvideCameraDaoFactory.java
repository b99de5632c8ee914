/*
 * Returns the DeviceModelCapabilityDao from module.provideDeviceModelCapabilityDao, which reads it
 * off the HubbleDb fetched from hubbleDbProvider on each get(); the value first passes through
 * h_2.a with the non-null message.
 */
package app.di;

import app.subscription.dao.DeviceModelCapabilityDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvideCameraDaoFactory implements d_2 {
  public final AppModule2 module;

  public final Provider<HubbleDb> hubbleDbProvider;

  public ProvideCameraDaoFactory(AppModule2 module, Provider<HubbleDb> hubbleDbProvider) {
    this.module = module;
    this.hubbleDbProvider = hubbleDbProvider;
  }

  @Override
  public Object get() {
    DeviceModelCapabilityDao capabilityDao = module.provideDeviceModelCapabilityDao(hubbleDbProvider.get());
    h_2.a(capabilityDao, "Cannot return null from a non-@Nullable @Provides method");
    return capabilityDao;
  }
}
