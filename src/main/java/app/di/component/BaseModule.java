/*
 * Abstract Dagger module with no members, so it contributes no bindings.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class BaseModule {

}
