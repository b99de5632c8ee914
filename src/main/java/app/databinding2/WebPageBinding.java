/*
 * Base binding for a web page screen with a toolbar and a WebView. Its bindable inputs are a title
 * and a URL as plain strings, a LiveData holding a status resource, and the hosting fragment.
 * Concrete subclasses implement the four setters.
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

import com.jalbebex.android.app.ui.account.WebPageFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public abstract class WebPageBinding extends ViewDataBinding {
    @Bindable
    public String mTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    @Bindable
    public String mUrl;
    /**
     * Unlike mTitle and mUrl, this is LiveData, so the layout can follow the wrapped status as it
     * changes while a lifecycle owner is set on the binding.
     */
    @Bindable
    public LiveData<Resource<Status>> mResource;
    @Bindable
    public WebPageFragment mFragment;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setUrl(@Nullable String url);

    public abstract void setResource(@Nullable LiveData<Resource<Status>> resource);

    public abstract void setFragment(@Nullable WebPageFragment fragment);

    public abstract void setTitle(@Nullable String title);
}
