/*
 * Base binding for a device list screen. It keeps the RecyclerView and Toolbar, holds a
 * DeviceBindingAdapter as the bindable view model, and leaves both setters to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DeviceBindingAdapter;
import com.jalbebex.android.app.ui.setup.DeviceListFragment;

public abstract class DeviceListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public DeviceBindingAdapter viewModel;

    public DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable DeviceBindingAdapter viewModel);

    /**
     * Unlike viewModel, the fragment has no bindable field in this class, so where it is stored is
     * left to the implementing class.
     */
    public abstract void setFragment(@Nullable DeviceListFragment fragment);
}
