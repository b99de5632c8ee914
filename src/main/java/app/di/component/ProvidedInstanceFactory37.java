/*
 * Each get() builds a new Inner37 whose enclosing instance is the held StartActivityComponentImpl,
 * passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory37 implements Provider {
  public final AppComponent3.StartActivityComponentImpl component;

  public ProvidedInstanceFactory37(final AppComponent3.StartActivityComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner37(null);
  }
}
