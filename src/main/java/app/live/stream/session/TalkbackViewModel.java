/*
 * Runs two-way audio to a camera and exposes its progress as LiveData. setup must come first: it
 * builds the handler and the TalkbackSession. startTalkback then opens and starts the session,
 * which reports back through messages to handleMessage. Those messages move state to active, or to
 * failed and then shutdown. shutdown stops and closes the session on a background thread via
 * StopSessionTask. muteAudio and unmuteAudio save, zero and restore the music volume and the
 * notification mute around a talk.
 */
package app.live.stream.session;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.DeviceUtils;
import app.talkback.TalkbackSession;

import com.jalbebex.sdk.model.device.Device;

import javax.inject.Inject;

import t.a.a;

public class TalkbackViewModel extends ViewModel implements Handler.Callback {
    public Handler handler;
    // Talkback state: 0 stopped, 1 starting, 2 active, 3 failed
    public MutableLiveData<Integer> state = new MutableLiveData<>();
    public boolean connected;
    public Context context;
    public int savedVolume;
    public TalkbackSession session;

    @Inject
    public TalkbackViewModel(Application application) {
        this.context = application.getApplicationContext();
    }

    public void setup(final Device cameraDevice, final Device parentDevice) {
        // Handler(Callback) binds to the calling thread's Looper, so setup must run on a looper
        // thread, and session messages arrive there.
        handler = new Handler(this);

        int talkbackPort;
        String portSetting;

        // The "talkback_port" setting is used only for a camera with a parent and a non-empty
        // value; otherwise the port is 51108. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if ((cameraDevice.getDeviceData().getParent() != null)
                && (!TextUtils.isEmpty(portSetting = DeviceUtils.getDeviceSettingValue(cameraDevice, "talkback_port")))) {
            talkbackPort = Integer.valueOf(portSetting);
        } else {
            talkbackPort = 51108;
        }

        // Always yields "camera:000000".
        final String id = String.format("%s:%s", "camera", "000000");
        session = new TalkbackSession(cameraDevice, parentDevice, id,
                talkbackPort,
                handler,
                context);
    }

    public void muteAudio() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // The volume is saved before zeroing so unmuteAudio can restore it.
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // On API 23 and later, notifications are muted only with notification policy access,
            // and a SecurityException is logged rather than thrown. Below 23, they are muted
            // unconditionally.
            if (Build.VERSION.SDK_INT >= 23) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted()) {
                    try {
                        audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
                    } catch (SecurityException e) {
                        a.c.b(e);
                    }
                }
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
            }
        }
    }

    /**
     * State goes to 1 first. If open fails, it becomes 3 and then immediately 0, and setValue
     * delivers both to active observers. If open succeeds, it stays 1 until handleMessage reports
     * success or failure.
     */
    public void startTalkback() {
        state.setValue(1);
        boolean writingSuccess = session.open();
        connected = writingSuccess;
        if (!writingSuccess) {
            state.setValue(3);
        }
        if ((session != null) && writingSuccess) {
            session.start();
        } else {
            state.setValue(0);
        }
    }

    public void stop() {
        shutdown();
    }

    public void unmuteAudio() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Storing -1 after a restore keeps a second unmute from applying the old volume again.
            if (savedVolume != -1) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                savedVolume = -1;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted()) {
                    try {
                        audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
                    } catch (SecurityException e) {
                        a.c.b(e);
                    }
                }
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Unlisted codes are ignored. Returning false lets the Handler's own handleMessage run as
        // well.
        switch (msg.what) {
            case -570425337:
                a.c.a("unmute camera audio failed", new Object[0]);
                break;
            // Both failure cases set 3 and then call shutdown, which sets 0, so observers see the
            // failure only briefly.
            case -559038736:
                a.c.a("Socket failed", new Object[0]);
                state.setValue(3);
                shutdown();
                break;
            case -559038742:
                a.c.a("Talkback failed", new Object[0]);
                state.setValue(3);
                shutdown();
                break;
            case -559038741:
                a.c.a("Talkback success", new Object[0]);
                state.setValue(2);
                break;
        }
        return false;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Pending session messages are dropped so none reach a cleared model.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Returns at once: connected and state are reset before the background thread has actually
     * stopped the session.
     */
    public final void shutdown() {
        new Thread(new StopSessionTask(this)).start();
        connected = false;
        state.setValue(0);
    }
}
