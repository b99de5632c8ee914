/*
 * Provider producing PumpingTrackerSubcomponentImpl instances bound to one
 * PumpingTrackerActivitySubcomponentImpl parent.
 */
package app.di.component;

import javax.inject.Provider;

public class PumpingTrackerSubcomponentImplProvider implements Provider {
    public final AppComponent3.PumpingTrackerActivitySubcomponentImpl component;

    public PumpingTrackerSubcomponentImplProvider(AppComponent3.PumpingTrackerActivitySubcomponentImpl component) {
        this.component = component;
    }

    /**
     * Each call makes a new inner instance of that parent, returned as Object.
     */
    @Override
    public Object get() {
        return this.component.new PumpingTrackerSubcomponentImpl();
    }
}
