/*
 * Each get() builds a new Inner30 whose enclosing instance is the held SleepTrackerSubcomponent,
 * passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory30 implements Provider {
  public final AppComponent3.SleepTrackerSubcomponent component;

  public ProvidedInstanceFactory30(final AppComponent3.SleepTrackerSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner30(null);
  }
}
