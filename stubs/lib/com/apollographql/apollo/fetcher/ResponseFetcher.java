package com.apollographql.apollo.fetcher;

/** Replaces the AppSync runtime's ResponseFetcher (not served): where a query takes its answer from. */
public interface ResponseFetcher {
}
