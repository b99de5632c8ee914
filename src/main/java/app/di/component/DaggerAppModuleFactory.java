/*
 * Adapts AppModule.provideAccountDatabase to Dagger's Factory interface. Each get() takes the
 * Application from the provider, asks the module for a new AppPreferences, and rejects a null
 * result.
 */
package app.di.component;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.AppPreferences;

public final class DaggerAppModuleFactory implements Factory<AppPreferences> {
  public final AppModule module;

  public final Provider<Application> applicationProvider_;

  public DaggerAppModuleFactory(AppModule module, Provider<Application> applicationProvider_) {
    this.module = module;
    this.applicationProvider_ = applicationProvider_;
  }

  @Override
  public AppPreferences get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a missing AppPreferences surfaces at the point where it is requested.
    return Preconditions.checkNotNull(
        module.provideAccountDatabase(applicationProvider_.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor. Nothing is cached, so two get() calls on one factory run the
   * module method twice.
   */
  public static DaggerAppModuleFactory create(AppModule module, Provider<Application> applicationProvider_) {
    return new DaggerAppModuleFactory(module, applicationProvider_);
  }
}
