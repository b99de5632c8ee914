// Replaces FancyShowcaseView (me.toptas.fancyshowcase, not served): a dimmed overlay that shows a hint layout over the focused view and closes on touch; a queue shows them in turn.
package o.a.a.i;

/** Shortened name of the animation settings of a showcase (enter, exit, listeners); shown without animation here. */
public class a {
    public final Object enterAnimation;
    public final Object exitAnimation;
    public final Object animationListener;
    public final Object dismissListener;

    public a(Object enterAnimation, Object exitAnimation, Object animationListener, Object dismissListener,
             int defaults) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.animationListener = animationListener;
        this.dismissListener = dismissListener;
    }
}
