/*
 * Binds a tabbed dashboard. It keeps the TabLayout, Toolbar and ViewPager from the constructor and
 * holds one bindable LiveData<Boolean> named state. Its abstract setters take that loading
 * LiveData, a Device and a LiveData of a status response.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class DashboardBinding extends ViewDataBinding {
	@NonNull
	public final TabLayout tabLayout;
	@Bindable
	public LiveData<Boolean> state;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final ViewPager viewPager;
	public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
		this.viewPager = viewPager;
	}

	/**
	 * Its parameter type matches the state field; setDevice and setStatusResult have no field of
	 * their own in this class.
	 */
	public abstract void setLoadingState(@Nullable LiveData<Boolean> state);

	public abstract void setDevice(@Nullable Device d);

	public abstract void setStatusResult(@Nullable LiveData<Resource<StatusResponse>> sr);
}
