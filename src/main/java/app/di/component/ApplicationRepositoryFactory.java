/*
 * Dagger factory that feeds the Application from applicationProvider into
 * AppModule.provideMediaCache and returns the UserPreferences it yields as an untyped Object.
 */
package app.di.component;

import android.app.Application;
import app.prefs.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationRepositoryFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationRepositoryFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // Each get() asks the provider and the module afresh, so repeated calls may give distinct
    // objects.
    UserPreferences preferences = module.provideMediaCache(applicationProvider.get());
    // Null is rejected here with a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        preferences, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationRepositoryFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationRepositoryFactory(module, applicationProvider);
  }
}
