/*
 * Supplies a SessionInterceptor: each get() calls AppModule2.provideRequestInterceptor, passes the
 * result to h_2.a and then returns it.
 */
package app.di;

import g.b.d_2;
import g.b.h_2;

public final class ApiServiceProvider implements d_2 {
  public final AppModule2 module;

  public ApiServiceProvider(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Object get() {
    SessionInterceptor sessionInterceptor = module.provideRequestInterceptor();
    h_2.a(sessionInterceptor, "Cannot return null from a non-@Nullable @Provides method");
    return sessionInterceptor;
  }
}
