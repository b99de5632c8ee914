/*
 * Dagger subcomponent that injects an AddEditFeedingFragment's members; its Builder follows
 * AndroidInjector.Builder, which seeds the instance before building.
 */
package app.di.component;

import app.feeding.AddEditFeedingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddEditFeedingSubcomponent extends AndroidInjector<AddEditFeedingFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddEditFeedingFragment> {}
}
