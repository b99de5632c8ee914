/*
 * Each get() calls module.provideSessionHolder, which creates a new SessionHolder, and passes it
 * to h_2.a with the non-null message before returning it.
 */
package app.di;

import g.b.d_2;
import g.b.h_2;

public final class ProvideSessionHolderFactory implements d_2 {
  public final AppModule2 module;

  public ProvideSessionHolderFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Object get() {
    SessionHolder sessionHolder = module.provideSessionHolder();
    h_2.a(sessionHolder, "Cannot return null from a non-@Nullable @Provides method");
    return sessionHolder;
  }
}
