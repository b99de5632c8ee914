/*
 * Provider-backed factory that builds a new TalkbackViewModel from the provided Application on
 * each get call. create is a static shortcut for the constructor.
 */
package app.live.stream.session;

import android.app.Application;

import g.b.d_2;

import javax.inject.Provider;

public final class TalkbackViewModelFactory implements d_2 {
    public final Provider<Application> application;

    public TalkbackViewModelFactory(Provider<Application> application) {
        this.application = application;
    }

    public static TalkbackViewModelFactory create(Provider<Application> application) {
        return new TalkbackViewModelFactory(application);
    }

    @Override
    public Object get() {
        return new TalkbackViewModel(application.get());
    }
}
