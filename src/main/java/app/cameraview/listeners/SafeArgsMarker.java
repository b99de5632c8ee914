package app.cameraview.listeners;

/**
 * Marker type taken by the generated directions' constructors.
 */
public class SafeArgsMarker {
}
