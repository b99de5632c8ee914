/*
 * Declares the base binding for a device sync dialog. Of the views it receives, it keeps the card
 * and the status text as fields, and it exposes the SyncDeviceDialog as its bindable variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.setup.SyncDeviceDialog;

public abstract class SyncDeviceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatTextView statusView;
    // variables
    @Bindable
    public SyncDeviceDialog syncDialog;

    /**
     * Seven views are passed in, but only cardView and statusView are stored.
     */
    public SyncDeviceBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , AppCompatTextView statusView
            , AppCompatTextView bottomMessage
            , AppCompatTextView imgLabel
            , AppCompatTextView message
            , AppCompatTextView retryButton
            , ImageView syncIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.statusView = statusView;
    }

    /**
     * Accepts null; binding the dialog is left to the subclass.
     */
    public abstract void setSyncDialog(@Nullable SyncDeviceDialog SyncDialog);
}
