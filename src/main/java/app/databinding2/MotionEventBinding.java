/*
 * Base binding for a motion event interaction layout. It keeps three buttons, a message text and
 * an image view as fields, and declares a label, an enabled flag and an activity as bindable
 * variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;

public abstract class MotionEventBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button tertiaryButton;

    /**
     * No setters are declared for these three variables here. They are plain public fields, so
     * writing one directly does not notify observers or request a rebind.
     */
    @Bindable
    public String label;
    @Bindable
    public Boolean enabled;
    @Bindable
    public MotionEventInteractionActivity activity;

    public MotionEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton
        , TextView messageText
        , Button secondaryButton
        , ImageView imageView
        , Button tertiaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.messageText = messageText;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.tertiaryButton = tertiaryButton;
    }
}
