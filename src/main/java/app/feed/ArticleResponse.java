/*
 * Gson binding for a JSON reply whose version_no string and data array map to the fields; each
 * data entry carries a range string and a facts string array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public class ArticleResponse {
    @SerializedName("version_no")
    public String versionNo;

    @SerializedName("data")
    public ArticleItem[] data;

    public ArticleItem[] getData() {
        return data;
    }

    public static class ArticleItem {
        @SerializedName("range")
        public String range;

        @SerializedName("facts")
        public String[] facts;

        public String[] getFacts() {
            return facts;
        }

        public String getRange() {
            return range;
        }
    }
}
