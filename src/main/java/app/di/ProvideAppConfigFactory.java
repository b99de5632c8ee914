/*
 * Returns a new AppExecutors from module.provideAppConfig on every get(), after passing it to
 * h_2.a with the non-null message.
 */
package app.di;

import app.databinding.library.AppExecutors;

import g.b.d_2;
import g.b.h_2;

public final class ProvideAppConfigFactory implements d_2 {
  public final AppModule2 module;

  public ProvideAppConfigFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Object get() {
    AppExecutors appExecutors = module.provideAppConfig();
    h_2.a(appExecutors, "Cannot return null from a non-@Nullable @Provides method");
    return appExecutors;
  }
}
