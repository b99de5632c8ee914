/*
 * Callback interface that delivers one String result through onResult.
 */
package app.callbacks;

public interface StringCallback {
    void onResult(final String result);
}
