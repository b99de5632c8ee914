/*
 * Each get() builds a new DndViewModel from the DndRepository that the provider returns at that
 * moment. create only wraps the provider.
 */
package app.account.login;

import app.data.repository.DndRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class DndViewModel_Factory implements d_2 {
  public final Provider<DndRepository> provider;

  public DndViewModel_Factory(Provider<DndRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new DndViewModel(provider.get());
  }

  public static DndViewModel_Factory create(Provider<DndRepository> provider) {
    return new DndViewModel_Factory(provider);
  }
}
