/*
 * A WorkManager worker whose work step calls a.c.a with "doWork" and reports success every time,
 * so WorkManager never retries the job or marks it failed.
 */
package com.jalbebex.android.app.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import t.a.a;

public class NotificationWorker extends Worker {

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // The NotificationManagerCompat returned here is not stored.
        NotificationManagerCompat.from(context);
    }

    @NonNull
    @Override
    public Result doWork() {
        a.c.a("doWork");
        return Result.success();
    }

}
