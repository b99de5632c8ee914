package app.account.login;

/**
 * Marks a screen that an empty-state layout takes as its item model.
 */
public interface SignUpMarker {
}
