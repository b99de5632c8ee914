/*
 * Combines three Dagger providers with AppModule2.provideNorleRaUtil behind the raw Factory
 * interface, so get() returns Object. The constructor and the static create both just store the
 * module and providers, and no provider is queried before get() runs.
 */
package app.di.component;

import app.feeding.widget.FeedingUpdateScheduler;
import app.prenatal.profile.tips.ContentPrefs;
import app.prefs.AppPreferences;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a NorleRaUtil from AppModule2 and fetches all three inputs again on every get().
 * Nothing is cached here.
 */
public final class NorleRaUtilFactory implements Factory {
  public final AppModule2 module;

  public final Provider<AppPreferences> clientProvider;

  public final Provider<FeedingUpdateScheduler> userProvider;

  public final Provider<ContentPrefs> analyticsProvider;

  public NorleRaUtilFactory(AppModule2 module, Provider<AppPreferences> clientProvider,
      Provider<FeedingUpdateScheduler> userProvider,
      Provider<ContentPrefs> analyticsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates the three provider calls left to right, so if clientProvider.get() throws,
   * userProvider and analyticsProvider are never queried.
   */
  @Override
  public Object get() {
    // The argument order is fixed by provideNorleRaUtil: AppPreferences, then
    // FeedingUpdateScheduler, then ContentPrefs.
    NorleRaUtil util = module.provideNorleRaUtil(clientProvider.get(), userProvider.get(), analyticsProvider.get());
    // A null NorleRaUtil becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        util, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matches the constructor; each provider has a distinct type, so a swapped pair
   * fails to compile.
   */
  public static NorleRaUtilFactory create(AppModule2 module,
      Provider<AppPreferences> clientProvider, Provider<FeedingUpdateScheduler> userProvider,
      Provider<ContentPrefs> analyticsProvider) {
    return new NorleRaUtilFactory(module, clientProvider, userProvider, analyticsProvider);
  }
}
