package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Small view setters the binding classes call: visibility, enabled state, margins and the loading
 * animation.
 */
public class ViewUtils {

    /** VISIBLE when visible, GONE otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setViewVisible(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** GONE when hidden, VISIBLE otherwise. */
    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Shows and plays the animation while loading; hides and stops it otherwise. */
    public static void setLoading(LottieAnimationView view, boolean loading) {
        setVisible(view, loading);
        if (loading) {
            view.playAnimation();
        } else {
            view.cancelAnimation();
        }
    }

    /** Start, top and end margins in pixels; views without margin parameters are left alone. */
    public static void setMargins(View view, float start, float top, float end) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.setMarginStart((int) start);
            margins.topMargin = (int) top;
            margins.setMarginEnd((int) end);
            view.setLayoutParams(margins);
        }
    }

    public static void setOffsets(View view, float start, float top, float end) {
        setMargins(view, start, top, end);
    }
}
