/*
 * Marker interface that declares no methods and no constants.
 */
package app.di.component;

public interface BindingMarker {
}
