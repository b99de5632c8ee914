package app.di.component;

/**
 * Marks a fragment or activity that the graph injects when it is created (see ToastHelper and
 * FragmentInjectionCallbacks).
 */
public interface Injectable {
}
