/*
 * Turns a tap on a bar of the month chart into a day number and forwards it to the owning month
 * fragment. A bar's position in the shared entry list decides the day.
 */
package app.sleep.history;

import b.g.b.a.f.d_2;
import b.g.b.a.i.c;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import t.a.a;

public class BarClickListener implements c {

    public final SleepMonthHistoryFragment owner;
    public final List entries;

    public BarClickListener(SleepMonthHistoryFragment owner, List entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public void a(Entry e, d_2 h) {
        a.c.a("barchart Clicked ", new Object[0]);
        int dayOfMonth = -1;
        for (int i = 0; i < entries.size(); i++) {
            // The list index of the matching entry gives the day, so index 0 is day 1. The loop
            // stops at the first match.
            if (((BarEntry) entries.get(i)).equals((BarEntry) e)) {
                dayOfMonth = i + 1;
                a.c.a("barchart Clicked day %d", new Object[]{dayOfMonth});
                break;
            }
        }
        // A tap that matches no entry leaves the day at -1 and does nothing.
        if (dayOfMonth != -1) {
            SleepMonthHistoryFragment.refreshDay(owner, dayOfMonth);
        }

    }

    @Override
    public void g() {}
}
