/*
 * Shows a paged list of videos for one tracker content type. onCreateView takes a list of feed
 * entries from a remote JSON setting, falling back to a string-array resource, and loadFromEntry
 * loads them one at a time: feed text already cached under the URL is parsed at once, otherwise
 * ArticleFetchTask fetches it and its callback parses it. VideoFeedParser hands parsed videos back
 * through update, which appends them to the videos list behind the adapter. Scrolling to the end
 * while idle loads the next entry, and tapping a video opens TrackerContentVideoActivity with the
 * whole list.
 */
package app.tracker.content;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.component.Injectable;
import app.feed.ArticleFetchTask;
import app.feed.VideoFeedParser;
import app.prenatal.profile.tips.ContentPrefs;
import app.prenatal.profile.tips.VideoAdapter;
import app.util.RemoteSettings;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.feeds.TrackerContentVideoActivity;
import com.jalbebex.android.app.parser.Video;
import com.hubbleconnected.hubbleready.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.xmlpull.v1.XmlPullParserException;

public class TrackerContentFragment extends Fragment implements Observer, Injectable {

    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * List shared with the adapter; while more entries remain it ends with a null item, which
     * update removes before appending the next page.
     */
    public ArrayList<Video> videos = new ArrayList<>();
    /**
     * Set when the scroll listener requests a page and cleared in update, so scrolling starts at
     * most one page load at a time.
     */
    public boolean loading = false;
    public int itemCount, lastVisiblePosition;
    public LinearLayoutManager layoutManager;
    /**
     * Index of the next entry in feedUrls; loadFromEntry reads it and then increments it, so it
     * counts the entries requested so far.
     */
    public int feedIndex = 0;
    /**
     * Each entry must contain a comma, because loadFromEntry uses the text after the first comma
     * as the URL.
     */
    public String[] feedUrls;
    /**
     * Per the switch in onCreateView: 0 feeding, 2 sytalio, 3 pumping, 4 sleep; 1 and anything else
     * mean growth.
     */
    public int contentType = 0;
    /**
     * Holds the video-click subscription so onDestroyView can dispose of it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public RemoteSettings configStore;

    @Inject
    public ContentPrefs prefsHolder;

    /**
     * onCreate reads getArguments() without a null check, so create the fragment through this
     * method.
     */
    public static TrackerContentFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("CONTENT_TYPE", type);
        TrackerContentFragment fragment = new TrackerContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void loadFeedUrl(String url) {
        // Feed text cached under the URL key is parsed right away, with no network fetch.
        String data = prefsHolder.preferences.getString(url, null);
        if (data != null) {
            try {
                VideoFeedParser feedParser = new VideoFeedParser();
                feedParser.addObserver(this);
                feedParser.parseFeed(data);
            } catch (XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        } else {
            ArticleFetchTask fetchTask = new ArticleFetchTask(prefsHolder);
            fetchTask.callback = new ArticleFetchTask.ArticleFetchCallback() {
                @Override
                public void onSuccess() {
                    // After a successful fetch the feed text is read back from the same URL key
                    // and parsed.
                    String data = prefsHolder.getString(url, null);
                    parseFeed(data);

                }

                @Override
                public void onFailure() {
                    // A failed fetch moves on to the next entry while any remain, so one bad URL
                    // does not end paging.
                    if (feedIndex < feedUrls.length) {
                        loadFromEntry(feedUrls);
                    }
                }
            };
            fetchTask.execute(url);
        }
    }

    /**
     * The fragment registers itself as the parser's observer, so parsed videos come back through
     * update; parse errors are only printed.
     */
    public final void parseFeed(String data) {
        try {
            VideoFeedParser feedParser = new VideoFeedParser();
            feedParser.addObserver(this);
            feedParser.parseFeed(data);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with feedIndex 0 and entry[0] equal to "name,feedA", this loads "feedA" and leaves
     * feedIndex at 1.
     */
    public final void loadFromEntry(String[] entry) {
        loadFeedUrl(entry[feedIndex++].split(",")[1]);
    }

    /**
     * Does the same lookup as the feeding, sytalio, pumping and sleep cases in onCreateView, using
     * the growth setting key and resource array.
     */
    public final void loadGrowthFeeds() {
        try {
            String feedString = configStore.getString("baby_growth_content_rss");
            FeedConfig feedConfig = new Gson().fromJson(feedString, FeedConfig.class);
            feedUrls = feedConfig.getLinks();
        } catch (JsonSyntaxException e) {
            // Malformed remote JSON falls back to the entries bundled in the app resources.
            feedUrls = getResources().getStringArray(R.array.baby_growth_content_rss);
        }
        loadFromEntry(feedUrls);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0, which is the feeding content, when no type was passed.
        contentType = getArguments().getInt("CONTENT_TYPE", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root;
        root = inflater.inflate(R.layout.tracker_content_fragmnet, container, false);
        recyclerView = root.findViewById(R.id.list);
        setHasOptionsMenu(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        adapter = new VideoAdapter(videos, requireContext());
        recyclerView.setAdapter(adapter);
        // Requests the next entry only once scrolling has stopped, not on every scroll frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    if (feedIndex < feedUrls.length && !loading) {
                        // Example: itemCount 11 and last visible position 10 mean the final item
                        // is on screen, so the next entry is loaded.
                        if (itemCount == (lastVisiblePosition + 1)) {
                            loading = true;
                            loadFromEntry(feedUrls);
                        }
                    }
                }
            }
        });
        // Each case sets feedUrls before loading its first entry; the scroll listener above reads
        // feedUrls, so it must be set before the user can scroll.
        switch (contentType) {
            case 0:
                try {
                    String feedString = configStore.getString("baby_feeding_content_rss");
                    FeedConfig feedConfig = new Gson().fromJson(feedString, FeedConfig.class);
                    feedUrls = feedConfig.getLinks();
                } catch (JsonSyntaxException e) {
                    feedUrls = getResources().getStringArray(R.array.baby_feeding_content_rss);
                }
                loadFromEntry(feedUrls);
                break;
            case 2:
                try {
                    String feedString = configStore.getString("baby_sytalio_content_rss");
                    FeedConfig feedConfig = new Gson().fromJson(feedString, FeedConfig.class);
                    feedUrls = feedConfig.getLinks();
                } catch (JsonSyntaxException e) {
                    feedUrls = getResources().getStringArray(R.array.baby_sytalio_content_rss);
                }
                loadFromEntry(feedUrls);
                break;
            case 3:
                try {
                    String feedString = configStore.getString("baby_pumping_content_rss");
                    FeedConfig feedConfig = new Gson().fromJson(feedString, FeedConfig.class);
                    feedUrls = feedConfig.getLinks();
                } catch (JsonSyntaxException e) {
                    feedUrls = getResources().getStringArray(R.array.baby_pumping_content_rss);
                }
                loadFromEntry(feedUrls);
                break;
            case 4:
                try {
                    String feedString = configStore.getString("baby_sleep_content_rss");
                    FeedConfig feedConfig = new Gson().fromJson(feedString, FeedConfig.class);
                    feedUrls = feedConfig.getLinks();
                } catch (JsonSyntaxException e) {
                    feedUrls = getResources().getStringArray(R.array.baby_sleep_content_rss);
                }
                loadFromEntry(feedUrls);
                break;
            case 1:
            default:
                // content type 1 and any unknown type show the growth content
                loadGrowthFeeds();
                break;
        }

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each click opens the video screen only while the fragment is still attached to an
        // activity.
        adapter.getVideoClicks().subscribe(new io.reactivex.Observer<Video>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(Video video) {
                if (getActivity() != null) {
                    Intent videoIntent = new Intent(getActivity(), TrackerContentVideoActivity.class);
                    // The clicked video's getThumbnailUrl value is sent as VIDEO_ID, along with
                    // the full list and the tracker type.
                    videoIntent.putExtra("VIDEO_ID", video.getThumbnailUrl());
                    videoIntent.putParcelableArrayListExtra("VIDEO_LIST", TrackerContentFragment.this.videos);
                    videoIntent.putExtra("TRACKER_TYPE", contentType);
                    startActivity(videoIntent);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the adapter, detaches it from the list and disposes of the click subscription
        // when the view goes away.
        if (adapter != null) {
            adapter.clear();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows whenever the fragment comes back to the foreground.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        loading = false;
        if (videos.size() == 0) {
            videos.addAll((ArrayList<Video>) arg);
            videos.add(null);
        } else {
            videos.remove(videos.size() - 1);
            videos.addAll((ArrayList<Video>) arg);
            if (feedIndex < feedUrls.length - 1) {
                videos.add(null);
            } else {
                recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }

        // A single-entry list never pages, so the null added for its first page is removed at once
        // and overscroll is turned on.
        if (feedUrls.length == 1) {
            videos.remove(videos.size() - 1);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        adapter.setVideos(videos);
        adapter.notifyDataSetChanged();
    }
}
