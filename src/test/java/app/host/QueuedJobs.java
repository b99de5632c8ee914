package app.host;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The system's job scheduler, keeping the work queued for the app's background service (Robolectric's
 * drops it), so a test runs that work as the system would. A test class takes it with
 * {@code @Config(shadows = QueuedJobs.class)}.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class QueuedJobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<Intent> work = new CopyOnWriteArrayList<>();

    @Implementation(minSdk = 26)
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        if (job.getService().getClassName().equals(BackgroundJobIntentService.class.getName())) {
            work.add(item.getIntent());
        }
        return super.enqueue(job, item);
    }

    /** Forgets the work queued so far. */
    public static void clear() {
        work.clear();
    }

    /** Runs the queued work in order, each item on a worker thread as the job service does, then the main looper. */
    public static void run() throws Exception {
        BackgroundJobIntentService service = Robolectric.buildService(BackgroundJobIntentService.class).create().get();
        while (!work.isEmpty()) {
            Intent next = work.remove(0);
            Thread worker = new Thread(() -> service.onHandleWork(next));
            worker.start();
            worker.join();
        }
        UserJourney.idle(3);
    }
}
