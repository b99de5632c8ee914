/*
 * Each get() builds a new Inner14 whose enclosing instance is the held SleepTrackerSubcomponent,
 * passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory14 implements Provider {
  public final AppComponent3.SleepTrackerSubcomponent component;

  public ProvidedInstanceFactory14(final AppComponent3.SleepTrackerSubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner14(null);
  }
}
