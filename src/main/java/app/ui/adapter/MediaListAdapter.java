/*
 * Shows LullabyTrack entries in a RecyclerView with three row kinds: a remote track row (type 0),
 * a local track row for device type "100" (type 1), and a trailing load-more row (type 2) that
 * exists only while the list is non-empty. Each track row binds the track, its position and the
 * weakly held ItemActionListener. Remote rows may also load a thumbnail and open a delete popup
 * from their badge. The setters for items, loading state and lifecycle owner only assign fields
 * and never notify the RecyclerView, so callers must do that themselves.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.upload.ItemActionListener;
import app.audio.upload.LullabyTrack;
import app.databinding2.ItemCardBinding;
import app.databinding2.LottieSplashBinding;
import app.databinding2.UserProfileBinding;

import common.util.KeyBuilder;
import b.e.a.b_2;

import com.hubbleconnected.hubbleready.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {
    /**
     * Held weakly so the adapter does not keep the listener alive; every get() here may return
     * null.
     */
    public WeakReference<ItemActionListener> callbackRef;
    public WeakReference<Context> contextRef;
    /**
     * Read only when the footer row is bound, so after setLoading the footer must be rebound to
     * show the change.
     */
    public boolean loading;
    /**
     * Compared with "12" and "02" for every remote row, so it must be non-null whenever such a row
     * is bound.
     */
    public String mediaType;
    public ArrayList<LullabyTrack> items = new ArrayList<>();
    /**
     * Given to each binding in onCreateViewHolder, so it must be set before holders are created;
     * holders made earlier keep the owner that was set at their creation.
     */
    public LifecycleOwner lifecycleOwner;

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public final MediaListAdapter adapter = MediaListAdapter.this;
        /**
         * Exactly one of these three bindings is set, by the constructor that matches the row
         * type, and the other two stay null. onBindViewHolder must therefore pick the field by the
         * same tests used in getItemViewType.
         */
        public UserProfileBinding binding;
        public ItemCardBinding localBinding;
        public LottieSplashBinding loadMoreBinding;

        /**
         * Builds a one-entry menu whose item id 1 is the id DeleteMenuItemListener checks for;
         * position is the row index captured when the badge listener was set.
         */
        public void showPopupMenu(int position, View view) {
            PopupMenu popupMenu = new PopupMenu(MediaListAdapter.this.contextRef.get(), view);
            popupMenu.getMenu().add(0, 1, 0, MediaListAdapter.this.contextRef.get().getString(R.string.delete));
            popupMenu.setOnMenuItemClickListener(new DeleteMenuItemListener(this, position));
            popupMenu.show();
        }

        public MediaViewHolder(LottieSplashBinding lottieSplashBinding) {
            super(lottieSplashBinding.getRoot());
            this.loadMoreBinding = lottieSplashBinding;
        }

        public MediaViewHolder(UserProfileBinding userProfileBinding) {
            super(userProfileBinding.getRoot());
            this.binding = userProfileBinding;
        }

        public MediaViewHolder(ItemCardBinding itemCardBinding) {
            super(itemCardBinding.getRoot());
            this.localBinding = itemCardBinding;
        }
    }

    public static String getMediaType(MediaListAdapter mediaListAdapter) {
        return mediaListAdapter.mediaType;
    }

    public MediaListAdapter(WeakReference<Context> contextRef, String mediaType, WeakReference<ItemActionListener> callbackRef) {
        this.contextRef = contextRef;
        this.mediaType = mediaType;
        this.callbackRef = callbackRef;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // An empty list gives no rows at all, not even the footer. Otherwise one extra row is
        // added: 3 tracks give 4 rows, with the footer at position 3.
        if (this.items.size() == 0) {
            return 0;
        }
        return this.items.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The position just past the last track is the footer. Positions below it are typed by
        // device type, where "100" means a local row.
        if (position == this.items.size()) {
            return 2;
        }
        return "100".equals(this.items.get(position).getDeviceType()) ? 1 : 0;
    }

    public void setItems(ArrayList<LullabyTrack> items) {
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Row types match getItemViewType: 0 uses the remote layout, 1 the local layout and 2 the
        // load-more layout.
        if (viewType == 0) {
            UserProfileBinding userProfileBinding = (UserProfileBinding) KeyBuilder.inflate(viewGroup, R.layout.media_list_item, viewGroup, false);
            userProfileBinding.setLifecycleOwner(this.lifecycleOwner);
            return new MediaViewHolder(userProfileBinding);
        } else if (viewType == 1) {
            ItemCardBinding itemCardBinding = (ItemCardBinding) KeyBuilder.inflate(viewGroup, R.layout.media_list_item_local, viewGroup, false);
            itemCardBinding.setLifecycleOwner(this.lifecycleOwner);
            return new MediaViewHolder(itemCardBinding);
        } else if (viewType != 2) {
            return null;
        } else {
            LottieSplashBinding lottieSplashBinding = (LottieSplashBinding) KeyBuilder.inflate(viewGroup, R.layout.media_list_load_more, viewGroup, false);
            lottieSplashBinding.setLifecycleOwner(this.lifecycleOwner);
            return new MediaViewHolder(lottieSplashBinding);
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull MediaViewHolder mediaViewHolder, int position) {
        // The footer test comes first because at that position items.get would be out of range.
        if (position == this.items.size()) {
            mediaViewHolder.loadMoreBinding.setVisible(mediaViewHolder.adapter.loading);
        } else if ("100".equals(this.items.get(position).getDeviceType())) {
            // Local rows get the track, its index and the current listener, which is null if the
            // weak reference has been cleared.
            LullabyTrack localTrack = this.items.get(position);
            mediaViewHolder.localBinding.setItem(localTrack);
            mediaViewHolder.localBinding.setBadgeCount(Integer.valueOf(position));
            mediaViewHolder.localBinding.setSettings(mediaViewHolder.adapter.callbackRef.get());
        } else {
            LullabyTrack track = this.items.get(position);
            mediaViewHolder.binding.setProfile(track);
            mediaViewHolder.binding.setCount(Integer.valueOf(position));
            mediaViewHolder.binding.setStatus(mediaViewHolder.adapter.callbackRef.get());
            // Only media types "12" and "02" load thumbnails; for other types no load is started
            // here.
            if (getMediaType(mediaViewHolder.adapter).equals("12") || getMediaType(mediaViewHolder.adapter).equals("02")) {
                String thumbnailUrl = mediaViewHolder.adapter.items.get(position).getThumbnailUrl();
                t.a.a.c.a("Thumbnail url present..fetching thumbnail", new Object[0]);
                // TextUtils.isEmpty covers both null and "", so a track without a URL starts no
                // load.
                if (!TextUtils.isEmpty(thumbnailUrl)) {
                    b_2.d(mediaViewHolder.adapter.contextRef.get()).a(thumbnailUrl).b(R.drawable.ic_melodyicon).a(R.drawable.ic_melodyicon).a(50, 50).d().a(mediaViewHolder.binding.avatar);
                }
            }
            // A new listener is set on each bind and captures this bind's position, which is the
            // index the delete callback receives. The row must be rebound after items shift, or
            // the callback gets the old index.
            mediaViewHolder.binding.badge.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    mediaViewHolder.showPopupMenu(position, view);
                }
            });
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return position;
    }
}
