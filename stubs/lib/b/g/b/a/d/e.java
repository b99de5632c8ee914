// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import b.g.b.a.e.d_2;

/** Shortened name of DataSet: a labelled list of entries with its colours and value settings. */
public abstract class e<T extends Entry> {
    /** colors */
    public List<Integer> a_4 = new ArrayList<>();
    public List<T> mValues;
    public String mLabel;
    public int mValueTextColor = Color.BLACK;
    public float mValueTextSize = Utils.convertDpToPixel(9f);
    public d_2 mValueFormatter;
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    public boolean mDrawValues = true;
    public boolean mHighlightEnabled = true;

    public e(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        a_4.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() { return mValues; }

    public String getLabel() { return mLabel; }

    public int getEntryCount() { return mValues.size(); }

    public T getEntryForIndex(int index) { return mValues.get(index); }

    /** setColor */
    public void g(int color) {
        a_4.clear();
        a_4.add(color);
    }

    /** setColors */
    public void a(int... colors) {
        a_4.clear();
        for (int c : colors) {
            a_4.add(c);
        }
    }

    /** setColors from colour resources */
    public void a(int[] colorIds, Context context) {
        a_4.clear();
        for (int id : colorIds) {
            a_4.add(ContextCompat.getColor(context, id));
        }
    }

    /** getColor(index): the colours repeat */
    public int c(int index) {
        return a_4.get(index % a_4.size());
    }

    public int getColor() { return a_4.get(0); }

    /** setValueTextColor */
    public void a(int color) { mValueTextColor = color; }

    /** setValueTextSize, in dp */
    public void a(float size) { mValueTextSize = Utils.convertDpToPixel(size); }

    /** setValueFormatter */
    public void a(d_2 formatter) { mValueFormatter = formatter; }

    public d_2 getValueFormatter() {
        // With no formatter set, a new one-decimal formatter is built on every call, whereas
        // MPAndroidChart hands back one shared default formatter.
        return mValueFormatter == null ? new d_2.Default(1) : mValueFormatter;
    }

    /** setAxisDependency */
    public void a(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }

    /** setDrawValues */
    public void b(boolean enabled) { mDrawValues = enabled; }

    public boolean isDrawValuesEnabled() { return mDrawValues; }

    /** setHighlightEnabled */
    public void c(boolean enabled) { mHighlightEnabled = enabled; }

    /**
     * The entries are scanned on every call, so changes to mValues show at once; MPAndroidChart's
     * DataSet instead keeps a stored minimum and maximum that calcMinMax refreshes.
     */
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T t : mValues) m = Math.min(m, t.getX());
        return m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T t : mValues) m = Math.max(m, t.getX());
        return m;
    }

    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T t : mValues) m = Math.min(m, t.getY());
        return m;
    }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T t : mValues) m = Math.max(m, t.getY());
        return m;
    }
}
