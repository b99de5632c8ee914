/*
 * Static helpers called from layout binding expressions; most wrap a single view call. The
 * visibility helpers all go through setVisible. The error helpers attach a watcher that sets or
 * clears the field's error as its text changes. Sizes given in dp are scaled by the display
 * density.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding adapters the layouts' expressions call: visibility, enabled state, offsets, and the
 * error texts of the input fields.
 */
public class ViewUtils {

    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A null value hides the view. */
    public static void setViewVisible(View view, Boolean visible) {
        setVisible(view, visible != null && visible);
    }

    public static void setHidden(View view, boolean hidden) {
        setVisible(view, !hidden);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /** Shows and plays the animation while loading, hides and stops it otherwise. */
    public static void setLoading(LottieAnimationView view, boolean loading) {
        setVisible(view, loading);
        if (loading) {
            view.playAnimation();
        } else {
            view.cancelAnimation();
        }
    }

    /** Start, top and end margins in dp. */
    public static void setMargins(View view, float start, float top, float end) {
        // Views whose layout params carry no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            float density = view.getResources().getDisplayMetrics().density;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Pixels are truncated, e.g. 3 dp at density 2.625 gives 7 px, not 8. The bottom
            // margin is not touched.
            params.setMarginStart((int) (start * density));
            params.topMargin = (int) (top * density);
            params.setMarginEnd((int) (end * density));
            // Setting the params again makes the view lay out with the new margins.
            view.setLayoutParams(params);
        }
    }

    /** Translation along x, y and z in dp. */
    public static void setOffsets(View view, float x, float y, float z) {
        float density = view.getResources().getDisplayMetrics().density;
        // Translations stay as floats, so no rounding happens here.
        view.setTranslationX(x * density);
        view.setTranslationY(y * density);
        view.setTranslationZ(z * density);
    }

    /** Shows the message under the field while it is left empty. */
    public static void setError(TextInputLayout layout, String message) {
        setErrorText(layout, message);
    }

    public static void setErrorText(final TextInputLayout layout, final String message) {
        EditText input = layout.getEditText();
        // A layout without an edit text gets no watcher.
        if (input == null) {
            return;
        }
        // Each call adds another watcher and none is removed here. The error shows only after the
        // text first changes, not when bound.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                layout.setError(TextUtils.isEmpty(s) ? message : null);
            }
        });
    }

    /**
     * Same check as setErrorText: only emptiness, not the password's content.
     */
    public static void setPasswordWatcher(TextInputLayout layout, String message) {
        setErrorText(layout, message);
    }

    public static void setupInputLayout(TextInputLayout layout) {
        // Turns the error area on so later setError calls can show their text.
        layout.setErrorEnabled(true);
    }

    public static void applyButtonStyle(Button button, Context context) {
        // Keeps the label's case as written instead of all capitals.
        button.setAllCaps(false);
    }

    public static void setupButton(Button button, Context context) {
        applyButtonStyle(button, context);
    }

    /** Underlines a text that acts as a link. */
    public static void applyChangeStyle(TextView view, Context context) {
        // The bitwise OR keeps the paint flags already set.
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
