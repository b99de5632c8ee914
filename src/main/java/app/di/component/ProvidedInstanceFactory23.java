/*
 * Each get() builds a new Inner23 whose enclosing instance is the held
 * WebViewActivitySubcomponent, passing null as the constructor argument.
 */
package app.di.component;

import javax.inject.Provider;

public class ProvidedInstanceFactory23 implements Provider {
  public final AppComponent3.WebViewActivitySubcomponent component;

  public ProvidedInstanceFactory23(final AppComponent3.WebViewActivitySubcomponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return this.component.new Inner23(null);
  }
}
