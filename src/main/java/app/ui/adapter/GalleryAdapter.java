/*
 * Shows a grid of media items, either as video clips with a thumbnail and play icon or as plain
 * images, with checkboxes when selection mode is on. In video mode it derives a thumbnail file
 * name from each clip's title; if that file exists under baseDirectory it loads it and records its
 * path on the item, and otherwise it loads the clip file itself. Items, selection mode and base
 * directory are set by separate calls that do not refresh the list, so callers redraw after
 * changing them. Every third position, starting at 0, uses a full-size layout and the rest use a
 * small one.
 */
package app.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.MediaItem;

import b.e.a.b_2;
import b.e.a.f_2;
import b.e.a.g_2;

import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GalleryAdapter extends SelectableAdapter<MediaItem, GalleryAdapter.GalleryViewHolder> {

    public List<MediaItem> items = new ArrayList<>();
    /**
     * 200 selects the video path in onBindViewHolder; any other value treats the items as images.
     */
    public int mode;
    public boolean selectionMode;
    public String baseDirectory;
    /**
     * Matches optional underscore-digit pairs, then any run of '_', 'w' or 'p', then a dot;
     * replacing the first match with a dot strips such a suffix before the extension.
     */
    public Pattern pattern;

    public GalleryAdapter(int mode) {
        this.selectionMode = false;
        this.mode = mode;
        pattern = Pattern.compile("(_\\d{1})*[_[wp]]*(\\.)");
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // videos: show a thumbnail next to the clip if there is one
        if (mode == 200) {
            File file1 = null;
            String title = items.get(position).title;
            holder.videoPlayIcon.setVisibility(View.VISIBLE);
            // Thumbnail names are resolved inside baseDirectory, so it should be set before video
            // items bind.
            String parentFolder = baseDirectory + File.separator;

            if (title.contains(".flv")) {
                // For the title cam_1_w.flv the first match is _1_w., which gives cam.flv and then
                // cam.png inside baseDirectory.
                if (pattern != null && pattern.matcher(title).find()) {
                    file1 = new File(new StringBuilder(parentFolder)
                            .append(pattern.matcher(title)
                                    .replaceFirst(".")
                                    .replace(".flv", ".png"))
                            .toString());
                } else {
                    // The .jpg name keeps the whole title and swaps only the extension.
                    file1 = new File(new StringBuilder(parentFolder)
                            .append(title
                                    .replace(".flv", ".jpg"))
                            .toString());
                }
            } else if (title.contains(".mp4")) {
                if (pattern != null && pattern.matcher(title).find()) {
                    file1 = new File(new StringBuilder(parentFolder)
                            .append(pattern.matcher(title)
                                    .replaceFirst(".")
                                    .replace(".mp4", ".png"))
                            .toString());
                } else {
                    file1 = new File(new StringBuilder(parentFolder)
                            .append(title
                                    .replace(".mp4", ".jpg"))
                            .toString());
                }
            }

            // A title with neither .flv nor .mp4 leaves file1 null, so the item's own file is
            // loaded instead.
            if (file1 != null && file1.exists()) {
                MediaItem item = items.get(position);
                // Writes the found thumbnail path back onto the shared item.
                item.thumbPath = file1.getAbsolutePath();

                ((f_2) b_2.d(holder.image.getContext()).a(Uri.fromFile(file1)).b(R.drawable.ic_eventdefault)).a(holder.image);
            } else {
                g_2 requestManager = b_2.d(holder.image.getContext());
                File file = new File(items.get(position).filePath);
                ((f_2) requestManager.c().a(file).b(R.drawable.ic_eventdefault)).a(holder.image);
            }
        } else {
            // Image mode loads the file by its Uri and hides the play icon, which a recycled video
            // row may still be showing.
            String filePath = items.get(position).filePath;
            g_2 requestManager = b_2.d(holder.image.getContext());
            File file = new File(filePath);
            requestManager.a(Uri.fromFile(file)).a(holder.image);

            holder.videoPlayIcon.setVisibility(View.GONE);
        }

        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The checkbox state comes from the inherited selectedPositions.
            holder.checkBox.setChecked(selectedPositions.get(position));
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the selection, marks indices 0 to size-1 as selected, then redraws; with no items the
     * selection ends up empty.
     */
    public void selectAll() {
        selectedPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            selectedPositions.put(i, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Results cycle 0, 1, 2, so positions 0 to 5 get types 0, 1, 2, 0, 1, 2, and positions 0
        // and 3 use the full layout.
        return position % 3;
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public CheckBox checkBox;
        public ImageView videoPlayIcon;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.gallery_item);
            // This checkbox id is taken from another library's R class.
            this.checkBox = itemView.findViewById(com.zenvivio.libm2m.R.id.checkbox);
            this.videoPlayIcon = itemView.findViewById(R.id.video_play);
        }
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Type 0 gets the full layout; types 1 and 2 share the small one.
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_view_full, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_view_small, parent, false);
        }
        return new GalleryViewHolder(itemView);
    }

    /**
     * Copies into the owned list without notifying.
     */
    public void setItems(List<MediaItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setBaseDirectory(String baseDirectory) {
        this.baseDirectory = baseDirectory;
    }
}
