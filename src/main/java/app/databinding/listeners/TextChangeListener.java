package app.databinding.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A listener passed for a {@link android.widget.TextView} that forwards the {@link android.text.TextWatcher#onTextChanged(CharSequence, int, int, int)}
 * call to a callback together with its position.
 */
public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
    public final TextChangeCallback callback;
    public final int position;

    public TextChangeListener(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        callback.onTextChange(position, text, start, before, count);
    }

    public interface TextChangeCallback {
        void onTextChange(int position, CharSequence text, int start, int before, int count);
    }
}
