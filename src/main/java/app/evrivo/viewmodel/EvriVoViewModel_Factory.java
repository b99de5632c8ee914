/*
 * Dagger factory that takes EvriVoViewModel's constructor arguments from three providers.
 */
package app.evrivo.viewmodel;

import android.app.Application;

import app.util.AppSettings;
import app.data.repository.EvriVoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new EvriVoViewModel from the current values of the three providers, in
 * the constructor's argument order: repository, application, settings.
 */
public final class EvriVoViewModel_Factory implements Factory<EvriVoViewModel> {
  public final Provider<EvriVoRepository> repositoryProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppSettings> sessionProvider;

  /**
   * Providers are held, not invoked, so each get() may see new instances if a provider does not
   * cache.
   */
  public EvriVoViewModel_Factory(Provider<EvriVoRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<AppSettings> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EvriVoViewModel get() {
    return new EvriVoViewModel(repositoryProvider.get(), applicationProvider.get(), sessionProvider.get());
  }

  /**
   * Static entry point equal to the constructor; it stores the providers without calling them, so
   * nothing is resolved until get().
   */
  public static EvriVoViewModel_Factory create(Provider<EvriVoRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<AppSettings> sessionProvider) {
    return new EvriVoViewModel_Factory(repositoryProvider, applicationProvider, sessionProvider);
  }
}
