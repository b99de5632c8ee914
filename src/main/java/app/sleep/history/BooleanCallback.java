/*
 * Single-method callback that delivers one boolean result.
 */
package app.sleep.history;

public interface BooleanCallback {

	void onResult(boolean result);

}
