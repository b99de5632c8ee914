/*
 * Declares the binding for a plan management screen with a toolbar and a WebView, fed by a plan
 * name and a LiveData resource holding the plan status. A subclass implements the four setters.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public abstract class ManagePlanBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public String mPlanName;
    /**
     * A Resource of Status wrapped in LiveData. Its updates reach the views only while a lifecycle
     * owner is set on the binding.
     */
    @Bindable public LiveData<Resource<Status>> mPlanStatus;
    // Views accessible from layout
    @NonNull public final Toolbar toolbar;
    @NonNull public final WebView webView;
    public ManagePlanBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    /**
     * Only the plan name and status have fields here. The fragment and plan URL reach the binding
     * solely through their setters.
     */
    public abstract void setFragment(@Nullable ManagePlanFragment Fragment);
    public abstract void setPlanStatus(@Nullable LiveData<Resource<Status>> PlanStatus);
    public abstract void setPlanName(@Nullable String PlanName);
    public abstract void setPlanUrl(@Nullable String PlanUrl);
}
