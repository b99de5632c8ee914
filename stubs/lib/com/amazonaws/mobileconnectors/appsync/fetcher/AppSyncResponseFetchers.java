package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ResponseFetcher;

/** Replaces AppSync's AppSyncResponseFetchers (not served): the cache and network orders a query can take. */
public final class AppSyncResponseFetchers {
    /** The cache alone. */
    public static final ResponseFetcher CACHE_ONLY = new ResponseFetcher() { };
    /** The network alone; the answer is cached. */
    public static final ResponseFetcher NETWORK_ONLY = new ResponseFetcher() { };
    /** The cache when it holds the answer, else the network. */
    public static final ResponseFetcher CACHE_FIRST = new ResponseFetcher() { };
    /** The network, else the cache when the network fails. */
    public static final ResponseFetcher NETWORK_FIRST = new ResponseFetcher() { };
    /** The cache when it holds the answer, then the network. */
    public static final ResponseFetcher CACHE_AND_NETWORK = new ResponseFetcher() { };

    private AppSyncResponseFetchers() {
    }
}
