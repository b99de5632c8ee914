/*
 * Dagger Android subcomponent whose builder creates the members injector for RecordingsFragment,
 * with no own modules.
 */
package app.di.component;

import app.audio.upload.RecordingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RecordingsComponent extends AndroidInjector<RecordingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecordingsFragment> {
    }
}
