/*
 * Background job that refreshes the cached content feeds. It reads the feed config version and
 * links from remote config, falling back to resources. When the remote version is 0.1 it moves old
 * keys from PrefsStore into feedCache; otherwise it records a newer version. At most once per 24
 * hours it rebuilds the provider filter and the known-provider list. It then starts a fetch task
 * for every article and video link and stores the fetch time. The fetch callbacks only log.
 */
package com.jalbebex.android.app.feeds;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.GenericJobIntentService;

import app.storage.PrefsStore;
import app.tracker.content.FeedConfig;
import app.feed.ArticleFetchTask;
import app.prenatal.profile.tips.ContentPrefs;
import app.util.RemoteSettings;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hubbleconnected.hubbleready.R;

import g.a.a;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * JobIntentService to fetch content feeds from the server.
 */
public class FeedsJobIntentService extends GenericJobIntentService implements ArticleFetchTask.ArticleFetchCallback
{

    public static final String TAG = FeedsJobIntentService.class.getSimpleName();

    //<editor-fold desc = "Inject" >
    @Inject
    public ContentPrefs feedCache;

    @Inject
    public RemoteSettings remoteConfig;


    //</editor-fold>


    public static void enqueueFeedsWork(Context context, Intent work)
    {
        // JobIntentService requires one job ID for all work of a given service class, so 1000 must
        // not change between calls.
        enqueueWork(context, FeedsJobIntentService.class, 1000, work);
    }


    @Override
    public void onSuccess()
    {
        Log.d(TAG, "Fetching successful");
    }


    @Override
    public void onCreate()
    {
        a.a(this);
        super.onCreate();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent)
    {
        // firebaseVersion stays -1 when the config JSON is malformed. That skips the migration
        // branch and never writes VERSION while the cached value is -1 or higher.
        String[] links;
        float firebaseVersion = -1.0f;
        float cacheVersion;

        try
        {

            String feedLinksSettings = remoteConfig.getString("baby_development_content_rss");
            Log.d(TAG, " FireBase String: " + feedLinksSettings);
            FeedConfig feedConfig = new Gson().fromJson(feedLinksSettings, FeedConfig.class);
            firebaseVersion = feedConfig.getVersion();
            links = feedConfig.getLinks();
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
            links = getResources().getStringArray(R.array.feed_links);
        }

        cacheVersion = feedCache.preferences.getFloat("VERSION", -1);
        //Get last checked time
        long time = feedCache.preferences.getLong("feed_fetch_time", -1);

        // The comparison is exact, so the config must parse to the same float as 0.1F. Nothing
        // checks cacheVersion here, so this branch repeats on each run while the remote version
        // stays 0.1.
        if (firebaseVersion == 0.1F)
        {
            //Clear last check info
            for (String s : getResources().getStringArray(R.array.feed_links))
            {
                // Keys are field 1 of each resource entry, the feed URL, so only cache entries for
                // resource-listed feeds are removed.
                if (PrefsStore.getInstance().getString(s.split(",")[1], null) != null)
                    PrefsStore.getInstance().remove(s.split(",")[1]);
            }

            //Clear last Video check info
            for (String s : getResources().getStringArray(R.array.video_links))
            {
                if (PrefsStore.getInstance().getString(s.split(",")[1], null) != null)
                    PrefsStore.getInstance().remove(s.split(",")[1]);
            }

            //Create CURRENT_ARTICLES key if not present
            String currentArticles = feedCache.preferences.getString("CURRENT_ARTICLES", null);
            if (currentArticles == null)
            {
                // Seeds the known-provider list from resource providers joined with "$", for
                // example "a$b$". Later checks on this value use substring matches only.
                StringBuilder sb = new StringBuilder();
                for (String s : getResources().getStringArray(R.array.feed_providers))
                {
                    sb.append(s).append("$");
                }
                currentArticles = sb.toString();
                feedCache.editor.putString("CURRENT_ARTICLES", currentArticles);
                feedCache.editor.commit();
            }

            //Clear last feed fetch time
            long lastFetchTime = PrefsStore.getInstance().getLong("feed_fetch_time", -1);
            if (lastFetchTime != -1)
                PrefsStore.getInstance().remove("feed_fetch_time");

            //Move selected filter
            String filterSelected = PrefsStore.getInstance().getString("SELECTED_FEEDS", null);
            if (filterSelected != null)
            {
                feedCache.editor.putString("SELECTED_FEEDS", filterSelected);
                feedCache.editor.commit();
            }
            // The old filter key is removed whether or not it existed.
            PrefsStore.getInstance().remove("SELECTED_FEEDS");

            feedCache.editor.putFloat("VERSION", firebaseVersion);
            feedCache.editor.commit();
        }
        else if (firebaseVersion > cacheVersion)
        {
            feedCache.editor.putFloat("VERSION", firebaseVersion);
            feedCache.editor.commit();
        }

        // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, and fits in an int. A time of -1 means
        // feeds were never fetched.
        if (time == -1 || Calendar.getInstance().getTimeInMillis() - time >= 1000 * 60 * 60 * 24)
        {
            String filterSelected = feedCache.preferences.getString("SELECTED_FEEDS", null);
            ArrayList<String> provide = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            // Collects the distinct providers in first-seen order. For ["a,u1","b,u2","a,u3"],
            // provide becomes [a, b] and sb becomes "a,b,".
            for (String s : links)
            {
                String p = s.split(",")[0];
                if (!provide.contains(p))
                {
                    provide.add(p);
                    sb.append(p).append(',');
                }
            }
            StringBuilder filter = new StringBuilder();
            // With no saved filter, every provider is selected.
            if (filterSelected == null)
            {
                for (String provider : provide)
                {
                    filter.append(provider).append(',');
                }
            }
            else
            {
                // get the list of the new Providers
                String currentArticles = feedCache.preferences.getString("CURRENT_ARTICLES", null);
                // Providers absent from the known list are put in front of the saved selection.
                // With known "a,b," and saved "a", the providers [a, b, c] give "c,a".
                if (currentArticles != null)
                {
                    for (int n = 0; n < provide.size(); n++)
                    {
                        if (!currentArticles.contains(provide.get(n)))
                        {
                            filter.append(provide.get(n)).append(',');
                        }
                    }
                }
                filter.append(filterSelected);
            }

            filterSelected = filter.toString();
            feedCache.editor.putString("SELECTED_FEEDS", filterSelected);
            feedCache.editor.commit();

            // The known-provider list is overwritten after the filter is built, so a provider is
            // treated as new only on the first run that sees it.
            String currentArticles = sb.toString();
            feedCache.editor.putString("CURRENT_ARTICLES", currentArticles);
            feedCache.editor.commit();

            provide.clear();

            String[] videoLinks;

            try
            {

                String videoLinksJson = remoteConfig.getString("pregnancy_content_youtube");
                FeedConfig videoConfig = new Gson().fromJson(videoLinksJson, FeedConfig.class);
                videoLinks = videoConfig.getLinks();
            }
            catch (JsonSyntaxException e)
            {
                e.printStackTrace();
                videoLinks = getResources().getStringArray(R.array.video_links);
            }

            // The loop runs to the longer of the two lists and interleaves article and video
            // fetches, each guarded by its own bound.
            int numLinks = links.length >= videoLinks.length ? links.length : videoLinks.length;

            //Loop enough to load all articles and videos
            for (int i = 0; i < numLinks; i++)
            {
                if (i < links.length)
                {
                    ArticleFetchTask fetchTask = new ArticleFetchTask(feedCache);
                    fetchTask.callback = this;
                    fetchTask.execute(links[i].split(",")[1]);
                }
                if (i < videoLinks.length)
                {
                    ArticleFetchTask fetchTask = new ArticleFetchTask(feedCache);
                    fetchTask.callback = this;
                    fetchTask.execute(videoLinks[i].split(",")[1]);
                }
            }
            // The fetch time is stored whether the fetches succeed or fail, because the callbacks
            // only log.
            long currentTime = Calendar.getInstance().getTimeInMillis();
            feedCache.editor.putLong("feed_fetch_time", currentTime);
            feedCache.editor.commit();
        }
    }

    @Override
    public void onFailure()
    {
        Log.d(TAG, "Fetching Failed");
    }
}
