/*
 * A Provider-based factory: each get call builds a new PushOpenViewModel from the ApiPostClient
 * the provider currently returns. create is a static shorthand for the constructor.
 */
package app.analytics;

import app.data.repository.ApiPostClient;

import javax.inject.Provider;

public final class PushOpenViewModelFactory implements g.b.d_2 {
  public final Provider<ApiPostClient> repositoryProvider;

  public PushOpenViewModelFactory(
      Provider<ApiPostClient> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public Object get() {
    return new PushOpenViewModel(repositoryProvider.get());
  }

  public static PushOpenViewModelFactory create(
      Provider<ApiPostClient> repositoryProvider) {
    return new PushOpenViewModelFactory(repositoryProvider);
  }
}
