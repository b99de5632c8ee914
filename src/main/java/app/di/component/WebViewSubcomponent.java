/*
 * Dagger subcomponent that installs BaseModule2 and injects members into WebViewActivity; the
 * nested Builder is an unmodified AndroidInjector.Builder subclass.
 */
package app.di.component;

import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {
                BaseModule2.class,
        }
)
public interface WebViewSubcomponent extends AndroidInjector<WebViewActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {}
}
