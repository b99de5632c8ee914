// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.c;

import com.github.mikephil.charting.components.ComponentBase;

/** Shortened name of Description: the text drawn at the chart's lower right. */
public class c extends ComponentBase {
    public String text = "Description Label";

    public void setText(String text) { this.text = text; }

    /** setText */
    public void a(String text) { this.text = text; }

    public String getText() { return text; }
}
