/*
 * Drives the content feed screens with Robolectric, each test building FeedsActivity from the
 * intent the home screen uses and waiting on the fragment tagged "Article Fragment" until its
 * articles arrive. Robolectric records the activities a screen starts instead of launching them,
 * so each next screen, the provider filter or the article page, is read back with
 * getNextStartedActivity and built by hand from that intent. StandInServers.start runs once before
 * the class, and the article page's expected address is taken from the api.url system property.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.hubbleconnected.hubbleready.R;

import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.feeds.FeedsArticlesFragment;
import com.jalbebex.android.app.feeds.FilterActivity;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.host.UserJourney;
import standin.StandInServers;

/** H1 content feed, G1 plans tab and the other content screens, with the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    @BeforeClass
    public static void start() throws Exception {
        // The returned servers are not kept, since nothing in these tests seeds data through them.
        StandInServers.start();
    }

    @Test
    public void h1FeedShowsTheProvidersArticles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the home screen's content entry starts it.
        Intent intent = new Intent(app, FeedsActivity.class).putExtra("show_prenatal_data", false);
        FragmentActivity activity = Robolectric.buildActivity(FeedsActivity.class, intent).setup().get();
        FeedsArticlesFragment articles = (FeedsArticlesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Article Fragment");
        // The article list fills only after setup returns, so the test polls for a non-empty list
        // rather than asserting straight away.
        UserJourney.waitFor(() -> !articles.articles.isEmpty());
        assertEquals("Sleep routines for newborns", articles.articles.get(0).getTitle());
        assertTrue(articles.articlesList.getAdapter().getItemCount() > 0);

        // The provider filter: unticking the only provider is refused and the box stays ticked.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // Clicking the filter menu item only records the start; the FilterActivity is checked by
        // class name and then built from the recorded intent.
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        FilterActivity providers = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();
        ListView list = providers.providersList;
        // A ListView creates no row views until it is measured and laid out, and getChildAt(0)
        // would be null without these two calls; the phone-sized box leaves room for the first
        // row.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        CheckBox only = list.getChildAt(0).findViewById(com.zenvivio.libm2m.R.id.checkbox);
        assertTrue(only.isChecked());
        // With one provider, unticking it is refused: the box stays checked and the toast carries
        // the selected_provider_error string.
        only.performClick();
        assertTrue(only.isChecked());
        assertEquals(app.getString(R.string.selected_provider_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h2ArticleOpensInTheInAppWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FeedsActivity.class).putExtra("show_prenatal_data", false);
        FragmentActivity activity = Robolectric.buildActivity(FeedsActivity.class, intent).setup().get();
        FeedsArticlesFragment articles = (FeedsArticlesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Article Fragment");
        // This waits on row views rather than on the data list, because the click below needs a
        // laid-out row.
        UserJourney.waitFor(() -> articles.articlesList.getChildCount() > 0);
        articles.articlesList.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The expected address is api.url with "feeds/article/1" appended directly, so the
        // property has to end in a slash for the two to match.
        assertEquals(System.getProperty("api.url") + "feeds/article/1",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
