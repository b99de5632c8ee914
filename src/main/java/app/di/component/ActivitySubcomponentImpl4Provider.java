/*
 * Provider producing ActivitySubcomponentImpl4 instances tied to one AppComponent3.
 */
package app.di.component;

import javax.inject.Provider;

public class ActivitySubcomponentImpl4Provider implements Provider {
    public final AppComponent3 component;

    public ActivitySubcomponentImpl4Provider(AppComponent3 component) {
        this.component = component;
    }

    /**
     * Each call creates a new inner instance, returned as Object.
     */
    @Override
    public Object get() {
        return this.component.new ActivitySubcomponentImpl4();
    }
}
