/*
 * Dagger factory that passes the Application from applicationProvider to
 * AppModule.provideSettingsStore and returns the AppSettings it builds, typed as Object because
 * Factory is used raw.
 */
package app.di.component;

import android.app.Application;
import app.util.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationPreferencesFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Runs on every get(); no AppSettings is kept between calls.
    AppSettings settings = module.provideSettingsStore(applicationProvider.get());
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        settings, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationPreferencesFactory(module, applicationProvider);
  }
}
