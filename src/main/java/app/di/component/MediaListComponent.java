/*
 * Dagger Android subcomponent whose builder creates the members injector for MediaListActivity,
 * installing the bindings from MediaListModule.
 */
package app.di.component;

import com.jalbebex.android.app.ui.medialist.MediaListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {MediaListModule.class})
public interface MediaListComponent extends AndroidInjector<MediaListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MediaListActivity> {
    }
}
