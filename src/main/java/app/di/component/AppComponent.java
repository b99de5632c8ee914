/*
 * Root Dagger component that combines the Android injection modules with the listed feature
 * modules. It also draws bindings from app.di.AppComponent, a separate graph it depends on.
 */
package app.di.component;

import com.jalbebex.android.app.HubbleApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

@Component(
        dependencies = {app.di.AppComponent.class},
        modules = {AndroidSupportInjectionModule.class,
                AndroidInjectionModule.class,
                app.di.component.AppModule.class,
                app.di.component.AudioModule.class,
                app.di.component.ReportModule.class,
                app.di.component.SupportModule.class,
                app.di.component.AppModule2.class,
                app.di.component.SyncModule.class,
                app.di.component.EmptyModuleOne.class,
                app.di.component.NorleRaModule.class,
                app.di.component.EmptyModuleTwo.class,
                app.di.component.AnalyticsModule.class,
        }
)
public interface AppComponent extends BindingMarker {


    // Both setters must be called before build(), because Dagger's generated builder rejects a
    // missing dependency or bound instance with an IllegalStateException.
    @Component.Builder
    interface Builder {
        /**
         * Puts the given application into the graph so that any binding can inject it.
         */
        @BindsInstance
        Builder setApplication(HubbleApplication application);

        Builder setDependency(app.di.AppComponent appGraph);

        AppComponent build();
    }

}
