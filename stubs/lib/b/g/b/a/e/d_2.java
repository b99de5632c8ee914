// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.e;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

import b.g.b.a.l.j_2;

/** Shortened name of ValueFormatter: turns axis and bar values into text. */
public abstract class d_2 {

    /** getFormattedValue(value): used for axis labels. */
    public String c(float value) {
        return String.valueOf(value);
    }

    /** getFormattedValue(value, entry, dataSetIndex, viewPortHandler): used for values over bars and points. */
    public String a(float value, Entry entry, int dataSetIndex, j_2 viewPortHandler) {
        return c(value);
    }

    /** Formatter used when none is set: the value with the given number of decimals. */
    public static class Default extends d_2 {
        private DecimalFormat format;

        public Default(int decimals) {
            setDecimals(decimals);
        }

        public void setDecimals(int decimals) {
            StringBuilder b = new StringBuilder("###,###,###,##0");
            if (decimals > 0) {
                b.append('.');
                for (int i = 0; i < decimals; i++) {
                    b.append('0');
                }
            }
            format = new DecimalFormat(b.toString());
        }

        @Override
        public String c(float value) {
            return format.format(value);
        }
    }
}
