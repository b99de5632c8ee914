/*
 * Host callbacks for the hint pager; the last page's done button calls onDone.
 */
package app.hint;

public interface HintListener {

    void onDone();

    void onSkip();
}
