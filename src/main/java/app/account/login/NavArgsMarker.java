package app.account.login;

/**
 * Marker parameter type of the {@link ShowPrimaryNumberVerificationDirections} constructor.
 */
public class NavArgsMarker {
}
