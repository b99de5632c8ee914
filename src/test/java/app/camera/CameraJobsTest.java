package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.shown;
import static app.host.UserJourney.signIn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.hubbleconnected.hubbleready.R;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonObject;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes.Commands;
import com.jalbebex.android.app.FreemiumDialogFragment;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.viewholder.GeneralCameraViewHolder;
import com.jalbebex.tls.KeyStoreUtils;

import app.databinding2.SensorDetailsBindingImpl;
import app.gallery.PhotosFragment;
import app.events.EventListAdapter;
import app.live.stream.session.CameraStreamFragment;
import app.prefs.AppPreferences;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;
import com.jalbebex.android.app.ui.gallery.GalleryFragment;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import me.toptas.fancyshowcase.FancyShowCaseView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.host.QueuedJobs;
import app.host.UserJourney;

import camera.CameraP2pServer;
import mqtt.CameraDevice;
import standin.StandInServers;

/** The camera jobs (D1-D10) after a sign-in through the login screen, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {QueuedJobs.class, CameraJobsTest.WindowSurfaceView.class})
public class CameraJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    /** A seeded camera (with the P2P key, "zenvivio": sid and password, a registered camera carries) on a paid plan. */
    private static void seedCamera(String email, String suffix) {
        servers.devices.seedDevice(email, cameraId(suffix), "Nursery", 1);
        // A paid plan streams; the free one offers a trial instead.
        servers.content.seedPlan(email, "premium");
        servers.devices.device(cameraId(suffix)).addProperty("plan_id", "premium");
    }

    /** Touches away the first-use hints shown over the home screen, one after another. */
    private static void dismissHints(Activity main) throws Exception {
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof FancyShowCaseView) {
                View hint = content.getChildAt(i);
                hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
                idle(0.5);
                i = content.getChildCount();
            }
        }
    }

    /** The tappable body of the home screen's camera card at this position. */
    private static View cardRoot(DevicesFragment devices, int position) throws Exception {
        devices.binding.value.deviceList.scrollToPosition(position);
        idle(0.5);
        GeneralCameraViewHolder card = (GeneralCameraViewHolder) devices.binding.value.deviceList.findViewHolderForAdapterPosition(position);
        return ((SensorDetailsBindingImpl) card.mBinding).rootLayout;
    }

    /** Waits (up to 10 s) until the home screen's cameras carry their plan, read from the fetched plan table. */
    private static DevicesFragment awaitPlans(Activity main) throws Exception {
        DevicesFragment devices = shown(main, DevicesFragment.class);
        for (int i = 0; i < 20 && devices.devices.get(0).getSubscriptionPlanInfo() == null; i++) {
            idle(0.5);
        }
        // The cards are bound again to the devices that carry it.
        idle(1);
        return devices;
    }

    /** Taps the first camera card on the home screen. */
    private static void playFirstCamera(Activity main) throws Exception {
        idle(2);
        dismissHints(main);
        DevicesFragment devices = awaitPlans(main);
        cardRoot(devices, 0).performClick();
        idle(3);
    }

    @Test
    public void d1LiveViewOpensTheStreamOfTheCamera() throws Exception {
        String email = newUser(servers);
        seedCamera(email, "D1");
        seedCamera(email, "D1F");
        servers.devices.device(cameraId("D1F")).addProperty("plan_id", "freemium");
        Activity main = signIn(email).get();
        QueuedJobs.run();

        // The camera on the free plan does not stream from here: its trial offer shows instead.
        idle(2);
        dismissHints(main);
        DevicesFragment devices = awaitPlans(main);
        cardRoot(devices, 1).performClick();
        idle(2);
        DialogFragment offer = (DialogFragment) devices.getParentFragmentManager().findFragmentByTag(FreemiumDialogFragment.Companion.getFragmentTag());
        assertNotNull(offer);
        offer.dismiss();
        idle(1);
        cardRoot(devices, 0).performClick();
        idle(3);
        CameraViewFragment view = shown(main, CameraViewFragment.class);
        assertEquals(cameraId("D1"), view.deviceData.getRegistrationId());
        // The camera took the P2P password, and the player reads the tunnel's local end of the stream port.
        JsonObject key = servers.devices.device(cameraId("D1")).getAsJsonObject("zenvivio");
        String sid = key.get("sid").getAsString();
        assertTrue(CameraP2pServer.RECEIVED.stream().anyMatch(r -> r.contains("\"" + sid + "_") && r.contains("\"" + key.get("password").getAsString() + "\"")));
        int port = MainActivity.strConnectService.deviceApis.get(sid).getLocalPort(6667);
        assertEquals(String.format(KeyStoreUtils.getZenviVioUrl(), port), view.streamViewModel.getStreamState().sourceUrl);
    }

    @Test
    public void d2PanNightLightBitrateMelodyAndTalkbackReachTheCamera() throws Exception {
        // The camera's talkback port: it counts what the phone's microphone sends.
        java.net.ServerSocket talkbackPort = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        System.setProperty("p2p.port.51108", String.valueOf(talkbackPort.getLocalPort()));
        java.util.concurrent.atomic.AtomicInteger heard = new java.util.concurrent.atomic.AtomicInteger();
        new Thread(() -> {
            try (java.net.Socket phone = talkbackPort.accept()) {
                for (int n; (n = phone.getInputStream().read(new byte[512])) > 0; ) heard.addAndGet(n);
            } catch (java.io.IOException closed) {
            }
        }).start();
        String email = newUser(servers);
        seedCamera(email, "D2");
        Activity main = signIn(email).get();
        QueuedJobs.run();
        playFirstCamera(main);
        CameraViewFragment view = shown(main, CameraViewFragment.class);

        // This camera turns left and right only: the up arrow sends nothing.
        view.binding.panTiltControls.upButton.performClick();
        view.binding.panTiltControls.leftButton.performClick();
        idle(3);
        Map<Commands, String> kept = CameraDevice.VALUES.get(cameraId("D2"));
        assertEquals("1500", kept.get(Commands.MOVE_LEFT_DURATION));
        assertFalse(kept.containsKey(Commands.MOVE_BACKWARD_DURATION));

        // The night light button opens its sheet; switching it on lights the camera.
        view.binding.nightLightButton.performClick();
        idle(1);
        view.nightLightSheet.repeatSwitch.setPressed(true);
        view.nightLightSheet.repeatSwitch.performClick();
        idle(3);
        assertEquals("1", kept.get(Commands.SET_SOC_NIGHT_LIGHT_ON));
        view.nightLightDialog.dismiss();

        // The quality button lists the camera's bitrates; the chosen one is sent.
        view.binding.bitrateButton.performClick();
        idle(1);
        shadowOf(view.bitrateListView).performItemClick(1);
        idle(3);
        assertEquals("500", kept.get(Commands.SET_VIDEO_BITRATE));

        // The melody button opens its panel; this camera's media library opens from the melody name.
        view.binding.melodyButton.performClick();
        assertEquals(View.VISIBLE, view.binding.melodyControls.panel.getVisibility());
        view.binding.melodyControls.melodyName.performClick();
        assertEquals(com.jalbebex.android.app.ui.medialist.MediaListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Talkback asks for the microphone first; once granted, the talk button sends it to the camera.
        view.binding.talkbackButton.performClick();
        assertEquals(View.VISIBLE, view.binding.talkbackControls.panel.getVisibility());
        view.binding.talkbackControls.talkButton.performClick();
        assertEquals(android.Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(view.talkbackActive);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        view.binding.talkbackControls.talkButton.performClick();
        UserJourney.waitFor(() -> heard.get() > 0);
        idle(0.5);
        assertEquals(Integer.valueOf(2), view.talkbackStatus.getValue());
        assertTrue(heard.get() > 0);
        view.toggleTalkback();
        talkbackPort.close();
    }

    @Test
    public void d3MultiViewShowsTheChosenCameras() throws Exception {
        String email = newUser(servers);
        seedCamera(email, "D3A");
        seedCamera(email, "D3B");
        Activity main = signIn(email).get();
        QueuedJobs.run();
        idle(2);
        dismissHints(main);
        DevicesFragment devices = shown(main, DevicesFragment.class);

        shadowOf(main).clickMenuItem(R.id.multiview);
        idle(1);
        // Both cameras come chosen; with one taken off, one camera is not enough for the 2x2 view.
        cardRoot(devices, 0).performClick();
        devices.multiViewActionCallback.onActionItemClicked(devices.actionMode, devices.actionMode.getMenu().findItem(R.id.view));
        idle(1);
        TextView message = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.multiview_warning1), message.getText().toString());
        cardRoot(devices, 0).performClick();
        devices.multiViewActionCallback.onActionItemClicked(devices.actionMode, devices.actionMode.getMenu().findItem(R.id.view));
        idle(4);
        MultiViewFragment multi = shown(main, MultiViewFragment.class);
        List<String> shownIds = new ArrayList<>();
        for (Fragment f : multi.getChildFragmentManager().getFragments()) {
            if (f instanceof CameraStreamFragment) shownIds.add(((CameraStreamFragment) f).deviceData.getRegistrationId());
        }
        assertEquals(new HashSet<>(Arrays.asList(cameraId("D3A"), cameraId("D3B"))), new HashSet<>(shownIds));
    }

    @Test
    public void d4LeavingTheAppKeepsTheCameraConnectionInTheForeground() throws Exception {
        String email = newUser(servers);
        seedCamera(email, "D4");
        ActivityController<MainActivity> main = signIn(email);
        Application app = RuntimeEnvironment.getApplication();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Lifecycle.State before = process.getCurrentState();
        try {
            // Without one-touch streaming, leaving the app stops the P2P service.
            leaveApp(main, true);
            assertEquals(StrConnectService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            leaveApp(main, false);
            // With it, the service stays in the foreground with its notification until the app comes back.
            new AppPreferences(app).saveBoolean("one_touch-streaming", true);
            leaveApp(main, true);
            assertNotNull(shadowOf(UserJourney.p2pService).getLastForegroundNotification());
            leaveApp(main, false);
            assertTrue(shadowOf(UserJourney.p2pService).isForegroundStopped());
        } finally {
            // The process lifecycle outlives this test's Application: it goes back to where it was.
            if (!before.isAtLeast(Lifecycle.State.STARTED) && process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        }
    }

    @Test
    public void d5EventsTabShowsTheCameraEvents() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("D5"), "Nursery", 1);
        long now = System.currentTimeMillis() / 1000;
        servers.devices.seedEvent(cameraId("D5"), 1, "motion", now - 60);
        servers.devices.seedEvent(cameraId("D5"), 2, "sound", now - 30);
        Activity main = signIn(email).get();

        main.findViewById(R.id.eventsFragment).performClick();
        idle(4);
        EventsFragment events = shown(main, EventsFragment.class);
        // The two events and the load-more row.
        assertEquals(3, events.eventAdapter.getItemCount());

        // Three days ago had no events: picking that day shows the empty state.
        HorizontalCalendarView days = main.findViewById(R.id.calendarList);
        days.scrollToPosition(26);
        idle(0.5);
        days.findViewHolderForAdapterPosition(26).itemView.performClick();
        idle(3);
        assertEquals(Integer.valueOf(1), events.emptyState.getValue());
    }

    @Test
    public void d6EventSnapshotIsDownloadedToThePhone() throws Exception {
        String email = newUser(servers);
        seedCamera(email, "D6");
        JsonObject event = servers.devices.seedEvent(cameraId("D6"), 4, "motion", System.currentTimeMillis() / 1000 - 60);
        servers.devices.seedEventSnapshot(event);
        Activity main = signIn(email).get();
        main.findViewById(R.id.eventsFragment).performClick();
        idle(4);
        EventsFragment events = shown(main, EventsFragment.class);
        EventListAdapter.EventViewHolder row = (EventListAdapter.EventViewHolder) events.binding.eventsList.findViewHolderForAdapterPosition(0);

        row.itemBinding.shareIcon.performClick();
        idle(2);
        EventDetailFragment detail = shown(main, EventDetailFragment.class);
        ArrayList<View> download = new ArrayList<>();
        detail.binding.getRoot().findViewsWithText(download, main.getString(R.string.download_image), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        download.get(0).performClick();
        idle(4);
        // The snapshot the camera uploaded is now on the phone, under the camera's name and the event time.
        File kept = new File(detail.downloadManager.getVideoDirectory(), detail.downloadManager.buildSnapshotFileName(
                "Nursery", detail.event.getEventTime(), false, false));
        assertEquals("snapshot of event " + event.get("id").getAsString(), new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));

        // The gallery is told of the new file.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(kept.getAbsolutePath()));

        // Downloading it again keeps the one file and tells the user it is already saved.
        download.get(0).performClick();
        idle(1);
        ArrayList<View> told = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(told, main.getString(R.string.file_already_exist), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(told.isEmpty());
    }

    @Test
    public void d7MotionPopupViewOpensTheMainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotionEventInteractionActivity.class)
                .putExtra("event_device_reg_id", "cam-d7").putExtra("event_device_name", "Nursery")
                .putExtra("event_image_url", "");
        MotionEventInteractionActivity popup = Robolectric.buildActivity(MotionEventInteractionActivity.class, intent).setup().get();
        // An empty image address loads nothing: the popup keeps its default event picture.
        assertEquals(R.drawable.ic_eventdefault, shadowOf(popup.binding.imageView.getDrawable()).getCreatedFromResId());

        popup.binding.primaryButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void d8DailySummaryShowsTheCameraDay() throws Exception {
        String email = newUser(servers);
        seedCamera(email, "D8");
        JsonObject summary = new JsonObject();
        summary.addProperty("summaryUrl", System.getProperty("api.url") + "summaries/d8.mp4");
        summary.addProperty("summarySnapUrl", System.getProperty("api.url") + "summaries/d8.jpg");
        summary.addProperty("alert", 4);
        summary.addProperty("total", 3);
        servers.devices.seedSummary(cameraId("D8"), "2026-01-02", summary);
        Activity main = signIn(email).get();
        QueuedJobs.run();
        idle(2);
        dismissHints(main);
        DevicesFragment devices = awaitPlans(main);

        ((SensorDetailsBindingImpl) ((GeneralCameraViewHolder) devices.binding.value.deviceList.findViewHolderForAdapterPosition(0)).mBinding).modeText.performClick();
        idle(4);
        DailySummaryFragment day = shown(main, DailySummaryFragment.class);
        assertEquals(1, day.summaryList.size());
        // The day's motion summary: its clip and its three motion events (the entity keeps them as remark and steps).
        assertEquals(System.getProperty("api.url") + "summaries/d8.mp4", day.summaryList.get(0).getRemark());
        assertEquals(3, day.summaryList.get(0).getSteps());
    }

    @Test
    public void d9GalleryTabOpens() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("D9"), "Nursery", 1);
        ActivityController<MainActivity> main = signIn(email);
        // The user lets the app read the phone's pictures, as the gallery asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        main.get().findViewById(R.id.galleryFragment).performClick();
        idle(2);
        assertTrue(shown(main.get(), GalleryFragment.class).isResumed());
        // Nothing saved yet: the photos page shows its empty state.
        PhotosFragment photos = shown(main.get(), PhotosFragment.class);
        assertTrue(photos.isEmpty.getValue());

        // A snapshot saved on the phone (a photo, and a note that is no photo) shows once the tab is opened again.
        File folder = photos.viewModel.mediaStorage.getVideoDirectory();
        Files.write(new File(folder, "Nursery_snapshot.jpg").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{1});
        main.get().findViewById(R.id.devicesFragment).performClick();
        idle(2);
        main.get().findViewById(R.id.galleryFragment).performClick();
        idle(2);
        photos = shown(main.get(), PhotosFragment.class);
        assertFalse(photos.isEmpty.getValue());
        assertEquals(1, photos.adapter.getItemCount());
    }

    @Test
    public void d10MainScreenBindsTheP2pService() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("D10"), "Nursery", 1);
        signIn(email);

        assertSame(UserJourney.p2pService, MainActivity.strConnectService);
    }

    /**
     * The user leaves the app (or comes back): the main screen stops, and the process lifecycle
     * tells the Application, as the system does once no activity of the app is started.
     */
    private static void leaveApp(ActivityController<MainActivity> main, boolean leave) throws Exception {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (leave) {
            main.pause().stop();
            process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        } else {
            main.start().resume();
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        idle(2);
    }

    /** A surface view whose holder has the surface a window gives it (Robolectric's has none). */
    @Implements(SurfaceView.class)
    public static class WindowSurfaceView extends ShadowSurfaceView {
        private final SurfaceHolder holder = new FakeSurfaceHolder() {
            final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }
}
