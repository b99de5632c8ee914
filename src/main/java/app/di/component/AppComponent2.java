/*
 * Root Dagger component built from AppModule2, with a builder that takes no arguments.
 */
package app.di.component;

import dagger.Component;

@Component(modules = AppModule2.class)
public interface AppComponent2 {

    @Component.Builder
    interface Builder {
        AppComponent2 build();
    }
}
