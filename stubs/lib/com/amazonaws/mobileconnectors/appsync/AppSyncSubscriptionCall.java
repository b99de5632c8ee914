package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.exception.ApolloException;

/**
 * Replaces AppSync's AppSyncSubscriptionCall (not served). AppSync pushes subscription events over
 * a socket that this client does not open: the call stays open and delivers no events; cancel()
 * ends it and reports completion.
 */
public class AppSyncSubscriptionCall<T> {
    private final Subscription subscription;
    private Callback<T> callback;
    private boolean canceled;

    public AppSyncSubscriptionCall(Subscription subscription) {
        this.subscription = subscription;
    }

    public Subscription operation() {
        return subscription;
    }

    public synchronized void execute(Callback<T> callback) {
        this.callback = callback;
    }

    public synchronized void cancel() {
        if (!canceled && callback != null) {
            callback.onCompleted();
        }
        canceled = true;
        callback = null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public interface Callback<T> {
        void onResponse(Response<T> response);

        void onFailure(ApolloException e);

        default void onCompleted() {
        }
    }
}
