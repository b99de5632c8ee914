/*
 * Callback pair reporting success or failure, each with status and response strings.
 */
package app.audio.upload;

public interface ResultCallback {

    void onSuccess(String status,String response);

    void onFailure(String status,String response);
}
