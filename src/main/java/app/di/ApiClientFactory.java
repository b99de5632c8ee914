/*
 * Dagger factory that builds a FileDownloadApi on each get() by passing the current Gson and
 * SecurePreferences from their providers to module.provideEndpointService.
 * Preconditions.checkNotNull rejects a null result by throwing a NullPointerException with the
 * given message.
 */
package app.di;

import app.prefs2.SecurePreferences;
import remote.api.FileDownloadApi;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<FileDownloadApi> {
  public final AppModule2 module;

  public final Provider<Gson> gsonProvider;

  public final Provider<SecurePreferences> clientProvider;

  public ApiClientFactory(AppModule2 module, Provider<Gson> gsonProvider,
      Provider<SecurePreferences> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FileDownloadApi get() {
    return Preconditions.checkNotNull(module.provideEndpointService(gsonProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
