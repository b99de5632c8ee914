/*
 * Runs a Runnable on AsyncTask's shared thread pool and returns the started task, or null if
 * creating or starting it throws.
 */
package app.util;

import android.os.AsyncTask;
import android.util.Log;

import t.a.a;

public class BackgroundTasks {
	public static AsyncTask<Void, Void, Void> runInBackground(final Runnable runnable) {
		//Executes the functionality in background thread, returns null in case of exception.
		try {
			AsyncTask<Void, Void, Void> mBackgroundTask = new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					runnable.run();
					return null;
				}
			};

			// Exceptions thrown by the Runnable happen later on the worker thread, outside this
			// try.
			mBackgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return mBackgroundTask;
		} catch (Exception e) {
			a.c.b(Log.getStackTraceString(e));
			return null;
		}
	}
}
