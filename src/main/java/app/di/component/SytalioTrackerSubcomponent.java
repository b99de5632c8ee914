package app.di.component;

import com.jalbebex.android.app.ui.babytracker.sytalio.SytalioTrackerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * ActivityBindingModule's bindings are visible only inside this SytalioTrackerActivity subcomponent
 * and its children.
 */
@Subcomponent(modules = { ActivityBindingModule.class })
public interface SytalioTrackerSubcomponent extends AndroidInjector<SytalioTrackerActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SytalioTrackerActivity> {
    }
}
