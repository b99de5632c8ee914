/*
 * Shows a list of tips videos loaded feed by feed, with a player fragment above the list.
 * onCreateView reads feed entries from remote settings, with a resource array as fallback, and
 * loadNext takes them one at a time. loadFeed parses a feed cached in ContentPrefs, or fetches it
 * first. The parser hands its videos back through update, which appends them to the adapter's
 * list. Scrolling to the end asks for the next entry, and loadingMore keeps to one request at a
 * time. Once VideoPlayerInitListener sets youTubePlayer, taps switch currentVideo and count longer
 * views in UserPreferences.
 */
package app.prenatal.profile.tips;

import app.util.ScreenTracker;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseHubbleFragment;
import app.di.component.Injectable;
import app.account.data.MotherProfile;
import app.feed.ArticleFetchTask;
import app.feed.VideoFeedParser;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.tracker.content.FeedConfig;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;
import b.h.a.d.a.b_2;
import b.h.a.d.a.c.m_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.parser.Video;
import com.hubbleconnected.hubbleready.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import k.a.n_2;

import org.xmlpull.v1.XmlPullParserException;

public class ThermometerTipsVideoFragment  extends BaseHubbleFragment implements Observer, Injectable {

    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    public Toolbar toolbar;
    public LinearLayoutManager layoutManager;
    public LottieAnimationView loadingView;

    /**
     * Holds the videos the adapter shows; a trailing null is kept while more feeds may follow.
     */
    public ArrayList<Video> videos = new ArrayList<>();
    public boolean loadingMore = false;
    /**
     * Index of the next entry in videoLinks to load; it rises before a feed is fetched, not after.
     */
    public int linkIndex = 0;
    public b_2 playerFragment;

    public YouTubePlayer youTubePlayer;
    public Video currentVideo = null;

    public int scrollState;
    public boolean isFullscreen = false;
    public k.a.u.a disposables = new k.a.u.a();

    public int lastVisibleIndex;
    public int itemCount;
    public String[] videoLinks;

    public Handler handler = new Handler(Looper.getMainLooper());

    @Inject
    public ContentPrefs contentPrefs;

    @Inject
    public MotherProfile motherProfile;

    @Inject
    public BackupPreferences backupPrefs;

    @Inject
    public RemoteSettings remoteSettings;

    @Inject
    public UserPreferences userPrefs;

    /**
     * While the player is fullscreen, back becomes a call on the player instead of popping the
     * navigation stack.
     */
    public OnBackPressedCallback backCallback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            if (isFullscreen && youTubePlayer != null) {
                ((m_2) youTubePlayer).c(false);
            } else {
                NavHostFragment.findNavController(ThermometerTipsVideoFragment.this).popBackStack();
            }
        }
    };

    /**
     * Each entry is split on commas and its second part is the feed key, so an entry such as
     * label,feedUrl loads feedUrl; an entry without a comma throws.
     */
    public final void loadNext(String[] videoLinks) {
        if (linkIndex < this.videoLinks.length) {
            String link = videoLinks[linkIndex];
            String[] pair = link.split(",");
            linkIndex++;
            loadFeed(pair[1]);
        }
    }

    /**
     * The feed text is looked up in ContentPrefs under the link itself. Only on a miss does
     * ArticleFetchTask run, and its success callback reads the same key back before parsing.
     */
    public void loadFeed(String link) {
        String contents = contentPrefs.preferences.getString(link, null);
        if (contents != null) {
            try {
                VideoFeedParser parser = new VideoFeedParser();
                parser.addObserver(this);
                parser.parseFeed(contents);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        } else {
            ArticleFetchTask task = new ArticleFetchTask(contentPrefs);
            task.callback = new ArticleFetchTask.ArticleFetchCallback() {
                @Override
                public void onSuccess() {
                    String contents = contentPrefs.getString(link, null);
                    parseFeed(contents);
                }

                @Override
                public void onFailure() {
                    // On failure the walk goes on through loadNext rather than stopping.
                    linkIndex++;
                    loadNext(videoLinks);
                }
            };
            task.execute(link);
        }
    }

    public final void parseFeed(String contents) {
        try {
            VideoFeedParser parser = new VideoFeedParser();
            parser.addObserver(this);
            parser.parseFeed(contents);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds one to the counter under prefs.user.feedback_youtube_video_view only when the player's
     * h() value is above 30 * 1000. Callers run it before switching videos and on stop.
     */
    public final void recordVideoView() {
        if (((m_2) youTubePlayer).h() > 30 * 1000) {
            long views = userPrefs.getLong("prefs.user.feedback_youtube_video_view", 0);
            views++;
            userPrefs.saveLong("prefs.user.feedback_youtube_video_view", views);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;

        view = inflater.inflate(R.layout.videos_fragmnet, container, false);

        playerFragment = new b_2();
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.youtube_player_container, playerFragment, b_2.class.getSimpleName());
        transaction.commit();
        // The listener stores the player in youTubePlayer once it is ready; until then the player
        // calls in this class are guarded by null checks.
        playerFragment.a(DeviceUtils2.PLAYER_API_KEY, new VideoPlayerInitListener(ThermometerTipsVideoFragment.this));

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadingView = (LottieAnimationView) view.findViewById(R.id.loading_animation_view);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        videoAdapter = new VideoAdapter(videos, getActivity());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                itemCount = layoutManager.getItemCount();
                lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                scrollState = newState;

                // Loads more only when scrolling has stopped, entries remain, no load is pending
                // and the last item is visible. With 11 items, a last visible position of 10 meets
                // 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linkIndex < videoLinks.length && !loadingMore && (itemCount == (lastVisibleIndex + 1))) {
                    loadingMore = true;
                    loadNext(videoLinks);
                }
            }
        });

        loadingView.setVisibility(View.VISIBLE);
        try {
            String jsonConfig = remoteSettings.getString("thermometer_health_tips_video");
            Gson gson = new Gson();
            FeedConfig config = gson.fromJson(jsonConfig, FeedConfig.class);
            // A JSON error leaves videoLinks as it was, and the finally block then falls back to
            // the roo_video_links array when no links are set.
            videoLinks = config.getLinks();
        } catch (JsonSyntaxException e) {
            // ignored
        } finally {
            if (videoLinks == null || videoLinks.length <= 0) {
                videoLinks = getResources().getStringArray(R.array.roo_video_links);
            }
            // Restarts at the first entry each time the view is built.
            linkIndex = 0;
            loadNext(videoLinks);
        }

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        videoAdapter.getVideoClicks().subscribe(new n_2() {
            @Override
            public void a(Object o) {
                Video video = (Video) o;
                if (youTubePlayer != null) {
                    // Counts the view of the video being left before currentVideo moves to the
                    // tapped one.
                    recordVideoView();
                    currentVideo = video;
                    ((m_2) youTubePlayer).b(video.getThumbnailUrl());
                }
            }

            @Override
            public void a(k.a.u.b_2 d) {
                disposables.b(d);
            }

            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {

            }
        });
        // Registered against the view lifecycle and also removed in onDestroyView, so back
        // handling ends with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.b();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoAdapter != null) {
            videoAdapter.clear();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        if (youTubePlayer != null) {
            ((m_2) youTubePlayer).a(true);
            // Nulled so the player checks elsewhere treat the player as gone once the view is
            // destroyed.
            youTubePlayer = null;
        }
        backCallback.remove();
        if (handler != null) {
            // Drops any pending posts so none run against a destroyed view.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        ScreenTracker.trackScreen(getActivity(), "ThermometerTips-Video");
    }

    @Override
    public void onStop() {
        if (youTubePlayer != null) {
            // Counts the current view when the screen stops, since no later tap will do it.
            recordVideoView();
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void update(Observable elements, Object arg) {
        // Called by VideoFeedParser with the parsed list as arg. Clearing loadingMore lets the
        // scroll listener ask for the next entry.
        loadingMore = false;
        if (videos.size() == 0) {
            videos.addAll((ArrayList<Video>) arg);
            // This trailing null is removed at the start of each later batch. It is put back only
            // while linkIndex is below videoLinks.length - 1.
            videos.add(null);
            loadingView.setVisibility(View.GONE);
            // If the player was ready before any videos arrived, the first video becomes current
            // here; VideoPlayerInitListener covers the opposite order.
            if (youTubePlayer != null && !((m_2) youTubePlayer).j() && videos.size() > 0) {
                currentVideo = videos.get(0);
                ((m_2) youTubePlayer).a(videos.get(0).getThumbnailUrl());
            }
        } else {
            videos.remove(videos.size() - 1);
            videos.addAll((ArrayList<Video>) arg);
            if (linkIndex < (videoLinks.length - 1)) {
                videos.add(null);
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }

        }
        // With a single entry no more feeds can follow, so the trailing element is dropped: five
        // parsed videos become six entries with the null, then five again.
        if ((videoLinks.length == 1)) {
            videos.remove(videos.size() - 1);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        // The adapter gets the same list object each time, followed by a full refresh.
        videoAdapter.setVideos(videos);
        videoAdapter.notifyDataSetChanged();
    }
}
