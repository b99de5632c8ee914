/*
 * Shows saved videos as full-screen pages with a thumbnail and a play button, and plays a chosen
 * file through an FFMpegPlayer. Each bind records the holder in boundHolder, and playback,
 * resizing and release all act on that holder. Player events return as messages on a main-thread
 * Handler: the size message sets the aspect ratio and surface size, the start message hides the
 * progress view and resizes, and the stop message shows the play button and releases the player.
 * computeScreenSize needs ratio to be known, and resizeSurface uses its results.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.MediaItem;
import app.gallery.SelectionListener;

import b.e.a.b_2;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.IPlaylistUpdater;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import t.a.a;

public class VideoPlaybackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Handler.Callback {
    /**
     * The landscape surface size in pixels, fitted to the screen by computeScreenSize while
     * keeping ratio.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Video width divided by height, set only by the size message and 0 until then.
     */
    public float ratio;

    public IPlaylistUpdater playlistUpdater;
    /**
     * The holder bound most recently; every playback call works on it, not on a holder chosen by
     * position.
     */
    public VideoViewHolder boundHolder;

    public Context context;
    public List<MediaItem> items = new ArrayList<>();
    public SelectionListener listener;
    public String folderPath;

    /**
     * Duration in milliseconds, read in setupFFMpegPlayback. A value of 0 means unknown, and then
     * no duration is set on the movie view.
     */
    public int duration = 0;

    public MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    /**
     * Matches a dot preceded by any run of "_digit" groups and "_", "w" or "p" characters, for
     * example "_1." in "event_1.mp4".
     */
    public Pattern thumbnailPattern;

    public int screenLongSide;
    public int screenShortSide;

    /**
     * The Handler is built on the main looper with this class as its callback, so player messages
     * reach handleMessage on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    public VideoPlaybackAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        thumbnailPattern = Pattern.compile("(_\\d{1})*[_[wp]]*(\\.)");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // video size changed: arg1 is the width, arg2 the height
            case -905969652:
                int w = msg.arg1;
                int h = msg.arg2;
                ratio = (float) w / h;

                a.c.a("Video width, height, ratio: " + w + ", " + h + ", " + ratio, new Object[0]);

                computeScreenSize();

                // The player is read back from the movie view so the playlist can be marked as
                // loaded once the size is known.
                playlistUpdater = boundHolder.movieView.getFFMpegPlayer();
                if (playlistUpdater != null) {
                    if (boundHolder.movieView != null) {
                        // Re-applies the duration read in setupFFMpegPlayback, and is skipped when
                        // it could not be read.
                        if (duration != 0) {
                            boundHolder.movieView.setDuration(duration);
                        }
                    }

                    playlistUpdater.finishLoadingPlaylist(true);
                }

                break;
            // video stream started
            case -905969660:
                a.c.a("video stream started", new Object[0]);
                boundHolder.progressView.setVisibility(View.GONE);
                listener.setSelectionMode(false);

                ((Activity) context).runOnUiThread(() -> resizeSurface());
                break;

            // video stream stopped unexpectedly
            case -905969661:
                a.c.a("video stream stopped unexpectedly", new Object[0]);
                break;

            // video stream has stopped
            case -905969657:
                a.c.a("handle messg MSG_VIDEO_STREAM_HAS_STOPPED " + ": finishing.. () ", new Object[0]);
                boundHolder.playButton.setVisibility(View.VISIBLE);
                boundHolder.progressView.setVisibility(View.GONE);
                // Selection mode is restored and the overlay is hidden before release. Passing
                // false keeps the movie view and the handler for the next play.
                listener.setSelectionMode(true);
                listener.setVisible(false);
                releasePlayer(false);

                break;
        }

        return false;
    }


    /**
     * Resize the video surface data.
     *
     */
    public final void resizeSurface() {
        // Landscape uses the fitted size from computeScreenSize. Portrait fills the screen's short
        // side and derives the height from ratio, so width 1080 at ratio 1.78 gives height 607.
        // The layout params change only while the movie view is visible.
        Configuration myConfig = context.getResources().getConfiguration();
        int orientation = myConfig.orientation;
        boolean landscape = (orientation & Configuration.ORIENTATION_LANDSCAPE) == Configuration.ORIENTATION_LANDSCAPE;

        int width;
        int height;

        if (landscape) {
            width = surfaceWidth;
            height = surfaceHeight;
        } else {
            width = screenShortSide;
            height = (int) (width / ratio);
        }
        if ((boundHolder.movieView != null) && (boundHolder.movieView.getVisibility() == View.VISIBLE)) {
            ViewGroup.LayoutParams lp = boundHolder.movieView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            boundHolder.movieView.setLayoutParams(lp);
            a.c.a("ffmpeg surface resized: width: " + width + ", height: " + height, new Object[0]);

        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind overwrites boundHolder, so later playback calls act on whichever holder was
        // bound last.
        boundHolder = (VideoViewHolder) holder;

        String fileName = items.get(position).title;
        File previewFile = null;
        String thumbnailPath = folderPath + File.separator;

        // For .flv or .mp4 names, the preview is the name with the pattern's first match replaced
        // by a dot and the extension changed to .png, so "event_1.mp4" gives "event.png". Without
        // a match, it is the name with .jpg. Other names get no preview file.
        if (fileName.contains(".flv")) {
            if (thumbnailPattern != null && thumbnailPattern.matcher(fileName).find()) {
                previewFile = new File(thumbnailPath + thumbnailPattern.matcher(fileName).replaceFirst(".").replace(".flv", ".png"));
            } else {
                previewFile = new File(thumbnailPath + fileName.replace(".flv", ".jpg"));
            }
        } else if (fileName.contains(".mp4")) {
            if (thumbnailPattern != null && thumbnailPattern.matcher(fileName).find()) {
                previewFile = new File(thumbnailPath + thumbnailPattern.matcher(fileName).replaceFirst(".").replace(".mp4", ".png"));
            } else {
                previewFile = new File(thumbnailPath + fileName.replace(".mp4", ".jpg"));
            }
        }

        // When no preview file exists, the chain is given the video file itself instead.
        if (previewFile != null && previewFile.exists()) {
            b_2.d(boundHolder.thumbnailView.getContext())
                    .a(Uri.fromFile(previewFile))
                    .b(R.drawable.ic_eventdefault).a(boundHolder.thumbnailView);
        } else {
            b_2.d(boundHolder.thumbnailView.getContext())
                    .c()
                    .a(new File(items.get(position).filePath))
                    .b(R.drawable.ic_eventdefault).a(boundHolder.thumbnailView);
        }

        // The listener captures position from this bind, but it uses boundHolder as it is at click
        // time.
        boundHolder.playButton.setOnClickListener(v -> {
            a.c.a("play button clicked", new Object[0]);
            boundHolder.thumbnailView.setVisibility(View.GONE);
            boundHolder.playButton.setVisibility(View.GONE);
            boundHolder.movieView.setVisibility(View.VISIBLE);
            boundHolder.progressView.setVisibility(View.VISIBLE);
            String path = items.get(position).filePath;
            setupFFMpegPlayback(path);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_full_screen_layout, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Copies the given items into the adapter's own list; no change notification is sent here.
     */
    public void setItems(List<MediaItem> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    /**
     * Sorts the display size into short and long sides, then fits the video inside a long-by-short
     * box. If the short side times ratio exceeds the long side, the width becomes the long side;
     * otherwise the height becomes the short side. For example, 2340 by 1080 at ratio 1.78 gives
     * 1080 × 1.78 = 1920, which fits, so the surface is 1920 by 1080.
     */
    public final void computeScreenSize() {
        Resources r = this.context.getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        int defWidth = dm.widthPixels;
        int defHeight = dm.heightPixels;

        if (defWidth > defHeight) {
            screenShortSide = defHeight;
            screenLongSide = defWidth;
        } else {
            screenShortSide = defWidth;
            screenLongSide = defHeight;
        }

        a.c.a("Default screen size: default width, default height: " + screenLongSide + ", " + screenShortSide, new Object[0]);

        if (((float) screenShortSide * ratio) > screenLongSide) {
            surfaceWidth = screenLongSide;
            surfaceHeight = (int) (surfaceWidth / ratio);

        } else {
            surfaceHeight = screenShortSide;
            surfaceWidth = (int) (surfaceHeight * ratio);

        }

        a.c.a("Recalculate default size: width: " + surfaceWidth + ", height: " + surfaceHeight, new Object[0]);
    }


    /**
     * Runs on a new thread and releases the player only if it is playing and not already being
     * released. With cleanUp set, it also cleans up the movie view, clears the handler's messages
     * and sets handler to null, the field that setupFFMpegPlayback hands to each new player.
     */
    public void releasePlayer(final boolean cleanUp) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ((boundHolder != null) && (boundHolder.movieView != null)) {
                    if (boundHolder.movieView.isPlaying()) {
                        // Just release the player once.
                        if (!boundHolder.movieView.isReleasingPlayer()) {
                            boundHolder.movieView.release();
                            if (cleanUp) {
                                boundHolder.movieView.cleanUpMovieView();
                            }
                        }
                    }
                }

                if ((handler != null) && (cleanUp)) {
                    handler.removeCallbacksAndMessages(this);
                    handler = null;
                }
            }
        }).start();

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    private void setupFFMpegPlayback(String path) {
        a.c.a("setupFFMpegPlayback", new Object[0]);

        // The player and the movie view both receive the handler, which is how the size, start and
        // stop messages reach handleMessage.
        FFMpegPlayer ffMpegPlayer = new FFMpegPlayer(handler, true, false);
        boundHolder.movieView.setFFMpegPlayer(ffMpegPlayer);

        boundHolder.movieView.initVideoView(handler, true, false);

        File file = new File(path);
        try {
            // Any failure leaves duration at 0, including a missing duration key that makes
            // parseInt throw.
            metadataRetriever.setDataSource(context, Uri.fromFile(file));
            duration = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            metadataRetriever.release();
        } catch (RuntimeException | java.io.IOException ex) {
            a.c.b(ex.getMessage(), new Object[0]);
            duration = 0;
        }

        int mDuration = duration;
        boundHolder.movieView.setShouldShowDuration(true);
        if (mDuration != 0) {
            boundHolder.movieView.setDuration(mDuration);
        }

        // Loading starts here, and the start and size messages that follow drive the rest of the
        // UI.
        boundHolder.movieView.setVideoPath(path, true);
        listener.setVisible(true);
    }

    /**
     * In landscape the movie view fills its parent, and in portrait its height is fixed to
     * event_playback_height. Both cases center it, then recompute the fitted size and resize the
     * surface, and boundHolder must already be set.
     */
    public void applyOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            boundHolder.movieView.setLayoutParams(lp);
            computeScreenSize();
            resizeSurface();
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.event_playback_height));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            boundHolder.movieView.setLayoutParams(lp);
            computeScreenSize();
            resizeSurface();
        }
    }

    /**
     * Holds the thumbnail, play button, movie view and progress animation of one video.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;

        public ImageButton playButton;

        public FFMpegMovieViewAndroid movieView;

        public LottieAnimationView progressView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.image_view);
            playButton = itemView.findViewById(R.id.video_play);
            movieView = itemView.findViewById(R.id.movieView);
            progressView = itemView.findViewById(R.id.progress);
        }
    }
}
