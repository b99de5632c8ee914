/*
 * Shows a scrolling list of videos built from a series of configured feeds, loading one feed at a
 * time as the user reaches the bottom, next to an embedded player fragment. Feed entries are
 * comma-separated pairs whose second field is a URL. loadFeed either parses cached XML or fetches
 * it first, and a VideoFeedParser observed by this fragment hands each parsed batch to update,
 * which appends it to the shared videos list and refreshes the adapter. linkIndex and isLoading
 * are shared by the scroll listener, the fetch callbacks and update, so the listener asks for a
 * new page only while isLoading is false. Taps on rows reach the player through the adapter's
 * click stream, and onDestroyView releases the player, subscriptions, pending handler callbacks
 * and the back-press callback.
 */
package com.jalbebex.android.app.feeds;

import app.util.ScreenTracker;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseFragment;
import app.di.component.Injectable;
import app.analytics.IterableManager;
import app.feed.ArticleFetchTask;
import app.feed.VideoFeedParser;
import app.prenatal.profile.tips.ContentPrefs;
import app.prenatal.profile.tips.VideoAdapter;
import app.tracker.content.FeedConfig;
import app.tracker.content.VideoPlayerListener;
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

import k.a.u.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

public class FeedsVideosFragment extends BaseFragment implements Observer, Injectable {

    /**
     * List handed to the adapter and changed in place by update; items arrive in the order their
     * feeds were loaded.
     */
    public ArrayList<Video> videos = new ArrayList<>();
    public VideoAdapter videoAdapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Set by the scroll listener when it requests the next feed and cleared in update, so a second
     * page request cannot start while one is pending.
     */
    public boolean isLoading = false;
    public int totalItemCount;
    public int lastVisiblePosition;
    /**
     * Each entry is a comma-separated pair whose second field is the feed URL; for example
     * "A,B".split(",")[1] gives "B".
     */
    public String[] videoLinks;
    /**
     * Position in videoLinks of the next feed to request; the first load in onActivityCreated
     * reads index 0 and leaves this at 1.
     */
    public int linkIndex = 0;
    public CompositeDisposable disposables = new CompositeDisposable();
    public YouTubePlayer youTubePlayer;
    public b_2 playerFragment;
    public LottieAnimationView loadingView;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Latest RecyclerView scroll state, kept so the delayed navigation runnable can check that the
     * list is still idle when it runs.
     */
    public int scrollState = 0;
    /**
     * Checked by backCallback to decide whether back leaves the activity.
     */
    public boolean isFullScreen = false;
    public boolean showToolBar = true;
    public boolean showPrenatalData = false;
    public Toolbar toolbar;
    @Inject public RemoteSettings appConfig;
    @Inject public ContentPrefs feedPrefs;

    /**
     * Receives each batch parsed by a VideoFeedParser this fragment observes, with arg cast to a
     * list of Video without checks. The first batch fills an empty list, later batches replace the
     * trailing placeholder, and the adapter is refreshed each time.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Clearing the flag lets the scroll listener request the following feed.
        isLoading = false;
        if (videos.size() == 0) {
            videos.addAll((ArrayList<Video>) arg);
            // a trailing null entry stands for the loading footer
            videos.add(null);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            try {


                if (youTubePlayer != null && !((m_2) youTubePlayer).j() && videos.size()>0) {
                    ((m_2) youTubePlayer).a(videos.get(0).getThumbnailUrl());

                }
            }catch(IllegalStateException e){
                t.a.a.c.b(Log.getStackTraceString(e));
            }
        } else {
            // Drop the previous footer placeholder before appending, so only the end of the list
            // carries one. With 3 videos plus a footer (size 4) and a batch of 2, the list goes to
            // 3, then 5, then 6 if another feed remains.
            videos.remove(videos.size() - 1);
            videos.addAll((ArrayList<Video>) arg);
            // A footer is kept only while an unread link remains; on the last feed it is left off
            // and overscroll is turned back on, undoing the OVER_SCROLL_NEVER set at startup.
            if (linkIndex<videoLinks.length -1) {
                videos.add(null);
            } else {
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);

            }
        }
        // With a single configured feed there is no next page, so the placeholder added after the
        // first batch is removed straight away.
        if (videoLinks.length ==1){
            videos.remove(videos.size() - 1);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
        }
        videoAdapter.setVideos(videos);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Loads one feed URL: XML already cached in feedPrefs under the URL as key is parsed at once,
     * otherwise an ArticleFetchTask is started and the parsed result reaches update later.
     */
    public void loadFeed(String url) {
        String xml = feedPrefs.preferences.getString(url, null);
        if (xml != null) {
            try {
                VideoFeedParser videoFeedParser = new VideoFeedParser();
                videoFeedParser.addObserver(this);
                videoFeedParser.parseFeed(xml);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        } else {
            ArticleFetchTask fetchTask = new ArticleFetchTask(feedPrefs);
            fetchTask.callback = new ArticleFetchTask.ArticleFetchCallback() {
                @Override
                public void onSuccess() {

                    // On success the XML is read from feedPrefs under the same URL key and parsed.
                    String data = feedPrefs.getString(url, null);
                    parseFeedXml(data);

                }

                @Override
                public void onFailure() {
                    // On failure move to the following link and try it, stopping once linkIndex
                    // passes the last entry, so each failure moves one entry further.
                    linkIndex++;
                    if (videoLinks.length > linkIndex)
                        loadFeed(videoLinks[linkIndex].split(",")[1]);
                }
            };
            fetchTask.execute(url);
        }
    }

    /**
     * Same parse path as the cached branch of loadFeed; parse errors are only printed, so update
     * is not called for that feed.
     */
    public final void parseFeedXml(String data) {
        try {
            VideoFeedParser videoFeedParser = new VideoFeedParser();
            videoFeedParser.addObserver(this);
            videoFeedParser.parseFeed(data);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        playerFragment =
                new b_2();

        FragmentTransaction fragmentTransaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(
                R.id.youtube_player_container, playerFragment, b_2.class.getSimpleName());
        fragmentTransaction.commit();

        playerFragment.a(DeviceUtils2.PLAYER_API_KEY, new VideoPlayerListener(this));

        setHasOptionsMenu(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        videoAdapter = new VideoAdapter(videos, getActivity());
        recyclerView.setAdapter(videoAdapter);
        // Drives paging and the activity's navigation bar: dragging mid-list hides the bar, and
        // becoming idle shows it again after two seconds and may request the next feed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                scrollState = newState;
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The state is checked again inside the runnable because scrolling may have
                    // resumed during the 2000 ms delay; the instanceof test is also false when the
                    // fragment is no longer attached and getActivity() returns null.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && getActivity() instanceof  FeedsActivity) {
                                ((FeedsActivity) getActivity()).setNavigationVisible(true);
                            }
                        }
                    }, 2000);
                    // load the next feed once the last item is shown
                    if (linkIndex< videoLinks.length && !isLoading && totalItemCount == lastVisiblePosition + 1) {
                        // Example: with 6 items, a last visible position of 5 meets totalItemCount
                        // == lastVisiblePosition + 1. linkIndex is advanced first, so the link at
                        // the old index is the one loaded.
                        isLoading = true;
                        linkIndex++;
                        loadFeed(videoLinks[linkIndex-1].split(",")[1]);
                    }

                } else if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING ) {

                    // Navigation is hidden only mid-list, past position 4 and before the last
                    // item, so it stays visible near the top and at the end.
                    if (lastVisiblePosition < totalItemCount - 1 && lastVisiblePosition > 4) {
                        if (getActivity() instanceof  FeedsActivity) {
                            ((FeedsActivity) getActivity()).setNavigationVisible(false);
                        }
                    }
                }
            }
        });
        loadingView.setVisibility(View.VISIBLE);

        try {
            String feedUrls;
            // showPrenatalData, read from the fragment arguments in onCreate, picks which remote
            // setting supplies the feed list.
            if(!showPrenatalData){
                feedUrls = appConfig.getString("baby_development_content_youtube");
            } else {
                feedUrls = appConfig.getString("postnatal_youtube_feeds");
            }
            FeedConfig feedConfig = new Gson().fromJson(feedUrls, FeedConfig.class);
            if (feedConfig != null) {
                videoLinks = feedConfig.getLinks();
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON in the remote value falls back to the links bundled in the
            // video_links array resource.
            videoLinks = getResources().getStringArray(R.array.video_links);
        }
        // Start with the first link; the post-increment leaves linkIndex at 1 for the scroll
        // listener. Overscroll stays off until update finds no further feed.
        loadFeed(videoLinks[linkIndex++].split(",")[1]);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Each tapped video is logged to analytics and its thumbnail URL is handed to the player.
        // Taps that arrive before the player is set are ignored, and the subscription goes into
        // disposables so onDestroyView can release it.
        videoAdapter.getVideoClicks().subscribe(new io.reactivex.Observer<Video>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.b(d);
            }

            @Override
            public void onNext(Video video) {
                try {
                    if (youTubePlayer == null) {
                        return;
                    }

                    IterableManager.getInstance().trackBabyContentView(false, video.getDuration());
                    ((m_2) youTubePlayer).b(video.getThumbnailUrl());
                }catch (IllegalStateException e){
                    t.a.a.c.a("IllegalStateException %s",e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Reads display options from the arguments, with showToolBar defaulting to true and
     * showPrenatalData to false; both must be set before onCreateView and onActivityCreated read
     * them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showToolBar = bundle.getBoolean("show_tool_bar", true);
            showPrenatalData = bundle.getBoolean("show_prenatal_data", false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so this screen starts with an empty
        // options menu.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.videos_fragmnet, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        loadingView = rootView.findViewById(R.id.loading_animation_view);
        toolbar = rootView.findViewById(R.id.toolbar);
        // Bound to the view lifecycle owner, and also removed explicitly in onDestroyView.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),backCallback);
        toolbar.setVisibility(showToolBar ? View.VISIBLE : View.INVISIBLE);
        return rootView;
    }


    @Override
    public void onDestroy() {
        if (youTubePlayer != null){
            ((m_2) youTubePlayer).a(true);
        }
        super.onDestroy();
    }

    /**
     * Releases everything tied to the view: the adapter's data and binding, the click
     * subscriptions, the player reference, the back callback and any pending delayed navigation
     * runnable, so none of them runs against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoAdapter != null) {
            videoAdapter.clear();
        }
        if (recyclerView != null){
            recyclerView.setAdapter(null);
        }
        if (disposables != null) {
            disposables.b();
        }
        if (youTubePlayer != null) {
            ((m_2) youTubePlayer).a(true);
            youTubePlayer = null;
        }
        backCallback.remove();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The filter item opens FilterActivity with TYPE set to VIDEOS, using request code 1.
        if (id == R.id.action_filter) {
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            intent.putExtra("TYPE", "VIDEOS");
            startActivityForResult(intent, 1);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        // Rows are rebound on resume so they redraw with the current data.
        super.onResume();
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        ScreenTracker.trackScreen(getActivity(), "Baby Content Video");

    }

    /**
     * Back stays in the app only when isFullScreen is set and a player exists, where the callback
     * returns after the player call; every other case finishes the activity.
     */
    public OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if(isFullScreen){
                if(youTubePlayer != null) {
                    ((m_2) youTubePlayer).c(false);
                    return;
                }
            }
            requireActivity().finish();
        }
    };
}
