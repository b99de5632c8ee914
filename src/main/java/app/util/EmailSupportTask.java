/*
 * Builds and launches a support email with one attachment. doInBackground fetches the attachment
 * Uri off the main thread. onPostExecute then composes an ACTION_SEND_MULTIPLE intent, grants Uri
 * access to every app that can receive it, and starts it. The Context and details string are held
 * only through weak references. If the context has been collected, doInBackground returns false
 * and onPostExecute does nothing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;

import com.hubbleconnected.hubbleready.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EmailSupportTask extends AsyncTask {
    public WeakReference<String> detailsRef;
    public WeakReference<Context> contextRef;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs onPostExecute after
     * doInBackground has finished, so the value set in the background is the one attached.
     */
    public Uri attachmentUri = null;

    public EmailSupportTask(Context context, String details) {
        this.contextRef = new WeakReference<>(context);
        this.detailsRef = new WeakReference<>(details);
    }


    @Override
    public Object doInBackground(Object[] objects) {
        // True only when the context was still reachable and the Uri lookup ran.
        Boolean completed = false;
        if (contextRef.get() != null) {
            attachmentUri = AppInitializer.getAttachmentUri(contextRef.get());
            completed = true;
        }
        return completed;
    }

    @Override
    public void onPostExecute(Object object) {
        Boolean completed = (Boolean) object;
        if (contextRef.get() != null) {
            String mMessage = contextRef.get().getResources().getString(R.string.body_email);
            // The title format receives three arguments in order: the app name from the library
            // resources, the fixed version string "1.0.3", and the caller's details text.
            String mTitle = String.format(contextRef.get().getResources().getString(R.string.title_email), contextRef.get().getResources().getString(com.zenvivio.libm2m.R.string.app_name), "1.0.3", detailsRef.get());
            final List<String> mIntentList = new ArrayList<>();
            mIntentList.add(mMessage);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            String mailingUri = "*/*";
            intent.setType(mailingUri);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    "android.techsupport@examplebrand.example"
            });
            intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
            intent.putExtra(Intent.EXTRA_TEXT, mMessage);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // MATCH_ALL lists every activity that accepts this send intent. Each package is then
            // granted read and write access to the attachment Uri before the intent starts.
            List<ResolveInfo> resInfoList = contextRef.get().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                contextRef.get().grantUriPermission(packageName, attachmentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            ArrayList<Uri> attachmentUriList = new ArrayList<>();
            attachmentUriList.add(attachmentUri);
            // ACTION_SEND_MULTIPLE reads EXTRA_STREAM as an ArrayList of Uri, so the single
            // attachment is wrapped in a list.
            intent.putExtra(Intent.EXTRA_STREAM, attachmentUriList);
            try {
                contextRef.get().startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            super.onPostExecute(completed);
        }
    }
}
