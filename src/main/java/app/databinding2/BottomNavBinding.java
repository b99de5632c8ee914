/*
 * Base binding for a bottom navigation layout; the constructor only hands the binding component,
 * root view and slot count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {

    public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView navigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
