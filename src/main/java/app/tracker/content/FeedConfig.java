/*
 * Gson model for the remote feed setting; only links and version have getters, and
 * TrackerContentFragment reads just links.
 */
package app.tracker.content;

import com.google.gson.annotations.SerializedName;

public class FeedConfig {

    @SerializedName("version")
    public float version;
    @SerializedName("count")
    public int count;
    @SerializedName("links")
    public String[] links;

    public String[] getLinks() {
        return links;
    }

    public float getVersion() {
        return version;
    }

}
