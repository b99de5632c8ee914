package app.di.component;

import javax.inject.Provider;

public class NorleRaFeedSubcomponentImplProvider implements Provider {
    public final AppComponent3.NorleRaLaunchSubcomponent component;

    public NorleRaFeedSubcomponentImplProvider(AppComponent3.NorleRaLaunchSubcomponent component) {
        this.component = component;
    }

    /**
     * Raw Provider returning Object; each call makes a new NorleRaFeedSubcomponentImpl within
     * the launch subcomponent.
     */
    @Override
    public Object get() {
        return this.component.new NorleRaFeedSubcomponentImpl();
    }
}
