package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.shown;
import static app.host.UserJourney.signIn;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes.Commands;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.audio.upload.AudioBookLibraryFragment;
import app.audio.upload.LibraryFragment;
import app.audio.upload.LullabyFragment;
import app.audio.upload.LullabyLibraryFragment;
import app.audio.upload.LullabyUploadFragment;
import app.audio.upload.RecordingsFragment;
import app.ui.adapter.MediaListAdapter;

import mqtt.CameraDevice;
import app.host.UserJourney;

import standin.StandInServers;

/** The audio jobs (E1-E4): the media screens the camera view opens, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    /** The user leaves the app after each job: the main screen goes through its end. */
    @After
    public void leaveApp() {
        UserJourney.leaveApp();
    }

    /** Signs in with one camera and leaves the main screen as the camera view's media button does. */
    private String signedInWithCamera(String suffix) throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId(suffix), "Nursery", 1);
        signIn(email).pause().stop();
        return cameraId(suffix);
    }

    /** Opens the media screens once and waits until the camera's own media of the type are stored. */
    private static void firstVisit(String regId, String type) throws Exception {
        ActivityController<MediaListActivity> media = openMediaList(regId);
        for (int i = 0; i < 150 && storedMedia(regId, type) == 0; i++) idle(0.2);
        media.pause().stop().destroy();
    }

    /** The stored media rows of the type for the camera. */
    private static int storedMedia(String regId, String type) {
        java.io.File file = RuntimeEnvironment.getApplication().getDatabasePath("app.db");
        if (!file.exists()) return 0;
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                file.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor c = db.rawQuery("SELECT COUNT(*) FROM MediaDetail WHERE registrationId = ? AND mediaType = ?",
                     new String[]{regId, type})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } catch (android.database.sqlite.SQLiteException notYet) {
            return 0;
        }
    }

    /** Opens the media screens with the extras the camera view gives. */
    private static ActivityController<MediaListActivity> openMediaList(String regId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class)
                .putExtra("registration_id", regId).putExtra("fw_version", "01.00.00");
        ActivityController<MediaListActivity> media = Robolectric.buildActivity(MediaListActivity.class, intent).setup();
        idle(5);
        return media;
    }

    /** The row binding of a media list at the given position. */
    private static MediaListAdapter.MediaViewHolder row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return (MediaListAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** The last command the camera received for the registration id. */
    private static Commands lastCommand(String regId) {
        Commands last = null;
        for (IotPacket.Packet p : CameraDevice.RECEIVED) {
            if (regId.equals(p.getHeader().getRegistrationId())) last = p.getHeader().getCommand();
        }
        return last;
    }

    @Test
    public void e1LullabiesPlayStopDeleteAndDownloadOnTheCamera() throws Exception {
        String regId = cameraId("E1");
        servers.devices.seedDeviceMedia(regId, "10", "lullaby_3.mp3", "Rock-a-bye");
        signedInWithCamera("E1");
        // The first visit keeps the camera's lullabies; the next one lists them.
        firstVisit(regId, "10");
        MediaListActivity media = openMediaList(regId).get();
        LullabyFragment lullabies = shown(media, LullabyFragment.class);
        assertEquals(3, lullabies.mediaList.size());
        int mine = 2;
        assertEquals("lullaby_3.mp3", lullabies.mediaList.get(mine).getFile());

        // A search that matches nothing empties the list; clearing it brings the list back.
        lullabies.searchView.setQuery("zzz", true);
        assertEquals(0, lullabies.mediaList.size());
        lullabies.searchView.setQuery("", false);
        assertEquals(3, lullabies.mediaList.size());

        row(lullabies.binding.recyclerView, mine).binding.indicator.performClick();
        idle(3);
        assertEquals(Commands.MEDIA_PLAY, lastCommand(regId));
        assertTrue(lullabies.mediaList.get(mine).isPlaying());
        row(lullabies.binding.recyclerView, mine).binding.indicator.performClick();
        idle(3);
        assertEquals(Commands.MEDIA_STOP, lastCommand(regId));
        assertFalse(lullabies.mediaList.get(mine).isPlaying());

        row(lullabies.binding.recyclerView, mine).binding.badge.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        idle(3);
        assertEquals(Commands.DEL_MEDIA_FILE, lastCommand(regId));
        assertEquals(2, lullabies.mediaList.size());

        // The catalog: download a lullaby to the camera.
        media.binding.icon.performClick();
        idle(4);
        LullabyLibraryFragment catalog = shown(media, LullabyLibraryFragment.class);
        // Lullabies the camera has offer no download; the deleted one can be fetched again.
        assertEquals("Twinkle Little Star", catalog.items.get(0).getTitle());
        assertFalse(catalog.items.get(0).isDownloadable());
        assertEquals("Rock-a-bye", catalog.items.get(2).getTitle());
        assertTrue(catalog.items.get(2).isDownloadable());
        row(catalog.recyclerView, 2).binding.icon.performClick();
        idle(3);
        assertEquals(Commands.DEVICE_DOWLOAD_AUDIO, lastCommand(regId));
        assertFalse(catalog.items.get(2).isDownloadable());
    }

    @Test
    public void e2AudioBooksPlayOnTheCameraAndDownloadFromTheCatalog() throws Exception {
        String regId = cameraId("E2");
        servers.devices.seedDeviceMedia(regId, "12", "book_1.mp3", "The Sleepy Owl");
        signedInWithCamera("E2");
        firstVisit(regId, "12");
        MediaListActivity media = openMediaList(regId).get();
        media.binding.pager.setCurrentItem(1);
        idle(3);
        LibraryFragment books = shown(media, LibraryFragment.class);
        assertEquals("The Sleepy Owl", books.mediaItems.get(0).getTitle());
        // The cover comes from the media download endpoint.
        assertEquals(System.getProperty("api.url") + "media/book_1.png", books.mediaItems.get(0).getThumbnailUrl());

        row(books.binding.recyclerView, 0).binding.indicator.performClick();
        idle(3);
        assertEquals(Commands.MEDIA_PLAY, lastCommand(regId));
        assertTrue(books.mediaItems.get(0).isPlaying());

        media.binding.icon.performClick();
        idle(2);
        media.binding.pager.setCurrentItem(1);
        idle(4);
        AudioBookLibraryFragment catalog = shown(media, AudioBookLibraryFragment.class);
        // The audio book the camera has offers no download.
        assertEquals("The Sleepy Owl", catalog.items.get(0).getTitle());
        assertFalse(catalog.items.get(0).isDownloadable());
        assertEquals("Moon and Stars", catalog.items.get(1).getTitle());
        assertTrue(catalog.items.get(1).isDownloadable());
        row(catalog.recyclerView, 1).binding.icon.performClick();
        idle(3);
        assertEquals(Commands.DEVICE_DOWLOAD_AUDIO, lastCommand(regId));
        assertFalse(catalog.items.get(1).isDownloadable());
    }

    @Test
    public void e3RecordingGoesUpToTheCamera() throws Exception {
        String regId = cameraId("E3");
        signedInWithCamera("E3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MediaListActivity> first = openMediaList(regId);
        first.get().binding.pager.setCurrentItem(2);
        idle(2);
        // A recording made earlier, as the recorder and the MP3 conversion leave it in the camera's folder.
        File folder = shown(first.get(), RecordingsFragment.class).getRecordingsDirectory();
        Files.write(new File(folder, "new_recording.mp3").toPath(), "ID3 voice".getBytes(StandardCharsets.UTF_8));
        first.pause().stop().destroy();
        MediaListActivity media = openMediaList(regId).get();
        media.binding.pager.setCurrentItem(2);
        idle(3);
        RecordingsFragment recordings = shown(media, RecordingsFragment.class);

        // Recording without the microphone permission asks for it and opens no sheet.
        recordings.binding.errorText.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(media).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, recordings.recordDialog);
        // Granted, the same button opens the record sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        recordings.binding.errorText.performClick();
        assertTrue(recordings.recordDialog.isShowing());
        // The microphone gives a tone at the rate it records (16 kHz, 16 bit).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
        // Record; a recording is already listed, so the user confirms replacing it.
        recordings.sheetBinding.iconView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0.1);
        // The timer counts wall-clock time between its ticks.
        Thread.sleep(2100);
        idle(1);
        assertTrue(recordings.sheetBinding.messageView.getText().toString().matches("00:0[1-9]"));
        assertEquals(R.drawable.ic_record_pause, shadowOf(recordings.sheetBinding.iconView.getDrawable()).getCreatedFromResId());
        File wav = new File(folder, "new_recording.wav");
        assertTrue(wav.length() > 0);
        // Stop: the WAV goes to the MP3 converter, whose native library this machine lacks, so the app
        // tells the user the recording was not saved, drops the WAV and keeps the earlier recording.
        recordings.sheetBinding.getRoot().findViewById(R.id.text_view5).performClick();
        idle(2);
        assertFalse(recordings.recordDialog.isShowing());
        assertEquals(media.getString(R.string.save_recording_failed),
                ((TextView) media.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(wav.exists());

        assertEquals("new_recording", recordings.mediaList.get(0).getTitle());
        MediaListAdapter.MediaViewHolder row = row(recordings.binding.recyclerView, 0);
        row.localBinding.arrow.performClick();
        idle(4);
        IotPacket.Packet sent = CameraDevice.RECEIVED.get(CameraDevice.RECEIVED.size() - 1);
        assertEquals(Commands.DEVICE_DOWLOAD_AUDIO, sent.getHeader().getCommand());
        assertTrue(sent.getRequest().getBody().contains("new_recording.mp3"));
        // Sent only once the signed upload took the file; the camera checks the file's MD5.
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest("ID3 voice".getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02x", b));
        }
        assertTrue(sent.getRequest().getBody().contains(md5.toString()));
    }

    @Test
    public void e4OwnLullabyUploadsToTheCamera() throws Exception {
        String regId = cameraId("E4");
        signedInWithCamera("E4");
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        Files.write(new File(music, "notes.txt").toPath(), "not audio".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(music, "my_song.mp3").toPath(), "ID3 song".getBytes(StandardCharsets.UTF_8));
        MediaListActivity media = openMediaList(regId).get();
        // Nothing in the app opens the upload page yet: it goes on the media screen whose graph injects it.
        LullabyUploadFragment upload = new LullabyUploadFragment();
        Bundle args = new Bundle();
        args.putString("registration_id", regId);
        args.putString("fw_version", "01.00.00");
        upload.setArguments(args);
        media.getSupportFragmentManager().beginTransaction().add(android.R.id.content, upload).commitNow();
        idle(1);

        // Only the MP3 is offered; the text file is left out.
        assertEquals(1, upload.listView.getAdapter().getCount());
        assertEquals("my_song.mp3", upload.listView.getAdapter().getItem(0));
        upload.listView.performItemClick(upload.listView.getAdapter().getView(0, null, upload.listView), 0, 0);
        idle(4);
        IotPacket.Packet sent = CameraDevice.RECEIVED.get(CameraDevice.RECEIVED.size() - 1);
        assertEquals(Commands.DEVICE_DOWLOAD_AUDIO, sent.getHeader().getCommand());
        assertTrue(sent.getRequest().getBody().contains("my_song.mp3"));
        assertTrue(sent.getRequest().getBody().contains("\"type\":\"10\""));
    }
}
