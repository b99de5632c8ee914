/*
 * Empty type that the directions classes accept as an extra constructor parameter.
 */
package app.account.settings;

public class NavArgsMarker {
}
