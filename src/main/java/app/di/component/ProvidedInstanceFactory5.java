/*
 * Each get() builds a new Inner5 whose enclosing instance is the held
 * SytalioTrackerSubcomponentImpl, passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory5 implements Provider {
  public final AppComponent3.SytalioTrackerSubcomponentImpl component;

  public ProvidedInstanceFactory5(final AppComponent3.SytalioTrackerSubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner5(null);
  }
}
