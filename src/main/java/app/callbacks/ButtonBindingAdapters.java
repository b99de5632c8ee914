/*
 * Builds a spannable from the text and marks the first occurrence of part with its colour,
 * optional style and an optional click span. The spannable is set on the view, along with the text
 * colour and compound drawables when given. setCaption passes all its arguments straight to
 * bindButton.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding adapters for a text with one part set apart: the part takes its own colour (and style),
 * and, given a callback, is tapped to report the part. Compound drawables and the text colour are
 * set when given.
 */
public class ButtonBindingAdapters {

    /**
     * With text "Already have an account? Sign in" and part "Sign in", indices 25 to 32 are
     * marked. A null or empty part, or one not found, leaves the text plain.
     */
    public static void bindButton(TextView view, String text, String part, int partColor, StringCallback callback,
                                  Drawable start, Drawable top, Drawable end, int drawablePadding, Drawable bottom,
                                  Typeface partTypeface, Integer textColor) {
        if (text == null) {
            text = "";
        }
        SpannableString spannable = new SpannableString(text);
        // indexOf finds only the first occurrence, so a part that appears twice is marked once.
        int index = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (index >= 0) {
            int endIndex = index + part.length();
            spannable.setSpan(new ForegroundColorSpan(partColor), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (partTypeface != null) {
                // Only the typeface's style (bold, italic) is applied, not the font itself.
                spannable.setSpan(new StyleSpan(partTypeface.getStyle()), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (callback != null) {
                final String clicked = part;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        callback.onResult(clicked);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        paint.setColor(partColor);
                    }
                }, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without a link movement method, taps on the text never reach the clickable span.
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        view.setText(spannable);
        if (textColor != null) {
            view.setTextColor(textColor);
        }
        // When all four drawables are null, the view keeps its existing drawables and padding.
        if (start != null || top != null || end != null || bottom != null) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
            view.setCompoundDrawablePadding(drawablePadding);
        }
    }

    public static void setCaption(TextView view, String text, String part, int partColor, StringCallback callback,
                                  Drawable start, Drawable top, Drawable end, int drawablePadding, Drawable bottom,
                                  Typeface partTypeface, Integer textColor) {
        bindButton(view, text, part, partColor, callback, start, top, end, drawablePadding, bottom, partTypeface, textColor);
    }
}
