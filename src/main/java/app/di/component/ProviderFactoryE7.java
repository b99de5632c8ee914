/*
 * Raw Provider creating a new ActivityBuilderImpl bound to the stored StartActivityComponentImpl
 * on each call; the result comes back typed as Object.
 */
package app.di.component;

import javax.inject.Provider;

public class ProviderFactoryE7 implements Provider {

    public final AppComponent3.StartActivityComponentImpl component;

    public ProviderFactoryE7(AppComponent3.StartActivityComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return this.component.new ActivityBuilderImpl(null);
    }
}
