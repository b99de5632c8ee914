/*
 * Dagger module that declares nothing itself and offers only what FeedsActivityModule provides.
 */
package app.di.component;

import dagger.Module;

@Module
public abstract class ActivityBindingModule extends FeedsActivityModule {


}
