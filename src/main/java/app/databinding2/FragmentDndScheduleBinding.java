/*
 * Abstract base for the schedule list screen. It holds the included empty-state binding, the list
 * and the toolbar, and declares the setters a concrete binding implements. Its three concrete
 * setters only forward to those abstract ones, giving the screen alternative names for the same
 * variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login.SignUpMarker;
import app.ui.adapter.DndScheduleAdapter;

/**
 * Base binding for fragment_dnd_schedule: the schedule list, its empty state and the toolbar.
 */
public abstract class FragmentDndScheduleBinding extends ViewDataBinding {
    @NonNull
    public final TextWithIconBinding emptyScreen;
    @NonNull
    public final TextWithIconBinding emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView scheduleList;
    @NonNull
    public final Toolbar toolbar;
    /**
     * This class never writes or reads these fields itself.
     */
    @Bindable
    public LiveData<Boolean> mLoading;
    @Bindable
    public String mEmptyMessage;
    @Bindable
    public DndScheduleAdapter mAdapter;
    @Bindable
    public SignUpMarker mEmptyAction;
    @Bindable
    public String mEmptyTitle;

    /**
     * One included binding and one RecyclerView arrive, and each is exposed under two field names
     * that point to the same object. setContainedBinding registers the include as a child of this
     * binding.
     */
    public FragmentDndScheduleBinding(Object bindingComponent, View root, int localFieldCount, TextWithIconBinding emptyScreen, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.emptyScreen = emptyScreen;
        this.emptyLayout = emptyScreen;
        setContainedBinding(this.emptyScreen);
        this.recyclerView = recyclerView;
        this.scheduleList = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setEmptyMessage(@Nullable String emptyMessage);

    public abstract void setAdapter(@Nullable DndScheduleAdapter adapter);

    public abstract void setEmptyAction(@Nullable SignUpMarker emptyAction);

    public abstract void setEmptyTitle(@Nullable String emptyTitle);

    /** The list shows the loading overlay while schedules are being deleted. */
    public void setIsDeleting(@Nullable LiveData<Boolean> isDeleting) {
        setLoading(isDeleting);
    }

    /**
     * Fills the same variable as setEmptyMessage, so whichever of the two is called last wins.
     */
    public void setEmptyDescription(@Nullable String emptyDescription) {
        setEmptyMessage(emptyDescription);
    }

    /** The screen is the empty state's action. */
    public void setFragment(@Nullable SignUpMarker fragment) {
        setEmptyAction(fragment);
    }
}
