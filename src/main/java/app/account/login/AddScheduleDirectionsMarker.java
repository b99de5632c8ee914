/*
 * Empty class passed as the last argument to the AddScheduleDirections constructor.
 */
package app.account.login;

public class AddScheduleDirectionsMarker {
}
