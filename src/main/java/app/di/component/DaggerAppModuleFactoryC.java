/*
 * Adapts AppModule.provideCameraCache to Dagger's Factory interface. Each get() passes the
 * provider's Application to the module and returns the resulting DevicePreferences, failing fast
 * on null.
 */
package app.di.component;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.DevicePreferences;

public final class DaggerAppModuleFactoryC implements Factory<DevicePreferences> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public DaggerAppModuleFactoryC(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DevicePreferences get() {
    // checkNotNull throws a NullPointerException with this message when the module yields null, so
    // callers never receive a null DevicePreferences.
    return Preconditions.checkNotNull(
        module.provideCameraCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. No result is stored, so repeated get() calls produce separate
   * DevicePreferences objects.
   */
  public static DaggerAppModuleFactoryC create(AppModule module, Provider<Application> applicationProvider) {
    return new DaggerAppModuleFactoryC(module, applicationProvider);
  }
}
