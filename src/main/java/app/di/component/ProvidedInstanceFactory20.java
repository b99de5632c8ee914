/*
 * Each get() builds a new Inner20 whose enclosing instance is the held FragmentSubcomponent,
 * passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory20 implements Provider {
  public final AppComponent3.FragmentSubcomponent component;

  public ProvidedInstanceFactory20(final AppComponent3.FragmentSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner20(null);
  }
}
