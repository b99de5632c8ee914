/*
 * Provider producing PumpingTrackerSubcomponentImpl4 instances bound to one
 * PumpingTrackerActivitySubcomponentImpl parent.
 */
package app.di.component;

import javax.inject.Provider;

public class PumpingTrackerSubcomponentImpl4Provider implements Provider {
    public final AppComponent3.PumpingTrackerActivitySubcomponentImpl component;

    public PumpingTrackerSubcomponentImpl4Provider(AppComponent3.PumpingTrackerActivitySubcomponentImpl component) {
        this.component = component;
    }

    /**
     * Each call makes a new inner instance of that parent, returned as Object.
     */
    @Override
    public Object get() {
        return this.component.new PumpingTrackerSubcomponentImpl4();
    }
}
