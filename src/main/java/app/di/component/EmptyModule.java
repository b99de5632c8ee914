/*
 * Dagger module with no bindings; including it adds nothing to a graph.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class EmptyModule {
}
