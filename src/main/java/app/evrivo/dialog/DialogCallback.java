/*
 * Declares an interface that has no members to implement.
 */
package app.evrivo.dialog;

public interface DialogCallback {
}
