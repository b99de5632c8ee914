/*
 * Provider producing FilterActivitySubcomponentImpl instances bound to one
 * FilterActivityComponentImpl parent.
 */
package app.di.component;

import javax.inject.Provider;

public class FilterActivitySubcomponentImplProvider implements Provider {
    public final AppComponent3.FilterActivityComponentImpl component;

    public FilterActivitySubcomponentImplProvider(AppComponent3.FilterActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * Each call makes a new inner instance of that parent, typed as Object.
     */
    @Override
    public Object get() {
        return this.component.new FilterActivitySubcomponentImpl();
    }
}
