/*
 * Answers each POST by matching the operation name to a tracker and an action, then either filters
 * and pages that tracker's stored entries or adds, merges or removes the one entry matched on both
 * key fields, and shapes the result to the document's parsed selection.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the AWS AppSync GraphQL backend of the baby trackers (feeding, growth, diaper
 * "sytalio"/nappies, pumping, sleep): POST {"query","variables"} answers {"data"} or {"errors"}.
 * It serves exactly the operations the app's generated classes name (table below), keeps the
 * inputs of the mutations as JSON objects per tracker, and answers queries from them with the
 * fields each document selects (fragments expanded, __typename filled). Subscriptions are not
 * served over HTTP. Requests are not signed by the app's client, so none is checked.
 */
public final class AppSyncServer implements HttpHandler {
    /** Tracker: its GraphQL type and key fields (partition, sort). */
    private static final Map<String, String[]> TRACKERS = new HashMap<>();
    /** Operation name: tracker and action (add, update, delete, list). */
    private static final Map<String, String[]> OPERATIONS = new HashMap<>();

    static {
        TRACKERS.put("feeding", new String[]{"NorleRaFeeding", "profileId", "epochValue"});
        TRACKERS.put("growth", new String[]{"NorleRaGrowth", "profileId", "epochValue"});
        TRACKERS.put("nappies", new String[]{"NorleRaSytalio", "profileId", "epochValue"});
        TRACKERS.put("pumping", new String[]{"NorleRaPumping", "userId", "epochValue"});
        TRACKERS.put("sleep", new String[]{"NorleRaSleepData", "profileId", "sleepDate"});
        String[][] ops = {
                {"AddFeeding", "feeding", "add"}, {"UpdateFeeding", "feeding", "update"},
                {"DeleteFeeding", "feeding", "delete"}, {"GetFeedingForProfile", "feeding", "list"},
                {"AddGrowth", "growth", "add"}, {"UpdateGrowth", "growth", "update"},
                {"DeleteGrowth", "growth", "delete"}, {"GetGrowthForProfile", "growth", "list"},
                {"AddSytalio", "nappies", "add"}, {"UpdateSytalio", "nappies", "update"},
                {"DeleteSytalio", "nappies", "delete"}, {"GetNappiesByProfile", "nappies", "list"},
                {"AddPumping", "pumping", "add"}, {"UpdatePumping", "pumping", "update"},
                {"DeletePumping", "pumping", "delete"}, {"GetPumpingForUser", "pumping", "list"},
                {"AddSleepData", "sleep", "add"}, {"UpdateSleepData", "sleep", "update"},
                {"DeleteSleepData", "sleep", "delete"}, {"GetSleepDataForProfile", "sleep", "list"},
                {"GetSleepDataForProfileByDate", "sleep", "list"}};
        for (String[] op : ops) OPERATIONS.put(op[0], new String[]{op[1], op[2]});
    }

    private final Map<String, List<JsonObject>> entries = new LinkedHashMap<>();
    private final List<String> reads = new ArrayList<>();

    /** The entries kept for a tracker (feeding, growth, nappies, pumping, sleep), for tests. */
    public synchronized List<JsonObject> entries(String tracker) {
        return new ArrayList<>(entries.getOrDefault(tracker, new ArrayList<>()));
    }

    /** The list queries answered, as "Operation owner" (the profile or user id asked for), for tests. */
    public synchronized List<String> reads() {
        return new ArrayList<>(reads);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "POST only");
            return;
        }
        JsonObject answer;
        try {
            JsonObject request = JsonParser.parseString(
                    new String(Http.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
            answer = execute(request);
        } catch (RuntimeException e) {
            answer = error("BadRequestException", String.valueOf(e.getMessage()));
        }
        Http.send(exchange, 200, "application/json; charset=utf-8", answer.toString());
    }

    synchronized JsonObject execute(JsonObject request) {
        String query = Http.str(request, "query");
        Matcher header = Pattern.compile("(query|mutation|subscription)\\s+(\\w+)").matcher(query == null ? "" : query);
        if (!header.find()) return error("ValidationError", "No named operation in the document");
        String name = Http.str(request, "operationName");
        if (name == null) name = header.group(2);
        String[] op = OPERATIONS.get(name);
        if (op == null) return error("ValidationError", "Unknown operation " + name);
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        Document doc = new Document(query);
        Field root = doc.operation.get(0);
        String[] tracker = TRACKERS.get(op[0]);
        List<JsonObject> list = entries.computeIfAbsent(op[0], k -> new ArrayList<>());
        JsonObject input = variables.has("input") && variables.get("input").isJsonObject()
                ? variables.getAsJsonObject("input") : new JsonObject();
        JsonElement result;
        String type = tracker[0];
        if (op[1].equals("list")) {
            reads.add(name + " " + (input.has(tracker[1]) ? Http.str(input, tracker[1]) : Http.str(variables, tracker[1])));
            result = list(list, tracker, variables, input);
            type = "Model" + tracker[0] + "Connection";
        } else {
            JsonObject found = find(list, tracker, input);
            if (op[1].equals("add")) {
                if (input.get(tracker[1]) == null || input.get(tracker[2]) == null) {
                    return error("ValidationError", "Missing " + tracker[1] + " or " + tracker[2]);
                }
                if (found != null) return failed(root.name, "The conditional request failed");
                found = input.deepCopy();
                list.add(found);
            } else if (found == null) {
                return failed(root.name, "The conditional request failed");
            } else if (op[1].equals("update")) {
                for (Map.Entry<String, JsonElement> e : input.entrySet()) {
                    if (!e.getValue().isJsonNull()) found.add(e.getKey(), e.getValue());
                }
            } else {
                list.remove(found);
            }
            result = found;
        }
        JsonObject data = new JsonObject();
        data.add(root.alias, project(result, root.children, type, tracker[0], doc));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String[] tracker, JsonObject input) {
        for (JsonObject e : list) {
            if (same(e.get(tracker[1]), input.get(tracker[1])) && same(e.get(tracker[2]), input.get(tracker[2]))) return e;
        }
        return null;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && !b.isJsonNull() && a.getAsString().equals(b.getAsString());
    }

    /** Filters by the key field, the *From / *To ranges, orders by the sort key, pages by nextToken. */
    private static JsonObject list(List<JsonObject> all, String[] tracker, JsonObject variables, JsonObject input) {
        // Criteria are read straight from the variables and the input by their names, because
        // field arguments are skipped when the document is parsed; in GraphQL a variable only
        // takes effect through the argument it is bound to.
        JsonObject criteria = variables.deepCopy();
        for (Map.Entry<String, JsonElement> e : input.entrySet()) criteria.add(e.getKey(), e.getValue());
        String owner = Http.str(criteria, tracker[1]);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : all) {
            if (owner == null || !owner.equals(Http.str(e, tracker[1]))) continue;
            boolean in = true;
            for (Map.Entry<String, JsonElement> c : criteria.entrySet()) {
                if (c.getValue().isJsonNull()) continue;
                String key = c.getKey();
                if (key.endsWith("From") && e.has(key.substring(0, key.length() - 4))) {
                    in &= e.get(key.substring(0, key.length() - 4)).getAsDouble() >= c.getValue().getAsDouble();
                } else if (key.endsWith("To") && e.has(key.substring(0, key.length() - 2))) {
                    in &= e.get(key.substring(0, key.length() - 2)).getAsDouble() <= c.getValue().getAsDouble();
                }
            }
            if (in) hits.add(e);
        }
        boolean forward = !criteria.has("scanIndexForward") || criteria.get("scanIndexForward").isJsonNull()
                || criteria.get("scanIndexForward").getAsBoolean();
        hits.sort((a, b) -> (forward ? 1 : -1) * Double.compare(a.get(tracker[2]).getAsDouble(), b.get(tracker[2]).getAsDouble()));
        int start = criteria.has("nextToken") && !criteria.get("nextToken").isJsonNull()
                ? Integer.parseInt(criteria.get("nextToken").getAsString()) : 0;
        int limit = criteria.has("limit") && !criteria.get("limit").isJsonNull() ? criteria.get("limit").getAsInt() : 100;
        int end = Math.min(hits.size(), start + limit);
        JsonArray items = new JsonArray();
        for (int i = Math.min(start, end); i < end; i++) items.add(hits.get(i));
        JsonObject out = new JsonObject();
        out.add("items", items);
        // The token here is the decimal index of the first hit on the next page, for example "100"
        // after the first page of 100, unlike the opaque tokens AppSync hands out.
        out.add("nextToken", end < hits.size() ? new JsonPrimitive(String.valueOf(end)) : JsonNull.INSTANCE);
        return out;
    }

    /** Keeps the selected fields of value; __typename is the given type, items inside are entries. */
    private static JsonElement project(JsonElement value, List<Field> selection, String type, String entryType, Document doc) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (selection.isEmpty()) return value;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(project(e, selection, type, entryType, doc));
            return out;
        }
        JsonObject in = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Field f : selection) {
            if (f.spread) {
                List<Field> fragment = doc.fragments.get(f.name);
                if (fragment == null) throw new IllegalArgumentException("Unknown fragment " + f.name);
                for (Map.Entry<String, JsonElement> e : project(value, fragment, type, entryType, doc).getAsJsonObject().entrySet()) {
                    out.add(e.getKey(), e.getValue());
                }
            } else if (f.name.equals("__typename")) {
                out.addProperty(f.alias, type);
            } else {
                // Fields are not checked against any schema, so a selected field that the stored
                // entry lacks comes back as null here, where a GraphQL server would reject the
                // document with a validation error.
                out.add(f.alias, project(in.get(f.name), f.children, entryType, entryType, doc));
            }
        }
        return out;
    }

    private static JsonObject failed(String root, String message) {
        JsonObject out = error("DynamoDB:ConditionalCheckFailedException", message);
        JsonObject data = new JsonObject();
        data.add(root, JsonNull.INSTANCE);
        out.add("data", data);
        return out;
    }

    private static JsonObject error(String type, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorType", type);
        e.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject out = new JsonObject();
        out.add("errors", errors);
        return out;
    }

    /** A selected field (or a ...Fragment spread) and its own selection. */
    private static final class Field {
        String name;
        String alias;
        boolean spread;
        List<Field> children = new ArrayList<>();
    }

    /** The selection sets of an operation document: the operation's and each fragment's. */
    private static final class Document {
        final List<String> tokens = new ArrayList<>();
        final Map<String, List<Field>> fragments = new HashMap<>();
        List<Field> operation;
        int at;

        Document(String text) {
            Matcher m = Pattern.compile("\\.\\.\\.|[A-Za-z_][A-Za-z0-9_]*|[{}():$!\\[\\],=@]|\"(?:\\\\.|[^\"])*\"|-?[0-9.]+").matcher(text);
            while (m.find()) tokens.add(m.group());
            while (at < tokens.size()) {
                String t = tokens.get(at);
                if (t.equals("fragment")) {
                    String name = tokens.get(at + 1);
                    at += 4; // fragment Name on Type
                    fragments.put(name, selection());
                } else if (t.equals("{")) {
                    List<Field> set = selection();
                    if (operation == null) operation = set;
                } else {
                    if (t.equals("(")) skipArguments();
                    else at++;
                }
            }
            if (operation == null || operation.isEmpty()) throw new IllegalArgumentException("No selection");
        }

        private void skipArguments() {
            int depth = 0;
            do {
                String t = tokens.get(at++);
                if (t.equals("(")) depth++;
                if (t.equals(")")) depth--;
            } while (depth > 0);
        }

        /** Reads "{ ... }" starting at a "{" token. */
        private List<Field> selection() {
            List<Field> fields = new ArrayList<>();
            at++;
            while (!tokens.get(at).equals("}")) {
                Field f = new Field();
                if (tokens.get(at).equals("...")) {
                    f.spread = true;
                    f.name = tokens.get(at + 1);
                    at += 2;
                } else {
                    f.name = tokens.get(at++);
                    f.alias = f.name;
                    if (tokens.get(at).equals(":")) {
                        f.name = tokens.get(at + 1);
                        at += 2;
                    }
                    if (tokens.get(at).equals("(")) skipArguments();
                    if (tokens.get(at).equals("{")) f.children = selection();
                }
                fields.add(f);
            }
            at++;
            return fields;
        }
    }
}
