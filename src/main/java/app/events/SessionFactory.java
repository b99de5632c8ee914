/*
 * Dagger factory that builds an EventViewModel from an EventRepository, the Application and
 * AppSettings. Each get() pulls the current value from all three providers and returns a new view
 * model, so this class caches no instance. create is a static shorthand for the constructor.
 */
package app.events;

import android.app.Application;

import app.data.repository.EventRepository;
import app.util.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<EventViewModel> {
    public final Provider<EventRepository> repositoryProvider;

    public final Provider<Application> applicationProvider;

    /**
     * Supplies the AppSettings passed as EventViewModel's third constructor argument.
     */
    public final Provider<AppSettings> fragmentProvider;

    public SessionFactory(Provider<EventRepository> repositoryProvider,
                          Provider<Application> applicationProvider,
                          Provider<AppSettings> fragmentProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static SessionFactory create(Provider<EventRepository> repositoryProvider,
                                        Provider<Application> applicationProvider,
                                        Provider<AppSettings> fragmentProvider) {
        return new SessionFactory(repositoryProvider, applicationProvider, fragmentProvider);
    }

    @Override
    public EventViewModel get() {
        return new EventViewModel(repositoryProvider.get(), applicationProvider.get(), fragmentProvider.get());
    }
}
