/*
 * Casts a daily summary to a Google Cast receiver and manages the cast button in the options menu.
 * loadSummary turns a DailySummaryDetail into a CastContent and sends it through castSummary when
 * a session is already connected. Otherwise CastSessionListener sends it once a session starts.
 * onCreate obtains the shared CastContext and builds the state and session listeners. onResume
 * attaches these listeners and onPause detaches them, so state and castSession update only while
 * the fragment is resumed. When a device becomes reachable, an introductory overlay is shown over
 * the visible cast button.
 */
package app.cast;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.BaseHubbleFragment;

import b.h.a.b.f.m.t_2;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.jalbebex.android.app.cast.ExpandedControlsActivity;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.zenvivio.libm2m.R;

import t.a.a;

public abstract class DailySummaryCastFragment extends BaseHubbleFragment {

    /**
     * Null when CastContext.getSharedInstance threw in onCreate; every menu and listener step
     * checks it first.
     */
    public CastContext castContext;
    public CastContent summaryContent;
    public CastSession castSession;
    public MenuItem mediaMenuItem;
    public SessionManagerListener<CastSession> sessionListener;
    public IntroductoryOverlay introOverlay;
    public CastStateListener stateCallback;
    /**
     * Holds one of the CastState values; stateCallback and CastSessionListener write it and
     * isConnected reads it.
     */
    public int state = CastState.NO_DEVICES_AVAILABLE;

    /**
     * The detail's remark becomes the subtitle, which castSummary uses as the media content id.
     * Its unit becomes image 0, the thumbnail, and its date becomes the title.
     */
    public void loadSummary(DailySummaryDetail detail) {
        CastContent content = new CastContent();
        content.setSubtitle(detail.getRemark());
        content.addImage(detail.getUnit());
        content.setTitle(detail.getDate());
        content.onStatus("Acme Monitors");
        this.summaryContent = content;
        // Without a connected session the content is only stored; CastSessionListener casts it
        // when a session starts.
        if (castSession != null && castSession.isConnected()) {
            castSummary();
        }
    }

    public boolean isConnected() {
        return state == CastState.CONNECTED;
    }

    /**
     * Returns quietly when there is no session, no summary or no RemoteMediaClient. It sends
     * nothing unless the session is still connected at the end.
     */
    public final void castSummary() {
        if (castSession != null && summaryContent != null) {
            final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }
            // Opens the expanded controls on the first callback, then unregisters itself
            final RemoteMediaClient.Callback listener = new RemoteMediaClient.Callback() {

                @Override
                public void onStatusUpdated() {
                    Intent intent = new Intent(requireActivity(), ExpandedControlsActivity.class);
                    startActivity(intent);
                    remoteMediaClient.unregisterCallback(this);
                }
            };
            t_2.a("Must be called from the main thread.");
            // Registered before load so that the status update the load produces reaches the
            // callback.
            remoteMediaClient.registerCallback(listener);
            com.google.android.gms.cast.MediaMetadata metadata = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_SUBTITLE, getString(R.string.app_name));
            // The title is a string resource, a hyphen, then the summary title; a summary title of
            // T gives "<resource>-T".
            metadata.putString(MediaMetadata.KEY_TITLE, getString(com.hubbleconnected.hubbleready.R.string.video_sleep_dairy) + "-" + summaryContent.getTitle());
            metadata.addImage(new WebImage(Uri.parse(summaryContent.getImage(0)), 0, 0));
            String contentId = summaryContent.getSubtitle();
            MediaInfo.Builder mediaInfo = new MediaInfo.Builder(String.valueOf(contentId));
            // A null subtitle throws IllegalArgumentException out of castSummary, so the detail's
            // remark must be non-null for a cast to start.
            if (contentId == null) {
                throw new IllegalArgumentException("contentID cannot be null");
            }
            mediaInfo.setStreamType(1);
            mediaInfo.setContentType("videos/mp4");
            mediaInfo.setMetadata(metadata);
            MediaLoadOptions loadOptions = new MediaLoadOptions.Builder().setAutoplay(true).build();
            MediaLoadRequestData mediaLoadRequestData = new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo.build()).setAutoplay(loadOptions.getAutoplay()).setCurrentTime(loadOptions.getPlayPosition()).setPlaybackRate(loadOptions.getPlaybackRate())
                    .setActiveTrackIds(loadOptions.getActiveTrackIds()).setCustomData(loadOptions.getCustomData()).setCredentials(loadOptions.getCredentials()).setCredentialsType(loadOptions.getCredentialsType()).build();
            // Send the load request to the receiver, or produce an error result when it cannot be sent
            t_2.a("Must be called from the main thread.");
            if (!castSession.isConnected()) {
                return;
            } else {
                remoteMediaClient.load(mediaLoadRequestData);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // A RuntimeException from the Cast setup is logged and swallowed. If getSharedInstance
        // itself failed, castContext stays null and the fragment works without a cast button.
        try {
            castContext = CastContext.getSharedInstance(requireActivity());
            castSession = castContext.getSessionManager().getCurrentCastSession();
            sessionListener = new CastSessionListener(this);
            // Stores every state change. Any state other than NO_DEVICES_AVAILABLE first removes a
            // showing overlay, so at most one overlay is on screen.
            stateCallback = newState -> {
                state = newState;
                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                    if (introOverlay != null) {
                        introOverlay.remove();
                    }
                    // The overlay anchors to mediaMenuItem, so it is only built when the cast
                    // button exists and is visible. Posting to a Handler defers the build until
                    // the current callback returns.
                    if (mediaMenuItem != null && mediaMenuItem.isVisible()) {
                        // Highlight the cast button once a device can be reached
                        new Handler().post(() -> {
                            IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(requireActivity(), mediaMenuItem);
                            builder.setTitleText(getString(com.hubbleconnected.hubbleready.R.string.cast_introduction_msg));
                            builder.setSingleTime();
                            // The dismiss listener clears introOverlay so that later state changes
                            // do not try to remove it again.
                            builder.setOnOverlayDismissedListener(new InstructionsDismissListener(this));
                            int sdkInt = Build.VERSION.SDK_INT;
                            introOverlay = builder.build();
                            introOverlay.show();
                        });
                    }
                }
            };
        } catch (RuntimeException e) {
            a.c.b(e.getMessage());
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (castContext != null) {
            // setUpMediaRouteButton wires the media route item as the Cast button and returns it;
            // it is kept as the overlay's anchor.
            inflater.inflate(com.hubbleconnected.hubbleready.R.menu.daily_summary_menu, menu);
            mediaMenuItem = CastButtonFactory.setUpMediaRouteButton(requireActivity().getApplicationContext(), menu, com.hubbleconnected.hubbleready.R.id.media_route_menu_item);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPause() {
        if (castContext != null) {
            castContext.removeCastStateListener(stateCallback);
            castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (castContext != null) {
            castContext.addCastStateListener(stateCallback);
            castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        }
        super.onResume();
    }
}
