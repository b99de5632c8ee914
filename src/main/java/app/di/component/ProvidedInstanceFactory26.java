/*
 * Each get() builds a new Inner26 whose enclosing instance is the held
 * FeedingTrackerActivitySubcomponentImpl, passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory26 implements Provider {
  public final AppComponent3.FeedingTrackerActivitySubcomponentImpl component;

  public ProvidedInstanceFactory26(final AppComponent3.FeedingTrackerActivitySubcomponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner26(null);
  }
}
