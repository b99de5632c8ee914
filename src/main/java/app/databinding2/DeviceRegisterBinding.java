/*
 * Base for a device registration screen binding that exposes a card, a toolbar and a nested
 * binding for the toolbar's content. Four abstract setters let subclasses push error, loading,
 * fragment and view-model state into the layout. The constructor stores the views and links the
 * nested binding to this one before anything is bound.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.setup.listeners.DiscoverViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public abstract class DeviceRegisterBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @Bindable
    public DiscoverViewModel settingsModel;
    @NonNull
    public final DeviceListBinding3 toolbarContent;
    @NonNull
    public final Toolbar toolbar;

    public DeviceRegisterBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 CardView cardView,
                                 AppCompatTextView discoveryMessageView,
                                 AppCompatTextView discoveryProgressMessageView1,
                                 DeviceListBinding3 toolbarContent,
                                 Guideline startGuideline,
                                 Guideline guideline,
                                 AppCompatTextView appCompatTextView12,
                                 LottieAnimationView progressbarAnimationView,
                                 AppCompatTextView registeringMessageView,
                                 AppCompatTextView cardView2,
                                 Toolbar toolbar,
                                 AppCompatTextView discoveryProgressMessageView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.toolbarContent = toolbarContent;
        // Registers toolbarContent as a child binding, so rebind requests from the nested binding
        // are routed through this binding.
        setContainedBinding(this.toolbarContent);
        this.toolbar = toolbar;
    }

    /**
     * Only settingsModel has a backing field here; error, fragment and loading must be stored by
     * the implementing subclass. All four setters accept null.
     */
    public abstract void setError(@Nullable Boolean error);

    public abstract void setFragment(@Nullable DeviceRegisterFragment fragment);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setSettingsModel(@Nullable DiscoverViewModel settingsModel);
}
