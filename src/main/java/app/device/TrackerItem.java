/*
 * Mutable holder pairing an integer id with a label and a count.
 */
package app.device;

public class TrackerItem {

    public int id;
    public String label;
    public int count;

    public TrackerItem(int id, String label, int count) {
        this.id = id;
        this.label = label;
        this.count = count;
    }

}
