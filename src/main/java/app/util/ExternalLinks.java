/*
 * Static helpers for links that leave the app. Most of them open a store listing, social page,
 * website or video channel through an implicit VIEW intent, and each launcher returns at once on a
 * null context. The app store and Facebook helpers try an app-specific URI first and fall back to
 * a web address. The other helpers start tracker sync work, compute a file's MD5 as hex, and
 * rewrite three pregnancy action links into one link with a destination parameter. The class is
 * abstract, so it cannot be instantiated.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

@SuppressWarnings (
{
        "squid:S3008", "squid:S1192"
})
public abstract class ExternalLinks
{
    static
    {
        String unusedVersion = String.valueOf(22) + String.valueOf(30);
        String.format(Locale.ENGLISH, "%02d%02d", 7, 0);
    }

    public static void openAppStore(final Context context)
    {
        if (context == null)
        {
            return;
        }
        final String appPackageName = context.getPackageName();
        try
        {
            // Tries the market scheme first. NO_HISTORY keeps the store activity off the back
            // stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
        }
        catch (android.content.ActivityNotFoundException anfe)
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void openBabyNames(final Context context)
    {

        if (context == null)
        {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.babble.com/baby-names/"));
        // No resolve check is made, so if no activity handles the URL, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(intent);

    }

    public static void openFacebookPage(final Context context)
    {
        if (context == null)
        {
            return;
        }
        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        try
        {
            final PackageInfo pi = pm.getPackageInfo("com.facebook.katana", 0);
            final String url = pm.getApplicationInfo("com.facebook.katana", 0).enabled ? (pi.versionCode >= 3002850 ? "fb://facewebmodal/f?href=https://www.facebook.com/ExampleBrand/" : "fb://page/ExampleBrand") : "https://www.facebook.com/ExampleBrand/";
            intent.setData(Uri.parse(url));
            // If no installed activity claims the chosen URI, the intent switches to the web page
            // before starting.
            if (intent.resolveActivity(context.getPackageManager()) == null)
            {
                intent.setData(Uri.parse("https://www.facebook.com/ExampleBrand/"));
            }
            context.startActivity(intent);
        }
        catch (final PackageManager.NameNotFoundException | ActivityNotFoundException e)
        {
            // Reached when getPackageInfo finds no Facebook app, or when starting the chosen link
            // threw ActivityNotFoundException.
            intent.setData(Uri.parse("https://www.facebook.com/ExampleBrand/"));
            context.startActivity(intent);
        }

    }

    public static void openWebsite(final Context context)
    {
        if (context == null)
        {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://examplebrand.example?utm_source=exampleapp&utm_medium=android"));
        context.startActivity(intent);
    }

    public static void openInstagram(final Context context)
    {
        if (context == null)
        {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.instagram.com/examplebrand/"));
        context.startActivity(intent);
    }

    public static void openYouTube(final Context context)
    {
        if (context == null)
        {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos"));
        context.startActivity(intent);
    }

    public static void startTrackerSync(Context context) {
        if (context == null)
        {
            return;
        }
        Intent intent = new Intent(context, SyncAppSyncTrackerDataIntentService.class);
        intent.putExtra("action_type", 0);
        // The intent carrying the extra is handed to the service's enqueue method rather than
        // started directly.
        SyncAppSyncTrackerDataIntentService.enqueueSyncTrackerWork(context, intent);
    }

    // Returns the file's MD5 as 32 lowercase hex characters. It returns null when MD5 is
    // unavailable or the file cannot be opened, and wraps read errors in a RuntimeException.
    public static String fileMd5(File file) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            t.a.a.c.b("Exception while encrypting to md5");
            e.printStackTrace();
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            t.a.a.c.b("Exception while getting FileInputStream %s", e.getMessage());
            return null;
        }


        byte[] buffer = new byte[8192];
        int read = 0;
        try {
            if (digest != null)
            {
                // Feeds the file through in 8 KB chunks until read reports end of stream.
                while ((read = is.read(buffer)) > 0) {
                    digest.update(buffer, 0, read);
                }

                byte[] md5sum = digest.digest();
                // Signum 1 reads the 16-byte digest as a non-negative number, so toString(16) has
                // no minus sign. It does drop leading zeros: a digest whose first byte is 0x0f
                // prints as 31 characters, which the padding below restores to 32.
                BigInteger bigInt = new BigInteger(1, md5sum);
                String output = bigInt.toString(16);
                // Fill to 32 chars
                output = String.format("%32s", output).replace(' ', '0');
                return output;
            }
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                // Runs on every path once the stream is open, including the null-digest and
                // IOException paths.
                is.close();
            } catch (IOException e) {
                t.a.a.c.b("Exception on closing MD5 input stream %s", e.getMessage());
            }
        }
        return null;
    }


    public static String resolvePregnancyLink(String link) {

        if (link == null)
        {
            return null;
        }

        final String processed_link;

        if (0 == link.compareToIgnoreCase("action://hr/pregnancyarticle"))
        {
            processed_link = "action://hr/pregnancytips?destination=0";
        }
        else if (0 == link.compareToIgnoreCase("action://hr/pregnancyvideo"))
        {
            processed_link = "action://hr/pregnancytips?destination=1";
        }
        else if (0 == link.compareToIgnoreCase("action://hr/pregnancyFAQ"))
        {
            processed_link = "action://hr/pregnancytips?destination=2";
        }
        else
        {

            processed_link = link;
        }
        return processed_link;
    }
}
