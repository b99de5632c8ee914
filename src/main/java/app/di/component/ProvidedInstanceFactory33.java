/*
 * Each get() builds a new Inner33 whose enclosing instance is the held
 * FeedingTrackerActivitySubcomponentImpl, passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory33 implements Provider {
  public final AppComponent3.FeedingTrackerActivitySubcomponentImpl component;

  public ProvidedInstanceFactory33(final AppComponent3.FeedingTrackerActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner33(null);
  }
}
