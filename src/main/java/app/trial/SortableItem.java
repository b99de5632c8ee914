/*
 * Item ordered only by whether its sortKey maps to a preferred model. Preferred items sort first,
 * and two items of the same kind compare as equal, so a stable sort keeps their existing order.
 * label, priority and rank are carried along but never affect the order.
 */
package app.trial;

import app.util.DeviceUtils2;

public class SortableItem implements Comparable {
    public String label;
    public String description;
    public String sortKey;
    public int priority;
    public int rank;

    public SortableItem(String label, String sortKey, int priority, String description) {
        this.label = label;
        this.sortKey = sortKey;
        this.priority = priority;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int compareTo(Object o) {
        SortableItem other = (SortableItem) o;
        // If this is preferred and the other is not, the XOR is true and the result is -1. If both
        // or neither are preferred, the result is 0. A non-SortableItem argument throws
        // ClassCastException.
        boolean thisReg = DeviceUtils2.isPreferredModel(DeviceUtils2.getModel(sortKey));
        boolean otherReg = DeviceUtils2.isPreferredModel(DeviceUtils2.getModel(other.sortKey));
        if (thisReg ^ otherReg) {
            return thisReg ? -1 : 1;
        }
        return 0;
    }
}
