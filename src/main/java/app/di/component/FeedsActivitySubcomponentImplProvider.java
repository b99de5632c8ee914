/*
 * Provider producing FeedsActivitySubcomponentImpl instances bound to one
 * FeedsActivitySubcomponent parent.
 */
package app.di.component;

import javax.inject.Provider;

public class FeedsActivitySubcomponentImplProvider implements Provider {
    public final AppComponent3.FeedsActivitySubcomponent component;

    public FeedsActivitySubcomponentImplProvider(AppComponent3.FeedsActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Each call makes a new inner instance of that parent, typed as Object.
     */
    @Override
    public Object get() {
        return this.component.new FeedsActivitySubcomponentImpl();
    }
}
