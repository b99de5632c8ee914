package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static standin.Http.obj;
import static standin.Http.str;

/**
 * Stands in for the account half of the REST API (remote.api.MainApi): users, sign-up and
 * e-mail verification, login (X-Auth-Username/X-Auth-Password, one-time codes, social), sessions
 * with auth and refresh tokens, contact details, consents, user preferences, trusted devices
 * (sessions) and do-not-disturb settings. Error answers carry the X-Response-Code the app checks:
 * 401/000009 wrong login, 202 unverified e-mail, 401/001001 unknown token, 401/001028 expired token,
 * 404 unknown e-mail on forgot-password, 409 e-mail taken, 401 wrong verification code.
 */
public final class AccountApi {
    static final String BAD_LOGIN = "000009";
    static final String BAD_TOKEN = "001001";
    static final String EXPIRED_TOKEN = "001028";
    static final String BAD_REFRESH = "001002";
    static final String BAD_CODE = "030006";
    static final String BAD_EMAIL = "042004";
    static final long AUTH_LIFETIME_MS = 7L * 24 * 3600 * 1000;
    static final long REFRESH_LIFETIME_MS = 90L * 24 * 3600 * 1000;

    /** A registered user. */
    public static final class User {
        public final int id;
        public final String uniqueRegistrationId = UUID.randomUUID().toString();
        public String email;
        public String name;
        public String password;
        public String phone;
        public String secondaryPhone;
        public boolean emailVerified;
        public boolean phoneVerified;
        /** Pending verification codes by contact type (EMAIL, PRIMARY_NUMBER, ...). */
        public final Map<String, String> codes = new LinkedHashMap<>();
        /** Contact changes waiting for their code, by contact type. */
        public final Map<String, String> pendingContacts = new LinkedHashMap<>();
        public final Map<String, JsonObject> consents = new LinkedHashMap<>();
        public final List<JsonObject> dndSettings = new ArrayList<>();
        public String passwordResetToken;

        User(int id) {
            this.id = id;
        }
    }

    /** A signed-in app install. */
    public static final class Session {
        public final String id = UUID.randomUUID().toString();
        public final User user;
        public String authToken;
        public String refreshToken;
        public long authExpiresAt;
        public long refreshExpiresAt;
        public final long createdAt = System.currentTimeMillis();
        public long updatedAt = createdAt;
        public final JsonObject client;
        public boolean notificationEnabled = true;

        Session(User user, JsonObject client) {
            this.user = user;
            this.client = client == null ? new JsonObject() : client;
            newTokens();
        }

        void newTokens() {
            authToken = UUID.randomUUID().toString().replace("-", "");
            refreshToken = UUID.randomUUID().toString().replace("-", "");
            authExpiresAt = System.currentTimeMillis() + AUTH_LIFETIME_MS;
            refreshExpiresAt = System.currentTimeMillis() + REFRESH_LIFETIME_MS;
            updatedAt = System.currentTimeMillis();
        }
    }

    private final Random random = new Random();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();

    // ---- state getters and seeders for tests ----

    public synchronized User user(String login) {
        if (login == null) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.email) || login.equals(u.uniqueRegistrationId)
                    || login.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<Session> sessions() {
        return new ArrayList<>(sessions);
    }

    /** The last verification code sent to the user for a contact type (EMAIL, PRIMARY_NUMBER...). */
    public synchronized String verificationCode(String login, String contactType) {
        User u = user(login);
        return u == null ? null : u.codes.get(contactType);
    }

    /** Creates a user directly (verified or not), as if signed up earlier. */
    public synchronized User seedUser(String email, String password, String name, boolean verified) {
        User u = new User(users.size() + 1);
        u.email = email;
        u.password = password;
        u.name = name;
        u.emailVerified = verified;
        users.put(u.id, u);
        return u;
    }

    /** Makes a session's auth token expired, so the next call gets 001028. */
    public synchronized void expire(String authToken) {
        for (Session s : sessions) {
            if (s.authToken.equals(authToken)) s.authExpiresAt = 0;
        }
    }

    // ---- helpers used by the other areas ----

    /** The session of the call's X-Auth-Token, or a 401 with 001001 / 001028. */
    synchronized Session session(Http.Call call) {
        String token = call.header("X-Auth-Token");
        if (token == null) token = call.query.get("authentication_token");
        if (token != null) {
            for (Session s : sessions) {
                if (s.authToken.equals(token)) {
                    if (s.authExpiresAt < System.currentTimeMillis()) {
                        throw new Http.Fail(401, EXPIRED_TOKEN);
                    }
                    return s;
                }
            }
        }
        throw new Http.Fail(401, BAD_TOKEN);
    }

    User userOf(Http.Call call) {
        return session(call).user;
    }

    private String newCode(User u, String contactType) {
        String code = String.format("%06d", random.nextInt(1000000));
        u.codes.put(contactType, code);
        return code;
    }

    private void checkCode(User u, String contactType, String code) {
        String expected = u.codes.get(contactType);
        if (expected == null || !expected.equals(code)) throw new Http.Fail(401, BAD_CODE);
        u.codes.remove(contactType);
    }

    static JsonObject status(String data) {
        return obj("status", 200, "data", data);
    }

    /** The UserSessionInfo body: the user's e-mail, name and registration id, and the session. */
    JsonObject sessionInfo(Session s) {
        JsonObject info = new JsonObject();
        info.addProperty("id", s.id);
        info.addProperty("appUniqueId", str(s.client, "deviceCode"));
        info.addProperty("userId", String.valueOf(s.user.id));
        info.addProperty("clientId", str(s.client, "appName"));
        info.addProperty("userAgent", str(s.client, "appName"));
        info.addProperty("notificationType", str(s.client, "notificationType"));
        info.addProperty("authTokenExpiresAt", String.valueOf(s.authExpiresAt));
        info.addProperty("refreshTokenExpiresAt", String.valueOf(s.refreshExpiresAt));
        info.addProperty("scopes", "user");
        info.addProperty("authToken", s.authToken);
        info.addProperty("refreshToken", s.refreshToken);
        info.addProperty("certType", s.client.has("certType") ? s.client.get("certType").getAsInt() : 0);
        info.addProperty("deviceCode", str(s.client, "deviceCode"));
        info.addProperty("registrationId", str(s.client, "registrationId"));
        info.addProperty("appName", str(s.client, "appName"));
        info.addProperty("notificationEnabled", s.notificationEnabled);
        info.addProperty("lastLoggedinIP", "127.0.0.1");
        info.addProperty("lastLoggedinDate", String.valueOf(s.updatedAt));
        info.addProperty("createdAt", s.createdAt);
        info.addProperty("updatedAt", s.updatedAt);
        JsonObject out = new JsonObject();
        out.addProperty("email", s.user.email);
        out.addProperty("name", s.user.name);
        out.addProperty("uniqueRegistrationId", s.user.uniqueRegistrationId);
        out.add("userSession", info);
        return out;
    }

    private Session open(User u, JsonObject client) {
        Session s = new Session(u, client);
        sessions.add(s);
        return s;
    }

    private JsonObject contactDetails(User u) {
        JsonObject details = new JsonObject();
        details.add("EMAIL", obj("contactValue", u.email, "verified", u.emailVerified));
        if (u.phone != null) details.add("PRIMARY_NUMBER", obj("contactValue", u.phone, "verified", u.phoneVerified));
        if (u.secondaryPhone != null) details.add("SECONDARY_NUMBER", obj("contactValue", u.secondaryPhone, "verified", false));
        JsonObject out = new JsonObject();
        out.addProperty("id", u.id);
        out.add("contactDetails", details);
        return out;
    }

    private User byRegistrationIdOrToken(Http.Call call) {
        if (call.header("X-Auth-Token") != null) return userOf(call);
        User u = user(call.query.get("uniqueRegistrationId"));
        if (u == null) throw new Http.Fail(404, "001003");
        return u;
    }

    /** Decodes the social id token: a JWT-style token's payload, or a plain e-mail. */
    private static JsonObject socialClaims(String idToken) {
        if (idToken == null) return new JsonObject();
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                return JsonParser.parseString(json).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        if (idToken.contains("@")) return obj("email", idToken);
        // A Facebook payload: base64 JSON whose access token stands for the account as above.
        try {
            JsonObject fb = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(idToken), StandardCharsets.UTF_8)).getAsJsonObject();
            return fb.has("accessToken") ? socialClaims(str(fb, "accessToken")) : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private JsonArray dndList(User u, String sessionId) {
        JsonArray out = new JsonArray();
        for (JsonObject setting : u.dndSettings) {
            if (sessionId == null || sessionId.equals(str(setting, "user_session_id"))) out.add(setting);
        }
        return out;
    }

    void routes(Http.Router r, StandInServers servers) {
        r.on("GET", "/v4/users/exist", c -> {
            synchronized (this) {
                return obj("status", 200, "data", user(c.query.get("login")) != null);
            }
        });
        r.on("POST", "/v4/users/register", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                String email = str(b, "email");
                String password = str(b, "password");
                String confirmation = str(b, "password_confirmation", "passwordConfirmation");
                if (email == null || !email.contains("@")) throw new Http.Fail(422, "001005");
                if (password == null || (confirmation != null && !confirmation.equals(password))) {
                    throw new Http.Fail(422, "001006");
                }
                if (user(email) != null) throw new Http.Fail(409, "001004");
                User u = seedUser(email, password, str(b, "name", "username"), false);
                newCode(u, "EMAIL");
                c.status = 201;
                return obj("status", 201, "message", "registered",
                        "data", obj("uniqueRegistrationId", u.uniqueRegistrationId, "unique_registration_id", u.uniqueRegistrationId),
                        "unique_registration_id", u.uniqueRegistrationId, "uniqueRegistrationId", u.uniqueRegistrationId);
            }
        });
        r.on("PUT", "/v4/users/resend_registration_verification_email", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u = user(str(b, "unique_registration_id", "email", "login"));
                if (u == null) throw new Http.Fail(404, "001003");
                newCode(u, "EMAIL");
                return obj("data", obj("unique_registration_id", u.uniqueRegistrationId));
            }
        });
        r.on("POST", "/v7/user_sessions/validate_user_account", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u = user(str(b, "unique_registration_id"));
                if (u == null) u = user(str(b, "login"));
                if (u == null) throw new Http.Fail(404, "001003");
                checkCode(u, "EMAIL", str(b, "activation_code"));
                u.emailVerified = true;
                return sessionInfo(open(u, b));
            }
        });
        r.on("POST", "/v7/user_sessions/login", c -> {
            JsonObject b = c.body.length == 0 ? new JsonObject() : c.object();
            synchronized (this) {
                String otp = str(b, "otp");
                User u;
                if (otp != null) {
                    u = user(str(b, "uniqueLoginId", "primaryContactNumber"));
                    if (u == null) throw new Http.Fail(401, BAD_LOGIN);
                    String type = str(b, "contactType");
                    checkCode(u, type == null ? "PRIMARY_NUMBER" : type, otp);
                    if ("EMAIL".equals(type)) u.emailVerified = true;
                    if ("PRIMARY_NUMBER".equals(type)) u.phoneVerified = true;
                } else {
                    u = user(c.header("X-Auth-Username"));
                    if (u == null || u.password == null || !u.password.equals(c.header("X-Auth-Password"))) {
                        throw new Http.Fail(401, BAD_LOGIN);
                    }
                    if (!u.emailVerified) {
                        newCode(u, "EMAIL");
                        c.exchange.getResponseHeaders().set("X-UniqueRegistrationId", u.uniqueRegistrationId);
                        c.status = 202;
                        return obj("email", u.email, "name", u.name, "uniqueRegistrationId", u.uniqueRegistrationId);
                    }
                }
                return sessionInfo(open(u, b));
            }
        });
        r.on("POST", "/v7/user_sessions/social_login", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                JsonObject claims = socialClaims(str(b, "idToken"));
                String email = str(claims, "email");
                if (email == null || !email.contains("@")) throw new Http.Fail(422, BAD_EMAIL);
                User u = user(email);
                if (u == null) u = seedUser(email, null, str(claims, "name"), true);
                return sessionInfo(open(u, b));
            }
        });
        r.on("DELETE", "/v7/user_sessions/logout", c -> {
            synchronized (this) {
                sessions.remove(session(c));
                return obj("status", 200, "message", "logged out");
            }
        });
        r.on("POST", "/v7/user_sessions/renew", c -> {
            synchronized (this) {
                String refresh = c.header("X-Refresh-Token");
                for (Session s : sessions) {
                    if (s.refreshToken.equals(refresh) && s.refreshExpiresAt > System.currentTimeMillis()) {
                        s.newTokens();
                        return sessionInfo(s);
                    }
                }
                throw new Http.Fail(401, BAD_REFRESH);
            }
        });
        r.on("POST", "/v7/user_sessions/enable_notification", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                Session s = session(c);
                s.client.addProperty("registrationId", str(b, "registrationId"));
                s.notificationEnabled = true;
                return status("notification enabled");
            }
        });
        r.on("GET", "/v7/user_sessions/trusted_device", c -> {
            synchronized (this) {
                Session current = session(c);
                JsonArray list = new JsonArray();
                for (Session s : sessions) {
                    if (s.user != current.user) continue;
                    String app = str(s.client, "appName");
                    list.add(obj("id", s.id, "updatedAt", s.updatedAt, "updatedDate", Instant.ofEpochMilli(s.updatedAt).toString(),
                            "deviceName", str(s.client, "deviceCode") == null ? app : str(s.client, "deviceCode"),
                            "isMobile", true, "snsEndpoint", str(s.client, "registrationId"), "location", "127.0.0.1",
                            "appName", app));
                }
                return obj("status", 200, "data", list);
            }
        });
        r.on("DELETE", "/v7/user_sessions/trusted_device", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u = userOf(c);
                JsonArray ids = b.has("trustedDeviceIds") ? b.getAsJsonArray("trustedDeviceIds") : new JsonArray();
                int removed = 0;
                for (JsonElement id : ids) {
                    for (Session s : new ArrayList<>(sessions)) {
                        if (s.user == u && s.id.equals(id.getAsString())) {
                            sessions.remove(s);
                            removed++;
                        }
                    }
                }
                return status(removed + " removed");
            }
        });
        r.on("GET", "/v7/user_sessions/settings", c -> {
            synchronized (this) {
                return dndList(userOf(c), null);
            }
        });
        r.on("POST", "/v7/user_sessions/settings", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                Session s = session(c);
                String sessionId = str(b, "user_session_id");
                List<JsonElement> values = new ArrayList<>();
                if (b.has("value") && !b.get("value").isJsonNull()) values.add(b.get("value"));
                if (b.has("values") && b.get("values").isJsonArray()) b.getAsJsonArray("values").forEach(values::add);
                JsonArray out = new JsonArray();
                for (JsonElement value : values) {
                    long now = System.currentTimeMillis();
                    JsonObject setting = obj("id", UUID.randomUUID().toString(),
                            "user_session_id", sessionId == null ? s.id : sessionId, "type", str(b, "type"),
                            "ttl", b.has("ttl") ? b.get("ttl") : null, "value", value,
                            "created_at", now, "updated_at", now);
                    s.user.dndSettings.add(setting);
                    out.add(setting);
                }
                return out;
            }
        });
        r.on("PUT", "/v7/user_sessions/settings", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u = userOf(c);
                JsonArray out = new JsonArray();
                JsonArray settings = b.has("settings") ? b.getAsJsonArray("settings") : new JsonArray();
                for (JsonElement e : settings) {
                    JsonObject change = e.getAsJsonObject();
                    for (JsonObject setting : u.dndSettings) {
                        if (setting.get("id").getAsString().equals(str(change, "id"))) {
                            for (Map.Entry<String, JsonElement> f : change.entrySet()) {
                                if (!f.getKey().equals("id") && !f.getValue().isJsonNull()) setting.add(f.getKey(), f.getValue());
                            }
                            setting.addProperty("updated_at", System.currentTimeMillis());
                            out.add(setting);
                        }
                    }
                }
                if (out.size() == 0) throw new Http.Fail(404, "007001");
                return out;
            }
        });
        r.on("DELETE", "/v7/user_sessions/trusted_settings", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u = userOf(c);
                JsonArray ids = b.has("settingIds") ? b.getAsJsonArray("settingIds") : new JsonArray();
                for (JsonElement id : ids) {
                    u.dndSettings.removeIf(s -> s.get("id").getAsString().equals(id.getAsString()));
                }
                c.status = 204;
                return null;
            }
        });
        r.on("GET", "/v7/user_sessions/{id}", c -> {
            synchronized (this) {
                User u = userOf(c);
                for (Session s : sessions) {
                    if (s.user == u && s.id.equals(c.path.get("id"))) return sessionInfo(s);
                }
                throw new Http.Fail(404, "003002");
            }
        });
        r.on("PUT", "/v7/user_sessions/{id}", c -> {
            synchronized (this) {
                User u = userOf(c);
                for (Session s : sessions) {
                    if (s.user == u && s.id.equals(c.path.get("id"))) {
                        String enable = c.query.get("enable_notification");
                        if (enable != null) s.notificationEnabled = Boolean.parseBoolean(enable);
                        return sessionInfo(s);
                    }
                }
                throw new Http.Fail(404, "003002");
            }
        });
        r.on("POST", "/v1/users/forgot_password.json", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u = user(str(b, "login", "email"));
                if (u == null) throw new Http.Fail(404, "001003");
                u.passwordResetToken = UUID.randomUUID().toString();
                return obj("status", 200, "message", "reset link sent");
            }
        });
        r.on("POST", "/v6/users/change_password", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u;
                if (c.header("X-Auth-Token") != null) {
                    u = userOf(c);
                } else {
                    u = user(c.header("X-Auth-Username"));
                    if (u == null || u.password == null || !u.password.equals(c.header("X-Auth-Password"))) {
                        throw new Http.Fail(401, BAD_LOGIN);
                    }
                }
                String current = str(b, "password");
                if (current != null && u.password != null && !u.password.equals(current)) {
                    throw new Http.Fail(401, BAD_LOGIN);
                }
                String next = str(b, "new_password");
                if (next == null || next.isEmpty()) throw new Http.Fail(422, "001006");
                u.password = next;
                return status("password changed");
            }
        });
        r.on("GET", "/v1/users/me", c -> {
            synchronized (this) {
                Session s = session(c);
                User u = s.user;
                return obj("status", 200, "data", obj("accepted_policy", true, "authentication_token", s.authToken,
                        "email", u.email, "id", u.id, "name", u.name, "recurly_id", "acct-" + u.id,
                        "roles", new String[]{"user"}, "uuid", u.uniqueRegistrationId,
                        "unique_registration_id", u.uniqueRegistrationId));
            }
        });
        r.on("GET", "/v8/users/contact_details", c -> {
            synchronized (this) {
                return contactDetails(byRegistrationIdOrToken(c));
            }
        });
        r.on("PUT", "/v8/users/contact_details", c -> {
            JsonObject b = c.object();
            synchronized (this) {
                User u = byRegistrationIdOrToken(c);
                String type = str(b, "contactType");
                if (type == null) type = "EMAIL";
                String otp = str(b, "otp");
                if (otp == null) {
                    String value = str(b, "newValue");
                    if (value == null || value.isEmpty()) throw new Http.Fail(422, "EMAIL".equals(type) ? "001027" : "001019");
                    u.pendingContacts.put(type, value);
                    newCode(u, type);
                    return status("verification code sent");
                }
                checkCode(u, type, otp);
                String value = u.pendingContacts.remove(type);
                if (value == null) value = str(b, "newValue");
                if ("EMAIL".equals(type)) {
                    if (value != null) u.email = value;
                    u.emailVerified = true;
                } else if ("SECONDARY_NUMBER".equals(type)) {
                    u.secondaryPhone = value;
                } else {
                    if (value != null) u.phone = value;
                    u.phoneVerified = true;
                }
                return status("contact updated");
            }
        });
        r.on("GET", "/v8/users/resend_verification_code", c -> {
            synchronized (this) {
                User u = byRegistrationIdOrToken(c);
                String type = c.query.get("contactType");
                newCode(u, type == null ? "EMAIL" : type);
                return status("verification code sent");
            }
        });
        r.on("GET", "/v8/users/user_preferences", c -> {
            synchronized (this) {
                User u = byRegistrationIdOrToken(c);
                return obj("status", 200, "isOtaEnabled", true, "isPrimaryNumberVerified", u.phone != null && u.phoneVerified,
                        "isSecondaryNumberVerified", false, "isEmailVerified", u.emailVerified);
            }
        });
        r.on("GET", "/v6/user_consents", c -> {
            synchronized (this) {
                return new ArrayList<>(userOf(c).consents.values());
            }
        });
        r.on("POST", "/v6/user_consents", c -> {
            JsonElement b = c.json();
            synchronized (this) {
                User u = userOf(c);
                JsonArray list = b.isJsonArray() ? b.getAsJsonArray() : new JsonArray();
                long now = System.currentTimeMillis();
                for (JsonElement e : list) {
                    JsonObject f = e.getAsJsonObject();
                    String feature = str(f, "feature");
                    if (feature == null) continue;
                    JsonObject old = u.consents.get(feature);
                    u.consents.put(feature, obj("feature", feature, "consent", f.get("consent"),
                            "createdAt", old == null ? now : old.get("createdAt").getAsLong(), "updatedAt", now));
                }
                return new ArrayList<>(u.consents.values());
            }
        });
        r.on("GET", "/v8/users/mqtt_info", c -> {
            synchronized (this) {
                Session s = session(c);
                String topic = "users/" + s.user.id;
                return obj("client_p12", servers.apiUrl() + "mqtt/client.p12", "ca_crt", servers.apiUrl() + "mqtt/ca.crt",
                        "password", s.authToken, "publish_topics", topic + "/app",
                        "subscribe_topics", obj("GENERAL_SERVER_APP", topic + "/general", "CLIENT_STATUS", topic + "/status"),
                        "mqtt_server_uri", "tcp://127.0.0.1:" + servers.mqttPort);
            }
        });
        r.on("POST", "/v1/amazon_sts/appsync/getOpenIdToken.json", c -> {
            synchronized (this) {
                User u = userOf(c);
                return obj("token", "openid-" + u.id + "-" + UUID.randomUUID(), "identityId", "us-east-1:" + u.uniqueRegistrationId);
            }
        });
    }
}
