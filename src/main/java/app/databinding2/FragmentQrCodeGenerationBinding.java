/*
 * Holds the views of the QR code generation layout for a subclass. The constructor passes the
 * binding component, root and local field count to ViewDataBinding, then stores each view argument
 * in the final field of the same name. Subclasses supply the two setters, one taking a LiveData
 * connecting status and one taking the fragment. registrationFailedLayout is itself a binding,
 * DeviceListBinding3, so the views of that included layout are reached through it.
 */
package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;

/**
 * Base of the QrCodeGenerationBinding binding: the views it passes up, in constructor order, and the setters
 * its screen calls.
 */
public abstract class FragmentQrCodeGenerationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView doneButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView divider1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView divider2;

    /**
     * This is the binding of an included layout, not a view; its views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final DeviceListBinding3 registrationFailedLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView one;

    @NonNull
    public final android.widget.ImageView qrCode;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView three;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView progress;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView two;

    /**
     * Parameter order is the contract with subclasses, which pass their mapped views by position.
     * Most parameters share the AppCompatTextView type, so a reordering here that callers don't
     * follow would still compile but put views in the wrong fields.
     */
    public FragmentQrCodeGenerationBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.cardview.widget.CardView cardView,
            androidx.appcompat.widget.AppCompatTextView doneButton,
            androidx.appcompat.widget.AppCompatTextView divider1,
            androidx.appcompat.widget.AppCompatTextView divider2,
            DeviceListBinding3 registrationFailedLayout,
            androidx.constraintlayout.widget.Guideline guideLine,
            androidx.appcompat.widget.AppCompatTextView one,
            android.widget.ImageView qrCode,
            androidx.appcompat.widget.AppCompatTextView three,
            androidx.appcompat.widget.Toolbar toolbar,
            androidx.appcompat.widget.AppCompatTextView progress,
            androidx.appcompat.widget.AppCompatTextView two) {
        // localFieldCount is the number of observable fields the subclass tracks, and
        // ViewDataBinding sizes its listeners from it.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.doneButton = doneButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.registrationFailedLayout = registrationFailedLayout;
        this.guideLine = guideLine;
        this.one = one;
        this.qrCode = qrCode;
        this.three = three;
        this.toolbar = toolbar;
        this.progress = progress;
        this.two = two;
    }

    /**
     * Accepts the LiveData object itself rather than its current Boolean value; null is allowed.
     */
    public abstract void setIsConnecting(@Nullable LiveData<java.lang.Boolean> status);

    public abstract void setFragment(@Nullable QrCodeGenerationFragment fragment);
}
