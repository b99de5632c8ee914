package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Http.obj;
import static standin.Http.str;

/**
 * Stands in for the rest of the REST API (remote.api.MainApi, PinSetApi, FileDownloadApi) and the
 * static content: baby profiles (/v3/profile) and their pictures, measurement preferences, the
 * media catalog (content_type 10 lullabies, 12 audio books; pages from 1), uploads (audio recordings to a signed URL, tracker and
 * user-content images), plans and subscriptions, the pin set, /currency/me, and the documents
 *   /feeds/articles.rss  /feeds/videos.xml  /baby-facts/babyfacts.json  /billing/plans (unpaid)
 *   /uploads/{key} (signed upload URLs: PUT stores, GET returns)
 *   /mqtt/ca.crt, /mqtt/client.p12 (empty: the broker URL given is plain tcp, no client certificate)
 */
public final class ContentApi {
    private final AccountApi accounts;
    final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, JsonObject> measurementPrefs = new LinkedHashMap<>();
    final List<JsonObject> images = new ArrayList<>();
    final List<JsonObject> catalog = new ArrayList<>();
    final Map<Integer, List<JsonObject>> userPlans = new LinkedHashMap<>();
    final List<String> pins = new ArrayList<>();

    ContentApi(AccountApi accounts) {
        this.accounts = accounts;
        String[][] media = {{"10", "lullaby_1.mp3", "Twinkle Little Star"}, {"10", "lullaby_2.mp3", "Brahms Lullaby"},
                {"10", "lullaby_3.mp3", "Rock-a-bye"},
                {"12", "book_1.mp3", "The Sleepy Owl"}, {"12", "book_2.mp3", "Moon and Stars"}};
        for (String[] m : media) {
            catalog.add(obj("content_type", m[0], "file", m[1], "title", m[2], "length", 180, "size", 2048,
                    "md5_checksum", Integer.toHexString(m[1].hashCode()), "thumbnail", m[1] + ".png"));
        }
    }

    // ---- state getters and seeders for tests ----

    public synchronized List<JsonObject> profiles(String login) {
        AccountApi.User u = accounts.user(login);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : profiles.values()) {
            if (u != null && u.uniqueRegistrationId.equals(str(p, "user_id"))) out.add(p);
        }
        return out;
    }

    /** Bytes stored under an upload key or a picture path, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** The tracker images uploaded for a profile, for tests. */
    public synchronized List<JsonObject> images(String profile) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject image : images) {
            if (profile.equals(str(image, "profile_id"))) out.add(image);
        }
        return out;
    }

    /** A baby profile of the user as the app's profile form creates it; its id is returned. */
    public synchronized String seedProfile(String login, String name, String dob) {
        AccountApi.User u = accounts.user(login);
        String id = UUID.randomUUID().toString();
        profiles.put(id, obj("id", id, "name", name, "dob", dob, "gender", "female", "type", "BABY", "user_id", u.uniqueRegistrationId,
                "profile_user_id", String.valueOf(u.id), "profile_settings", obj("country", "US", "IS_BABY_PROFILE", "1"),
                "createdAt", Instant.now().toString(), "updatedAt", Instant.now().toString()));
        return id;
    }

    /** Gives a user a plan, as a finished web purchase would (the billing page itself never does). */
    public synchronized void seedPlan(String login, String planId) {
        AccountApi.User u = accounts.user(login);
        userPlans.computeIfAbsent(u.id, k -> new ArrayList<>()).add(obj("label", planId, "state", "active",
                "user_id", String.valueOf(u.id), "plan_id", planId, "subscription_uuid", UUID.randomUUID().toString(),
                "expires_at", Instant.now().plusSeconds(30L * 24 * 3600).toString(), "renewal_period_month", 1,
                "subscription_source", "web"));
    }

    public synchronized void setPinSet(List<String> sha256Pins) {
        pins.clear();
        pins.addAll(sha256Pins);
    }

    /** Paid plans let the cameras stream from anywhere and make daily summaries; premium also has smart zones. */
    private static JsonArray entitlements(String planId) {
        JsonArray list = new JsonArray();
        if (!"freemium".equals(planId)) {
            String[] capabilities = "premium".equals(planId)
                    ? new String[]{"REMOTE_STREAMING", "VIDEO_ANALYTICS", "SMART_ZONE"} : new String[]{"REMOTE_STREAMING", "VIDEO_ANALYTICS"};
            for (String capability : capabilities) {
                list.add(obj("id", planId + "-" + capability, "subscriptionPlanId", planId, "capability", capability,
                        "limitation", 0, "isShowCapability", true));
            }
        }
        return list;
    }

    synchronized boolean hasPlan(AccountApi.User u, String plan) {
        if ("freemium".equals(plan)) return true;
        for (JsonObject p : userPlans.getOrDefault(u.id, new ArrayList<>())) {
            if (p.get("plan_id").getAsString().equals(plan)) return true;
        }
        return false;
    }

    synchronized JsonObject pinSet() {
        return obj("status", 200, "message", "ok", "code", "000000", "data", obj("algorithm", "sha256", "pinset", pins));
    }

    private JsonObject ownedProfile(Http.Call call) {
        AccountApi.User u = accounts.userOf(call);
        JsonObject p = profiles.get(call.path.get("id"));
        if (p == null || !u.uniqueRegistrationId.equals(str(p, "user_id"))) throw new Http.Fail(404, "005001");
        return p;
    }

    private static JsonObject profileList(List<JsonObject> list) {
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        return obj("data", data);
    }

    /** The parts of a multipart/form-data body by their name: {filename, type, bytes}. */
    static Map<String, Object[]> parts(Http.Call call) {
        Map<String, Object[]> out = new LinkedHashMap<>();
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        String sep;
        if (at >= 0) {
            sep = "--" + type.substring(at + 9).replace("\"", "");
        } else if (body.startsWith("--") && body.indexOf("\r\n") > 2) {
            // A caller-set Content-Type can hide the boundary; the body's first line still names it.
            sep = body.substring(0, body.indexOf("\r\n"));
        } else {
            throw new Http.Fail(400, "000007");
        }
        for (String part : body.split(java.util.regex.Pattern.quote(sep))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            out.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, head,
                    content.getBytes(StandardCharsets.ISO_8859_1)});
        }
        return out;
    }

    /** MeasurementServerData: the stored units as {key, value} pairs. */
    private static JsonObject measurements(JsonObject data) {
        JsonArray list = new JsonArray();
        if (data != null) data.entrySet().forEach(e -> list.add(obj("key", e.getKey(), "value", e.getValue())));
        return obj("data", list);
    }

    private String store(String prefix, String filename, byte[] bytes) {
        String key = prefix + "/" + UUID.randomUUID() + "-" + (filename == null ? "file" : filename);
        files.put(key, bytes);
        return key;
    }

    /** ImageServerResponse: tags by tag type, records by value (tracker id or record), images in each. */
    private JsonObject imageAnswer(AccountApi.User u, List<JsonObject> list) {
        JsonObject tags = new JsonObject();
        for (JsonObject image : list) {
            String tag = str(image, "tag_type");
            if (!tags.has(tag)) tags.add(tag, obj("records", new JsonArray()));
            JsonArray records = tags.getAsJsonObject(tag).getAsJsonArray("records");
            JsonObject record = null;
            for (JsonElement r : records) {
                if (String.valueOf(str(image, "value")).equals(str(r.getAsJsonObject(), "value"))) record = r.getAsJsonObject();
            }
            if (record == null) {
                record = obj("value", str(image, "value"), "updatedAt", 0, "images", new JsonArray());
                records.add(record);
            }
            record.getAsJsonArray("images").add(obj("id", str(image, "id"), "file", str(image, "file"),
                    "thumbnail", str(image, "thumbnail"), "latitude", image.get("latitude"), "longitude", image.get("longitude"),
                    "updatedAt", image.get("updatedAt"), "deleteAt", null, "attributes", image.get("attributes")));
            record.addProperty("updatedAt", Math.max(record.get("updatedAt").getAsLong(), image.get("updatedAt").getAsLong()));
        }
        long used = 0;
        for (JsonObject image : images) {
            if (image.get("user_id").getAsInt() == u.id) used += image.get("size").getAsLong();
        }
        return obj("userId", String.valueOf(u.id), "availableSpace", (int) Math.max(0, 100L * 1024 * 1024 - used), "tags", tags);
    }

    private JsonObject addImage(AccountApi.User u, StandInServers servers, Map<String, Object[]> parts, String profile, String value) {
        Object[] file = parts.get("file");
        if (file == null) throw new Http.Fail(422, "000007");
        // The plain form fields (tag_type, value, imageId, latitude, longitude) or one JSON "details" part.
        JsonObject details = new JsonObject();
        Object[] d = parts.get("details");
        if (d != null) details = JsonParser.parseString(new String((byte[]) d[2], StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, Object[]> part : parts.entrySet()) {
            if (part.getValue()[0] == null && !part.getKey().equals("details")) {
                details.addProperty(part.getKey(), new String((byte[]) part.getValue()[2], StandardCharsets.UTF_8));
            }
        }
        String key = store("images", (String) file[0], (byte[]) file[2]);
        String id = str(details, "imageId");
        JsonObject image = obj("id", id == null ? UUID.randomUUID().toString() : id, "user_id", u.id, "profile_id", profile,
                "tag_type", str(details, "tag_type"), "value", value == null ? str(details, "value") : value,
                "file", servers.apiUrl() + "uploads/" + key, "thumbnail", servers.apiUrl() + "uploads/" + key,
                "latitude", number(details, "latitude"), "longitude", number(details, "longitude"),
                "size", ((byte[]) file[2]).length, "updatedAt", System.currentTimeMillis(), "attributes", new JsonObject());
        images.add(image);
        return image;
    }

    private static JsonElement number(JsonObject o, String key) {
        String value = str(o, key);
        try {
            return value == null ? null : new com.google.gson.JsonPrimitive(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<JsonObject> imagesOf(AccountApi.User u, String tag, String profile, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject image : images) {
            if (image.get("user_id").getAsInt() != u.id) continue;
            if (tag != null && !tag.equals(str(image, "tag_type"))) continue;
            if (profile != null && !profile.equals(str(image, "profile_id"))) continue;
            if (value != null && !value.equals(str(image, "value"))) continue;
            out.add(image);
        }
        return out;
    }

    void routes(Http.Router r, StandInServers servers) {
        r.on("GET", "/v3/profile", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                return profileList(profiles(u.email != null ? u.email : u.uniqueRegistrationId));
            }
        });
        r.on("POST", "/v3/profile", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                if (str(b, "name") == null) throw new Http.Fail(422, "005002");
                JsonObject p = b.deepCopy();
                String id = str(b, "id");
                p.addProperty("id", id == null || profiles.containsKey(id) ? UUID.randomUUID().toString() : id);
                p.addProperty("user_id", u.uniqueRegistrationId);
                p.addProperty("profile_user_id", String.valueOf(u.id));
                p.addProperty("createdAt", Instant.now().toString());
                p.addProperty("updatedAt", Instant.now().toString());
                profiles.put(str(p, "id"), p);
                c.status = 201;
                List<JsonObject> one = new ArrayList<>();
                one.add(p);
                return profileList(one);
            }
        });
        r.on("PUT", "/v3/profile/{id}", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                JsonObject p = ownedProfile(c);
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (!e.getValue().isJsonNull() && !e.getKey().equals("id") && !e.getKey().equals("user_id")) p.add(e.getKey(), e.getValue());
                }
                p.addProperty("updatedAt", Instant.now().toString());
                List<JsonObject> one = new ArrayList<>();
                one.add(p);
                return profileList(one);
            }
        });
        r.on("DELETE", "/v3/profile/{id}", c -> {
            synchronized (this) {
                profiles.remove(str(ownedProfile(c), "id"));
                return AccountApi.status("profile deleted");
            }
        });
        Http.Handler picture = c -> {
            synchronized (this) {
                JsonObject p = ownedProfile(c);
                Map<String, Object[]> parts = parts(c);
                Object[] file = parts.get("file");
                if (file == null) file = parts.get("picture");
                if (file == null && !parts.isEmpty()) file = parts.values().iterator().next();
                if (file == null) throw new Http.Fail(422, "000007");
                String key = store("profiles/" + str(p, "id"), (String) file[0], (byte[]) file[2]);
                p.addProperty("picture_path", servers.apiUrl() + "uploads/" + key);
                if (parts.containsKey("rotation")) p.addProperty("rotation", new String((byte[]) parts.get("rotation")[2], StandardCharsets.UTF_8));
                p.addProperty("updatedAt", Instant.now().toString());
                return obj("status", 200, "message", "picture saved", "code", "000000", "data", p);
            }
        };
        r.on("POST", "/v3/profile/{id}/picture.json", picture);
        r.on("POST", "/v1/profile/{id}/picture", picture);
        Http.Handler getPrefs = c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                return measurements(measurementPrefs.get(u.id + "/" + c.query.get("entity_type")));
            }
        };
        r.on("GET", "/v1/user_preferences.json", getPrefs);
        r.on("POST", "/v1/user_preferences.json", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                String key = u.id + "/" + c.query.get("entity_type");
                JsonObject data = measurementPrefs.computeIfAbsent(key, k -> new JsonObject());
                if (b.has("data") && b.get("data").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("data").entrySet()) data.add(e.getKey(), e.getValue());
                }
                return measurements(data);
            }
        });
        r.on("GET", "/v1/media", c -> {
            synchronized (this) {
                accounts.userOf(c);
                String type = c.query.get("content_type");
                String keyword = c.query.get("keyword");
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject m : catalog) {
                    if (type != null && !type.equals(str(m, "content_type"))) continue;
                    if (keyword != null && !str(m, "title").toLowerCase().contains(keyword.toLowerCase())) continue;
                    JsonObject item = m.deepCopy();
                    item.addProperty("file_url", servers.apiUrl() + "media/" + str(m, "file"));
                    item.addProperty("thumbnail_url", servers.apiUrl() + "media/" + str(m, "thumbnail"));
                    hits.add(item);
                }
                int size = Math.max(1, Integer.parseInt(c.query.getOrDefault("page_size", "20")));
                int page = Math.max(0, Integer.parseInt(c.query.getOrDefault("page_no", "1")) - 1); // pages count from 1
                JsonArray contents = new JsonArray();
                hits.subList(Math.min(hits.size(), page * size), Math.min(hits.size(), (page + 1) * size)).forEach(contents::add);
                return obj("contents", contents, "total_pages", (hits.size() + size - 1) / size);
            }
        });
        r.on("GET", "/v1/media/{id}/preloaded_media", c -> {
            synchronized (this) {
                accounts.userOf(c);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : catalog) {
                    // a camera comes with the catalog's first two lullabies
                    if ("10".equals(str(m, "content_type")) && out.size() < 2) out.add(obj("name", str(m, "file"), "title", str(m, "title"), "type", "00"));
                }
                return out;
            }
        });
        r.on("POST", "/v1/media/{id}/download", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                accounts.userOf(c);
                JsonArray content = new JsonArray();
                JsonArray wanted = b.has("files") && b.get("files").isJsonArray() ? b.getAsJsonArray("files") : new JsonArray();
                for (JsonElement f : wanted) {
                    content.add(obj("filename", f.getAsString(), "url", servers.apiUrl() + "media/" + f.getAsString()));
                }
                return obj("content", content);
            }
        });
        r.on("GET", "/media/{file}", c -> {
            synchronized (this) {
                for (JsonObject m : catalog) {
                    if (c.path.get("file").equals(str(m, "file")) || c.path.get("file").equals(str(m, "thumbnail"))) {
                        c.contentType = c.path.get("file").endsWith(".png") ? "image/png" : "audio/mpeg";
                        // The body is this one line of text, labelled audio/mpeg or image/png,
                        // where a real media host would send the file's own bytes.
                        return "media " + c.path.get("file");
                    }
                }
                throw new Http.Fail(404, "006001");
            }
        });
        r.on("POST", "/v1/uploads/audio_recording", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                accounts.userOf(c);
                String key = "audio/" + str(b, "registration_id") + "/" + UUID.randomUUID() + "-" + str(b, "fileName");
                files.put(key, null);
                return obj("data", obj("url", servers.apiUrl() + "uploads/" + key));
            }
        });
        r.on("PUT", "/uploads/{*key}", c -> uploadPut(c));
        r.on("GET", "/uploads/{*key}", c -> uploadGet(c));
        r.on("POST", "/v6/uploads/tracker_image/{profile}/{tracker}", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                JsonObject image = addImage(u, servers, parts(c), c.path.get("profile"), c.path.get("tracker"));
                List<JsonObject> one = new ArrayList<>();
                one.add(image);
                return imageAnswer(u, one);
            }
        });
        r.on("POST", "/v6/uploads/updateImage", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                Map<String, Object[]> parts = parts(c);
                String profile = null;
                Object[] imageId = parts.get("imageId");
                if (imageId != null) {
                    // A new tag value for an image already kept: it replaces that image, keeping its profile.
                    String id = new String((byte[]) imageId[2], StandardCharsets.UTF_8).trim();
                    for (JsonObject old : imagesOf(u, null, null, null)) {
                        if (id.equals(str(old, "id"))) profile = str(old, "profile_id");
                    }
                    images.removeIf(i -> i.get("user_id").getAsInt() == u.id && id.equals(str(i, "id")));
                }
                List<JsonObject> one = new ArrayList<>();
                one.add(addImage(u, servers, parts, profile, null));
                return imageAnswer(u, one);
            }
        });
        r.on("GET", "/v6/uploads/user_content", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                List<JsonObject> list = imagesOf(u, c.query.get("tag_type"), null, null);
                String ids = c.query.get("image_id");
                if (ids != null) list.removeIf(i -> !("," + ids + ",").contains("," + str(i, "id") + ","));
                list.sort((x, y) -> Long.compare(y.get("updatedAt").getAsLong(), x.get("updatedAt").getAsLong()));
                int size = c.query.containsKey("page_size") ? Integer.parseInt(c.query.get("page_size")) : 0;
                if (size > 0) { // newest first, pages count from 1
                    int page = Math.max(0, Integer.parseInt(c.query.getOrDefault("page_no", "1")) - 1);
                    list = list.subList(Math.min(list.size(), page * size), Math.min(list.size(), (page + 1) * size));
                }
                return imageAnswer(u, list);
            }
        });
        r.on("DELETE", "/v6/uploads/user_content", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                String id = c.query.get("image_id");
                if (!images.removeIf(i -> i.get("user_id").getAsInt() == u.id && str(i, "id").equals(id))) {
                    throw new Http.Fail(404, "006002");
                }
                return AccountApi.status("image deleted");
            }
        });
        r.on("GET", "/v6/uploads/{profile}/tracker_details", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                return imageAnswer(u, imagesOf(u, c.query.get("tag_type"), c.path.get("profile"), c.query.get("tracker_id")));
            }
        });
        r.on("GET", "/v3/subscription_plans.json", c -> {
            accounts.userOf(c);
            JsonArray plans = new JsonArray();
            String[][] table = {{"freemium", "0", "Free"}, {"standard", "499", "Standard"}, {"premium", "999", "Premium"}};
            for (String[] p : table) {
                plans.add(obj("plan_id", p[0], "id", p[0], "price_cents", Integer.parseInt(p[1]), "currency_unit", "USD",
                        "renewal_period_month", 1, "plan_type", "monthly", "label", p[2], "legacy_plan_name", p[0],
                        "plan_parameters", new JsonArray(), "plan_entitlements", entitlements(p[0])));
            }
            return obj("status", 200, "message", "ok", "data", plans);
        });
        r.on("GET", "/v2/users/subscriptions.json", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                return obj("status", 200, "message", "ok", "data", obj("recurly_account_token", "acct-" + u.id,
                        "plans", userPlans.getOrDefault(u.id, new ArrayList<>())));
            }
        });
        r.on("GET", "/currency/me", c -> obj("countryCode", "US", "query", "127.0.0.1", "locale", "en_US"));
        r.on("GET", "/ping", c -> "pong");
        r.on("GET", "/mqtt/{file}", c -> {
            c.contentType = "application/octet-stream";
            // the app checks each certificate against this MD5 before it connects
            c.exchange.getResponseHeaders().add("x-amz-meta-md5chksum", md5Hex(new byte[0]));
            return "";
        });
        r.on("GET", "/feeds/articles.rss", c -> {
            c.contentType = "application/rss+xml; charset=utf-8";
            return feed(servers, true);
        });
        r.on("GET", "/feeds/videos.xml", c -> {
            c.contentType = "application/atom+xml; charset=utf-8";
            return feed(servers, false);
        });
        r.on("GET", "/baby-facts/babyfacts.json", c -> obj("version_no", "1", "data", new JsonObject[]{
                obj("range", "0-6", "facts", new String[]{"Newborns sleep up to 17 hours a day.", "Babies are born with about 300 bones."}),
                obj("range", "6-12", "facts", new String[]{"Most babies sit without support by 9 months.", "First teeth often appear around 6 months."}),
                obj("range", "12-24", "facts", new String[]{"Toddlers know about 50 words by 18 months.", "Most children walk by 15 months."})}));
        r.on("GET", "/billing/plans", c -> {
            synchronized (this) {
                c.contentType = "text/html; charset=utf-8";
                String token = c.query.get("authentication_token");
                return "<html><head><title>Plans</title></head><body><h1>Plans</h1>"
                        + "<p id=\"status\">" + (token == null ? "Not signed in" : "No active plan: unpaid") + "</p>"
                        + "<form method=\"post\" action=\"/billing/pay\"><button>Subscribe</button></form></body></html>";
            }
        });
        r.on("POST", "/billing/pay", c -> {
            // Every payment here is declined, whatever is posted, so seedPlan is the only way to
            // give a user a plan, unlike the finished web purchase that seedPlan's own comment
            // stands for.
            c.status = 402;
            c.contentType = "text/html; charset=utf-8";
            return "<html><body><p id=\"status\">Payment declined: unpaid</p></body></html>";
        });
    }

    private synchronized Object uploadPut(Http.Call c) {
        String key = c.path.get("key");
        if (!files.containsKey(key)) throw new Http.Fail(403, "006003");
        files.put(key, c.body);
        return "";
    }

    private synchronized Object uploadGet(Http.Call c) {
        String key = c.path.get("key");
        byte[] bytes = files.get(key);
        if (bytes == null) throw new Http.Fail(404, "006004");
        c.contentType = "application/octet-stream";
        return bytes;
    }

    private static String feed(StandInServers servers, boolean rss) {
        String[][] items = {{"Sleep routines for newborns", "sleep"}, {"Starting solid foods", "feeding"},
                {"Tummy time basics", "development"}};
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        if (rss) {
            out.append("<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Parenting</title>")
                    .append("<link>").append(servers.apiUrl()).append("feeds/</link>");
            for (int i = 0; i < items.length; i++) {
                out.append("<item><title>").append(items[i][0]).append("</title><link>").append(servers.apiUrl())
                        .append("feeds/article/").append(i + 1).append("</link><description>About ").append(items[i][1])
                        .append(".</description><category>").append(items[i][1]).append("</category><author>Stand-in</author>")
                        .append("<pubDate>Mon, 0").append(i + 1).append(" Jan 2024 08:00:00 GMT</pubDate>")
                        .append("<media:content url=\"").append(servers.apiUrl()).append("media/article").append(i + 1)
                        .append(".png\" medium=\"image\"/></item>");
            }
            return out.append("</channel></rss>").toString();
        }
        out.append("<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" ")
                .append("xmlns:media=\"http://search.yahoo.com/mrss/\"><title>Parenting videos</title>");
        for (int i = 0; i < items.length; i++) {
            out.append("<entry><yt:videoId>video").append(i + 1).append("</yt:videoId><title>").append(items[i][0])
                    .append("</title><author><name>Stand-in channel</name></author><updated>2024-01-0").append(i + 1)
                    .append("T08:00:00+00:00</updated><media:group><media:thumbnail url=\"").append(servers.apiUrl())
                    .append("media/video").append(i + 1).append(".png\" width=\"480\" height=\"360\"/>")
                    .append("<media:community><media:statistics views=\"").append(100 * (i + 1))
                    .append("\"/></media:community></media:group></entry>");
        }
        return out.append("</feed>").toString();
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
