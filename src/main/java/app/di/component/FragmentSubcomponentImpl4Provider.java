/*
 * Provider producing FragmentSubcomponentImpl4 instances bound to one FragmentSubcomponent parent.
 */
package app.di.component;

import javax.inject.Provider;

public class FragmentSubcomponentImpl4Provider implements Provider {
    public final AppComponent3.FragmentSubcomponent component;

    public FragmentSubcomponentImpl4Provider(AppComponent3.FragmentSubcomponent component) {
        this.component = component;
    }

    /**
     * Each call makes a new inner instance, typed as Object.
     */
    @Override
    public Object get() {
        return this.component.new FragmentSubcomponentImpl4();
    }
}
