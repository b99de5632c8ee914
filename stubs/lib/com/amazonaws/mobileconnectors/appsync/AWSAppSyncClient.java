/*
 * Holds only the endpoint URL: the context, credentials provider and region passed to its builder
 * are dropped, so build() fails on a missing URL alone, whereas the real client uses them for its
 * local cache and for request authorization.
 */
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.amazonaws.regions.Regions;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarType;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Replaces AppSync's AWSAppSyncClient (not served). Sends each query and mutation as a standard
 * GraphQL-over-HTTP POST ({"query", "variables"}) to the endpoint it was built with, reads "data"
 * through the operation's own response mapper and "errors" into the Response, keeps answers in
 * its store, and calls the callbacks on its own thread. Requests are not SigV4-signed.
 */
public class AWSAppSyncClient {
    private static final Executor DISPATCHER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "appsync-dispatcher");
        t.setDaemon(true);
        return t;
    });

    public final Executor dispatcher = DISPATCHER;
    private final String serverUrl;
    private final ApolloStore store = new ApolloStore();

    AWSAppSyncClient(Builder builder) {
        this.serverUrl = builder.serverUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> query(Query<D, T, V> query) {
        return new GraphQLCall<>(this, query, AppSyncResponseFetchers.CACHE_FIRST);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> mutate(Mutation<D, T, V> mutation) {
        return new GraphQLCall<>(this, mutation, AppSyncResponseFetchers.NETWORK_ONLY);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncSubscriptionCall<T> subscribe(Subscription<D, T, V> subscription) {
        return new AppSyncSubscriptionCall<>(subscription);
    }

    public ApolloStore getStore() {
        return store;
    }

    /** Posts the operation to the endpoint; a successful answer's data goes into the store. */
    @SuppressWarnings("unchecked")
    public Response<?> send(Operation operation) throws ApolloException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("query", operation.queryDocument());
        body.put("variables", variables(operation));
        String answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            answer = in == null ? "" : read(in);
            // An error status whose body starts like JSON is read here as a normal GraphQL answer,
            // and any other error status throws a plain ApolloException; Apollo instead throws
            // ApolloHttpException for every unsuccessful status.
            if (code >= 400 && !answer.trim().startsWith("{")) {
                throw new ApolloException("HTTP " + code + " " + connection.getResponseMessage());
            }
        } catch (IOException e) {
            throw new ApolloException("Failed to execute http call", e);
        }
        Map<String, Object> json;
        try {
            json = new Gson().fromJson(answer, Map.class);
        } catch (RuntimeException e) {
            throw new ApolloException("Failed to parse http response", e);
        }
        if (json == null) {
            throw new ApolloException("Empty http response");
        }
        Map<String, Object> data = (Map<String, Object>) json.get("data");
        List<Error> errors = new ArrayList<>();
        Object rawErrors = json.get("errors");
        if (rawErrors instanceof List) {
            for (Object e : (List<?>) rawErrors) {
                Map<String, Object> attributes = new LinkedHashMap<>((Map<String, Object>) e);
                Object message = attributes.remove("message");
                // Error locations are dropped, so each Error gets none, while Apollo's own parser
                // fills them in from the answer.
                attributes.remove("locations");
                errors.add(new Error(message == null ? null : message.toString(), null, attributes));
            }
        }
        Response<?> response = response(operation, data, errors);
        if (data != null && errors.isEmpty()) {
            store.put(operation, data);
        }
        return response;
    }

    /** The Response for data in the answer's JSON form, read by the operation's mapper. */
    @SuppressWarnings("unchecked")
    public Response<?> response(Operation operation, Map<String, Object> data, List<Error> errors)
            throws ApolloException {
        Object wrapped = null;
        if (data != null) {
            try {
                Operation.Data read = (Operation.Data) operation.responseFieldMapper()
                        .map(new b.d.a.i.n.d_2(data, operation.variables()));
                wrapped = operation.wrapData(read);
            } catch (RuntimeException e) {
                throw new ApolloException("Failed to parse http response", e);
            }
        }
        return Response.builder(operation).data(wrapped).errors(errors).build();
    }

    /** The operation's variables in JSON form, as its marshaller writes them. */
    public static Map<String, Object> variables(Operation operation) {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            operation.variables().marshaller().marshal(new JsonWriter(out));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    /** Writes input fields into a map for JSON. */
    private static final class JsonWriter implements InputFieldWriter {
        private final Map<String, Object> out;

        JsonWriter(Map<String, Object> out) {
            this.out = out;
        }

        @Override public void writeString(String name, String value) { out.put(name, value); }
        @Override public void writeInt(String name, Integer value) { out.put(name, value); }
        @Override public void writeLong(String name, Long value) { out.put(name, value); }
        @Override public void writeDouble(String name, Double value) { out.put(name, value); }
        @Override public void writeBoolean(String name, Boolean value) { out.put(name, value); }
        @Override public void writeCustom(String name, ScalarType type, Object value) { out.put(name, value); }

        @Override public void writeObject(String name, InputFieldMarshaller marshaller) throws IOException {
            if (marshaller == null) {
                out.put(name, null);
                return;
            }
            Map<String, Object> inner = new LinkedHashMap<>();
            marshaller.marshal(new JsonWriter(inner));
            out.put(name, inner);
        }

        @Override public void writeList(String name, ListWriter listWriter) throws IOException {
            if (listWriter == null) {
                out.put(name, null);
                return;
            }
            final List<Object> items = new ArrayList<>();
            listWriter.write(new ListItemWriter() {
                @Override public void writeString(String value) { items.add(value); }
                @Override public void writeInt(Integer value) { items.add(value); }
                @Override public void writeLong(Long value) { items.add(value); }
                @Override public void writeDouble(Double value) { items.add(value); }
                @Override public void writeBoolean(Boolean value) { items.add(value); }
                @Override public void writeCustom(ScalarType type, Object value) { items.add(value); }

                @Override public void writeObject(InputFieldMarshaller marshaller) throws IOException {
                    Map<String, Object> inner = new LinkedHashMap<>();
                    marshaller.marshal(new JsonWriter(inner));
                    items.add(inner);
                }
            });
            out.put(name, items);
        }
    }

    public static class Builder {
        private String serverUrl;

        public Builder context(Context context) {
            return this;
        }

        public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
            return this;
        }

        public Builder region(Regions region) {
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public AWSAppSyncClient build() {
            if (serverUrl == null) {
                throw new IllegalArgumentException("No Server URL was passed in.");
            }
            return new AWSAppSyncClient(this);
        }
    }
}
