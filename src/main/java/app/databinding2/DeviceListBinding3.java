/*
 * Abstract binding base that keeps a list view, its container layout, an empty-state text and a
 * title as public final fields for callers to reach directly. It declares no bindable variables or
 * setters, so its constructor only stores the views and passes the component, root and local field
 * count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceListBinding3 extends ViewDataBinding {

    @NonNull
    public final ListView deviceList;

    @NonNull
    public final ConstraintLayout listLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatTextView titleText;

    public DeviceListBinding3(Object _bindingComponent, View _root, int _localFieldCount, CardView baseCard, ListView deviceList, ConstraintLayout listLayout, Guideline guideline, ImageView cameraIcon, TextView emptyText, AppCompatTextView textView3,
                                 AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.listLayout = listLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }
}
