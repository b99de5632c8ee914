package com.apollographql.apollo.cache.normalized;

import com.apollographql.apollo.exception.ApolloException;

/** Replaces the AppSync runtime's ApolloStoreOperation (not served): one cache operation, run by execute(). */
public abstract class ApolloStoreOperation<T> {
    protected abstract T perform();

    public final T execute() throws ApolloException {
        try {
            return perform();
        } catch (RuntimeException e) {
            throw new ApolloException("Failed to perform store operation", e);
        }
    }
}
