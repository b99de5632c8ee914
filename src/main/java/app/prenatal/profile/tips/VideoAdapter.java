/*
 * Shows a list of videos in a RecyclerView, where a null entry stands for a loading row with a
 * progress bar. getItemViewType maps non-null items to type 1 and null items to type 2.
 * onCreateViewHolder inflates a layout from that type, and onBindViewHolder casts the holder using
 * the same null test. Taps on any row go to a PublishSubject that callers reach through
 * getVideoClicks.
 */
package app.prenatal.profile.tips;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.parser.Video;
import com.hubbleconnected.hubbleready.R;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Locale;

public class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference, so clear() empties the same list object the caller passed in.
     */
    public ArrayList<Video> videos;
    /**
     * Emits the video at the tapped position to current subscribers only; a PublishSubject doesn't
     * replay earlier taps to later subscribers.
     */
    public final PublishSubject<Video> videoClicks = PublishSubject.create();



    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView thumbnailView;
        public TextView providerView;
        public TextView viewsView;

        public VideoViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            thumbnailView = v.findViewById(R.id.image);
            providerView = v.findViewById(R.id.provider);
            viewsView =  v.findViewById(R.id.views);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    public VideoAdapter(ArrayList<Video> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return videos.size();

    }
    @Override
    public int getItemViewType(int position) {
        // A null item is shown as a loading row.
        if (videos.get(position) != null) {
            return 1;
        } else {
            return 2;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        Video originalSong = videos.get(position);
        Locale.setDefault(Locale.getDefault());



        // This null test matches getItemViewType, so the cast fits the ProgressViewHolder created
        // for type 2.
        if (videos.get(position)==null) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        } else {
            VideoViewHolder genericTopStoriesViewHolder = (VideoViewHolder) holder;
            genericTopStoriesViewHolder.titleView.setText(Html.fromHtml(originalSong.getTitle()));
            genericTopStoriesViewHolder.providerView.setText(originalSong.getDuration());
            // Shows the date value followed by the localized views label.
            genericTopStoriesViewHolder.viewsView.setText(originalSong.getDate()+" "+context.getString(R.string.views));
            // The thumbnail is loaded only when the item has a URL.
            if (originalSong.getUrl()!=null) {
                b.e.a.b_2.d(context).a(originalSong.getUrl()).b().a(genericTopStoriesViewHolder.thumbnailView);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at click time, using the position captured when the row was
                // bound.
                videoClicks.onNext(videos.get(position));
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is what getItemViewType returns for non-null items; every other type gets the
        // progress layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row, parent, false);
            return new VideoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    /**
     * Only replaces the list reference held by the adapter.
     */
    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public PublishSubject<Video> getVideoClicks() {
        return videoClicks;
    }

    /**
     * Empties the current list in place; a null list is left as it is.
     */
    public void clear() {
        if (videos != null) {
            videos.clear();
        }
    }
}
