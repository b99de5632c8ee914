/*
 * Dagger module with an empty body that only extends BaseBindingsModule and declares nothing
 * itself.
 */
package app.di.component;

@dagger.Module
public abstract class BaseModule2 extends BaseBindingsModule {
}
