/*
 * Drives a selectable device list whose rows are created and bound by pluggable ViewHolderType
 * objects. Each device reports its own view type, and ViewHolderProvider maps that type to one
 * entry of viewHolderTypes, which both creates the holder and binds it. The adapter mostly stores
 * the many collaborators handed to its constructor and forwards a chosen subset to the bind call
 * selected by the entry's tag. Devices, per-device events and the selection flag are changed
 * through replaceDevices, updateEvents and setSelectionEnabled, and each of these redraws the
 * whole list.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.account.data.MotherProfile;
import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;
import app.analytics.AnalyticsLogger;
import app.databinding.library.AppExecutors;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.prefs2.SecurePreferences;
import app.setup.listeners.DiscoverViewModel;
import app.util.AppSettings;
import app.util.MediaStorage;
import app.util.RemoteSettings;

import com.jalbebex.android.app.ui.viewholder.ViewHolderProvider;
import com.jalbebex.android.app.ui.viewholder.ViewHolderType;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceListAdapter extends SelectableAdapter<Device, RecyclerView.ViewHolder> {

    /**
     * Candidate row kinds, searched by ViewHolderProvider in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public List<ViewHolderType> viewHolderTypes;

    public NavController navController;
    public DeviceActionListener deviceCallback;
    public MediaStorage settingsCallback;
    public DevicePreferences listener;
    public SecurePreferences handler;
    public DeviceViewModel clickHandler;
    public AppPreferences pageInfo;
    public UserPreferences stateHolder;
    public RemoteSettings eventHandler;
    public DiscoverViewModel deviceHelper;
    /**
     * Owned list; replaceDevices copies into it instead of keeping the caller's list.
     */
    public List<Device> devices = new ArrayList<>();
    public LifecycleOwner lifecycleOwner;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Stays null until updateEvents first runs, and is passed as it is to tag-0 rows.
     */
    public HashMap<String, DeviceEventList.Events> eventMap;

    public AnalyticsLogger imageLoader;
    public MotherProfile storage;
    public AppSettings flags;
    public boolean selectionEnabled;
    public AppExecutors actionHandler;

    /**
     * Stores every collaborator for later forwarding; selection starts disabled.
     */
    public DeviceListAdapter(DeviceActionListener deviceCallback, LifecycleOwner lifecycleOwner,
                             List<ViewHolderType> viewHolderTypes, MediaStorage settingsCallback, DevicePreferences listener, SecurePreferences handler,
                             DeviceViewModel clickHandler, AppPreferences pageInfo,
                             AnalyticsLogger imageLoader, UserPreferences stateHolder, RemoteSettings eventHandler,
                             MotherProfile storage, AppSettings flags,
                             ViewModelProvider.Factory viewModelFactory, DiscoverViewModel deviceHelper, AppExecutors actionHandler, NavController navController) {
        this.deviceCallback = deviceCallback;
        this.lifecycleOwner = lifecycleOwner;
        this.viewHolderTypes = viewHolderTypes;
        this.settingsCallback = settingsCallback;
        this.listener = listener;
        this.handler = handler;
        this.clickHandler = clickHandler;
        this.pageInfo = pageInfo;
        this.stateHolder = stateHolder;
        this.imageLoader = imageLoader;
        this.eventHandler = eventHandler;
        this.storage = storage;
        this.flags = flags;
        this.selectionEnabled = false;
        this.navController = navController;
        this.viewModelFactory = viewModelFactory;
        this.deviceHelper = deviceHelper;
        this.actionHandler = actionHandler;
    }

    /**
     * Empties the owned list, copies the new devices in and redraws all rows, so later changes to
     * the argument list do not reach the adapter.
     */
    public void replaceDevices(List<Device> devices) {
        t.a.a.c.a("Set device list", new Object[0]);
        clearDevices();
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    /**
     * Flips one position in the inherited selectedPositions and redraws only that row; a position
     * that is absent counts as unselected, so the first toggle selects it.
     */
    @Override
    public void toggleSelection(int pos) {
        if (selectedPositions.get(pos, false)) {
            selectedPositions.delete(pos);
        } else {
            selectedPositions.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    public void clearDevices() {
        // A null or empty list needs no clearing.
        if (devices != null && devices.size() > 0) {
            devices.clear();
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each Device carries its own view type, so rows of different kinds can be mixed in any
        // order.
        return devices.get(position).getViewHolderType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // onCreateViewHolder runs the same lookup, so the holder and its binder come from the same
        // ViewHolderType.
        ViewHolderType viewHolderType = ViewHolderProvider.getViewHolderType(viewHolderTypes, viewType);
        int title = viewHolderType.getViewHolderTag();
        // The tag chooses which bind overload runs and which collaborators it receives; any tag
        // other than 0, 3, 4 and 5 reaches the default binding.
        switch (title) {
            case 0:
                viewHolderType.setUpBindViewHolder(holder, position, devices, deviceCallback, settingsCallback, eventMap, listener, flags, selectionEnabled, selectedPositions);
                break;
            case 4:
                viewHolderType.setUpBindViewHolder(holder, position, devices, deviceCallback, clickHandler, listener);
                break;
            case 3:
                viewHolderType.setupBindViewHolder(holder, position, devices, handler, clickHandler, deviceCallback);
                break;
            case 5:
                viewHolderType.setUpBindViewHolder(holder, position, deviceCallback, pageInfo, imageLoader, devices.get(position), deviceHelper, viewModelFactory, actionHandler, eventHandler);
                break;
            // Tag 6 runs its own binding, the only one that receives navController, and then also
            // the default binding on the same holder.
            case 6:
                viewHolderType.setUpBindViewHolder(holder, position, deviceCallback, pageInfo, imageLoader, devices.get(position), deviceHelper, viewModelFactory, actionHandler, eventHandler, navController);
                // falls through to the default binding as well
            default:
                viewHolderType.setUpBindViewHolder(holder, position, devices, deviceCallback, pageInfo, imageLoader, stateHolder, eventHandler, storage);
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolderProvider.getViewHolderType(viewHolderTypes, viewType).getViewHolder(parent, lifecycleOwner);
    }

    /**
     * Replaces the map's contents instead of the map itself, so the same map object stays in use
     * across updates; an empty argument leaves it empty, and a null one makes putAll throw.
     */
    public void updateEvents(HashMap<String, DeviceEventList.Events> events) {
        if (eventMap == null) {
            eventMap = new HashMap<>();
        }
        eventMap.clear();
        eventMap.putAll(events);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so each binder sees the new flag.
     */
    public void setSelectionEnabled (boolean enabled) {
        this.selectionEnabled = enabled;
        notifyDataSetChanged();
    }

}
