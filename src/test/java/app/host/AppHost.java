/*
 * Runs the app as a user would see it: it starts the local servers, opens the launcher activity
 * the manifest declares, and runs the main looper for a set time. Each activity start recorded
 * during that time is followed by building the new activity, so the last one opened is the one
 * reported. The visible text of its window is printed depth-first, and the window is drawn to a
 * PNG file.
 */
package app.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServers;

/**
 * The app's host: starts the stand-in servers, launches the manifest's launcher activity (with the
 * manifest's Application), lets the main looper run, prints the text on screen and writes the window
 * to target/screen.png. Run: mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 * (-Dhost.seconds=N runs the looper N seconds, default 5).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        StandInServers.start();
        // The user allows storage when the splash asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // A manifest without a launcher activity leaves nothing to start, so the run fails with
        // that message.
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        // Only the first match is used when several activities answer the launcher intent.
        Activity activity = start(Class.forName(found.get(0).activityInfo.name), launch);
        // Defaults to 5 seconds; a host.seconds property of 10 gives a 10 000 ms window.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("host.seconds", 5);
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper 100 ms, then sleeps 20 ms so background threads can
            // work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The newer activity replaces the old one as the one followed; the old one is not
                // closed.
                activity = start(Class.forName(next.getComponent().getClassName()), next);
            }
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName());
        print(window);
        // A window not yet laid out has width or height 0, which createBitmap rejects, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Relative to the working directory, so the target folder must exist there.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window saved to " + png.getAbsolutePath());
        StandInServers.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> type, Intent intent) {
        System.out.println("== starting " + type.getName());
        // The cast is unchecked: a class that is not an Activity fails only when built.
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }

    private static void print(View view) {
        // A hidden view and all of its children are skipped, since isShown is false for the whole
        // hidden subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
