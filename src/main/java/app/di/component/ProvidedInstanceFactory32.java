/*
 * Each get() builds a new Inner32 on the held AppComponent3, passing null as the constructor
 * argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory32 implements Provider {
  public final AppComponent3 component;

  public ProvidedInstanceFactory32(final AppComponent3 component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner32(null);
  }
}
