// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.s;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskExecutors;

/** Shortened name of Task: wraps a served com.google.android.gms.tasks.Task. */
public class g_2<T> {
    public final com.google.android.gms.tasks.Task<T> task;

    public g_2(@NonNull com.google.android.gms.tasks.Task<T> task) {
        this.task = task;
    }

    /** isSuccessful */
    public boolean e() { return task.isSuccessful(); }

    /** getResult */
    public T b() { return task.getResult(); }

    /** getException */
    public Exception a() { return task.getException(); }

    /** addOnCompleteListener */
    public g_2<T> a(@NonNull c<T> listener) {
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, t -> listener.a(this));
        return this;
    }

    /** addOnSuccessListener */
    public g_2<T> a(@NonNull e<? super T> listener) {
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener::a);
        return this;
    }

    /** addOnSuccessListener(activity, listener) */
    public g_2<T> a(@NonNull Activity activity, @NonNull e<? super T> listener) {
        task.addOnSuccessListener(activity, listener::a);
        return this;
    }

    /** addOnFailureListener */
    public g_2<T> a(@NonNull d_2 listener) {
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener::a);
        return this;
    }

    /** addOnFailureListener(activity, listener) */
    public g_2<T> a(@NonNull Activity activity, @NonNull d_2 listener) {
        task.addOnFailureListener(activity, listener::a);
        return this;
    }
}
