/*
 * Abstract Dagger module that extends CoreBaseModule and declares nothing of its own.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class ExtendedBaseModule extends CoreBaseModule {

}
