/*
 * Abstract binding base for a stats row; the constructor takes label, arrow, unit and value views
 * but hands only component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsItemBinding extends ViewDataBinding {
    public StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView label, AppCompatImageView arrowIcon, AppCompatTextView unitText,
            AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
