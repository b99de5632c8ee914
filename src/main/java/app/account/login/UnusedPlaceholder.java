/*
 * Empty class with no fields, constructors or methods of its own.
 */
package app.account.login;

public class UnusedPlaceholder {
}
