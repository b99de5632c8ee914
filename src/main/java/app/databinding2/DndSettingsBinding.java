/*
 * Abstract binding base for a settings screen with a switch, an icon and several text views, plus
 * two bindable variables: a listener-typed view model and a session info object. The constructor
 * forwards the common arguments to ViewDataBinding and stores each view it receives in the final
 * field of the same name. Subclasses implement the two setters and the rebind logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import app.account.login.DndSessionListener;

public abstract class DndSettingsBinding extends ViewDataBinding {

    @Bindable
    public DndSessionListener viewModel;


    @Bindable
    public DndSessionInfo dndSession;

    @NonNull
    public final AppCompatTextView endText;

    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView startText;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView weekdaysText;

    @NonNull
    public final AppCompatTextView weekendText;


    public abstract void setViewModel(@Nullable DndSessionListener viewModel);

    /**
     * Sets the given {@code @Nullable DndSessionInfo}.
     */
    public abstract void setDndSession(@Nullable DndSessionInfo dndSession);


    /**
     * Callers pass views by position in exactly this order, which differs from the field
     * declaration order. Reordering parameters would silently swap views of the same type.
     */
    public DndSettingsBinding(Object bindingComponent, View root, int localFieldCount,
        AppCompatTextView startText,
        AppCompatTextView endText,
        AppCompatTextView titleText,
        AppCompatTextView summaryText,
        AppCompatTextView weekdaysText,
        AppCompatTextView weekendText,
        AppCompatTextView hintText,
        View line,
        AppCompatImageView iconView,
        SwitchCompat enableSwitch,
        AppCompatTextView footerText,
        AppCompatTextView labelText,
        View view2) {
        // Java requires the base constructor to run before any final view field is assigned.
        super(bindingComponent, root, localFieldCount);

        this.startText = startText;
        this.endText = endText;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.weekdaysText = weekdaysText;
        this.weekendText = weekendText;
        this.hintText = hintText;
        this.iconView = iconView;
        this.enableSwitch = enableSwitch;
        this.footerText = footerText;
        this.labelText = labelText;
    }
}
