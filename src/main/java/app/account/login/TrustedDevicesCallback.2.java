package app.account.login;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface TrustedDevicesCallback {
}
