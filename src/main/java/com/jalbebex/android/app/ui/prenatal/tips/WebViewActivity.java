/*
 * Shows a web page named by the launching intent's URL extra in a WebView, under a toolbar whose
 * back arrow and Up action both call onBackPressed. onCreate reads the intent extras and installs
 * a WebViewClient. That client hides the Lottie loading animation once the page commits, finishes
 * or fails. On most errors it also shows an indefinite snackbar whose OK button goes back.
 * Downloads are handed to another app through an ACTION_VIEW intent. onResume logs an analytics
 * screen only for pregnancy-article views, and onDestroy releases the WebView.
 */
package com.jalbebex.android.app.ui.prenatal.tips;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsLogger;
import app.ui.dialog.SnackbarUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.hubbleconnected.hubbleready.R;

import dagger.android.DispatchingAndroidInjector;

import g.a.c;
import g.a.i.b_2;

import javax.inject.Inject;

import t.a.a;

@SuppressWarnings("unused")
public class WebViewActivity extends KeyGuardActivity implements b_2 {

    public AnalyticsLogger analyticsTracker;
    /**
     * Set from the pregnancy_article_view extra in onCreate and read in onResume, so the analytics
     * screen is logged on every resume, not only the first.
     */
    public boolean pregnancyArticleView = false;
    public String customTitle = null;
    /**
     * Assigned in onCreate; onDestroy checks it for null before calling destroy().
     */
    public WebView webView = null;

    /**
     * Filled in by Dagger and returned from supportFragmentInjector, so fragments hosted here can
     * be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public LottieAnimationView loadingView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        analyticsTracker = new AnalyticsLogger(this);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myToolbar.setNavigationOnClickListener(view -> onBackPressed());
        loadingView = findViewById(R.id.loading_animation_view);
        // A missing URL extra gives null. toolBarColor is -1 when the source extra is absent, and
        // only the value 1 changes the toolbar colour below.
        String url = getIntent().getStringExtra("URL");
        int toolBarColor = getIntent().getIntExtra("source", -1);
        pregnancyArticleView = getIntent().getBooleanExtra("pregnancy_article_view", false);
        // An absent or empty custom_title leaves the toolbar with its default title.
        customTitle = getIntent().hasExtra("custom_title") ? getIntent().getStringExtra("custom_title") : null;
        if (!TextUtils.isEmpty(customTitle))
            getSupportActionBar().setTitle(customTitle);
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {

            // Whichever of onPageCommitVisible or onPageFinished fires first hides the spinner;
            // hiding it a second time changes nothing.
            @Override
            public void onPageCommitVisible(WebView view, String url) {
               loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Codes 404, 504, 400 and 500 are ignored here, and onPageFinished still hides the
                // spinner for them. Any other code hides it now and shows a snackbar that stays
                // until OK sends the user back.
                if (errorCode != 404 && errorCode != 504 && errorCode != 400 && errorCode != 500) {
                    loadingView.setVisibility(View.GONE);
                    SnackbarUtils.showSnackbarWithAction(WebViewActivity.this, Snackbar.LENGTH_INDEFINITE, WebViewActivity.this.getResources().getString(R.string.unknown_error), WebViewActivity.this.getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
                super.onReceivedHttpError(view, request, error);
                // Applies the same four-code filter to the HTTP status and also skips a null
                // response. A 403, for example, is logged and shown to the user, while a 404 is
                // not.
                if (error != null && error.getStatusCode() != 404 && error.getStatusCode() != 400 && error.getStatusCode() != 504 && error.getStatusCode() != 500) {
                    loadingView.setVisibility(View.GONE);
                    a.c.b("Error response: %d", error.getStatusCode());
                    SnackbarUtils.showSnackbarWithAction(WebViewActivity.this, Snackbar.LENGTH_INDEFINITE, WebViewActivity.this.getResources().getString(R.string.unknown_error), WebViewActivity.this.getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling reached through super cancels the load, so
                // the page is not shown over a certificate error and only the secure-connection
                // snackbar appears.
                super.onReceivedSslError(view, handler, error);
                loadingView.setVisibility(View.GONE);
                SnackbarUtils.showSnackbarWithAction(WebViewActivity.this, Snackbar.LENGTH_INDEFINITE, WebViewActivity.this.getResources().getString(R.string.unable_to_establish_secure_connection), WebViewActivity.this.getResources().getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        });
        // JavaScript is on unless the caller passes java_script_enable as false. The client and
        // this setting are applied before loadUrl, so they cover the first load.
        boolean enableJavascript = getIntent().getBooleanExtra("java_script_enable", true);
        webView.getSettings().setJavaScriptEnabled(enableJavascript);
        webView.loadUrl(url);
        // The spinner is shown once loading starts; the client callbacks above are what hide it.
        loadingView.setVisibility(View.VISIBLE);


        if (toolBarColor == 1) {
            myToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The file is not downloaded inside the activity; its URL goes to whichever app
                // handles ACTION_VIEW. startActivity throws ActivityNotFoundException if no app
                // does.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's native resources once the activity is finished with it.
        if (webView != null)
            webView.destroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (pregnancyArticleView) {
            analyticsTracker.logScreen(this, "PregnancyArticle-View");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back, and returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
