/*
 * Empty class. ShowEventDirections accepts one as a constructor argument but never reads it.
 */
package app.ui.events.list;

public class EventArgsPlaceholder {
}
