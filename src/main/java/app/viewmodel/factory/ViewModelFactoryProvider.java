/*
 * Holds a provider of the view-model provider map, and on each get call builds a new
 * ViewModelFactory from the map's current value. create is a static shorthand for the constructor.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;

import g.b.d_2;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements d_2 {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
    public Object get() {
    return new ViewModelFactory(factoryProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryProvider) {
    return new ViewModelFactoryProvider(factoryProvider);
  }
}
