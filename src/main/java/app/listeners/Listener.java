/*
 * Declares an empty interface with no methods, so implementing it requires no behavior.
 */
package app.listeners;

public interface Listener {
}
