/*
 * Factory for a CrashLogger that needs no inputs: every get() calls the module's
 * provideSessionStore and throws NullPointerException if that returned null.
 */
package app.di.component;

import app.util.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRepoFactory implements Factory {
    public final AppModule module;

    public AppRepoFactory(AppModule module) {
        this.module = module;
    }

    public static AppRepoFactory create(AppModule module) {
        return new AppRepoFactory(module);
    }

    @Override
    public Object get() {
        // The method name does not match the type; CrashLogger is what this factory supplies.
        CrashLogger crashLogger = module.provideSessionStore();
        Preconditions.checkNotNull(crashLogger, "Cannot return null from a non-@Nullable @Provides method");
        return crashLogger;
    }
}
