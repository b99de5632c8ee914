/*
 * Adapts AppModule.provideDeviceDatabase to Dagger's Factory interface. Each get() reads the
 * Application from its provider and returns a new BackupPreferences, refusing a null result.
 */
package app.di.component;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.BackupPreferences;

public final class DaggerAppModuleFactoryB implements Factory<BackupPreferences> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public DaggerAppModuleFactoryB(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BackupPreferences get() {
    // A null return from the module makes checkNotNull throw a NullPointerException with the
    // message below instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideDeviceDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor. The factory keeps no instance between calls, so each
   * get() builds another BackupPreferences.
   */
  public static DaggerAppModuleFactoryB create(AppModule module, Provider<Application> applicationProvider) {
    return new DaggerAppModuleFactoryB(module, applicationProvider);
  }
}
