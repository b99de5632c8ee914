/*
 * Dagger module with no bindings, so including it adds nothing to a graph.
 */
package app.di.component;

@dagger.Module
public abstract class SupportModule {
}
