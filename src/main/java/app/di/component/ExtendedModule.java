/*
 * Dagger module adding no bindings beyond those it inherits from BaseModule.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class ExtendedModule extends BaseModule {
}
