/*
 * Supplies Gson from AppModule2.provideGson, passing it to h_2.a before returning it; each get()
 * calls the module again.
 */
package app.di;

import com.google.gson.Gson;

import g.b.d_2;
import g.b.h_2;

public final class GsonProvider implements d_2 {
  public final AppModule2 module;

  public GsonProvider(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Gson provider = module.provideGson();
    h_2.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
