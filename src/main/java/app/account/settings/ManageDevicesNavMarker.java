/*
 * Empty class with no members, taken as a parameter type by ManageDevicesDirections.
 */
package app.account.settings;

public class ManageDevicesNavMarker {
}
