/*
 * Pairs a key with display text, and toString returns the text so list widgets show it.
 */
package app.events;

public class SelectionItem {
    public String text;
    public String key;

    public SelectionItem(String key, String text) {
        this.text = text;
        this.key = key;
    }

    @Override
    public String toString() {
        return text;
    }
}
