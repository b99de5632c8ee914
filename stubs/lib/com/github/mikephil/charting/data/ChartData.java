// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import b.g.b.a.d.e;

/** The data sets a chart shows. */
public class ChartData {
    public final List<e<? extends Entry>> mDataSets = new ArrayList<>();
    public boolean mHighlightEnabled = true;

    public ChartData() {
    }

    /**
     * The sets are copied into this object's own list, so later changes to the caller's list are
     * not seen, unlike the library, which keeps the list it is given.
     */
    public ChartData(List<? extends e<? extends Entry>> sets) {
        if (sets != null) {
            mDataSets.addAll(sets);
        }
    }

    public List<e<? extends Entry>> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return getDataSets().size(); }

    public e<? extends Entry> getDataSetByIndex(int index) { return getDataSets().get(index); }

    public int getEntryCount() {
        int n = 0;
        for (e<? extends Entry> set : getDataSets()) n += set.getEntryCount();
        return n;
    }

    /** setValueTextSize of every set, in dp */
    public void a(float size) {
        for (e<? extends Entry> set : getDataSets()) set.a(size);
    }

    /** setValueTextColor of every set */
    public void b(int color) {
        for (e<? extends Entry> set : getDataSets()) set.a(color);
    }

    /** setDrawValues of every set */
    public void a(boolean enabled) {
        for (e<? extends Entry> set : getDataSets()) set.b(enabled);
    }

    /** setHighlightEnabled */
    public void b(boolean enabled) {
        mHighlightEnabled = enabled;
        for (e<? extends Entry> set : getDataSets()) set.c(enabled);
    }

    /**
     * Recomputed from the sets on every call, unlike the library, which caches these bounds until
     * the data is notified of a change.
     */
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (e<? extends Entry> set : getDataSets()) if (set.getEntryCount() > 0) m = Math.min(m, set.getXMin());
        return m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (e<? extends Entry> set : getDataSets()) if (set.getEntryCount() > 0) m = Math.max(m, set.getXMax());
        return m;
    }

    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (e<? extends Entry> set : getDataSets()) if (set.getEntryCount() > 0) m = Math.min(m, set.getYMin());
        return m;
    }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (e<? extends Entry> set : getDataSets()) if (set.getEntryCount() > 0) m = Math.max(m, set.getYMax());
        return m;
    }
}
