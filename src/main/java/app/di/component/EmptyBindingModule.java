/*
 * Dagger module that contributes no bindings, so including it adds nothing to a graph.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class EmptyBindingModule {

}
