/*
 * Each get() builds a new Inner28 whose enclosing instance is the held FragmentSubcomponent,
 * passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory28 implements Provider {
  public final AppComponent3.FragmentSubcomponent component;

  public ProvidedInstanceFactory28(final AppComponent3.FragmentSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner28(null);
  }
}
