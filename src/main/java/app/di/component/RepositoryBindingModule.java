/*
 * Dagger module declaring nothing itself; whatever it offers comes from RepositoryModule, which it
 * extends.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class RepositoryBindingModule extends RepositoryModule {
}
