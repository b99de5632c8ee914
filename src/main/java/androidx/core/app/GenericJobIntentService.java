/*
 * Wraps each work item that the job-intent service dequeues before the base service processes it.
 * dequeueWork pulls from the superclass and returns null when the queue is empty or a
 * SecurityException is raised. Otherwise it returns a FixedGenericWorkItem, whose complete call
 * swallows IllegalArgumentException and whose getIntent forwards to the wrapped item.
 */
package androidx.core.app;

import android.content.Intent;
import android.util.Log;

import t.a.a;

public abstract class GenericJobIntentService extends JobIntentService {

    /**
     * Wraps a work item so that an IllegalArgumentException thrown when completing it is ignored.
     */
    public class FixedGenericWorkItem implements JobIntentService.GenericWorkItem {
        /**
         * Item that every call is delegated to; when null, complete does nothing and getIntent
         * returns null.
         */
        public final JobIntentService.GenericWorkItem mGenericWorkItem;

        public FixedGenericWorkItem(JobIntentService.GenericWorkItem genericWorkItem) {
            this.mGenericWorkItem = genericWorkItem;
        }

        @Override // androidx.core.app.JobIntentService.GenericWorkItem
        public void complete() {
            try {
                if (this.mGenericWorkItem != null) {
                    this.mGenericWorkItem.complete();
                }
            } catch (IllegalArgumentException unused) {
            }
        }

        @Override // androidx.core.app.JobIntentService.GenericWorkItem
        public Intent getIntent() {
            JobIntentService.GenericWorkItem genericWorkItem = this.mGenericWorkItem;
            if (genericWorkItem != null) {
                return genericWorkItem.getIntent();
            }
            return null;
        }
    }

    // A SecurityException while dequeueing is logged and treated as "no more work".
    @Override // androidx.core.app.JobIntentService
    public JobIntentService.GenericWorkItem dequeueWork() {
        try {
            JobIntentService.GenericWorkItem dequeueWork = super.dequeueWork();
            if (dequeueWork != null) {
                // Because wrapping happens here, every item the base service receives from
                // dequeueWork has IllegalArgumentException on completion suppressed.
                return new FixedGenericWorkItem(dequeueWork);
            }
            return null;
        } catch (SecurityException e) {
            a.c.b(Log.getStackTraceString(e), new Object[0]);
            return null;
        }
    }
}
