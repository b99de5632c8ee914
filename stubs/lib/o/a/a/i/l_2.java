// Replaces FancyShowcaseView (me.toptas.fancyshowcase, not served): a dimmed overlay that shows a hint layout over the focused view and closes on touch; a queue shows them in turn.
package o.a.a.i;

import o.a.a.j.e;

/** Shortened name of the showcase properties: the layout to show, what it focuses on and its listener. */
public class l_2 {
    public CharSequence title;
    public int backgroundColor;
    public boolean closeOnTouch = true;
    public int customViewRes;
    public e viewInflateListener;
    public h_2 focusedView;

    public l_2(CharSequence title, Object spannedTitle, double focusCircleRadiusFactor, int backgroundColor,
               int focusBorderColor, int titleGravity, int titleStyle, int titleSize, int titleSizeUnit,
               int customViewRes, int focusBorderSize, int roundRectRadius, boolean closeOnTouchDisabled,
               boolean fitSystemWindows, boolean focusAnimationEnabled, Object focusShape, long delay,
               boolean autoPosText, int focusAnimationMaxValue, int focusAnimationStep, int focusPositionX,
               int focusPositionY, int focusCircleRadius, int focusRectangleWidth, int focusRectangleHeight,
               int animationDuration, int focusBorderWidth, int titleX, boolean enableTouchOnFocusedView,
               Object clickableView, Object dismissListener, Object clickListener, Object fancyImageView,
               Object typeface, Object id, Object activity, int titleY, int defaults) {
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.customViewRes = customViewRes;
    }

    /** focusOn */
    public void a(h_2 focused) {
        focusedView = focused;
    }

    /** customView layout */
    public void b(int layoutRes) {
        customViewRes = layoutRes;
    }

    /** customView inflate listener */
    public void a(e listener) {
        viewInflateListener = listener;
    }
}
