package app.sytalio.dashboard;

/**
 * Class to hold a daily count of different types of
 * sytalio records.
 */
public class SytalioDayCounts {
    /**
     * Counts start at zero and only ever grow. Each day needs a fresh instance.
     */
    private int peeCount = 0;
    private int pooCount = 0;
    private int mixedCount = 0;

    int getMixedCount() {
        return mixedCount;
    }

    public int getPeeCount() {
        return peeCount;
    }

    public int getPooCount() {
        return pooCount;
    }

    void incrementPee() {
        peeCount++;
    }

    void incrementPoo() {
        pooCount++;
    }

    void incrementMixed() {
        mixedCount++;
    }

    /**
     * Sum of all three types; the graph raises its y-axis top from this value.
     */
    int getTotal() {
        return peeCount + pooCount + mixedCount;
    }

}
