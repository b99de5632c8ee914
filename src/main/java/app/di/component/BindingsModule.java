/*
 * Abstract Dagger module with no bindings of its own; it only includes LullabyActionListener.
 */
package app.di.component;

import dagger.Module;

@Module(includes = LullabyActionListener.class)
public abstract class BindingsModule {
}
