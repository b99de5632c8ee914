/*
 * Dagger subcomponent whose injector fills a ThermometerTipsVideoFragment's @Inject members; its
 * Builder takes that fragment before build().
 */
package app.di.component;

import app.prenatal.profile.tips.ThermometerTipsVideoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ThermometerTipsSubcomponent extends AndroidInjector<ThermometerTipsVideoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ThermometerTipsVideoFragment> {
    }
}
