/*
 * Creates view models from a map of injected providers keyed by class. create first looks up the
 * exact class, then falls back to the first key that is a subclass of the requested class, in the
 * map's iteration order. If nothing matches, it throws IllegalArgumentException.
 */
package app.viewmodel.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> providersMap;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        providersMap = providers;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> viewModelProvider = providersMap.get(modelClass);

        if (viewModelProvider == null) {
            for(Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providersMap.entrySet()) {
                if(modelClass.isAssignableFrom(entry.getKey())) {
                    viewModelProvider = entry.getValue();
                    break;
                }
            }
        }

        if (viewModelProvider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // Any exception thrown by the provider is rethrown wrapped in a RuntimeException.
        try {
            return (T) viewModelProvider.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
