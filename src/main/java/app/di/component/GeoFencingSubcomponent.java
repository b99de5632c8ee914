/*
 * Dagger subcomponent that injects a GeoFencingFragment; its static builder receives the fragment
 * instance before building.
 */
package app.di.component;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GeoFencingSubcomponent extends AndroidInjector<GeoFencingFragment> {


    @Subcomponent.Builder
    abstract static class Builder extends AndroidInjector.Builder<GeoFencingFragment> {
    }

}
