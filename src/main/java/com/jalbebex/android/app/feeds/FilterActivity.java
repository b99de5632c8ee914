/*
 * Lets the user choose which content providers are included, using one check box per provider
 * built from the configured feed list. Provider names are the first comma field of each feed
 * entry, with duplicates collapsed. The previous choice comes from the SELECTED_FEEDS preference
 * and is written back as a comma-joined list of checked names when the toolbar's up arrow is used
 * and in onStop. selectedFeeds holds the selection in memory, indexed by row position and filled
 * by the check box listeners that getView attaches.
 */
package com.jalbebex.android.app.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.prenatal.profile.tips.ContentPrefs;
import app.tracker.content.FeedConfig;
import app.util.RemoteSettings;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;

import javax.inject.Inject;

public class FilterActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    /**
     * Unique provider names in first-seen order; row positions index this list.
     */
    public ArrayList<String> providerNames = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Tile background colors, reused in a cycle by row position.
     */
    public int[] letterColors;
    public ListView providersList;

    @Inject
    public DispatchingAndroidInjector<Fragment> injector;
    /**
     * Checked provider names by row position, null where unchecked; it is sized by the feed count,
     * which is never smaller than the number of providers.
     */
    public String[] selectedFeeds;
    /**
     * Tokens of the saved SELECTED_FEEDS value, compared case-insensitively with provider names in
     * getView.
     */
    public String[] savedFeeds;
    @Inject public RemoteSettings feedConfig;
    @Inject public ContentPrefs feedPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            saveSelection();
            onBackPressed();
        });
        inflater = LayoutInflater.from(this);
        providersList = findViewById(R.id.providers_list);
        letterColors = getResources().getIntArray(R.array.letter_tile_colors);
        String[] feeds;
        try {
            // The feed list comes from the remote setting as JSON, and the bundled feed_links
            // array is used when that JSON is malformed.
            String feedUrls = feedConfig.getString("baby_development_content_rss");
            FeedConfig config = new Gson().fromJson(feedUrls,FeedConfig.class);
            feeds = config.getLinks();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            feeds = getResources().getStringArray(R.array.feed_links);
        }

        selectedFeeds = new String[feeds.length];

        for (int i = 0; i < feeds.length; i++) {
            // Example: entries "A,u1", "A,u2" and "B,u3" give the providers A and B.
            String name = feeds[i].split(",")[0];
            if(!providerNames.contains(name)) {
                providerNames.add(name);
            }

        }
        ProviderAdapter adapter = new ProviderAdapter();
        providersList.setAdapter(adapter);
        String sitesIds = feedPrefs.preferences.getString("SELECTED_FEEDS", null);

        if (sitesIds != null) {
            // split drops the trailing empty token left by the final comma.
            savedFeeds = sitesIds.split(",");
        }else{
            // nothing saved yet: select every feed
            StringBuilder selectedBuilder = new StringBuilder();
            for(String feed : feeds){
                selectedBuilder.append(feed);
                selectedBuilder.append(",");
            }
            // Whole feed entries are stored here, URLs included, so splitting gives names and URLs
            // interleaved. For "A,u1" and "B,u2" the tokens are A, u1, B and u2, and only A and B
            // match a provider in getView.
            feedPrefs.editor.putString("SELECTED_FEEDS",selectedBuilder.toString());
            feedPrefs.editor.commit();
            savedFeeds = selectedBuilder.toString().split(",");
        }
    }

    @Override
    public void onStop() {
        saveSelection();
        super.onStop();
    }

    /**
     * Writes only the non-null entries of selectedFeeds, each followed by a comma, and commits
     * synchronously, replacing the previous SELECTED_FEEDS value.
     */
    public final void saveSelection() {
        StringBuilder selectedBuilder = new StringBuilder();
        for (String feed : selectedFeeds) {
            if (feed != null) {
                selectedBuilder.append(feed);
                selectedBuilder.append(",");
            }
        }
        feedPrefs.editor.putString("SELECTED_FEEDS",selectedBuilder.toString());
        feedPrefs.editor.commit();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return injector;
    }

    public class ProviderAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return providerNames.size();
        }

        @Override
        public Object getItem(int position) {
            return providerNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so each call attaches a new listener and
            // applies the saved state again.
            View view = inflater.inflate(R.layout.proovider_row,parent,false);
            CheckBox checkBox = view.findViewById(com.zenvivio.libm2m.R.id.checkbox);
            // The listener is attached before the saved selection is applied, so setChecked(true)
            // below also fires it and records the provider in selectedFeeds.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedFeeds[position] = providerNames.get(position);
                    } else {
                        // Counts the selected providers. With two selected, unchecking one clears
                        // its slot; with one left, the toast is shown and the box is checked
                        // again, which runs this listener once more with isChecked true.
                        int i = 0;
                        for (String provider : selectedFeeds) {
                            if (provider != null) {
                                ++i;
                            }
                        }
                        // at least one provider has to stay selected
                        if(i == 1) {
                            Toast.makeText(FilterActivity.this,getString(R.string.selected_provider_error),Toast.LENGTH_SHORT).show();
                            checkBox.setChecked(true);
                        }else {
                            selectedFeeds[position] = null;
                        }
                    }
                }
            });
            if (savedFeeds != null) {
                for (String provider : savedFeeds) {
                    if (provider.equalsIgnoreCase(providerNames.get(position))) {
                        checkBox.setChecked(true);
                    }
                }
            }

            TextView logo = view.findViewById(R.id.provider_logo);
            // Example: with 5 colors, position 7 uses color index 2.
            logo.setBackgroundColor(letterColors[position % letterColors.length]);
            logo.setText(providerNames.get(position));
            return view;
        }
    }
}
