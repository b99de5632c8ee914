package app.di.component;

import javax.inject.Provider;

public class NorleRaLaunchSubcomponentImplProvider implements Provider {
    public final AppComponent3.NorleRaLaunchSubcomponent component;

    public NorleRaLaunchSubcomponentImplProvider(AppComponent3.NorleRaLaunchSubcomponent component) {
        this.component = component;
    }

    /**
     * Raw Provider, so callers receive Object; each call makes a new
     * NorleRaLaunchSubcomponentImpl.
     */
    @Override
    public Object get() {
        return this.component.new NorleRaLaunchSubcomponentImpl();
    }
}
