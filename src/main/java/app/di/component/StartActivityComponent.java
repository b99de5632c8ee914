/*
 * Dagger subcomponent injecting a StartActivity with EmptyBindingModule installed; its Builder is
 * seeded with the activity before build().
 */
package app.di.component;

import com.jalbebex.android.app.StartActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        EmptyBindingModule.class
})
public interface StartActivityComponent extends AndroidInjector<StartActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StartActivity> {
    }
}
