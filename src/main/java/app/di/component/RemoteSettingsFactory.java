/*
 * Factory for RemoteSettings that needs no inputs. Each get() calls the module's
 * provideClockSource and throws NullPointerException if that returned null, so injection sites
 * never receive null.
 */
package app.di.component;

import app.util.RemoteSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteSettingsFactory implements Factory {
    public final AppModule module;

    public RemoteSettingsFactory(AppModule module) {
        this.module = module;
    }

    public static RemoteSettingsFactory create(AppModule module) {
        return new RemoteSettingsFactory(module);
    }

    @Override
    public Object get() {
        // The method name does not match the type; RemoteSettings is what this factory supplies.
        RemoteSettings remoteSettings = module.provideClockSource();
        Preconditions.checkNotNull(remoteSettings, "Cannot return null from a non-@Nullable @Provides method");
        return remoteSettings;
    }
}
