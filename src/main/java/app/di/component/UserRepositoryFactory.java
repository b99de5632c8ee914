/*
 * Dagger factory that passes the AppPreferences from clientProvider to AppModule2.provideUserRepo
 * and returns the FeedingUpdateScheduler it produces, typed as Object.
 */
package app.di.component;

import app.feeding.widget.FeedingUpdateScheduler;
import app.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory {
  public final AppModule2 module;

  public final Provider<AppPreferences> clientProvider;

  public UserRepositoryFactory(AppModule2 module, Provider<AppPreferences> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // No result is reused; every get() repeats both the provider lookup and the module call.
    FeedingUpdateScheduler scheduler = module.provideUserRepo(clientProvider.get());
    // Throws NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(
        scheduler, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRepositoryFactory create(AppModule2 module,
      Provider<AppPreferences> clientProvider) {
    return new UserRepositoryFactory(module, clientProvider);
  }
}
