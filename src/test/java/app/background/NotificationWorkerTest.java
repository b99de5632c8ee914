package app.background;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jalbebex.android.app.notifications.NotificationWorker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** I9: WorkManager runs the notification worker to success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotificationWorkerTest {
    @Test
    public void workManagerRunsTheWorker() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host leaves the application's process name unset; WorkManager runs work only in
        // the process it takes for the app's own.
        WorkManager.initialize(context, new Configuration.Builder()
                .setDefaultProcessName(context.getPackageName()).build());
        WorkManager workManager = WorkManager.getInstance(context);

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .addTag("water_tracker").build();
        workManager.enqueue(request).getResult().get();

        // The worker is started on the main thread and runs on WorkManager's own threads.
        WorkInfo info = workManager.getWorkInfoById(request.getId()).get();
        for (int i = 0; i < 200 && !info.getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            info = workManager.getWorkInfoById(request.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        List<WorkInfo> tagged = workManager.getWorkInfosByTag("water_tracker").get();
        assertEquals(1, tagged.size());
    }
}
