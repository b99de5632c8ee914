package app.di.component;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

/**
 * The AppComponent2 graph: AppModule2 made by the component itself, as its builder takes nothing.
 * RemoteSettings reads the remote config through remoteConfigProvider.
 */
public final class AppComponentImpl implements AppComponent2 {

    public final AppModule2 appModule2;

    public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    private AppComponentImpl(Builder builder) {
        this.appModule2 = builder.appModule2;
        this.remoteConfigProvider = () -> appModule2.provideRemoteConfig();
    }

    public static final class Builder implements AppComponent2.Builder {
        private AppModule2 appModule2;

        @Override
        public AppComponent2 build() {
            if (appModule2 == null) {
                appModule2 = new AppModule2();
            }
            return new AppComponentImpl(this);
        }
    }
}
