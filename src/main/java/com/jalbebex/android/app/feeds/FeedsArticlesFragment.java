/*
 * Shows a paged list of feed articles. It reads a list of "provider,url" links from remote config,
 * or from a resource array if that JSON is malformed, and narrows them by the user's saved
 * provider filter. Feeds load one at a time: the first at start-up, the next when the list is
 * scrolled to its end. Each feed is parsed from cached XML or fetched first by ArticleFetchTask.
 * FeedParser reports results through update(), which appends the articles and keeps a trailing
 * null entry as the "more" slot. Returning from the filter screen clears everything and starts
 * again.
 */
package com.jalbebex.android.app.feeds;

import app.util.ScreenTracker;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tracker.content.FeedConfig;
import app.di.component.Injectable;
import app.feed.Article;
import app.feed.ArticleFetchTask;
import app.feed.FeedParser;
import app.ui.BaseFragment;
import app.prenatal.profile.tips.ContentPrefs;
import app.prenatal.profile.tips.TipsAdapter;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hubbleconnected.hubbleready.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Fragment to load and show feed articles
 */

public class FeedsArticlesFragment extends BaseFragment implements Observer, Injectable
{
    @Inject
    public ContentPrefs feedCache;
    @Inject
    public AppSettings userSession3;
    @Inject
    public RemoteSettings remoteConfig5;

    /**
     * Both values are refreshed each time scrolling stops and are compared to decide whether the
     * end of the list is visible.
     */
    public int lastVisiblePosition;
    public int lastItemCount;
    /**
     * Each entry has the form "provider,url": field 0 is matched against the filter and field 1 is
     * the URL to load.
     */
    public String[] feedLinks;
    /**
     * Index of the next entry in feedLinks to load. It is advanced by loadNextFeed, the failure
     * callback and the scroll listener.
     */
    public int feedIndex = 0;
    public RecyclerView articlesList;
    public ArrayList<Article> articles = new ArrayList<Article>();
    public TipsAdapter articlesAdapter;
    public LottieAnimationView loadingView;
    public LinearLayoutManager layoutManager;
    /**
     * Set when the scroll listener starts a load and cleared in update, so idle scroll events
     * cannot start a second load while one is pending.
     */
    public boolean loadingMore = false;
    public Toolbar articlesToolbar;
    public boolean showToolbar = true;

    public boolean showPrenatalData = false;

    public FeedsArticlesFragment()
    {
    }

    /**
     * Loads feeds[feedIndex] and then advances the index. For "p,u" it loads "u". An empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public final void loadNextFeed(String[] feeds)
    {
        String link = feeds[feedIndex++];
        loadFeed(link.split(",")[1]);
    }

    public void loadFeed(final String link)
    {
        // The cache key is the feed URL itself. When cached XML exists it is parsed here and no
        // fetch is made.
        String feedXml = feedCache.preferences.getString(link, null);
        if (feedXml != null)
        {
            try
            {
                FeedParser parser = new FeedParser();
                parser.addObserver(this);
                parser.parse(feedXml);
            }
            catch (XmlPullParserException | IOException e)
            {
                e.printStackTrace();
            }
        } else
        {
            ArticleFetchTask fetchTask = new ArticleFetchTask(feedCache);
            fetchTask.callback = new ArticleFetchTask.ArticleFetchCallback()
            {
                // Reads the XML back from feedCache under the same link, so this relies on the
                // fetch task having stored it under that key.
                @Override
                public void onSuccess()
                {
                    String s = feedCache.getString(link, null);
                    parseFeed(s);
                }

                @Override
                public void onFailure()
                {
                    if (feedIndex < feedLinks.length)
                    {
                        String link = feedLinks[feedIndex++];
                        loadFeed(link.split(",")[1]);
                    }
                }
            };
            fetchTask.execute(link);
        }
    }

    /**
     * Parse errors are only printed; no update call follows from them.
     */
    public final void parseFeed(String feed)
    {
        try
        {
            FeedParser parser = new FeedParser();
            parser.addObserver(this);
            parser.parse(feed);
        }
        catch (XmlPullParserException | IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The remote-config key depends on the prenatal flag. A JSON syntax error falls back to
     * R.array.feed_links, which is the same for both modes.
     */
    public final void loadFeedList()
    {
        String feedLinksSettings = "";
        try
        {
            if(!showPrenatalData)
                feedLinksSettings = remoteConfig5.getString("baby_development_content_rss");
            else
                feedLinksSettings = remoteConfig5.getString("postnatal_rss_feeds");

            feedLinks = new Gson().fromJson(feedLinksSettings, FeedConfig.class).getLinks();
        }
        catch (JsonSyntaxException e)
        {
            feedLinks = getResources().getStringArray(R.array.feed_links);
        }

        String selectedFeeds = null;

        // The saved provider filter applies only to baby content; prenatal feeds always use the
        // full list.
        if(!showPrenatalData)
            selectedFeeds = feedCache.preferences.getString("SELECTED_FEEDS", null);

        if (null == selectedFeeds)
        {
            loadNextFeed(feedLinks);
        } else
        {
            // Entries are regrouped in the order of the selected names, using substring matches.
            // With the selection "a,b" and links ["a,u1","b,u2","a,u3"], the result is
            // ["a,u1","a,u3","b,u2"]. An entry containing two selected names is added twice.
            String[] feedSelected = selectedFeeds.split(",");
            ArrayList<String> temp = new ArrayList<>();
            for (String feed : feedSelected)
            {
                for (String feedL : feedLinks)
                {
                    if (feedL.contains(feed))
                    {
                        temp.add(feedL);
                    }
                }
            }
            feedLinks = temp.toArray(new String[temp.size()]);
            loadNextFeed(feedLinks);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, which must already have set articlesList and loadingView.
        layoutManager = new LinearLayoutManager(
                getActivity());
        articlesList.setLayoutManager(layoutManager);
        articlesList.setHasFixedSize(true);
        articlesList.setItemViewCacheSize(20);
        articlesList.setDrawingCacheEnabled(true);
        articlesList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        articlesAdapter = new TipsAdapter(articles, getActivity(), false, userSession3);
        articlesList.setAdapter(articlesAdapter);

        articlesList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is SCROLL_STATE_IDLE. With 11 items (10 articles plus the null slot), a
                // last visible position of 10 means the end is reached and the next feed loads.
                if (newState == 0)
                {
                    lastItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                    if (feedIndex < feedLinks.length && !loadingMore && lastItemCount == lastVisiblePosition + 1)
                    {
                        loadingMore = true;
                        String link = feedLinks[feedIndex++];
                        loadFeed(link.split(",")[1]);
                    }
                }
            }
        });
        loadingView.setVisibility(View.VISIBLE);
        loadFeedList();

        articlesList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 matches the filter screen started in onOptionsItemSelected. The reload
        // happens whatever resultCode is returned.
        if (requestCode == 1)
        {
            articles.clear();
            articlesAdapter.setArticles(articles);
            articlesAdapter.notifyDataSetChanged();
            // feedIndex is reset before loadFeedList so loading restarts at the first entry of the
            // newly filtered list.
            feedIndex = 0;
            loadingView.setVisibility(View.VISIBLE);
            loadFeedList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (null != args)
        {
            showToolbar = args.getBoolean("show_tool_bar", true);
            showPrenatalData = (args.getBoolean("show_prenatal_data", false));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();
        inflater.inflate(R.menu.articles_menu, menu);
        // The filter item is hidden in prenatal mode because loadFeedList ignores the saved filter
        // there.
        menu.findItem(R.id.action_filter).setVisible(!showPrenatalData);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.articles_fragmnet, container, false);
        articlesList = view.findViewById(R.id.list);
        loadingView = view.findViewById(R.id.loading_animation_view);
        articlesToolbar = view.findViewById(R.id.articles_toolbar);
        // INVISIBLE keeps the toolbar's space in the layout, unlike GONE.
        articlesToolbar.setVisibility(showToolbar ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // The adapter is released and detached so the destroyed view no longer holds it.
        super.onDestroyView();
        if (articlesAdapter != null)
        {
            articlesAdapter.release();
        }
        if (articlesList != null)
        {
            articlesList.setAdapter(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.action_filter)
        {
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            intent.putExtra("TYPE", "ARTICLES");
            startActivityForResult(intent, 1);
            return true;
        }
        return false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (null != articlesAdapter)
            articlesAdapter.notifyDataSetChanged();

        ScreenTracker.trackScreen(getActivity(), "Baby Content Article");
    }


    @Override
    public void update(Observable o, Object arg)
    {
        // arg must be an ArrayList<Article>. Clearing the flag lets the scroll listener start the
        // next load.
        loadingMore = false;
        // On the first batch the null "more" slot is appended after the articles and the spinner
        // is hidden.
        if (articles.size() == 0)
        {
            articles.addAll((ArrayList<Article>) arg);
            articles.add(null);

            if (loadingView != null)
                loadingView.setVisibility(View.GONE);
        } else
        {
            // On later batches the trailing slot is removed first, so the new articles follow the
            // earlier ones directly.
            articles.remove(articles.size() - 1);
            articles.addAll((ArrayList<Article>) arg);
            // The slot is re-added only while feedIndex is below feedLinks.length - 1; otherwise
            // overscroll is turned back on to mark the end.
            if (feedIndex < feedLinks.length - 1)
                articles.add(null);
            else
            {
                articlesList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }

        // With a single link there is never more to load, so the trailing element is dropped.
        if (feedLinks.length == 1)
        {
            articles.remove(articles.size() - 1);
            articlesList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        // The inserted article is identified by its source string. add(3, ...) needs at least
        // three elements in the list, or it throws IndexOutOfBoundsException.
        if (userSession3.isFreemium()&&!userSession3.isAutoRenew())
        {
            DeviceUtils2.prepareCard();
            Article article = new Article();
            article.setSource("hubble_card_provider");
            articles.add(3, article);

        }

        articlesAdapter.setArticles(articles);
        articlesAdapter.notifyDataSetChanged();
    }
}
