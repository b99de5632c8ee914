/*
 * Abstract binding base for a toolbar layout that only passes the component, root and local field
 * count to ViewDataBinding and exposes no fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, Toolbar root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
