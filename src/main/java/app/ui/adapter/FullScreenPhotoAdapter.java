/*
 * Pages through photos full screen, with one image view per item. setPhotos copies the given media
 * items into the adapter's own list. Each bind loads the file at the item's filePath into the
 * row's image view, through a request chain started from the stored context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.MediaItem;

import b.e.a.b_2;
import b.e.a.g_2;

import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FullScreenPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MediaItem> photos = new ArrayList<>();

    public FullScreenPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the caller's list rather than keeping it, and does not notify, so the caller
     * refreshes afterwards.
     */
    public void setPhotos(List<MediaItem> photos) {
        this.photos.clear();
        this.photos.addAll(photos);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder h = (PhotoViewHolder) holder;

        // The request is started from the adapter's context, not from the holder's view.
        g_2 requestManager = b_2.d(context);
        // Only filePath is read; the item's other fields play no part here.
        File file = new File(photos.get(position).filePath);
        requestManager.c().a(file).a(h.imageView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so RecyclerView can add the view itself.
        View v1 = LayoutInflater.from(context).inflate(R.layout.photo_full_screen_layout, parent, false);
        return new PhotoViewHolder(v1);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.image_view);
        }

    }
}
