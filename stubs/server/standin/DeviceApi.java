/*
 * Keeps cameras, their settings, events, daily summaries, sent commands, smart zones and
 * camera-kept media in in-memory maps keyed by registration id (zones by zone id), and serves them
 * through the handlers that routes() registers on an Http.Router. Every handler body and every
 * public getter or seeder runs under this object's lock, so request handling and direct calls from
 * other threads are serialized. Ownership is checked through AccountApi.userOf against the
 * device's user_id, and another user's device answers 404. Set-up runs in order: pre_register
 * stores a temp token for the caller, and the camera's register call removes that token, so each
 * token works once, and adds the device. After that, check_status reports 3 for the owner, 6 for
 * another user's device and 1 for an unknown id.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Http.obj;
import static standin.Http.str;

/**
 * Stands in for the device half of the REST API (remote.api.MainApi): the user's cameras and
 * their settings, set-up (pre-register temp token; the camera's own POST /v1/devices/register.json
 * with that token; check_status), rename, delete, commands, free trial, firmware, device models,
 * events and daily summaries, smart zones, media kept on a camera and device subscriptions.
 * Registration status (check_status): 1 while waiting for the camera, 3 once it registered.
 */
public final class DeviceApi {
    private final AccountApi accounts;
    /** Devices by registration id; each is a DeviceList.DeviceData JSON object. */
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Temp tokens handed out by pre_register, to the user id that asked. */
    final Map<String, Integer> tempTokens = new LinkedHashMap<>();
    final Map<String, JsonObject> settings = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> events = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> summaries = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> commands = new LinkedHashMap<>();
    final Map<String, JsonObject> zones = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> deviceMedia = new LinkedHashMap<>();
    private int nextId = 1;

    DeviceApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    // ---- state getters and seeders for tests ----

    public synchronized JsonObject device(String registrationId) {
        return devices.get(registrationId);
    }

    /** Commands sent to a device through send_command, oldest first. */
    public synchronized List<JsonObject> commands(String registrationId) {
        return new ArrayList<>(commands.getOrDefault(registrationId, new ArrayList<>()));
    }

    /** The P2P password of the camera with this P2P key ("zenvivio" sid), null for none. */
    public synchronized String p2pPassword(String sid) {
        for (JsonObject d : devices.values()) {
            JsonObject key = d.has("zenvivio") && d.get("zenvivio").isJsonObject() ? d.getAsJsonObject("zenvivio") : null;
            if (key != null && sid.equals(str(key, "sid"))) return str(key, "password");
        }
        return null;
    }

    /** Registers a camera for a user, as the camera does after set-up. */
    public synchronized JsonObject seedDevice(String ownerLogin, String registrationId, String name, int modelId) {
        AccountApi.User owner = accounts.user(ownerLogin);
        if (owner == null) throw new IllegalArgumentException("no user " + ownerLogin);
        return add(owner.id, registrationId, name, modelId, null, null);
    }

    /** Adds an event (alert) to a device, as the camera reports one. */
    public synchronized JsonObject seedEvent(String registrationId, int alert, String alertName, long epochSeconds) {
        JsonObject device = devices.get(registrationId);
        String id = String.valueOf(nextId++);
        JsonObject event = obj("id", id, "alert_name", alertName, "alert", alert,
                "device_registration_id", registrationId, "time_stamp", Instant.ofEpochSecond(epochSeconds).toString(),
                "epoch_value", epochSeconds, "value", alertName, "storage_mode", 0,
                "device", obj("id", device == null ? 0 : device.get("id").getAsInt(),
                        "name", device == null ? null : str(device, "name"), "registration_id", registrationId),
                "data", new JsonArray());
        events.computeIfAbsent(registrationId, k -> new ArrayList<>()).add(event);
        return event;
    }

    /** Gives an event the snapshot its camera uploaded (no clip): its data entry names the image URL. */
    public synchronized void seedEventSnapshot(JsonObject event) {
        JsonArray data = new JsonArray();
        data.add(obj("id", str(event, "id"), "title", "snapshot", "image",
                System.getProperty("api.url") + "events/" + str(event, "id") + ".jpg", "file", null));
        event.add("data", data);
    }

    /** Adds a daily summary detail (summaryUrl, summarySnapUrl, alert, total...) for a day. */
    public synchronized JsonObject seedSummary(String registrationId, String day, JsonObject summary) {
        summary.addProperty("day", day);
        summary.addProperty("deviceId", registrationId);
        summaries.computeIfAbsent(registrationId, k -> new ArrayList<>()).add(summary);
        return summary;
    }

    /** Stores a setting as the camera reports it (device_settings). */
    public synchronized void seedSetting(String registrationId, String key, String value) {
        settings.computeIfAbsent(registrationId, k -> new JsonObject()).addProperty(key, value);
    }

    /** A smart zone on the camera, as the camera screen creates one; its id is returned. */
    public synchronized String seedZone(String registrationId, String name, int status) {
        JsonObject d = devices.get(registrationId);
        JsonObject z = obj("id", UUID.randomUUID().toString(), "name", name, "status", status, "type", 0,
                "registrationId", registrationId, "userId", d.get("user_id").getAsInt(), "originalResolution", "1920x1080",
                "coordinate", obj("xCord", 960, "yCord", 540, "width", 400, "height", 300),
                "detectors", new JsonArray(), "notificationChannels", new JsonArray());
        zones.put(str(z, "id"), z);
        return str(z, "id");
    }

    /** A smart zone by id, or null. */
    public synchronized JsonObject zone(String id) {
        return zones.get(id);
    }

    /** A registered camera always has a MAC; a seeded one gets one made from its id. */
    private static String macOf(String registrationId) {
        int h = registrationId.hashCode();
        return String.format("02:00:%02X:%02X:%02X:%02X", h >>> 24, h >>> 16 & 255, h >>> 8 & 255, h & 255);
    }

    private JsonObject add(int userId, String registrationId, String name, int modelId, String mac, String firmware) {
        String now = Instant.now().toString();
        JsonObject d = obj("id", nextId++, "registration_id", registrationId, "name", name, "user_id", userId,
                "device_model_id", modelId, "mac_address", mac != null ? mac : macOf(registrationId), "firmware_version", firmware == null ? "01.00.00" : firmware,
                "device_status", "ONLINE", "is_available", true, "status", 1, "mode", "relay",
                "plan_id", "freemium", "free_trial_days_left", 0, "free_trial_quota", 1,
                "time_zone", 0.0, "created_at", now, "updated_at", now, "registration_at", now,
                "uuid", UUID.randomUUID().toString(), "mqtt_topic_code", registrationId,
                "zenvivio", obj("sid", "sid-" + registrationId, "password", UUID.randomUUID().toString()),
                "publish_topic", obj("COMMANDS", "devices/" + registrationId + "/app"),
                "subscribe_topic", obj("COMMANDS_RESPONSE", "devices/" + registrationId + "/device"),
                "attributes", new JsonObject());
        devices.put(registrationId, d);
        return d;
    }

    /** The device if the caller owns it, else 404. */
    private JsonObject owned(Http.Call call) {
        AccountApi.User u = accounts.userOf(call);
        JsonObject d = devices.get(call.path.get("id"));
        if (d == null || d.get("user_id").getAsInt() != u.id) throw new Http.Fail(404, "002001");
        return d;
    }

    private List<JsonObject> ownedDevices(Http.Call call) {
        AccountApi.User u = accounts.userOf(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            if (d.get("user_id").getAsInt() == u.id) list.add(d);
        }
        return list;
    }

    /** Events filtered by the query options the app sends (alerts, before/after start time), page 0 first. */
    private JsonObject eventPage(Http.Call call, List<JsonObject> all) {
        String alerts = call.query.get("alerts");
        Long before = call.query.containsKey("before_start_time") ? epoch(call.query.get("before_start_time")) : null;
        Long after = call.query.containsKey("after_start_time") ? epoch(call.query.get("after_start_time")) : null;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : all) {
            long t = e.get("epoch_value").getAsLong();
            if (alerts != null && !alerts.isEmpty() && !("," + alerts + ",").contains("," + e.get("alert").getAsInt() + ",")) continue;
            if (before != null && t >= before) continue;
            if (after != null && t < after) continue;
            hits.add(e);
        }
        hits.sort((a, b) -> Long.compare(b.get("epoch_value").getAsLong(), a.get("epoch_value").getAsLong()));
        int size = call.query.containsKey("size") ? Integer.parseInt(call.query.get("size")) : 20;
        int page = call.query.containsKey("page") ? Integer.parseInt(call.query.get("page")) : 0;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page * size); i < Math.min(hits.size(), (page + 1) * size); i++) out.add(hits.get(i));
        return obj("status", 200, "message", "ok", "data", obj("total_events", hits.size(),
                "total_pages", (hits.size() + size - 1) / size, "events", out));
    }

    /** Epoch seconds or an ISO time such as 2024-01-01T00:00:00Z; anything else is a 422. */
    private static long epoch(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return Instant.parse(value).getEpochSecond();
            } catch (java.time.format.DateTimeParseException bad) {
                throw new Http.Fail(422, "000001");
            }
        }
    }

    void routes(Http.Router r, StandInServers servers) {
        r.on("GET", "/v6/devices/own", c -> {
            synchronized (this) {
                return obj("status", 200, "message", "ok", "data", ownedDevices(c));
            }
        });
        r.on("GET", "/v6/devices/device_settings", c -> {
            synchronized (this) {
                JsonArray out = new JsonArray();
                for (JsonObject d : ownedDevices(c)) {
                    out.add(obj("mac_address", str(d, "mac_address"), "registration_id", str(d, "registration_id"),
                            "device_settings", settings.getOrDefault(str(d, "registration_id"), new JsonObject())));
                }
                return out;
            }
        });
        r.on("GET", "/v7/devices/pre_register", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                String token = UUID.randomUUID().toString().replace("-", "");
                tempTokens.put(token, u.id);
                return obj("status", 200, "temp_auth_token", token);
            }
        });
        // Called by the camera (not the app) with the temp token the app passed it during set-up.
        r.on("POST", "/v1/devices/register.json", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                Integer userId = tempTokens.remove(str(b, "temp_auth_token", "auth_token"));
                if (userId == null) throw new Http.Fail(401, AccountApi.BAD_TOKEN);
                String regId = str(b, "registration_id");
                if (regId == null) throw new Http.Fail(422, "002002");
                JsonObject d = add(userId, regId, str(b, "name"), b.has("device_model_id") ? b.get("device_model_id").getAsInt() : 0,
                        str(b, "mac_address"), str(b, "firmware_version"));
                mqtt.CameraDevice.announceRegistered("users/" + userId, regId, str(b, "mac_address"));
                c.status = 201;
                return obj("status", 201, "data", d);
            }
        });
        r.on("GET", "/v1/devices/{id}/check_status.json", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                JsonObject d = devices.get(c.path.get("id"));
                boolean mine = d != null && d.get("user_id").getAsInt() == u.id;
                if (d != null && !mine) {
                    return obj("data", obj("status", 6, "error_code", "002003"));
                }
                return obj("data", obj("status", mine ? 3 : 1, "error_code", null));
            }
        });
        r.on("PUT", "/v1/devices/{id}/basic.json", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                JsonObject d = owned(c);
                for (String key : new String[]{"name", "time_zone", "mode"}) {
                    if (b.has(key) && !b.get(key).isJsonNull()) d.add(key, b.get(key));
                }
                d.addProperty("updated_at", Instant.now().toString());
                return obj("status", 200, "data", d);
            }
        });
        r.on("DELETE", "/v1/devices/{id}.json", c -> {
            synchronized (this) {
                JsonObject d = owned(c);
                devices.remove(str(d, "registration_id"));
                settings.remove(str(d, "registration_id"));
                return AccountApi.status("device removed");
            }
        });
        r.on("POST", "/v1/devices/{id}/send_command.json", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                JsonObject d = owned(c);
                String command = str(b, "command");
                if (command == null) throw new Http.Fail(422, "002004");
                commands.computeIfAbsent(str(d, "registration_id"), k -> new ArrayList<>()).add(b);
                // Settings commands look like "action=command&setting=value": the value is kept.
                JsonObject s = settings.computeIfAbsent(str(d, "registration_id"), k -> new JsonObject());
                for (String part : command.split("&")) {
                    int eq = part.indexOf('=');
                    if (eq > 0 && !part.startsWith("action=")) s.addProperty(part.substring(0, eq), part.substring(eq + 1));
                }
                return obj("status", 200, "message", "sent", "data", command);
            }
        });
        r.on("POST", "/v1/devices/{id}/free_trial.json", c -> {
            synchronized (this) {
                JsonObject d = owned(c);
                int quota = d.get("free_trial_quota").getAsInt();
                if (quota <= 0 && d.get("free_trial_days_left").getAsInt() <= 0) throw new Http.Fail(422, "002050");
                if (quota > 0) {
                    d.addProperty("free_trial_quota", quota - 1);
                    d.addProperty("free_trial_days_left", 30);
                    d.add("device_free_trial", obj("plan_id", "trial", "status", "active", "id", d.get("id").getAsInt(),
                            "created_at", Instant.now().toString(), "updated_at", Instant.now().toString()));
                }
                return obj("status", 200, "message", "free trial: " + d.get("free_trial_days_left").getAsInt() + " days left");
            }
        });
        r.on("GET", "/v1/device_firmwares/{id}/planned", c -> {
            synchronized (this) {
                JsonObject d = owned(c);
                return obj("ota", obj("version", str(d, "firmware_version"),
                        "url", servers.apiUrl() + "ota/" + str(d, "registration_id")));
            }
        });
        r.on("GET", "/v1/users/device_models", c -> {
            synchronized (this) {
                accounts.userOf(c);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject d : devices.values()) {
                    out.add(obj("registrationId", str(d, "registration_id"), "deviceModel", obj("id", d.get("device_model_id"),
                            "name", "camera", "modelNo", d.get("device_model_id").getAsString(), "motionDetection", 1,
                            "motionDetectionEnter", 1, "motionDetectionExit", 1,
                            "evriVoSupported", true, "mqttTopicKey", str(d, "mqtt_topic_code"))));
                }
                return out;
            }
        });
        r.on("GET", "/v2/devices/events", c -> {
            synchronized (this) {
                List<JsonObject> all = new ArrayList<>();
                for (JsonObject d : ownedDevices(c)) all.addAll(events.getOrDefault(str(d, "registration_id"), new ArrayList<>()));
                return eventPage(c, all);
            }
        });
        r.on("GET", "/v2/devices/{id}/events", c -> {
            synchronized (this) {
                owned(c);
                return eventPage(c, events.getOrDefault(c.path.get("id"), new ArrayList<>()));
            }
        });
        r.on("DELETE", "/v2/devices/{id}/events", c -> {
            synchronized (this) {
                owned(c);
                List<JsonObject> list = events.getOrDefault(c.path.get("id"), new ArrayList<>());
                String ids = c.query.get("event_ids");
                int before = list.size();
                if (ids == null) list.clear(); else list.removeIf(e -> ("," + ids + ",").contains("," + str(e, "id") + ","));
                return obj("status", 200, "data", (before - list.size()) + " deleted");
            }
        });
        // The snapshot a camera uploaded with an event: GET /events/<event id>.jpg.
        r.on("GET", "/events/{file}", c -> {
            synchronized (this) {
                String id = c.path.get("file").replace(".jpg", "");
                for (List<JsonObject> list : events.values()) {
                    for (JsonObject e : list) {
                        if (id.equals(str(e, "id"))) {
                            c.contentType = "image/jpeg";
                            return ("snapshot of event " + id).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        }
                    }
                }
                throw new Http.Fail(404, "002070");
            }
        });
        r.on("GET", "/v4/devices/{id}/events_summary", c -> {
            synchronized (this) {
                JsonObject d = owned(c);
                Map<String, JsonArray> days = new LinkedHashMap<>();
                for (JsonObject s : summaries.getOrDefault(c.path.get("id"), new ArrayList<>())) {
                    days.computeIfAbsent(str(s, "day"), k -> new JsonArray()).add(s);
                }
                JsonArray list = new JsonArray();
                days.forEach((day, values) -> list.add(obj("day", day, "values", values)));
                return obj("status", 200, "message", "ok", "dataDaily", obj("User", d.get("user_id").getAsString(),
                        "Device", c.path.get("id"), "Summary", list));
            }
        });
        r.on("DELETE", "/v2/devices/{id}/events_summary", c -> {
            synchronized (this) {
                owned(c);
                String day = c.query.get("day");
                List<JsonObject> list = summaries.getOrDefault(c.path.get("id"), new ArrayList<>());
                if (day == null) list.clear(); else list.removeIf(s -> day.equals(str(s, "day")));
                return AccountApi.status("deleted");
            }
        });
        r.on("GET", "/v2/evrivo", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                String regId = c.query.get("registration_id");
                JsonArray out = new JsonArray();
                for (JsonObject z : zones.values()) {
                    if (z.get("userId").getAsInt() == u.id && (regId == null || regId.equals(str(z, "registrationId")))) out.add(z);
                }
                return out;
            }
        });
        r.on("POST", "/v2/evrivo/{id}", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                owned(c);
                JsonObject z = b.deepCopy();
                z.addProperty("id", UUID.randomUUID().toString());
                z.addProperty("registrationId", c.path.get("id"));
                z.addProperty("userId", accounts.userOf(c).id);
                zones.put(str(z, "id"), z);
                return z;
            }
        });
        r.on("PUT", "/v2/evrivo/{zone}", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                JsonObject z = zones.get(c.path.get("zone"));
                if (z == null || z.get("userId").getAsInt() != u.id) throw new Http.Fail(404, "002060");
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (!e.getValue().isJsonNull()) z.add(e.getKey(), e.getValue());
                }
                return z;
            }
        });
        r.on("DELETE", "/v2/evrivo/{zone}", c -> {
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                JsonObject z = zones.get(c.path.get("zone"));
                if (z == null || z.get("userId").getAsInt() != u.id) throw new Http.Fail(404, "002060");
                zones.remove(c.path.get("zone"));
                return AccountApi.status("deleted");
            }
        });
        r.on("GET", "/v1/device_preferences/{id}/downloaded", c -> {
            synchronized (this) {
                owned(c);
                return obj("data", deviceMedia.getOrDefault(c.path.get("id"), new ArrayList<>()));
            }
        });
        r.on("DELETE", "/v1/device_preferences/{id}/delete_media", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                owned(c);
                String file = str(b, "file");
                deviceMedia.getOrDefault(c.path.get("id"), new ArrayList<>()).removeIf(m -> file != null && file.equals(str(m, "filename")));
                return AccountApi.status("deleted");
            }
        });
        r.on("PUT", "/v2/devices/subscriptions.json", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                AccountApi.User u = accounts.userOf(c);
                String plan = str(b, "plan_id");
                JsonArray ids = b.has("devices_registration_id") ? b.getAsJsonArray("devices_registration_id") : new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject d = devices.get(id.getAsString());
                    if (d == null || d.get("user_id").getAsInt() != u.id) throw new Http.Fail(404, "002001");
                    if (!servers.content.hasPlan(u, plan)) throw new Http.Fail(402, "004001");
                    d.addProperty("plan_id", plan);
                    d.addProperty("plan_changed_at", Instant.now().toString());
                }
                return AccountApi.status("plan applied");
            }
        });
    }

    /** Records a media file as kept on the camera (the camera reports its downloads). */
    public synchronized void seedDeviceMedia(String registrationId, String type, String filename, String title) {
        deviceMedia.computeIfAbsent(registrationId, k -> new ArrayList<>())
                .add(obj("type", type, "filename", filename, "title", title, "url", null, "thumbnail", null));
    }
}
