/*
 * Provider producing ActivitySubcomponentImpl instances tied to one AppComponent3.
 */
package app.di.component;

import javax.inject.Provider;

public class NorleRaProvider implements Provider {
    public final AppComponent3 component;

    public NorleRaProvider(AppComponent3 component) {
        this.component = component;
    }

    /**
     * A new inner instance on every call.
     */
    @Override
    public Object get() {
        return this.component.new ActivitySubcomponentImpl();
    }
}
