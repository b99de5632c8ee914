/*
 * Produces the BootstrapApi by pulling Gson, SessionInterceptor and SecurePreferences from their
 * providers and calling module.provideApiService with them in that order. get() keeps nothing
 * between calls, so each call builds a new client and reads prefs.bootstrap_server again; the
 * result goes through h_2.a with the non-null message before it is returned.
 */
package app.di;

import remote.api.BootstrapApi;
import app.prefs2.SecurePreferences;

import com.google.gson.Gson;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvideApiServiceFactory implements d_2 {
    public final AppModule2 module;

    public final Provider<Gson> gsonProvider;

    public final Provider<SessionInterceptor> interceptorProvider;

    public final Provider<SecurePreferences> preferencesProvider;

    public ProvideApiServiceFactory(AppModule2 module, Provider<Gson> gsonProvider,
                                    Provider<SessionInterceptor> interceptorProvider, Provider<SecurePreferences> preferencesProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.interceptorProvider = interceptorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        BootstrapApi api = module.provideApiService(gsonProvider.get(), interceptorProvider.get(), preferencesProvider.get());
        h_2.a(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
