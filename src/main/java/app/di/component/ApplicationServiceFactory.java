/*
 * Bridges AppModule2.provideContentPrefs to Dagger's raw Factory interface, so callers receive an
 * Object and cast it to ContentPrefs.
 */
package app.di.component;

import android.app.Application;
import app.prenatal.profile.tips.ContentPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ContentPrefs through provideContentPrefs, built from the Application. It is recomputed
 * on every get().
 */
public final class ApplicationServiceFactory implements Factory {
  public final AppModule2 module;

  public final Provider<Application> applicationProvider;

  /**
   * Only stores the module and provider; neither is used until get() runs, so building the factory
   * does not touch them.
   */
  public ApplicationServiceFactory(AppModule2 module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    ContentPrefs prefs = module.provideContentPrefs(applicationProvider.get());
    // A null ContentPrefs raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        prefs, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor with the same argument order.
   */
  public static ApplicationServiceFactory create(AppModule2 module,
      Provider<Application> applicationProvider) {
    return new ApplicationServiceFactory(module, applicationProvider);
  }
}
