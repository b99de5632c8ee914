/*
 * Empty class with no members, taken as a parameter type by ShowEventDirections.
 */
package app.account.settings;

public class ShowEventNavMarker {
}
