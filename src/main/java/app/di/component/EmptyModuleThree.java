/*
 * Dagger module that declares no bindings, so including it adds nothing.
 */
package app.di.component;

import dagger.Module;

@Module()
public abstract class EmptyModuleThree {
}
