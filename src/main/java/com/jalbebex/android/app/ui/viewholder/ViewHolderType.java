/*
 * Defines the contract for one kind of RecyclerView row: a subclass reports an integer tag for its
 * kind, creates its own ViewHolder, and fills it in through whichever binding overload its caller
 * uses. Every binding overload here has an empty body, so a subclass overrides only the ones it
 * needs and calls to the others do nothing. The overloads differ only in which collaborators they
 * receive, such as preferences, a single device or a device list, view models, executors or a
 * NavController.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;
import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;
import app.account.data.MotherProfile;
import app.setup.listeners.DiscoverViewModel;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.util.MediaStorage;
import app.util.RemoteSettings;
import app.databinding.library.AppExecutors;
import app.prefs2.SecurePreferences;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.HashMap;
import java.util.List;

public abstract class ViewHolderType {

    /**
     * Identifies this row kind; each concrete subclass supplies its own value.
     */
    public abstract int getViewHolderTag();

    /**
     * The LifecycleOwner is passed next to the parent so a subclass has it available while
     * building the holder.
     */
    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup viewGroup, LifecycleOwner lifecycleOwner);

    /**
     * Binding for a single Device together with app-wide services; it does nothing unless
     * overridden.
     */
    public  void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, DeviceActionListener listener,
                                AppPreferences appPreferences,
                                AnalyticsLogger analyticsLogger,
                                Device device,
                                DiscoverViewModel discoverViewModel,
                                ViewModelProvider.Factory viewModelFactory,
                                AppExecutors appExecutors,
                                RemoteSettings remoteSettings){}

    /**
     * Same arguments as the previous overload plus a NavController. The two are independent rather
     * than chained, so overriding one leaves the other a no-op.
     */
    public  void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, DeviceActionListener listener,
                                AppPreferences appPreferences,
                                AnalyticsLogger analyticsLogger,
                                Device device,
                                DiscoverViewModel discoverViewModel,
                                ViewModelProvider.Factory viewModelFactory,
                                AppExecutors appExecutors,
                                RemoteSettings remoteSettings,
                                    NavController navController){}

    /**
     * Here the third argument is the List<Device> and the fourth the DeviceActionListener,
     * whatever the parameter names suggest.
     */
    public  void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> listener, DeviceActionListener appPreferences){}

    public  void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> listener, DeviceActionListener appPreferences, DeviceViewModel vm, DevicePreferences prefs){}


    public  void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> listener, DeviceActionListener listener1,
                                     AppPreferences appPreferences, AnalyticsLogger analyticsLogger, UserPreferences userPreferences, RemoteSettings remoteSettings, MotherProfile profile){}

    public  void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> listener, DeviceActionListener deviceActionListener, MediaStorage mediaStorage,HashMap<String, DeviceEventList.Events> cachedEventTypesMap,
                                    DevicePreferences devicePreferences, AppSettings appSettings, boolean isAlertExists, SparseBooleanArray boardingStartTimeState){}

    /**
     * The lowercase "setup" spelling makes this a distinct method from the setUpBindViewHolder
     * overloads, so a subclass must use exactly this name to override it.
     */
    public void setupBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> listener, SecurePreferences securePreferences, DeviceViewModel viewModel, DeviceActionListener deviceActionListener){}

}
