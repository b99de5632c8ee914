/*
 * Each get() builds a new Inner36 whose enclosing instance is the held
 * SytalioTrackerSubcomponentImpl, passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory36 implements Provider {
  public final AppComponent3.SytalioTrackerSubcomponentImpl component;

  public ProvidedInstanceFactory36(final AppComponent3.SytalioTrackerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner36(null);
  }
}
