package com.apollographql.apollo.cache.normalized;

import b.d.a.i.i.a.b_2;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.api.Operation;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replaces the AppSync runtime's ApolloStore (not served): keeps the last answer of each operation
 * (by name and variables) in memory, in the JSON form of the answer's "data".
 */
public class ApolloStore {
    private final Map<String, Map<String, Object>> answers = new ConcurrentHashMap<>();

    public static String key(Operation operation) {
        return operation.name().name() + new Gson().toJson(AWSAppSyncClient.variables(operation));
    }

    /** The cached data of an operation, or null. */
    public Map<String, Object> read(Operation operation) {
        return answers.get(key(operation));
    }

    public void put(Operation operation, Map<String, Object> data) {
        answers.put(key(operation), data);
    }

    public ApolloStoreOperation<Boolean> write(final Operation operation, final Operation.Data data) {
        return new ApolloStoreOperation<Boolean>() {
            @Override protected Boolean perform() {
                put(operation, b_2.a(data.marshaller()));
                return Boolean.TRUE;
            }
        };
    }
}
