package app.di.component;

import dagger.Module;

//Empty module
@Module
public abstract class EmptyActivityModule {

}
