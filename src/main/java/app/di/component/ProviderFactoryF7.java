/*
 * Raw Provider returning a new ActivityInjectorImpl2 tied to the stored StartActivityComponentImpl
 * on each get(); the value is typed only as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryF7 implements Provider {

    public final AppComponent3.StartActivityComponentImpl component;

    public ProviderFactoryF7(AppComponent3.StartActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ActivityInjectorImpl2(null);
    }
}
