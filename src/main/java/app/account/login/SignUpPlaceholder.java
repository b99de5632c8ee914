/*
 * Empty class with no fields or methods.
 */
package app.account.login;

public class SignUpPlaceholder {
}
