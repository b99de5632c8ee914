/*
 * Feeds a RecyclerView with device events, picking one of two item layouts by alert type and
 * adding a footer row after the last event whenever the list is non-empty. Pages arrive through
 * setEvents, which fills displayedEvents and mirrors it into allEvents. The Filter rebuilds
 * displayedEvents from allEvents using a tag query, and an empty result asks the listener to
 * refresh. Binding reads shared adapter state such as the edit, selection and loading flags and
 * the time zone settings, and their setters do not notify, so changes show on the next rebind.
 */
package app.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.EventItemBinding;
import app.databinding2.EventItemBinding3;
import app.databinding2.LottieBinding;
import app.ui.adapter.SelectableAdapter;
import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class EventListAdapter extends SelectableAdapter<DeviceEventList.Events, EventListAdapter.EventViewHolder> implements Filterable {
    /**
     * Rows currently shown: positions 0 to size-1 index this list, and position size is the
     * footer.
     */
    public List<DeviceEventList.Events> displayedEvents = new ArrayList<>();
    /**
     * Unfiltered source that the Filter reads from; setEvents rebuilds it from displayedEvents.
     */
    public List<DeviceEventList.Events> allEvents = new ArrayList<>();
    /**
     * Reused output list for the Filter; publishResults copies it into displayedEvents.
     */
    public List<DeviceEventList.Events> filteredEvents = new ArrayList<>();
    public Context context;
    public SelectionListener listener;
    public MutableLiveData<Boolean> editMode = new MutableLiveData<>();
    /**
     * Set to false in the constructor, so the unboxing of getValue() in onBindViewHolder never
     * meets null.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public LifecycleOwner lifecycleOwner;
    public DeviceEventListener clickHandler;
    public boolean selectionMode;
    /**
     * Per-device time zones keyed by device registration ID, used only when useDefaultTimeZone is
     * false and timeZone is null.
     */
    public HashMap<String, TimeZone> timeZones;
    public TimeZone timeZone;
    public boolean useDefaultTimeZone;
    public boolean loadMoreVisible;

    public void setUseDefaultTimeZone(boolean useDefaultTimeZone) {
        this.useDefaultTimeZone = useDefaultTimeZone;
    }

    public EventListAdapter(Context context, boolean editMode, DeviceEventListener onClickHandler) {
        this.context = context;
        this.editMode.setValue(editMode);

        this.clickHandler = onClickHandler;
        setHasStableIds(true);

        loadingState.setValue(false);
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType values follow getItemViewType: 0 is a generic event, 1 is an alert type 4 event
        // and 2 is the footer.
        switch (viewType) {
            case 0:
                EventItemBinding genericBinding = (EventItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.generic_event_list_item, parent, false);
                genericBinding.setLifecycleOwner(lifecycleOwner);
                return new EventViewHolder(genericBinding);
            case 1:
                EventItemBinding3 itemBinding = (EventItemBinding3) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.event_list_item, parent, false);
                itemBinding.setLifecycleOwner(lifecycleOwner);
                return new EventViewHolder(itemBinding);
            case 2:
                LottieBinding loadMoreBinding = (LottieBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.event_list_load_more, parent, false);
                loadMoreBinding.setLifecycleOwner(lifecycleOwner);
                return new EventViewHolder(loadMoreBinding);
        }
        return null;
    }

    public void clearEvents() {
        displayedEvents.clear();
        loadMoreVisible = false;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores every event. A query without a comma is one tag, a
                // comma-separated query is several tags, and an event is kept when a tag matches
                // it.
                if (charString.isEmpty()) {
                    filteredEvents.clear();
                    filteredEvents.addAll(allEvents);
                } else {
                    filteredEvents.clear();
                    ArrayList<String> tags = new ArrayList<>();
                    if (!charString.contains(",")) {
                        for (DeviceEventList.Events event : allEvents) {
                            // A tag matches an event whose alert type prints the same. "41" also
                            // matches type 4 events whose first data entry has a file path, and
                            // "42" matches those whose first entry has none. Example: "41" keeps a
                            // type 4 event with a path and drops one without.
                            if (charString.equals(String.valueOf(event.getAlertType()))) {
                                filteredEvents.add(event);
                            } else if (charString.equals(String.valueOf(41)) && event.getAlertType() == 4 &&
                                    event.getEventDataList() != null && !TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                                filteredEvents.add(event);
                            } else if (charString.equals(String.valueOf(42)) && event.getAlertType() == 4 &&
                                    event.getEventDataList() != null && TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                                filteredEvents.add(event);
                            }
                        }
                    } else {
                        // Example: "1,2,3" gives three tags and keeps events of any of those alert
                        // types.
                        String[] tokens = charString.split(",");
                        tags = new ArrayList<>(Arrays.asList(tokens));
                        for (DeviceEventList.Events event : allEvents) {
                            for (String tag : tags) {
                                if (tag.equals(String.valueOf(event.getAlertType()))) {
                                    filteredEvents.add(event);
                                } else if (tag.equals(String.valueOf(41)) && event.getAlertType() == 4 &&
                                        event.getEventDataList() != null &&
                                        !TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                                    filteredEvents.add(event);
                                } else if (tag.equals(String.valueOf(42)) && event.getAlertType() == 4 &&
                                        event.getEventDataList() != null &&
                                        TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath())) {
                                    filteredEvents.add(event);
                                }
                            }
                        }
                    }
                }
                // Returns the shared filteredEvents list itself, not a copy.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredEvents;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                ArrayList<DeviceEventList.Events> filteredEvents = (ArrayList<DeviceEventList.Events>) filterResults.values;
                displayedEvents.clear();
                displayedEvents.addAll(filteredEvents);
                notifyDataSetChanged();
                // The footer is set to loading after every filter, and when nothing matches the
                // listener's onRefresh2 is called.
                loadMoreVisible = true;
                if (displayedEvents.size() == 0 && listener != null) {
                    listener.onRefresh2();
                }
            }
        };
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setLoadMoreVisible(boolean loadMoreVisible) {
        this.loadMoreVisible = loadMoreVisible;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        // The position equal to the event count is the footer row, whose only binding is whether
        // it shows loading.
        if (position == displayedEvents.size()) {
            holder.loadMoreBinding.setLoading(loadMoreVisible);
        } else {
            DeviceEventList.Events event = displayedEvents.get(position);
            switch (holder.getItemViewType()) {
                case 0:
                    holder.genericBinding.setEvent(event);
                    holder.genericBinding.setIsEnabled(editMode);
                    holder.genericBinding.setEventViewModel(clickHandler);
                    holder.genericBinding.setIconResId(position);
                    holder.genericBinding.setIsVisible(selectionMode);
                    holder.genericBinding.setIsSelected(loadingState);
                    // Highlight needs both loadingState true and the position marked in
                    // selectedPositions.
                    holder.genericBinding.setIsHighlighted(loadingState.getValue() && selectedPositions.get(position));
                    // Text comes from DeviceUtils2.getEventMessage by alert type and value,
                    // falling back to the event's own alert message when that returns null.
                    String text = DeviceUtils2.getEventMessage(context, event.getAlertType(), event.getEventValue());
                    if (text != null) {
                        holder.genericBinding.setTimeZoneLabel(text);
                    } else {
                        holder.genericBinding.setTimeZoneLabel(event.getAlertMessage());
                    }
                    // Time zone order: the device default when useDefaultTimeZone is set, then the
                    // adapter-wide timeZone, then the per-device entry for the event's
                    // registration ID, then the default again when no entry is found.
                    if (useDefaultTimeZone) {
                        holder.genericBinding.setTimeZone(TimeZone.getDefault());
                    } else {
                        if (timeZone != null) {
                            holder.genericBinding.setTimeZone(timeZone);
                        } else {
                            TimeZone timeZone = timeZones != null ? timeZones.get(event.getDeviceRegistrationID()) : null;
                            if (timeZone == null) {
                                timeZone = TimeZone.getDefault();
                            }
                            holder.genericBinding.setTimeZone(timeZone);
                        }
                    }
                    break;
                case 1:
                    holder.itemBinding.setVisible(!event.isDefaultSnap());
                    holder.itemBinding.setEvent(event);
                    holder.itemBinding.setSelected(editMode);
                    holder.itemBinding.setViewModel(clickHandler);
                    holder.itemBinding.setCount(position);
                    holder.itemBinding.setEnabled(selectionMode);
                    holder.itemBinding.setLoading(loadingState);
                    text = DeviceUtils2.getEventMessage(context, event.getAlertType(), event.getEventValue());
                    if (text != null) {
                        holder.itemBinding.setLabel(text);
                    } else {
                        holder.itemBinding.setLabel(event.getAlertMessage());
                    }
                    // Playable when there is no data list, the list is empty, or its first entry
                    // has a non-empty file path; only a first entry without a path makes this
                    // false.
                    boolean isPlayable = event.getEventDataList() == null || event.getEventDataList().isEmpty() ||
                            !TextUtils.isEmpty(event.getEventDataList().get(0).getFilePath());
                    holder.itemBinding.setChecked(isPlayable);
                    holder.itemBinding.setExpanded(loadingState.getValue() && selectedPositions.get(position));
                    if (useDefaultTimeZone) {
                        holder.itemBinding.setTimeZone(TimeZone.getDefault());
                    } else {
                        if (timeZone != null) {
                            holder.itemBinding.setTimeZone(timeZone);
                        } else {
                            TimeZone timeZone = timeZones != null ? timeZones.get(event.getDeviceRegistrationID()) : null;
                            if (timeZone == null) {
                                timeZone = TimeZone.getDefault();
                            }
                            holder.itemBinding.setTimeZone(timeZone);
                        }
                    }
                    // Runs only for events that are not the default snap and have at least one
                    // data entry, passing the first entry's image, the default event drawable and
                    // the share icon view.
                    if (!event.isDefaultSnap() && event.getEventDataList() != null && event.getEventDataList().size() > 0) {
                        ((b.e.a.f_2) ((b.e.a.f_2) ((b.e.a.f_2) ((b.e.a.f_2) b.e.a.b_2.d(context)
                                .a(event.getEventDataList().get(0).getImage())
                                .b(R.drawable.ic_eventdefault)).b())
                                .a(b.e.a.k.j.i_2.d))
                                .a(true))
                                .a(holder.itemBinding.shareIcon);
                    }
                    // Applies the pending bindings now rather than on the next frame.
                    holder.itemBinding.executePendingBindings();
                    break;
            }
        }
    }

    /**
     * pageNo 0 replaces the shown events and any other page appends, then allEvents is rebuilt
     * from the whole displayed list. Example: page 0 with 50 events, then page 1 with 50, leaves
     * 100 in both lists.
     */
    public void setEvents(List<DeviceEventList.Events> events, int pageNo) {
        allEvents.clear();
        if (events == null) {
            displayedEvents.clear();
        } else {
            if (pageNo == 0) {
                displayedEvents.clear();
            }
            displayedEvents.addAll(events);
            allEvents.addAll(displayedEvents);
            notifyDataSetChanged();
        }
    }

    public DeviceEventList.Events getEvent(int position) {
        // Returns null for the footer position and for any index outside the events.
        if (position >= 0 && position < displayedEvents.size()) {
            return displayedEvents.get(position);
        }
        else {
            return null;
        }
    }

    public void removeEvent(DeviceEventList.Events event) {
        // Finds the event by equals, and an event that is not shown is ignored.
        int index = displayedEvents.indexOf(event);
        if (index >= 0) {
            removeEvent(index);
            notifyItemRemoved(index);
        }
    }

    public void removeEvent(int index) {
        // Removes the same index from both lists, which point to the same event only while the two
        // lists share order, as setEvents leaves them.
        if(index < displayedEvents.size()) {
            displayedEvents.remove(index);
            allEvents.remove(index);
        }
    }

    @Override
    public int getItemCount() {
        // No footer row when there are no events, so an empty list shows nothing; otherwise one
        // extra row follows the events.
        if (displayedEvents.size() == 0) {
            return 0;
        }
        else {
            return displayedEvents.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position after the last event is the footer (type 2). Alert type 4 events use the
        // event_list_item layout (1), and all others use the generic one (0).
        if (position == displayedEvents.size()) {
            return 2;
        } else if (displayedEvents.get(position).getAlertType() == 4) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Drops the shown events and the context, lifecycle owner and listener, while allEvents and
     * the click handler stay.
     */
    public void release() {
        displayedEvents.clear();
        context = null;
        lifecycleOwner = null;
        listener = null;
    }

    public void setTimeZones(HashMap<String, TimeZone> timeZones) {
        this.timeZones = timeZones;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void updateEvent(DeviceEventList.Events updatedEvent) {
        if (updatedEvent != null && displayedEvents.size() != 0) {
            int count = 0;
            for (DeviceEventList.Events event : displayedEvents) {
                // Replaces the first event with a matching id in place, keeping its position; only
                // displayedEvents changes.
                if (event.getId() == updatedEvent.getId()) {
                    displayedEvents.remove(count);
                    displayedEvents.add(count, updatedEvent);
                    notifyDataSetChanged();
                    // Stopping here is required, since continuing the for-each after remove and
                    // add on the same list would throw ConcurrentModificationException.
                    break;
                }
                count++;
            }
        }
    }

    public void setLoadMoreListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Holds exactly one of the three bindings, chosen by the constructor used in
     * onCreateViewHolder. The other two stay null, so onBindViewHolder must read the one that
     * matches the view type.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {
        public EventItemBinding3 itemBinding;
        public EventItemBinding genericBinding;
        public LottieBinding loadMoreBinding;

        public EventViewHolder(EventItemBinding3 itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public EventViewHolder(EventItemBinding genericBinding) {
            super(genericBinding.getRoot());
            this.genericBinding = genericBinding;
        }

        public EventViewHolder(LottieBinding loadMoreBinding) {
            super(loadMoreBinding.getRoot());
            this.loadMoreBinding = loadMoreBinding;
        }
    }

    /**
     * Drives the loading flag bound into each item and the highlight check. Bound items see the
     * flag through the LiveData, but the highlight changes only on rebind.
     */
    public void setLoading(boolean loading) {
        loadingState.setValue(loading);
    }
}
