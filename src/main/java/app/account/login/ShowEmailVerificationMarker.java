/*
 * Empty class passed as the last argument to the ShowEmailVerificationDirections2 constructor.
 */
package app.account.login;

public class ShowEmailVerificationMarker {
}
