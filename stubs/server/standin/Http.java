/*
 * Routes requests over com.sun.net.httpserver: Router.on turns each "METHOD /path/{param}" pattern
 * into a regex, and Router.handle tries the routes in registration order, answering with the first
 * whose path and method both match. A path that matches only under another method gets 405, and no
 * match gets 404. A Call parses the query and reads the whole body before any handler runs. A
 * thrown Fail becomes a JSON error with the X-Response-Code header, and any other RuntimeException
 * becomes a 500. A returned byte[] is sent as it is, a JsonElement as its JSON text, a String
 * unchanged, any other object through Gson, and null or JsonNull as an empty body.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plumbing shared by the stand-in servers: a route table over com.sun.net.httpserver, the
 * request (path parameters, query, headers, body) and the answer, with the X-Response-Code header
 * the app reads error codes from.
 */
final class Http {
    static final Gson GSON = new Gson();

    /** Thrown by a handler to answer with an HTTP status and an X-Response-Code. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code) {
            super(status + " " + code);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    /** One request. A handler returns the body (a JsonElement, a String or null). */
    static final class Call {
        final HttpExchange exchange;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        byte[] body;
        int status = 200;
        String contentType = "application/json; charset=utf-8";

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            body = readAll(exchange.getRequestBody());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON; an empty or unreadable body is answered with 400. */
        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                if (e.isJsonNull()) throw new Fail(400, "000001");
                return e;
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw new Fail(400, "000001");
            }
        }

        JsonObject object() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(400, "000001");
            return e.getAsJsonObject();
        }

        String method() {
            return exchange.getRequestMethod();
        }
    }

    /** Routes "METHOD /path/{param}" patterns; {param} may carry a suffix such as {id}.json. */
    static final class Router implements HttpHandler {
        private static final class Route {
            final String method;
            final Pattern pattern;
            final List<String> names;
            final Handler handler;

            Route(String method, Pattern pattern, List<String> names, Handler handler) {
                this.method = method;
                this.pattern = pattern;
                this.names = names;
                this.handler = handler;
            }
        }

        private final List<Route> routes = new ArrayList<>();

        Router on(String method, String path, Handler handler) {
            List<String> names = new ArrayList<>();
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start())))
                        .append(m.group(1).startsWith("*") ? "(.+)" : "([^/]+?)");
                names.add(m.group(1).replace("*", ""));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
            return this;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                Call call = new Call(exchange);
                String path = exchange.getRequestURI().getPath();
                boolean pathKnown = false;
                for (Route route : routes) {
                    Matcher m = route.pattern.matcher(path);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!route.method.equals(exchange.getRequestMethod())) continue;
                    for (int i = 0; i < route.names.size(); i++) {
                        call.path.put(route.names.get(i), decode(m.group(i + 1)));
                    }
                    Object out;
                    try {
                        out = route.handler.handle(call);
                    } catch (Fail fail) {
                        exchange.getResponseHeaders().set("X-Response-Code", fail.code);
                        JsonObject error = new JsonObject();
                        error.addProperty("status", fail.status);
                        error.addProperty("code", fail.code);
                        error.addProperty("message", "error " + fail.code);
                        send(exchange, fail.status, "application/json; charset=utf-8", error.toString());
                        return;
                    }
                    if (out instanceof byte[]) {
                        send(exchange, call.status, call.contentType, (byte[]) out);
                        return;
                    }
                    String text = out == null ? "" : out instanceof JsonElement || !(out instanceof String)
                            ? (out instanceof JsonElement ? out.toString() : GSON.toJson(out)) : (String) out;
                    if (out instanceof JsonNull) text = "";
                    send(exchange, call.status, call.contentType, text);
                    return;
                }
                send(exchange, pathKnown ? 405 : 404, "text/plain", pathKnown ? "method not allowed" : "not found");
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e));
            }
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        send(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean empty = bytes.length == 0 || status == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first of the given keys that the object holds as a non-null value, as text. */
    static String str(JsonObject o, String... keys) {
        for (String key : keys) {
            JsonElement e = o == null ? null : o.get(key);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    private Http() {
    }
}
