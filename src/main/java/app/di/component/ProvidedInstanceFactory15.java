/*
 * Each get() builds a new Inner15 whose enclosing instance is the held
 * WebViewActivitySubcomponent, passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory15 implements Provider {
  public final AppComponent3.WebViewActivitySubcomponent component;

  public ProvidedInstanceFactory15(final AppComponent3.WebViewActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner15(null);
  }
}
