/*
 * The response fetcher is only a marker compared by identity, so any fetcher other than the five
 * AppSyncResponseFetchers constants goes straight to the network.
 */
package com.apollographql.apollo;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Replaces the AppSync runtime's GraphQLCall (not served): one query or mutation of an
 * AWSAppSyncClient, answered from its store or its endpoint as the response fetcher says.
 */
public class GraphQLCall<T> {
    private final AWSAppSyncClient client;
    private final Operation operation;
    private ResponseFetcher fetcher;
    private List<Query> refetchQueries = Collections.emptyList();
    private volatile boolean canceled;

    public GraphQLCall(AWSAppSyncClient client, Operation operation, ResponseFetcher fetcher) {
        this.client = client;
        this.operation = operation;
        this.fetcher = fetcher;
    }

    public Operation operation() {
        return operation;
    }

    public GraphQLCall<T> responseFetcher(ResponseFetcher fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    /** Queries sent again after the mutation succeeds, so the store holds the server's lists. */
    public GraphQLCall<T> refetchQueries(Query... queries) {
        this.refetchQueries = Arrays.asList(queries);
        return this;
    }

    /**
     * Only keeps the callbacks from being called; a request already sent still runs and its answer
     * still goes into the store, whereas Apollo's cancel also aborts the call in flight.
     */
    public void cancel() {
        canceled = true;
    }

    public void enqueue(final Callback<T> callback) {
        client.dispatcher.execute(() -> run(callback));
    }

    @SuppressWarnings("unchecked")
    private void run(Callback<T> callback) {
        Map<String, Object> cached = client.getStore().read(operation);
        boolean useCache = fetcher == AppSyncResponseFetchers.CACHE_ONLY
                || ((fetcher == AppSyncResponseFetchers.CACHE_FIRST
                || fetcher == AppSyncResponseFetchers.CACHE_AND_NETWORK) && cached != null);
        try {
            if (useCache) {
                deliver(callback, (Response<T>) client.response(operation, cached, null));
                if (fetcher != AppSyncResponseFetchers.CACHE_AND_NETWORK) {
                    return;
                }
            }
            Response<T> response;
            try {
                response = (Response<T>) client.send(operation);
            } catch (ApolloException e) {
                if (fetcher != AppSyncResponseFetchers.NETWORK_FIRST || cached == null) {
                    throw e;
                }
                response = (Response<T>) client.response(operation, cached, null);
            }
            deliver(callback, response);
            if (!response.hasErrors()) {
                for (Query query : refetchQueries) {
                    try {
                        client.send(query);
                    } catch (ApolloException ignored) {
                        // the store keeps its last answer for this query
                    }
                }
            }
        } catch (ApolloException e) {
            if (!canceled) {
                callback.onFailure(e);
            }
        }
    }

    private void deliver(Callback<T> callback, Response<T> response) {
        if (!canceled) {
            callback.onResponse(response);
        }
    }

    public abstract static class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
