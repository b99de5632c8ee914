/*
 * Each get() builds a new Inner4 whose enclosing instance is the held FragmentSubcomponent,
 * passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory4 implements Provider {
  public final AppComponent3.FragmentSubcomponent component;

  public ProvidedInstanceFactory4(final AppComponent3.FragmentSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner4(null);
  }
}
