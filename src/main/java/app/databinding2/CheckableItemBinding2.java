/*
 * Base binding for a checkable row; the constructor receives a checkbox and two image views and
 * passes only the binding component, root and slot count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {

    public CheckableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox itemCheckBox
        , ImageView itemIcon
        , ImageView thumb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
