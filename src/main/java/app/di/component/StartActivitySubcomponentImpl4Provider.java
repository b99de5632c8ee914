/*
 * Provider producing StartActivitySubcomponentImpl4 instances bound to one
 * StartActivityComponentImpl parent.
 */
package app.di.component;

import javax.inject.Provider;

public class StartActivitySubcomponentImpl4Provider implements Provider {
    public final AppComponent3.StartActivityComponentImpl component;

    public StartActivitySubcomponentImpl4Provider(AppComponent3.StartActivityComponentImpl component) {
        this.component = component;
    }

    /**
     * Each call makes a new inner instance of that parent, typed as Object.
     */
    @Override
    public Object get() {
        return this.component.new StartActivitySubcomponentImpl4();
    }
}
